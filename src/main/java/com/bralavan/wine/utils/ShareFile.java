/*
 * Downloads a file over HTTP after asking for write-external-storage permission, saves it in the
 * external storage "download" folder, renames it to a stored name with a ".pdf" suffix, and opens
 * the system share chooser for it. checkPromess stores the Context and requests the permission. On
 * grant, an AsyncTask runs downFile on a background thread, which calls renameFile and then
 * systemShare from that same thread. onPostExecute then shows a success or failure toast based on
 * the volatile mDownloaded flag, since the task itself returns no File.
 */
package com.bralavan.wine.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bralavan.wine.base.BaseApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Process-wide singleton. It keeps the application Context from the latest checkPromess call and
 * later uses it to start the share chooser.
 */
public class ShareFile {
    private Context mContext = null;
    /**
     * Written by the background thread in downFile and read on the main thread in onPostExecute;
     * volatile makes that write visible across the two threads.
     */
    private volatile boolean mDownloaded;

    /**
     * Holder idiom: the instance is created when getInstance first touches this nested class, and
     * JVM class initialization makes that creation thread-safe.
     */
    private static class SingleInstance {
        private static ShareFile shareFile = new ShareFile();
    }

    public static ShareFile getInstance() {
        return SingleInstance.shareFile;
    }

    /**
     * The context is cast to FragmentActivity for RxPermissions, so callers must pass an activity
     * of that type or a ClassCastException is thrown.
     */
    public void checkPromess(Context context, String url) {
        // Only the application context is kept, which is why systemShare must add
        // FLAG_ACTIVITY_NEW_TASK when starting the chooser.
        mContext = context.getApplicationContext();
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions.setLogging(true);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // True only when the permission was granted; on false nothing is
                        // downloaded and the permission-failure toast is shown.
                        if (aBoolean) {
                            // The url becomes params[0] in doInBackground; the two trailing nulls
                            // are extra varargs that are never read.
                            new MyAsyncTask().execute(url, null, null);
                        } else {
                            DkToastUtils.showToast("获取存储权限失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private class MyAsyncTask extends AsyncTask<String, Void, File> {
        @Override
        protected File doInBackground(String... params) {
            // The result is always null, so onPostExecute decides its toast from mDownloaded
            // rather than from its file argument.
            downFile(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(final File file) {
            if (mDownloaded) {
                DkToastUtils.showToast("下载完成");
            } else {
                DkToastUtils.showToast("下载失败");
            }
        }
    }

    /**
     * pdf下载
     *
     * @param urlString
     */
    private void downFile(String urlString) {
        // Reset first so a success from an earlier download cannot make this run report success.
        mDownloaded = false;
        try {
            URL url = new URL(urlString);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setDoInput(true);
            con.setDoOutput(false);
            con.setUseCaches(false);
            // Connect and read each give up after 5000 ms; the exception that follows lands in the
            // catch with mDownloaded still false.
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            con.connect();

            // Any status other than 200 skips saving and sharing silently, so only the failure
            // toast appears.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = con.getInputStream();
                // The whole body is buffered in memory one byte per read; read returns -1 at end
                // of stream, which ends the loop.
                byte[] arr = new byte[1];
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                BufferedOutputStream bos = new BufferedOutputStream(baos);
                int n = is.read(arr);
                while (n > 0) {
                    bos.write(arr);
                    n = is.read(arr);
                }
                // Closing bos flushes its internal buffer into baos; toByteArray must come after
                // this or the last buffered bytes would be lost.
                bos.close();
                String path = Environment.getExternalStorageDirectory() + "/download/";
                String[] urlSegments = urlString.split("/");
                File file = new File(path + urlSegments[urlSegments.length - 1]);
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(baos.toByteArray());
                fos.close();
                // Set before the rename and share, so an exception thrown by them still leaves the
                // success toast to be shown.
                mDownloaded = true;

                con.disconnect();
                Log.d("下载完成", "下载完成" + file.getAbsolutePath());

                // The target name comes from the stored "key_realname" value or the default; a
                // stored "report" gives ".../download/report.pdf".
                renameFile(file.getAbsolutePath(), path
                        + DkSPUtils.getString("key_realname", "未命名")
                        + ".pdf");
            }
        } catch (Exception e) {
            // Any failure here (malformed URL, timeout, I/O) is printed; mDownloaded is only set
            // once the file is saved.
            System.out.println(e.getMessage());
        }
    }

    /**
     * 修改文件和文件夹名称
     *
     * @param oldPath
     * @param newPath
     */
    private void renameFile(String oldPath, String newPath) {
        // Either empty path ends here without sharing anything.
        if (TextUtils.isEmpty(oldPath)) {
            return;
        }
        if (TextUtils.isEmpty(newPath)) {
            return;
        }
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        boolean renamed = oldFile.renameTo(newFile);
        // sharedFile points at the new path when renameTo succeeded, else at the old path.
        File sharedFile = renamed ? new File(newPath) : oldFile;
        Log.d("重命名:", sharedFile.getAbsolutePath());
        systemShare(sharedFile);
    }

    /**
     * 系统分享 pdf
     *
     * @param file 文件
     */
    public void systemShare(File file) {
        // Reached only by a direct caller; renameFile always passes a non-null File.
        if (file == null) {
            DkToastUtils.showToast("请先下载PDF");
            return;
        }
        // 分享的是一个PDF文件，所以只需要创建一个Intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under one of its configured paths, otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri contentUri = androidx.core.content.FileProvider.getUriForFile(BaseApplication.context, "com.bralavan.wine.fileprovider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

        }
        Intent chooser = Intent.createChooser(shareIntent, "分享");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(chooser);
    }
}

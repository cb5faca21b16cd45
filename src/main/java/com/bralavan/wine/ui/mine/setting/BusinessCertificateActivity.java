/*
 * Shows the store's business certificate image and its online address. On start it fetches the
 * certificate URL and the domain URL, loads the image into the view and shows the domain text.
 * Copy puts that text on the clipboard as a URI. Save downloads the certificate URL to a fixed
 * cache file, decodes it and hands the bitmap to PhotoUtil. A separate path downloads a PDF,
 * renders each page to a bitmap, writes the pages as JPEGs to external storage and registers them
 * with the gallery.
 */
package com.bralavan.wine.ui.mine.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.bean.updatebean.OnLineUrlV2Bean;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.DownloadPDFUtil;
import com.bralavan.wine.utils.PhotoUtil;
import com.bralavan.wine.view.helper.GlideEngine;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 云仓店铺经营证明
 */

public class BusinessCertificateActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.tv_saveimg)
    TextView tvSaveimg;
    @BindView(R.id.iv_businesscertificate)
    ImageView ivBusinesscertificate;
    @BindView(R.id.tvNetAddress)
    TextView tvNetAddress;
    /**
     * Set only after a successful response; until then it is null and saving does nothing.
     */
    private String mPdfUrl;

    @Override
    protected int setLayout() {
        return R.layout.activity_business_certificate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_bg2));
        tvToolbarCenter.setText("云仓店铺经营证明");

        getPDF();
    }

    /**
     * The request starts from init. A response counts as usable only when the success flag is set
     * and data is non-null; otherwise the server message is toasted and the screen closes instead
     * of staying blank.
     */
    public void getPDF() {
        getApiService().getOnlineUrlV2()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<BaseUpdateDataBean<OnLineUrlV2Bean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<OnLineUrlV2Bean> baseBean) {
                        if (baseBean.getSuccess() && baseBean.getData() != null) {
                            mPdfUrl = baseBean.Data.getOnlineUrl();
                            ivBusinesscertificate.setDrawingCacheEnabled(true);
                            GlideEngine.createGlideEngine().loadImage(BusinessCertificateActivity.this, mPdfUrl, ivBusinesscertificate);
                            tvNetAddress.setText(String.format("%s", baseBean.Data.getDomainUrl()));

                        } else {
                            DkToastUtils.showToast(String.valueOf(baseBean.getMessage()));
                            finish();
                        }
                    }
                }));
    }

    @OnClick({R.id.ll_toolbar_left, R.id.tvCopy, R.id.tv_saveimg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_saveimg:
                getBitmap();
                break;
            case R.id.tvCopy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Whatever text the address view shows is parsed into a URI and placed on the
                // clipboard as a raw-URI clip.
                ClipData mClipData = ClipData.newRawUri("Label", Uri.parse(tvNetAddress.getText().toString().trim()));
                cm.setPrimaryClip(mClipData);
                if (cm.hasPrimaryClip()) {
                    ClipData cdp = cm.getPrimaryClip();
                    ClipData.Item item = cdp.getItemAt(0);
                    CharSequence str = item.getText();
                }
                DkToastUtils.showToast("店铺地址已复制");
                break;
        }
    }

    /**
     * Downloads the certificate to the same cache path, temp.png, on every save; decoding and
     * saving are posted to the UI thread through runOnUiThread.
     */
    public void getBitmap() {
        if (mPdfUrl == null) {
            return;
        }
        DownloadPDFUtil.download(mPdfUrl, getCacheDir() + "/temp.png", new DownloadPDFUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String path) {
                Log.d("MainActivity", "onDownloadSuccess: " + path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(path);
                        // BitmapFactory.decodeFile returns null when the file cannot be decoded as
                        // an image.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        PhotoUtil.saveViewPic(BusinessCertificateActivity.this, bitmap, true);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                Log.d("MainActivity", "onDownloading: " + progress);
            }

            // A failed download is only logged; the user sees no message.
            @Override
            public void onDownloadFailed(String msg) {
                Log.d("MainActivity", "onDownloadFailed: " + msg);
            }
        });
    }

    private void download(String pdfUrl) {
        // Same download pattern as getBitmap, but to temp.pdf, with the file turned into page
        // bitmaps that go to the gallery.
        DownloadPDFUtil.download(pdfUrl, getCacheDir() + "/temp.pdf", new DownloadPDFUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String path) {
                Log.d("MainActivity", "onDownloadSuccess: " + path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(path);
                        ArrayList<Bitmap> bitmaps = pdfToBitmap(file);
                        saveImageToGallery(BusinessCertificateActivity.this, bitmaps);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                Log.d("MainActivity", "onDownloading: " + progress);
            }

            @Override
            public void onDownloadFailed(String msg) {
                Log.d("MainActivity", "onDownloadFailed: " + msg);
            }
        });
    }

    /**
     * Returns one bitmap per page, or an empty list below Lollipop. If an exception is thrown, it
     * returns the pages rendered before the failure.
     */
    private ArrayList<Bitmap> pdfToBitmap(File pdfFile) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
                PdfRenderer.Page page;
                int pageCount = renderer.getPageCount();
                Log.e("test_sign", "图片de 张数： " + pageCount);
                for (int i = 0; i < pageCount; i++) {
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the loop opens the next.
                    page = renderer.openPage(i);
                    // The scale is densityDpi / 72 in integer division, applied to the page size
                    // in points. At 480 dpi the factor is 6, so a 595×842 page becomes 3570×5052
                    // pixels. At 440 dpi it truncates to 6 as well. Below 72 dpi it is 0,
                    // createBitmap throws, and the catch returns what was collected.
                    int width = getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
                    int height = getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // Fills white first so the parts of the page that rendering leaves unpainted
                    // come out white rather than transparent.
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    // The destination rectangle covers the whole bitmap, so the page is scaled to
                    // fill it.
                    Rect r = new Rect(0, 0, width, height);
                    page.render(bitmap, r, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmaps.add(bitmap);
                    // close the page
                    page.close();
                }
                // close the renderer
                renderer.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmaps;
    }

    /**
     * Writes each bitmap as a quality-100 JPEG named by the current time in milliseconds into the
     * dearxy folder on external storage, then inserts that file into MediaStore. The folder is
     * created on demand inside the loop.
     */
    private void saveImageToGallery(Context context, ArrayList<Bitmap> bitmaps) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy");
        for (int i = 0; i < bitmaps.size(); i++) {
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            Log.e("test_sign", "图片全路径localFile = " + appDir.getAbsolutePath() + fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                DkToastUtils.showToast("保存到相册失败！");
                e.printStackTrace();
            } catch (IOException e) {
                DkToastUtils.showToast("保存到相册失败！");
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                        bitmaps.get(i).recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // 其次把文件插入到系统图库
            try {
                // insertImage registers the saved file with the media store; a failure here shows
                // a toast and the loop moves on to the next page.
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                DkToastUtils.showToast("保存到相册失败！");
                e.printStackTrace();
            }
        }
        // 最后通知图库更新
        DkToastUtils.showToast("已保存到手机相册！");
        // The toast and the media-scanner broadcast for the folder run once after the loop,
        // whatever happened to the individual pages.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(appDir.getPath()))));
    }
}

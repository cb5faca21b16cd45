package com.bralavan.wine.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bralavan.wine.BuildConfig;
import com.bralavan.wine.base.BaseApplication;
import com.bralavan.wine.net.RetrofitHelper;

/**
 * Image upload to Aliyun OSS through its SDK: the picture goes into the bucket that the app reads
 * pictures from (BuildConfig.IMAGE_URL), or to the server that the bralavan.backend setting names
 * (the backend stand-in). No access key is configured for this app, so the SDK signs with a
 * placeholder. A stored object is reported to the registered getPicData on the main thread; a
 * failure is logged and shown.
 */
public class OssServiceUtil {

    /** The bucket behind the picture host (pics.example). */
    private static final String BUCKET = "pics";

    private static OssServiceUtil instance;

    private picResultCallback resultCallBack;

    public interface picResultCallback {
        /**
         * @param data    the result of the stored object
         * @param oldPath its object key
         */
        void getPicData(PutObjectResult data, String oldPath);
    }

    private OssServiceUtil() {
    }

    public static synchronized OssServiceUtil getInstance() {
        if (instance == null) {
            instance = new OssServiceUtil();
        }
        return instance;
    }

    public void setResultCallBack(picResultCallback callback) {
        this.resultCallBack = callback;
    }

    /**
     * Uploads localFile under the object key objectKey.
     */
    public void asyncPutImage(String objectKey, String localFile, ProgressBar progressBar, ImageView imageView, String type) {
        String endpoint = System.getProperty(RetrofitHelper.BACKEND_PROPERTY, BuildConfig.IMAGE_URL);
        ClientConfiguration conf = new ClientConfiguration();
        // an IP endpoint (the stand-in on loopback) is sent the bucket's host as the Host header
        conf.setIpWithHeader(Uri.parse(BuildConfig.IMAGE_URL).getHost());
        OSSClient oss = new OSSClient(BaseApplication.context, endpoint, new OSSPlainTextAKSKCredentialProvider("placeholder", "placeholder"), conf);
        picResultCallback callback = resultCallBack;
        Handler main = new Handler(Looper.getMainLooper());
        oss.asyncPutObject(new PutObjectRequest(BUCKET, objectKey, localFile), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                main.post(() -> {
                    if (callback != null) callback.getPicData(result, objectKey);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                main.post(() -> {
                    DkLogUtils.e("OssServiceUtil", "upload failed: " + objectKey + " <- " + localFile + ": "
                            + (clientException != null ? clientException : serviceException));
                    DkToastUtils.showToast("图片上传失败");
                });
            }
        });
    }
}

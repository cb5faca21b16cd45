package com.bralavan.wine.utils;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Image upload to Aliyun OSS. No OSS bucket, endpoint or access key is configured for this app, so
 * no upload can start: each request fails at once, the failure is logged and shown, and
 * getPicData (which reports a stored object) is not called.
 */
public class OssServiceUtil {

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
        DkLogUtils.e("OssServiceUtil", "upload failed, no OSS bucket configured: " + objectKey + " <- " + localFile);
        DkToastUtils.showToast("图片上传失败");
    }
}

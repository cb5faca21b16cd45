/*
 * Subscriber for BaseResponseBeanV1 responses that never shows a dialog. onNext branches on the
 * success flag. When it is true, onSuccess receives body, code and msg. When it is false, stored
 * data is cleared on code "401", and onFailure is called only when isShowMessage is set.
 * onCompleted forwards onFinish, and onError forwards the throwable and logs a category.
 * onCancelProgress unsubscribes if still subscribed.
 */
package com.bralavan.wine.subscriber;

import android.content.Context;

import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkLogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 无弹框加载
 * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
 */
public class DkSubscriberServiceV1<T> extends Subscriber<BaseResponseBeanV1<T>> implements ProgressCancelListener {

    public static final String TOKEN_ERROR = "用户已在别处登录，请重新登录";
    /**
     * 加载时，网络连接有问题时，错误提示
     */
    public static String ERR_NETWORK_MSG = "网络连接有问题，请检查网络";
    public static String ERR_NETWORK_CODE = "0";
    public Context mContext;
    private boolean isShowMessage = true;
    private DkListenerV1<T> mDkListenerV1;
    //因为泛型擦除的问题，因此要增加一个Class变量获取classType
    private Class<T> classData;

    /**
     * This form sets isShowMessage to true, so failed responses reach the listener by default.
     */
    public DkSubscriberServiceV1(Context context, Class classData, DkListenerV1<T> mDkListenerV1) {
        this.mContext = context;
        this.classData = classData;
        this.isShowMessage = true;
        this.mDkListenerV1 = mDkListenerV1;
    }

    /**
     * Passing false makes failed responses silent to the listener, although onFinish still runs at
     * completion.
     */
    public DkSubscriberServiceV1(Context context, Class classData, boolean isShowMessage, DkListenerV1<T> mDkListenerV1) {
        this.mContext = context;
        this.classData = classData;
        this.isShowMessage = isShowMessage;
        this.mDkListenerV1 = mDkListenerV1;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCompleted() {

        mDkListenerV1.onFinish();
    }

    @Override
    public void onNext(BaseResponseBeanV1<T> httpResponse) {

        //httpResult.code 会失败 可以根据抛出异常信息  login 方法继承转换异常
        if (httpResponse.success) {
            // Only the success flag decides the branch, so a true success with any code still
            // reaches onSuccess.
            mDkListenerV1.onSuccess(httpResponse.body, httpResponse.code, httpResponse.msg);
        } else {
            if ("401".equals(httpResponse.code)) {
                // The 401 clearing happens whether or not the failure is then reported to the
                // listener.
                DataUtils.clearData();
            }
            if (isShowMessage) {
                mDkListenerV1.onFailure(httpResponse.body, httpResponse.code, httpResponse.msg);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // classData is used only for this log label.
        DkLogUtils.e("HttpError:---" + classData.getName() + "---" + throwable.toString());
        mDkListenerV1.onError(throwable);
        // The category is logged in every build, unlike the dialog subscribers, which log it only
        // outside debug builds.
        if (throwable instanceof ConnectException) {
            DkLogUtils.e("网络连接异常");
        } else if (throwable instanceof UnknownHostException) {
            DkLogUtils.e("网络异常");
        } else if (throwable instanceof HttpException) {
            DkLogUtils.e("网络请求超时");
        } else if (throwable instanceof TimeoutException | throwable instanceof SocketTimeoutException) {
            DkLogUtils.e("网络请求超时");
        } else {
            DkLogUtils.e("数据解析异常");
        }
        throwable.printStackTrace();
    }

    /**
     * 对话框点击取消时的回调
     */
    @Override
    public void onCancelProgress() {
        //如果需要在请求的时候进行操作请覆写
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }

}

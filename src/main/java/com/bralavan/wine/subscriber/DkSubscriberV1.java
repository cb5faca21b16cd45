/*
 * Dialog-driving subscriber for BaseResponseBeanV1 responses that routes on the success flag to a
 * DkListenerV1. onStart shows the loading dialog, and onCompleted or onError dismisses it through
 * ProgressDialogHandler. A failed response with code "401" clears stored data, dismisses the
 * dialog and unsubscribes; onFailure then runs when isShowMessage is set. Unlike DkSubscriber, the
 * three-argument constructor turns the dialog off.
 */
package com.bralavan.wine.subscriber;

import android.content.Context;

import com.bralavan.wine.BuildConfig;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkLogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
 */
public class DkSubscriberV1<T> extends Subscriber<BaseResponseBeanV1<T>> implements ProgressCancelListener {

    public static final String TOKEN_ERROR = "用户已在别处登录，请重新登录";
    /**
     * 加载时，网络连接有问题时，错误提示
     */
    public static String ERR_NETWORK_MSG = "网络连接有问题，请检查网络";
    public static String ERR_NETWORK_CODE = "0";
    public Context mContext;
    private boolean isShowMessage = true;
    //是否加载对话框
    public boolean isShowDialog = true;
    private ProgressDialogHandler mProgressDialogHandler;
    private DkListenerV1<T> mDkListenerV1;
    //因为泛型擦除的问题，因此要增加一个Class变量获取classType
    private Class<T> classData;

    /**
     * The dialog is off here, but the handler is still created, so setting the public isShowDialog
     * to true before subscribing is enough to show one.
     */
    public DkSubscriberV1(Context context, Class classData, DkListenerV1<T> mDkListenerV1) {
        this.mContext = context;
        this.classData = classData;
        this.isShowDialog = false;
        this.mDkListenerV1 = mDkListenerV1;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    /**
     * isShowMessage keeps its default of true, so failures are reported.
     */
    public DkSubscriberV1(Context context, Class classData, boolean isShowDialog, DkListenerV1<T> mDkListenerV1) {
        this.mContext = context;
        this.isShowDialog = isShowDialog;
        this.classData = classData;
        this.mDkListenerV1 = mDkListenerV1;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    /**
     * The two flags are independent; for example, isShowDialog true with isShowMessage false shows
     * the dialog but hides failures from the listener.
     */
    public DkSubscriberV1(Context context, Class classData, boolean isShowDialog, boolean isShowMessage, DkListenerV1<T> mDkListenerV1) {
        this.mContext = context;
        this.classData = classData;
        this.isShowDialog = isShowDialog;
        this.isShowMessage = isShowMessage;
        this.mDkListenerV1 = mDkListenerV1;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    @Override
    public void onStart() {

        if (isShowDialog) {
            showProgressDialog();
        }
    }

    @Override
    public void onCompleted() {

        if (isShowDialog) {
            dismissProgressDialog();
        }

        mDkListenerV1.onFinish();

    }

    @Override
    public void onNext(BaseResponseBeanV1<T> httpResponse) {

        //httpResult.code 会失败 可以根据抛出异常信息  login 方法继承转换异常
        if (httpResponse.success) {
            // Only the success flag decides; for example, success false with code "200" still goes
            // to the failure branch.
            mDkListenerV1.onSuccess(httpResponse.body, httpResponse.code, httpResponse.msg);
        } else {
            if ("401".equals(httpResponse.code)) {
                // Clearing happens before the listener is told, whatever isShowMessage is.
                DataUtils.clearData();
                // onCompleted does not follow the unsubscribe, so the dialog is dismissed here.
                if (isShowDialog) {
                    dismissProgressDialog();
                }
                // After this the listener gets no onFinish for the request, but onFailure below
                // still runs because it is a direct call.
                unsubscribe();
            }
            // With isShowMessage false, a failed response never reaches the listener, apart from
            // onFinish at completion for codes other than 401.
            if (isShowMessage){
                mDkListenerV1.onFailure(httpResponse.body, httpResponse.code, httpResponse.msg);
            }

        }
    }

    @Override
    public void onError(Throwable throwable) {

        // classData labels this log line only.
        DkLogUtils.e("HttpError:---" + classData.getName() + "---" + throwable.toString());
        if (isShowDialog) {
            dismissProgressDialog();
        }

        // The listener is told before logging, and onFinish is not called on this path.
        mDkListenerV1.onError(throwable);

        // Release builds log a category picked by exception type, checked in order; debug builds
        // log the throwable text.
        if (BuildConfig.DEBUG) {
            DkLogUtils.e(throwable.toString());
        } else {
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
        }
        throwable.printStackTrace();
    }

    /**
     * 显示加载对话框
     */
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * 隐藏加载对话框
     */
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Nulling the handler makes every later dismiss or show call send nothing.
            mProgressDialogHandler = null;
        }
    }

    /**
     * 对话框点击取消时的回调
     */
    @Override
    public void onCancelProgress() {
        //如果需要在请求的时候进行操作请覆写
        if (!this.isUnsubscribed()) {
            // Unsubscribing stops further delivery, so a cancelled request gets neither onFinish
            // nor onError.
            this.unsubscribe();
        }
    }

}

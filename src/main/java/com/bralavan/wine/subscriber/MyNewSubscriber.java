/*
 * Adapts an RxJava subscription to a MyNewListener callback pair, with an optional cancelable
 * progress dialog for the request. onStart posts a show message to a ProgressDialogHandler, and
 * onNext, onCompleted or onError post a dismiss message. Canceling that dialog comes back through
 * onCancelProgress and unsubscribes. onError also turns an unknown-host failure into a toast and
 * opens NetworkErrorActivity.
 */
package com.bralavan.wine.subscriber;

import android.content.Context;
import android.util.Log;

import com.bralavan.wine.ui.NetworkErrorActivity;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 *接口返回解析
 */
public class MyNewSubscriber<T> extends Subscriber<T> implements ProgressCancelListener{
    private final static String TAG = "MyNewSubscriber";
    public final static String TOKEN_ERROR = "用户已在别处登录，请重新登录";
    public static String ERR_NETWORK_MSG = "网络连接有问题，请检查网络";
    public static String ERR_NETWORK_CODE = "0";
    private boolean isShowMessage = true;
    private MyNewListener<T> mDkListener;
    public Context mContext;
    private ProgressDialogHandler mProgressDialogHandler;
    //是否显示对话框
    public boolean isShowDialog = true;

    /**
     * Both constructors set isShowDialog to false, so the dialog appears only if a caller sets the
     * public field to true before onStart runs. The handler is built cancelable, with this
     * subscriber as its cancel listener.
     */
    public MyNewSubscriber(Context context, MyNewListener<T> dkListener) {
        mContext = context;
        this.isShowDialog = false;
        this.mDkListener = dkListener;
        mProgressDialogHandler = new ProgressDialogHandler(context, this,
                true);
    }

    public MyNewSubscriber(Context context, boolean isShowMsg, MyNewListener<T> dkListener) {
        mContext = context;
        this.isShowDialog = false;
        this.mDkListener = dkListener;
        mProgressDialogHandler = new ProgressDialogHandler(context, this,
                true);
    }

    @Override
    public void onStart() {
        if (isShowDialog) {
            //显示进度条
            showProgressDialog();
        }
    }

    @Override
    public void onCompleted() {
        if (isShowDialog) {
            dismissProgressDialog();
        }
    }

    /**
     * 请求返回的参数
     */
    @Override
    public void onNext(T t) {
        //回调
        mDkListener.onComplete(t);
        Log.d("TAG", "onNext: "+t);
        // Dismissing on the first onNext means a stream that emits several items closes the dialog
        // after the first one, and the nulled handler turns later dismiss calls into no-ops.
        if (isShowDialog) {
            dismissProgressDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        //抛出异常信息
        mDkListener.onError(e);
        DkLogUtils.e("HttpError:" + e.toString());
        if (isShowDialog) {
            dismissProgressDialog();
        }
        Log.d(TAG, "onError: "+e.toString());
        if (e instanceof ConnectException) {
            Log.d(TAG, "网络连接异常");
        } else if (e instanceof UnknownHostException) {
            // Only an unresolved host reaches the user, as a toast plus NetworkErrorActivity
            // started from mContext; the other branches only log.
            Log.d(TAG, "网络异常");
            DkToastUtils.showToast("网络异常");
            NetworkErrorActivity.startThis(mContext);
        } else if (e instanceof HttpException) {
            Log.d(TAG, "网络请求超时");
        } else if (e instanceof TimeoutException | e instanceof SocketTimeoutException) {
            Log.d(TAG, "网络请求超时");
        } else {
            Log.d(TAG, "数据解析异常");
        }
        e.printStackTrace();
    }


    /**
     * Goes through the handler's message queue, so the dialog is built on the looper thread the
     * handler was created on, which is the thread that constructed this subscriber.
     */
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(
                    ProgressDialogHandler.SHOW_PROGRESS_DIALOG
            ).sendToTarget();
        }
    }

    /**
     * Posts DISMISS and then drops the handler, so after the first dismiss both show and dismiss
     * do nothing for the rest of this subscriber's life.
     */
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(
                    ProgressDialogHandler.DISMISS_PROGRESS_DIALOG
            ).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    /**
     * Reached from the dialog's cancel listener. Ending the subscription detaches this subscriber
     * from the request, and the isUnsubscribed check skips a repeated unsubscribe.
     */
    @Override
    public void onCancelProgress() {
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}

/*
 * Callbacks for the V1 subscribers: success and failure also receive code and message; onError and
 * onFinish are optional no-ops.
 */
package com.bralavan.wine.subscriber;

public abstract class DkListenerV1<T> {

    public abstract void onSuccess(T t, String code, String msg);

    /**
     * 错误信息
     *
     * @param t body为null时也会回调
     */
    public abstract void onFailure(T t, String code, String msg);

    public void onError(Throwable e) {

    }

    public void onFinish() {

    }
}

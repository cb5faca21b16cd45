/*
 * Callbacks for DkSubscriber: success and failure must be implemented, while onError and onFinish
 * default to no-ops.
 */
package com.bralavan.wine.subscriber;

public abstract class DkListener<T> {

    public abstract void onSuccess(T t);

    /**
     * 错误信息
     *
     * @param t body为null时也会回调
     */
    public abstract void onFailure(T t);

    public void onError(Throwable e) {

    }

    public void onFinish() {

    }
}

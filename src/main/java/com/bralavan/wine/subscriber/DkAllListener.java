/*
 * Abstract callbacks: success and failure both receive data, code and message; error and finish
 * are also required.
 */
package com.bralavan.wine.subscriber;

public abstract class DkAllListener<T> {

    public abstract void onSuccess(T bean, String code, String msg);

    public abstract void onFailure(T bean, String code, String msg);

    public abstract void onError(Throwable e);

    public abstract void onFinish();
}

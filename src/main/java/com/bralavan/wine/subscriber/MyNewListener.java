/*
 * Callback where onComplete is required and onError defaults to nothing.
 */
package com.bralavan.wine.subscriber;

public abstract class MyNewListener<T> {

    public abstract void onComplete(T data);

    public void onError(Throwable throwable) {

    }

}

/*
 * Callback pair that receives either a request's result or its failure.
 */
package com.bralavan.wine.third.retrofitlibrary;

/**
 * 接口返回监听
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
    void onError(Throwable t);
}

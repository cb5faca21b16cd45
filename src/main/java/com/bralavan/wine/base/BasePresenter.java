package com.bralavan.wine.base;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens' presenters. Subscriptions added to subscriptionList are cancelled when the
 * owning activity is destroyed (BaseActivity.onDestroy / unSubscribe).
 */
public class BasePresenter<V> {

    public CompositeSubscription subscriptionList = new CompositeSubscription();

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread.
     */
    public static <T> Observable.Transformer<T, T> getTransformer() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

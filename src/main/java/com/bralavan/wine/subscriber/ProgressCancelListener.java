/*
 * Callback a progress dialog uses to report that the user canceled it.
 */
package com.bralavan.wine.subscriber;

/**
 *进度条取消监听
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}

/*
 * Declares a single callback for when a progress display is canceled.
 */
package com.bralavan.wine.third.retrofitlibrary;

public interface ProgressCancelListener {
    /**
     * 取消
     */
    void onCancelProgress();
}

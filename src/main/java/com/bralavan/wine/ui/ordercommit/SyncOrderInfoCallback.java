/*
 * Signals that a goods countdown has ended, passed from CountDownTimerHelper up through both order
 * confirm adapters.
 */
package com.bralavan.wine.ui.ordercommit;

public interface SyncOrderInfoCallback {
    void syncOrderInfo();
}

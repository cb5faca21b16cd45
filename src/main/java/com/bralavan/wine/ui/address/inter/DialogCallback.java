/*
 * Declares two no-argument callbacks, cancel and sureCode, for a dialog's listener to implement.
 */
package com.bralavan.wine.ui.address.inter;

public interface DialogCallback {
    void cancel();
    void sureCode();
}

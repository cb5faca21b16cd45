/*
 * Builds the content from the auto-receive time plus a second line saying each order can be
 * extended once, then defers to ShopCartDialog.
 */
package com.bralavan.wine.view.dialog;

/**
 * 延长收货确认框: 标题为调用方给出的问题, 内容显示当前的自动收货时间。
 */
public class DelayReceiveDialog extends ShopCartDialog {

    public DelayReceiveDialog() {
    }

    public DelayReceiveDialog(String autoReceiveTime, String title, DialogClick dialogClick) {
        super("自动收货时间: " + autoReceiveTime + "\n每笔订单只能延长一次收货时间", title, dialogClick);
    }
}

/*
 * Refund confirm dialog that reuses ShopCartDialog unchanged, passing content, title and click
 * handler straight through.
 */
package com.bralavan.wine.view.dialog;

/**
 * 退款相关的二次确认框 (如取消退款), 与 ShopCartDialog 相同。
 */
public class RefundTipDialog extends ShopCartDialog {

    public RefundTipDialog() {
    }

    public RefundTipDialog(String content, String title, DialogClick dialogClick) {
        super(content, title, dialogClick);
    }
}

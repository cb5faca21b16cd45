package com.bralavan.wine.view.dialog;

/**
 * 通用二次确认框 (标题 + 内容 + 取消/确定), 与 ShopCartDialog 相同。
 */
public class NormalTipDialog extends ShopCartDialog {

    public NormalTipDialog() {
    }

    public NormalTipDialog(String content, String title, DialogClick dialogClick) {
        super(content, title, dialogClick);
    }
}

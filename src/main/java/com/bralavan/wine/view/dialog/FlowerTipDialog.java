/*
 * Adapts ShopCartDialog's two-button callback to a cancel/confirm interface: left clicks go to
 * leftClickCancle and right clicks to rightClickConfirm.
 */
package com.bralavan.wine.view.dialog;

/**
 * 确认框 (如确认收货): 左键取消, 右键确认, 点击后关闭。
 */
public class FlowerTipDialog extends ShopCartDialog {

    public FlowerTipDialog() {
    }

    public FlowerTipDialog(String content, String title, DialogClick dialogClick) {
        // dialogClick must be non-null, because the adapter calls it without a check when a button
        // is pressed.
        super(content, title, new ShopCartDialog.DialogClick() {
            @Override
            public void leftClick() {
                dialogClick.leftClickCancle();
            }

            @Override
            public void rightCLick() {
                dialogClick.rightClickConfirm();
            }
        });
    }

    public interface DialogClick {
        void leftClickCancle();

        void rightClickConfirm();
    }
}

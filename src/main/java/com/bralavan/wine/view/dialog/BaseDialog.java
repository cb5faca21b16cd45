/*
 * Base for AlertDialog builders whose content comes from a subclass layout: both constructors
 * store the context, inflate getLayoutId() into the public view field and set it as the builder's
 * view. Every dialog built from it is non-cancelable.
 */
package com.bralavan.wine.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public abstract class BaseDialog extends AlertDialog.Builder {

    private Context context;
    public View view;

    protected BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initDialog();
    }

    protected BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initDialog();
    }

    /**
     * This runs inside the constructor, so a subclass's getLayoutId must not rely on that
     * subclass's own fields being set yet.
     */
    private void initDialog() {
        view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setView(view);
        setCancelable(false);
    }

    /**
     * 获取布局文件id.
     *
     * @return layout id
     */
    public abstract int getLayoutId();
}

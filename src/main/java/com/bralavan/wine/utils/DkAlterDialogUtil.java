/*
 * Shows an AlertDialog from this builder, then recolors its positive and negative buttons grey. It
 * keeps the created dialog so that dismiss can close it later.
 */
package com.bralavan.wine.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.bralavan.wine.R;

public class DkAlterDialogUtil extends AlertDialog.Builder {
	private AlertDialog alertDialog;
	private Context context;

	public DkAlterDialogUtil(Context context) {
		super(context);
		this.context = context;
	}

	public AlertDialog show() {
		// The buttons exist only once the dialog is shown, so the recoloring must come after
		// show().
		alertDialog = create();
		alertDialog.show();

		alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.tv_grey));
		alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.tv_grey));
		return alertDialog;
	}

	//关闭已显示的弹窗
	public AlertDialog dismiss() {
		// Requires an earlier show() call, because alertDialog is assigned only there.
		if (alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
		return alertDialog;
	}
}

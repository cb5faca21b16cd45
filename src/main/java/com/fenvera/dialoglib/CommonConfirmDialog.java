package com.fenvera.dialoglib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Two-button confirm dialog: an optional title, a message, and a left (cancel) and right (confirm)
 * button, each reported to {@link DialogClick} before the dialog closes.
 */
public class CommonConfirmDialog extends DialogFragment {
    private final String title;
    private final String message;
    private final String leftText;
    private final String rightText;
    private final DialogClick click;

    public CommonConfirmDialog() {
        this(null, null, null, null, null);
    }

    public CommonConfirmDialog(String title, String message, String leftText, String rightText, DialogClick click) {
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
        this.click = click;
    }

    public CommonConfirmDialog(String message, String leftText, String rightText, DialogClick click) {
        this(null, message, leftText, rightText, click);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost what its constructor was given, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(leftText, (d, w) -> { if (click != null) click.leftClick(); })
                .setPositiveButton(rightText, (d, w) -> { if (click != null) click.rightCLick(); })
                .create();
    }

    public interface DialogClick {
        void leftClick();

        void rightCLick();
    }
}

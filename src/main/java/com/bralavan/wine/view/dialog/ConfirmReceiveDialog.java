/*
 * Shows a centered, full-width confirmation panel for the order identified by mId. Tapping the
 * confirm area hands mId to httpDeleteOrder and leaves the panel open; the cancel button only
 * closes it. onCreate dismisses a re-created instance. A ClickListener can be stored through
 * setListener and read back through getListener.
 */
package com.bralavan.wine.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralavan.wine.R;

public class ConfirmReceiveDialog extends DialogFragment {
    /**
     * Empty unless set by the constructor, and not saved with the fragment's state.
     */
    String mId = "";
    Activity activity;

    public ConfirmReceiveDialog() {
    }

    public ConfirmReceiveDialog(String mId) {
        this.mId = mId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost what its constructor was given, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is read again here so its resources can supply the transparent background.
        activity = getActivity();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width matches the screen; the height keeps the window's current value.
        getDialog().getWindow().setLayout(dm.widthPixels, window.getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.layout_confirm_receive_order, null);
        view.findViewById(R.id.ll_ins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpDeleteOrder(mId);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    private void httpDeleteOrder(String id) {


    }


    public ClickListener listener;

    public ClickListener getListener() {
        return listener;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * A single callback type, held in the listener field.
     */
    public interface ClickListener {
        void clickFinish();
    }
}

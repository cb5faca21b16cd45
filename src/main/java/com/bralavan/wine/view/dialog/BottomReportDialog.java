/*
 * Shows a bottom-anchored, full-width sheet with a report area and a cancel button. Tapping the
 * report area calls the DialogClick, if one was given, and then closes the sheet; cancel only
 * closes it. The window layout is applied again in onStart and on each configuration change.
 */
package com.bralavan.wine.view.dialog;

import android.app.DialogFragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bralavan.wine.R;

public class BottomReportDialog extends DialogFragment {

    private DialogClick dialogClick;

    public BottomReportDialog() {
    }

    public BottomReportDialog(DialogClick mDialogClick) {
        this.dialogClick = mDialogClick;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CardView view = (CardView) View.inflate(getActivity(), R.layout.dialog_bottom_report, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        // The listener is null when the fragment was built through the no-arg constructor, which
        // is the one the system uses to re-create fragments, so the call is guarded.
        view.findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClick != null) {
                    dialogClick.onReport();
                }
                dismiss();
            }
        });


        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        setDialogLayout();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setDialogLayout();

    }

    /**
     * Anchors the window at the bottom with a transparent background, sets its width to the screen
     * width and keeps its current height.
     */
    private void setDialogLayout() {
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(this.getContext().getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
    }


    /**
     * A single callback, fired before the sheet closes.
     */
    public interface DialogClick {
        void onReport();
    }

}

/*
 * Shows a centered message dialog with one button, which calls the listener, if any, and then
 * closes. The message and listener come from the constructor, and onCreate dismisses a re-created
 * instance. onStart sizes the window to 80 percent of the screen width.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralavan.wine.R;

public class CommitResultDialog extends DialogFragment {
    private String msg;
    private TextView tvMsg;
    Activity activity;
    public DialogClick listener;

    public CommitResultDialog() {
    }

    public CommitResultDialog(Activity activity, String msg, DialogClick listener) {
        this.msg = msg;
        this.activity = activity;
        this.listener = listener;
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
        // The activity is read again here, so the field follows the fragment's current host rather
        // than the one passed to the constructor.
        activity = getActivity();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is 80 percent of the screen, cut to an int: a screen 1080 pixels wide gives
        // 864.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), window.getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.dialog_commit_result, null);
        tvMsg = view.findViewById(R.id.tvMsg);
        tvMsg.setText(msg);

        view.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and runs before dismiss.
                if (listener != null) listener.rightCLick();
                dismiss();

            }
        });

        return view;
    }

    /**
     * The one callback, for the single button.
     */
    public interface DialogClick {
        void rightCLick();
    }
}

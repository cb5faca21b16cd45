/*
 * Shows a yes/no dialog with a caller-given title and message and sends the choice back through
 * DialogClick. Each of the left and right buttons calls its matching listener method and then
 * dismisses. With no listener, neither button does anything and the dialog stays open. A system
 * re-creation dismisses at once, because the constructor's values are gone.
 */
package com.bralavan.wine.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralavan.wine.R;
import com.bralavan.wine.bean.OrderCancleBean;

import java.util.ArrayList;

public class ShopCartDialog extends DialogFragment implements View.OnClickListener {

    Activity activity;
    ArrayList<OrderCancleBean> mDataList = new ArrayList<>();
    DialogClick dialogClick;
    String content = "";

    String title = "";

    int current = 0;

    public ShopCartDialog() {
    }

    public ShopCartDialog(String content, String title, DialogClick dialogClick) {
        this.content = content;
        this.dialogClick = dialogClick;
        this.title = title;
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
    public void onStart() {
        super.onStart();
        activity = getActivity();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is the screen width less 150 pixels, so 1080 becomes 930, whatever the screen
        // density; the height is kept.
        getDialog().getWindow().setLayout(dm.widthPixels-150, getDialog().getWindow().getAttributes().height);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar must be removed before the view built here becomes the dialog's content,
        // which is why it happens at the start of this method.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.layout_shopcart_dialog, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        view.findViewById(R.id.tv_left).setOnClickListener(v -> {
            if (dialogClick != null) {
                dialogClick.leftClick();
                dismiss();
            }
        });
        view.findViewById(R.id.tv_right).setOnClickListener(v -> {
            if (dialogClick != null) {
                dialogClick.rightCLick();
                dismiss();
            }
        });


        return view;
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


    private void httpSendFlower() {
    }


    /**
     * leftClick matches the tv_left button and rightCLick the tv_right button; each runs before
     * the dismiss.
     */
    public interface DialogClick {
        void leftClick();

        void rightCLick();
    }
}

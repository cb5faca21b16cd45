/*
 * Lists a shop's cart promotion rules in a full-width dialog fragment anchored to the bottom. The
 * constructor stores the rules, title and a Context. onCreateView inflates one notice row per rule
 * under the title. onStart positions and sizes the window once the dialog exists. The no-argument
 * constructor leaves all three fields null.
 */
package com.bralavan.wine.view.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralavan.wine.R;
import com.bralavan.wine.bean.ConformBean;

import java.util.List;

/**
 * 购物车店铺的满减/促销规则列表, 从底部弹出。
 */
public class FullSubDialog extends DialogFragment {

    private final List<ConformBean> conformList;
    private final String title;
    /**
     * Used only in onStart for the transparent background, so it must be non-null by then.
     */
    private final Context context;

    public FullSubDialog() {
        this(null, null, null);
    }

    public FullSubDialog(List<ConformBean> conformList, String title, Context context) {
        this.conformList = conformList;
        this.title = title;
        this.context = context;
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
        // Window settings go in onStart, when the dialog's window exists. Bottom gravity plus the
        // default display's pixel width make the sheet span edge to edge while it keeps its own
        // height.
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is removed before any content is set, as the framework requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.dialog_full_sub, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        LinearLayout llRules = view.findViewById(R.id.ll_rules);
        // conformList must be non-null here. An empty list shows only the title and the close
        // button.
        for (ConformBean conform : conformList) {
            TextView tvRule = (TextView) inflater.inflate(R.layout.item_home_notice, llRules, false);
            tvRule.setMaxLines(3);
            // Each rule gets 12 raw pixels (not dp) above and below and at most three lines of
            // text.
            tvRule.setPadding(0, 12, 0, 12);
            tvRule.setText(conform.contentCartRule);
            llRules.addView(tvRule);
        }
        return view;
    }
}

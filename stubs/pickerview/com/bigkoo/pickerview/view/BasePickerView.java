// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview): a panel at the bottom of
// the screen over a dimmed backdrop, laid over the activity's content (or the given decor view),
// with a cancel / title / submit bar (or the caller's own bar) above a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final FrameLayout rootView;
    private final LinearLayout wheels;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(options.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        rootView.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        if (options.layoutRes != 0) {
            View bar = LayoutInflater.from(options.context).inflate(options.layoutRes, panel, false);
            panel.addView(bar);
            if (options.customListener != null) {
                options.customListener.customLayout(bar);
            }
        } else {
            panel.addView(titleBar());
        }
        wheels = new LinearLayout(options.context);
        panel.addView(wheels);
    }

    private View titleBar() {
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(options.cancelText, 0);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = barText(options.submitText, 0);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(barText(options.title, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView barText(String text, float weight) {
        TextView view = new TextView(options.context);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(weight == 0 ? 0xFF057DFF : Color.BLACK);
        view.setText(text);
        view.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? -2 : 0, -2, weight));
        return view;
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
        return wheel;
    }

    /** Hands the current selection to the select listener. */
    public abstract void returnData();

    /**
     * Adds the overlay with no animation, unlike the library, which slides the panel in.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup parent = options.decorView != null ? options.decorView
                : (ViewGroup) ((Activity) options.context).getWindow().getDecorView().findViewById(android.R.id.content);
        parent.addView(rootView, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Removes the overlay at once, where the library first plays a slide-out animation.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }
}

// Stand-in for Android-PickerView (com.bigkoo.pickerview): the settings both builders share. The
// wheels are android.widget.NumberPicker, which keep their own look, so the purely visual settings
// (text size and colour, divider, spacing, offsets, centre label) are accepted and not applied.
package com.bigkoo.pickerview.builder;

import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;

@SuppressWarnings("unchecked")
public abstract class PickerBuilder<B extends PickerBuilder<B>> {
    protected final PickerOptions options;

    PickerBuilder(PickerOptions options) {
        this.options = options;
    }

    public B setTitleText(String title) {
        options.title = title;
        return (B) this;
    }

    public B setCancelText(String text) {
        options.cancelText = text;
        return (B) this;
    }

    public B setSubmitText(String text) {
        options.submitText = text;
        return (B) this;
    }

    public B setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return (B) this;
    }

    public B isCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return (B) this;
    }

    /** Replaces the default title bar with the caller's layout, handed to listener once inflated. */
    public B setLayoutRes(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return (B) this;
    }

    public B setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return (B) this;
    }

    public B setContentTextSize(int size) {
        return (B) this;
    }

    public B setDividerColor(int color) {
        return (B) this;
    }

    public B setTextColorCenter(int color) {
        return (B) this;
    }

    public B setLineSpacingMultiplier(float multiplier) {
        return (B) this;
    }

    public B isCenterLabel(boolean centerLabel) {
        return (B) this;
    }
}

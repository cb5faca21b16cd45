package com.bralavan.wine.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.bralavan.wine.R;

/**
 * The type Snack bar util.
 */
public class SnackBarUtil {
    /**
     * The constant red.
     */
    public static int red = 0xFFF44336;
    /**
     * The constant green.
     */
    public static int green = 0xFF4CAF50;
    /**
     * The constant blue.
     */
    public static int blue = 0xFF2195F3;
    /**
     * The constant orange.
     */
    public static int orange = 0xFFFFC107;

    /**
     * The constant Info.        蓝色
     */
    public static final int Info = 1;
    /**
     * The constant Confirm.    成功/通过 =>green
     */
    public static final int Confirm = 2;
    /**
     * The constant Warning.    失败  =>orange
     */
    public static final int Warning = 3;
    /**
     * The constant Alert.      拒绝、拒接 =>red
     */
    public static final int Alert = 4;

    /**
     * Short snack bar snackbar.
     *
     * @param view      the view
     * @param message   the message
     * @param textColor the text color
     * @param bgColor   the bg color
     * @return the snackbar
     */
    public static Snackbar shortSnackBar(View view, String message, int textColor, int bgColor) {
        // Every factory here only builds and styles the snackbar; the caller must still call
        // show().
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        setSnackBarColor(snackbar, textColor, bgColor);
        return snackbar;
    }

    /**
     * Long snack bar snackbar.
     *
     * @param view      the view
     * @param message   the message
     * @param textColor the text color
     * @param bgColor   the bg color
     * @return the snackbar
     */
    public static Snackbar longSnackBar(View view, String message, int textColor, int bgColor) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        setSnackBarColor(snackbar, textColor, bgColor);
        return snackbar;
    }

    /**
     * Indefinite snack bar snackbar.
     *
     * @param view      the view
     * @param message   the message
     * @param duration  the duration
     * @param textColor the text color
     * @param bgColor   the bg color
     * @return the snackbar
     */
    public static Snackbar indefiniteSnackBar(View view, String message, int duration, int textColor, int bgColor) {
        // LENGTH_INDEFINITE is overridden right away by setDuration, so the passed duration in
        // milliseconds decides how long it stays.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setDuration(duration);
        setSnackBarColor(snackbar, textColor, bgColor);
        return snackbar;
    }

    /**
     * Short snack bar snackbar.
     *
     * @param view    the view
     * @param message the message
     * @param type    the type
     * @return the snackbar
     */
    public static Snackbar shortSnackBar(View view, String message, int type) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        switchType(snackbar, type);
        return snackbar;
    }

    /**
     * Long snack bar snackbar.
     *
     * @param view    the view
     * @param message the message
     * @param type    the type
     * @return the snackbar
     */
    public static Snackbar longSnackBar(View view, String message, int type) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        switchType(snackbar, type);
        return snackbar;
    }

    /**
     * Indefinite snack bar snackbar.
     *
     * @param view     the view
     * @param message  the message
     * @param duration the duration
     * @param type     the type
     * @return the snackbar
     */
    public static Snackbar indefiniteSnackBar(View view, String message, int duration, int type) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setDuration(duration);
        switchType(snackbar, type);
        return snackbar;
    }

    /**
     * Maps a type constant to a background; only Alert also sets the text color, to opaque yellow.
     * An unknown type leaves the snackbar unstyled.
     */
    private static void switchType(Snackbar snackbar, int type) {
        switch (type) {
            case Alert:
                setSnackBarColor(snackbar, 0xFFFFFF00, red);
                break;
            case Confirm:
                setSnackBarColor(snackbar, green);
                break;
            case Info:
                setSnackBarColor(snackbar, blue);
                break;
            case Warning:
                setSnackBarColor(snackbar, orange);
                break;
        }
    }

    /**
     * Sets snack bar color.
     *
     * @param snackbar the snackbar
     * @param bgColor  the bg color
     */
    public static void setSnackBarColor(Snackbar snackbar, int bgColor) {
        View view = snackbar.getView();
        // Skips styling when the snackbar has no view.
        if (view != null) {
            view.setBackgroundColor(bgColor);
        }
    }

    /**
     * Sets snack bar color.
     *
     * @param snackbar  the snackbar
     * @param textColor the text color
     * @param bgColor   the bg color
     */
    public static void setSnackBarColor(Snackbar snackbar, int textColor, int bgColor) {
        View view = snackbar.getView();
        if (view != null) {
            // Looks up the message TextView by the Material snackbar_text id.
            view.setBackgroundColor(bgColor);
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(textColor);
        }
    }

    /**
     * Snack bar add view.
     *
     * @param snackbar the snackbar
     * @param layoutId the layout id
     * @param index    the index
     */
    public static void snackBarAddView(Snackbar snackbar, int layoutId, int index) {
        // The cast requires the snackbar view to be a SnackbarLayout.
        Snackbar.SnackbarLayout snackBarView = (Snackbar.SnackbarLayout) snackbar.getView();
        // Inflated without a parent, so the root's XML layout params are dropped; p below supplies
        // them.
        View add_view = LayoutInflater.from(snackBarView.getContext()).inflate(layoutId, null);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER_VERTICAL;
        // index is the child position; -1 appends the view after the existing children.
        snackBarView.addView(add_view, index, p);
    }

}

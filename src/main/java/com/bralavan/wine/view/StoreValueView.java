package com.bralavan.wine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralavan.wine.R;

/**
 * The type Store value view.
 */
public class StoreValueView extends ConstraintLayout {
    private String title;
    private String value;
    private boolean valueIsBold;
    private Drawable drawable;
    private TextView tvName;
    private TextView tvValue;
    private ImageView ivValue;

    /**
     * Instantiates a new Store value view.
     *
     * @param context the context
     */
    public StoreValueView(Context context) {
        // The layout is inflated with no attributes, so title, value and drawable start unset.
        super(context);
        initView(context);
    }

    /**
     * Instantiates a new Store value view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public StoreValueView(Context context, AttributeSet attrs) {

        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StoreValueView);
        this.title = ta.getString(R.styleable.StoreValueView_valueTitle);
        this.value = ta.getString(R.styleable.StoreValueView_valueText);
        this.valueIsBold = ta.getBoolean(R.styleable.StoreValueView_valueTextBold, false);
        this.drawable = ta.getDrawable(R.styleable.StoreValueView_valueTextIcon);
        ta.recycle();
        initView(context);
    }

    private void initView(Context context) {

        View view = inflate(context, R.layout.view_store_value, this);
        tvName = view.findViewById(R.id.tvName);
        tvValue = view.findViewById(R.id.tvValue);
        ivValue = view.findViewById(R.id.ivValue);
        // The typeface is chosen once from the attribute; nothing later changes it.
        if (valueIsBold) {
            tvValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tvName.setText(title);
        tvValue.setText(value);
        // A missing drawable attribute gives null here, which leaves the image without a
        // background.
        ivValue.setBackground(drawable);
    }

    /**
     * Gets value.
     *
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets value.
     *
     * @param value the value
     */
    public void setValue(String value) {
        // Field and text are updated together; text set directly through getValueView is not
        // reflected in getValue.
        this.value = value;
        tvValue.setText(this.value);
    }

    /**
     * Gets value view.
     *
     * @return the value view
     */
    public TextView getValueView() {
        return tvValue;
    }
}

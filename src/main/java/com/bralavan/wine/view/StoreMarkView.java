package com.bralavan.wine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralavan.wine.R;

/**
 * The type Store mark view.
 * <p>
 * 评分View
 */
public class StoreMarkView extends ConstraintLayout {

    private TextView tvMarkName;
    private TextView tvMarkValue;
    private ImageView ivMark;
    private ImageView ivMarkTotal;
    private String name;
    private float mark;
    private float markTotal;

    /**
     * Instantiates a new Store mark view.
     *
     * @param context the context
     */
    public StoreMarkView(Context context) {
        // Uses the same defaults as the attribute constructor.
        super(context);
        this.mark = 4.0f;
        this.markTotal = 5.0f;
        initView(context);
    }

    /**
     * Instantiates a new Store mark view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public StoreMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StoreMarkView);
        this.name = ta.getString(R.styleable.StoreMarkView_markTitle);
        this.mark = ta.getFloat(R.styleable.StoreMarkView_markScore, 4.0f);
        this.markTotal = ta.getFloat(R.styleable.StoreMarkView_markTotal, 5.0f);
        ta.recycle();
        initView(context);
    }

    private void initView(Context context) {
        // Attached to this, so the returned view is this layout and the children are found in it.
        View view = inflate(context, R.layout.view_store_mark, this);
        tvMarkName = view.findViewById(R.id.tvMarkName);
        tvMarkValue = view.findViewById(R.id.tvMarkValue);
        ivMark = view.findViewById(R.id.ivMark);
        ivMarkTotal = view.findViewById(R.id.ivMarkTotal);
        tvMarkName.setText(name);
        setCurrentMark();
    }

    private void setCurrentMark() {
        // The width read from layout params must be a fixed pixel size; WRAP_CONTENT or
        // MATCH_PARENT are negative constants and would give a negative bar width.
        int w = ivMarkTotal.getLayoutParams().width;
        int h = ivMarkTotal.getLayoutParams().height;
        // Filled width scales with the mark. Example: w 100, markTotal 5, mark 4 gives
        // filledWidth 80.
        int filledWidth = (int) (w / markTotal * mark);
        ConstraintLayout.LayoutParams laParams = (ConstraintLayout.LayoutParams) ivMark.getLayoutParams();
        laParams.height = h;
        laParams.width = filledWidth;
        ivMark.setLayoutParams(laParams);
        tvMarkValue.setText(String.valueOf(mark));
        requestLayout();
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        // Stores the field and updates the displayed name.
        this.name = name;
        tvMarkName.setText(name);
    }

    /**
     * Sets mark.
     *
     * @param mark the mark
     */
    public void setMark(float mark) {
        this.mark = mark;
        setCurrentMark();
    }

    /**
     * Sets mark total.
     *
     * @param markTotal the mark total
     */
    public void setMarkTotal(float markTotal) {
        // Takes effect on the next setMark, which recomputes the bar width.
        this.markTotal = markTotal;
    }

}

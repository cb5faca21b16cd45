/*
 * A counter widget with a minus and a plus control around a number. initView inflates the layout
 * and ButterKnife binds its views into the fields; textClick then reads the shown count, changes
 * it by one and reports the new value through an optional onClickCallBack. The count text is the
 * only state, and setCount keeps it from going negative.
 */
package com.bralavan.wine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.utils.ClickUtil;

public class MyAddAndReduce extends LinearLayout {
    @BindView(R.id.ll_reduce)
    LinearLayout llReduce;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.text_id_count)
    TextView textIdCount;
    @BindView(R.id.fl_add)
    FrameLayout flAdd;
    private onClickCallBack mOnClickCallBack;
    private boolean canDeal = true;

    public MyAddAndReduce(Context context) {
        super(context);
        initView(context);
    }

    public MyAddAndReduce(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyAddAndReduce(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyAddAndReduce(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setHint(String text) {
        tvHint.setText(text);
    }

    public void setCanDeal(boolean canDeal) {
        this.canDeal = canDeal;
    }

    /**
     * Negative values are dropped, so the previous text stays in place.
     */
    public void setCount(int count) {
        if (count < 0) {
            return;
        }
        textIdCount.setText(String.valueOf(count));
    }

    public interface onClickCallBack {
        void click(int count);
    }

    /**
     * Returns the same callback it stores. Passing null clears it, because textClick checks for
     * null before each call.
     */
    public onClickCallBack setOnClickCallBack(onClickCallBack onClickCallBack) {
        mOnClickCallBack = onClickCallBack;
        return onClickCallBack;
    }

    @OnClick({R.id.ll_reduce, R.id.fl_add})
    public void textClick(View view) {
        // Taps that ClickUtil.isFastClick(500) flags are dropped before the count is read or
        // changed.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        // If the text is not a number, the exception is swallowed and num stays 0, so a plus tap
        // then shows 1.
        int num = 0;
        String countString = textIdCount.getText().toString();
        try {
            num = Integer.valueOf(countString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (view.getId()) {
            case R.id.fl_add:
                num++;
                setCount(num);
                if (mOnClickCallBack != null) {
                    mOnClickCallBack.click(num);
                }
                break;
            case R.id.ll_reduce:
                // At 0, minus gives -1. setCount ignores that value, the text stays 0, and the num
                // >= 0 check keeps the callback silent.
                num--;
                setCount(num);
                if (mOnClickCallBack != null && num >= 0) {
                    mOnClickCallBack.click(num);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inflates custom_addandreduce2 without a parent, binds the annotated fields from that
     * inflated tree, then adds it as the single child. setHint, setCount and textClick all rely on
     * the fields this sets.
     */
    public void initView(Context context) {
        View view = inflate(context, R.layout.custom_addandreduce2, null);
        ButterKnife.bind(this, view);
        addView(view);
    }
}

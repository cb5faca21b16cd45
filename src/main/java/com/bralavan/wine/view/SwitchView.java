package com.bralavan.wine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bralavan.wine.R;

/**
 * The type Switch view.
 */
public class SwitchView extends LinearLayout {

    /**
     * The Is check.
     */

    boolean mIsCheck = false;
    /**
     * The Image view.
     */
    ImageView imageView;
    /**
     * The Context.
     */
    Context context;

    /**
     * Default images; the attribute can only replace the selected one.
     */
    private int selectImage =R.mipmap.shenqingv_icon_duihao ;
    private int unselectImage = R.mipmap.weixuanzhong2;

    /**
     * Instantiates a new Switch view.
     *
     * @param context the context
     */
    public SwitchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Instantiates a new Switch view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MySwitchView);
        // switchSelectImage sets the checked image; the unchecked image always stays the
        // default.
        selectImage=ta.getResourceId(R.styleable.MySwitchView_switchSelectImage, R.mipmap.shenqingv_icon_duihao);
        ta.recycle();
        this.context = context;
        init();
    }

    /**
     * Instantiates a new Switch view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public SwitchView(Context context, AttributeSet attrs, int defStyle) {
        // This constructor reads no attributes, so both default images are used.
        super(context, attrs, defStyle);

        this.context = context;
        init();
    }

    /**
     * Init.
     */
    public void init() {

        // Inflated without a parent and then added as a child of this layout.
        View view = inflate(context, R.layout.layout_switchview, null);

        imageView = view.findViewById(R.id.image_id);

        addView(view);

        // Every view starts unchecked until initState is called.
        initState(mIsCheck);

    }

    /**
     * Init state.
     *
     * @param isCheck the is check
     */
    public void initState(boolean isCheck) {
        mIsCheck = isCheck;
        // Calls before init has found the image only store the state.
        if (imageView != null) {
            setImage();
        }
    }

    /**
     * Gets state.
     *
     * @return the state
     */
    public boolean getState() {
        return mIsCheck;
    }

    /**
     * Sets image.
     */
    public void setImage() {
        // Checked state shows selectImage, unchecked shows unselectImage.
        if (mIsCheck) {
            imageView.setImageResource(selectImage);
        } else {
            imageView.setImageResource(unselectImage);
        }
    }

    /**
     * Gets check state.
     *
     * @return the check state
     */
    public boolean getCheckState() {
        // Returns the same value as getState.
        return mIsCheck;
    }

    /**
     * The image shown is not refreshed here; the new resource appears on the next initState or
     * setImage.
     */
    public void setSelectImage(int selectImage) {
        this.selectImage = selectImage;
    }
}

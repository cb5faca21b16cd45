package com.bralavan.wine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.bralavan.wine.R;

/**
 * The type Drag view.
 * <p>
 * 可以拖动的View，可以使用在客服拨打电话按钮、悬浮按钮拖动等
 */
public class DragView extends ImageView {

    /**
     * Sizes below are cached by onMeasure and read by the clamping in onTouchEvent, so they hold
     * the last measured values.
     */
    private Context context;
    private int screenWidth;
    private int screenHeight;
    private int startX;
    /**
     * The Start y.
     */
    private int startY;
    /**
     * The End x.
     */
    private int endX;
    /**
     * The End y.
     */
    private int endY;

    private int parentLayoutParamsMode;
    /**
     * The LastX ,Y
     */
    private int lastX, lastY;
    /**
     * The Width.
     */
    private int width;
    /**
     * The Height.
     */
    private int height;
    private int statusBarHeight;
    /**
     * The Is drag.
     */
    private boolean isDrag = false;
    private int mLeft, mTop, mRight, mBottom;
    private float downX, downY;

    /**
     * Instantiates a new Drag view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragView);
        // dragParentMode is read as the parent mode; the default 0 is the RelativeLayout case in
        // dealSetLayoutParams.
        parentLayoutParamsMode = typedArray.getInt(R.styleable.DragView_dragParentMode, 0);
        typedArray.recycle();
        this.context = context;
    }

    /**
     * Is drag boolean.
     *
     * @return the boolean
     */
    public boolean isDrag() {
        return isDrag;
    }

    /**
     * Sets parent layout params mode.
     *
     * @param parentLayoutParamsMode the parent layout params mode
     */
    public void setParentLayoutParamsMode(int parentLayoutParamsMode) {
        this.parentLayoutParamsMode = parentLayoutParamsMode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring runs before any touch reaches the view, so the bounds used for clamping are
        // set by the time of the first drag.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //控件宽
        width = getMeasuredWidth();
        //控件高
        height = getMeasuredHeight();

        //得到屏幕的宽和高
        screenWidth = ScreenUtil.getScreenWidth(context);
        screenHeight = ScreenUtil.getScreenHeight(context);

        //得到系统状态栏的高度
        statusBarHeight = getStatusBarHeight();
    }

    /**
     * Gets status bar height.
     *
     * @return the status bar height
     */
    public int getStatusBarHeight() {
        // If the resource is not found getIdentifier returns 0, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        //如果控件可用的话，则允许拖动
        if (this.isEnabled()) {
            int action = event.getAction();
            //获取手指在屏幕上的x坐标
            int rawX = (int) event.getRawX();
            //获取手指在屏幕上的y坐标
            int rawY = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrag = false;
                    downX = event.getX();
                    downY = event.getY();
                    //得到手指按下的x坐标
                    lastX = rawX;
                    startX = rawX;
                    //得到手指按下的y坐标
                    lastY = rawY;
                    startY = rawY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.e("kid", "ACTION_MOVE");
                    float moveX = event.getX();
                    float moveY = event.getY();
                    // A drag starts only once the finger is more than 10 px from the down point on
                    // either axis, in view-local coordinates; smaller moves leave isDrag false.
                    if (Math.abs(moveX - downX) > 10 || Math.abs(moveY - downY) > 10) {
                        Log.e("kid", "Drag");
                        isDrag = true;
                        //移动的偏移量
                        mLeft = (int) (getLeft() + (moveX - downX));
                        mRight = mLeft + width;
                        mTop = (int) (getTop() + (moveY - downY));
                        mBottom = mTop + height;

                        // Keeps the view inside 0..screenWidth at its own width. Example: width
                        // 80, screen 1080, mRight 1100 becomes mRight 1080, mLeft 1000.
                        if (mLeft < 0) {
                            mLeft = 0;
                            mRight = mLeft + width;
                        } else if (mRight > screenWidth) {
                            mRight = screenWidth;
                            mLeft = mRight - width;
                        }

                        //设置不可以超出状态栏和屏幕最底部
                        if (mTop < statusBarHeight) {
                            mTop = statusBarHeight;
                            mBottom = mTop + height;
                        } else if (mBottom > screenHeight) {
                            mBottom = screenHeight;
                            mTop = mBottom - height;
                        }
                        // layout() moves the view at once; only the layout params set on ACTION_UP
                        // decide where a later layout pass of the parent places it.
                        layout(mLeft, mTop, mRight, mBottom);

                        //重新设置初始坐标
                        lastX = rawX;
                        lastY = rawY;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The base class has already posted its own click for this lift; the code below
                    // tells a click from a drag and clicks itself, so that one is dropped.
                    cancelPendingInputEvents();
                    endX = rawX;
                    endY = rawY;
                    //拖动过（ACTION_MOVE 已按新位置 layout），则保存新位置，否则视为点击
                    if (isDrag) {
                        dealSetLayoutParams();
                    } else {
                        //这个方法作用是回调onClick()函数
                        performClick();
                        this.setPressed(false);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.setPressed(false);
                    break;
                default:
                    break;
            }
            // Consuming the event while enabled keeps MOVE and UP coming to this view; a disabled
            // view returns false and gets no further events of the gesture.
            return true;
        }
        return false;

    }

    //处理setMargins的值
    private void dealSetLayoutParams() {
        // Only mode 0 writes layout params; with any other mode the dragged position is held by
        // layout() alone.
        switch (parentLayoutParamsMode) {
            case 0:
                RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Margins come from the rectangle clamped during the last ACTION_MOVE.
                rlParams.setMargins(mLeft, mTop, screenWidth - mRight, screenHeight - mBottom - statusBarHeight - height);
                rlParams.width = width;
                rlParams.height = height;
                setLayoutParams(rlParams);
                break;
        }

    }
}

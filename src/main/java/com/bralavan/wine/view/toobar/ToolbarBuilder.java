/*
 * Configures a toolbar found by a fixed view id through chained setters, each returning the
 * builder. The with factories locate the toolbar in the activity layout or in a given view. They
 * also attach a left-area click handler that runs the left listener or, when none is set, finishes
 * the activity. Setters look up child views inside the toolbar by id and throw
 * NullPointerException when one is missing. Listener fields are read at click time, so they can be
 * set in any order. bind should come last, since it applies the stored line flag and installs the
 * toolbar as the support action bar.
 */
package com.bralavan.wine.view.toobar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bralavan.wine.R;

public class ToolbarBuilder {
    /**
     * Every setter searches this view's children, so it must be non-null before any of them runs.
     */
    private Toolbar toolbar;
    /**
     * The constructors cast the given Context to Activity, which throws ClassCastException for a
     * context that is not an Activity.
     */
    private Activity context;

    //toolbar布局id
    private static final int TOOLBAR = com.luck.picture.lib.R.id.toolbar;
    //toolbar左侧返回布局id
    private static final int FL_TOOLBAR_LEFT = R.id.fl_toobar_left;
    //toolbar右侧布局id
    private static final int FL_TOOLBAR_RIGHT = R.id.fl_toobar_right;
    //中间布局id
    private static final int TV_TOOLBAR_CENTER = R.id.tv_title;
    /**
     * The left image and left text sit inside the left area; setLeftImage, setNativeLogIcon and
     * the left-text setters look them up by these ids.
     */
    private static final int IV_TOOLBAR_LEFT = R.id.iv_left;
    private static final int TV_TOOLBAR_LEFT = R.id.tv_toolbar_left;

    /**
     * setRightImage sets the background of the view with this id.
     */
    public static final int IV_TOOLBAR_RIGHT = R.id.iv_toolbar_right;
    private static final int TV_TOOLBAR_RIGHT = R.id.tv_toolbar_right;

    /**
     * setNativeLogIcon changes nothing unless this is true.
     */
    private boolean isCustom;
    //是否显示下部置标
    private boolean isShowLine;

    // 左边点击事件
    ToolbarLeftlistener toolbarLeftListener;
    //右边点击事件
    ToolbarRightlistener toolbarRightListener;

    private ToolbarBuilder(Context context) {
        this.context = (Activity) context;
        final Activity activity = this.context;
        // The toolbar is found with the picture library's toolbar id, so the activity layout must
        // use that id.
        toolbar = (Toolbar) this.context.findViewById(TOOLBAR);
        getLeftFrameView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setLeftListener or setLeftImage
                // called after construction still take effect.
                if ((toolbarLeftListener != null)) {
                    toolbarLeftListener.leftClick();
                } else {
                    activity.finish();
                }
            }
        });
        if (null == toolbar) {
            throw new NullPointerException("没有传入相应组件");
        }
        this.toolbar = toolbar;
    }

    /**
     * Searches the given view, such as an inflated fragment layout, instead of the activity. With
     * a null view nothing is looked up and toolbar stays null. hideToolBar, which falls back to
     * the activity layout, is then the only method that can still work.
     */
    private ToolbarBuilder(final Context context, View view) {
        this.context = (Activity) context;
        if (null != view) {
            toolbar = (Toolbar) view.findViewById(TOOLBAR);
            getLeftFrameView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((toolbarLeftListener != null)) {
                        toolbarLeftListener.leftClick();
                    } else {
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                }
            });
            if (null == toolbar) {
                throw new NullPointerException("没有传入相应组件");
            }
            this.toolbar = toolbar;
        }

    }


    /**
     * Factory for a toolbar in the activity layout; the context must be an Activity.
     */
    public static ToolbarBuilder with(Context context) {
        return new ToolbarBuilder(context);
    }

    /**
     * Factory for a toolbar inside the given view; the context is still used to finish the
     * activity and in bind.
     */
    public static ToolbarBuilder with(Context context, View view) {
        return new ToolbarBuilder(context, view);
    }

    //设置标题
    public ToolbarBuilder setTitle(String title) {
        TextView tvTitle = (TextView) toolbar.findViewById(TV_TOOLBAR_CENTER);
        if (null != tvTitle) {
            tvTitle.setText(title);
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return this;
    }

    /**
     * 设置toolbar背景色
     *
     * @param color
     * @return
     */
    public ToolbarBuilder setBgColor(int color) {
        toolbar.setBackgroundColor(color);
        return this;
    }

    public ToolbarBuilder setBgColor2(int color) {
        // Treats the argument as a drawable resource id, not a colour value, and resolves it
        // through the activity.
        toolbar.setBackground(context.getDrawable(color));
        return this;
    }

    /**
     * 设置toolbar底部线是否显示
     *
     * @param isShowLine
     * @return
     */
    public ToolbarBuilder setLineVisible(boolean isShowLine) {
        // Only stored here; bind applies it to the line view, so this must be called before bind.
        this.isShowLine = isShowLine;
        return this;
    }

    /**
     * 隐藏标题栏
     */
    public ToolbarBuilder hideToolBar() {
        // Uses the builder's toolbar; searches the activity layout only when none was found.
        Toolbar toolbar = this.toolbar != null ? this.toolbar : (Toolbar) context.findViewById(TOOLBAR);
        if (null != toolbar) {
            // GONE removes the toolbar from layout, whereas hideLeft and hideRight keep their
            // areas' space.
            toolbar.setVisibility(View.GONE);
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return this;
    }

    /**
     * 设置标题
     *
     * @param title
     * @param titleSize
     * @return
     */
    public ToolbarBuilder setTitle(String title, float titleSize) {
        TextView tvTitle = (TextView) toolbar.findViewById(TV_TOOLBAR_CENTER);
        if (null != tvTitle) {
            // setTextSize(float) takes scaled pixels, so 18f gives 18sp.
            tvTitle.setTextSize(titleSize);
            tvTitle.setText(title);
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return this;
    }

    /**
     * 获取标题栏左侧view
     *
     * @return
     */
    public FrameLayout getLeftFrameView() {
        FrameLayout leftFramelayout = (FrameLayout) toolbar.findViewById(FL_TOOLBAR_LEFT);
        if (null != leftFramelayout) {
            // As a side effect this re-enables the area, so getting it undoes an earlier
            // setEnabled(false); the constructors also use it to attach their click handler.
            leftFramelayout.setEnabled(true);
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return leftFramelayout;
    }

    /**
     * 隐藏标题栏左侧view
     *
     * @return
     */
    public ToolbarBuilder hideLeft() {
        FrameLayout leftFramelayout = (FrameLayout) toolbar.findViewById(FL_TOOLBAR_LEFT);
        if (null != leftFramelayout) {
            // INVISIBLE hides the area but keeps its layout space.
            leftFramelayout.setVisibility(View.INVISIBLE);
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return this;
    }

    /**
     * 隐藏标题栏右侧view
     *
     * @return
     */
    public ToolbarBuilder hideRight() {
        FrameLayout rightFramelayout = (FrameLayout) toolbar.findViewById(FL_TOOLBAR_RIGHT);
        if (null != rightFramelayout) {
            rightFramelayout.setVisibility(View.INVISIBLE);
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return this;
    }

    /**
     * 获取标题栏右侧view
     *
     * @return
     */
    public FrameLayout getRightFrameView() {
        FrameLayout rightFramelayout = (FrameLayout) toolbar.findViewById(FL_TOOLBAR_RIGHT);
        if (null != rightFramelayout) {
            rightFramelayout.setEnabled(true);
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return rightFramelayout;
    }

    /**
     * 获取左侧ImageView
     *
     * @return
     */
    public ImageView getLeftImageView() {
        ImageView lfetImageView = (ImageView) toolbar.findViewById(IV_TOOLBAR_LEFT);
        if (null == lfetImageView) {
            throw new NullPointerException("没有传入相应组件");
        }
        return lfetImageView;
    }

    /**
     * 获取右侧ImageView
     *
     * @return
     */
    public ImageView getRightImageView(int rightImageId, Boolean isClickable) {
        ImageView rightImageView = (ImageView) toolbar.findViewById(IV_TOOLBAR_RIGHT);
        if (null == rightImageView) {
            throw new NullPointerException("没有传入相应组件");
        }
        return rightImageView;
    }

    public TextView getRightTextView() {
        TextView tvRightTextView = (TextView) toolbar.findViewById(TV_TOOLBAR_RIGHT);
        if (null == tvRightTextView) {
            throw new NullPointerException("没有传入相应组件");
        }
        return tvRightTextView;
    }

    /**
     * 获取文本组建
     *
     * @param rightText
     * @param isClickable
     * @return
     */
    public TextView getLeftTextView(String rightText, Boolean isClickable) {
        TextView tvLeftTextView = (TextView) toolbar.findViewById(TV_TOOLBAR_LEFT);
        if (null == tvLeftTextView) {
            throw new NullPointerException("没有传入相应组件");
        }
        return tvLeftTextView;
    }

    public TextView getCenterTextView(String centerText, Boolean isClickable) {
        TextView tvCenterTextView = (TextView) toolbar.findViewById(TV_TOOLBAR_CENTER);
        if (null == tvCenterTextView) {
            throw new NullPointerException("没有传入相应组件");
        }
        return tvCenterTextView;
    }

    public TextView getCenterTextView() {
        TextView tvCenterTextView = (TextView) toolbar.findViewById(TV_TOOLBAR_CENTER);
        if (null == tvCenterTextView) {
            throw new NullPointerException("没有传入相应组件");
        }
        return tvCenterTextView;
    }


    /**
     * 设置标题栏左侧监听时间
     *
     * @param leftListener
     * @return
     */
    public ToolbarBuilder setLeftListener(ToolbarLeftlistener leftListener) {
        // The constructor's handler reads this at click time; while that handler is still
        // attached, setting null makes a click finish the activity again.
        this.toolbarLeftListener = leftListener;
        return this;

    }

    /**
     * 设置标题栏右侧监听时间
     *
     * @param rightListener
     * @return
     */
    public ToolbarBuilder setRightListener(ToolbarRightlistener rightListener) {
        // Only handlers attached by setRightText (with a listener or with isClickable true) or by
        // setRightImage read this; no right click handler exists until one of them runs.
        this.toolbarRightListener = rightListener;
        return this;

    }


    /**
     * 设置标题栏左侧文字和监听
     *
     * @param leftText    左侧文字内容
     * @param isClickable 是否可以点击
     */
    public ToolbarBuilder setLeftText(String leftText, Boolean isClickable) {
        TextView tvLeftText = (TextView) toolbar.findViewById(TV_TOOLBAR_LEFT);
        if (null != tvLeftText) {
            tvLeftText.setText(leftText);
            // Unboxing isClickable throws NullPointerException for null. The new handler replaces
            // the constructor's handler and never finishes the activity, so without a left
            // listener the click then does nothing.
            if (isClickable) {
                getLeftFrameView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ((toolbarLeftListener != null)) {
                            toolbarLeftListener.leftClick();
                        }
                    }
                });
            }
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return this;
    }

    /**
     * Changes only the text and leaves the current left click handler in place.
     */
    public ToolbarBuilder setLeftText(String leftText) {
        TextView tvLeftText = (TextView) toolbar.findViewById(TV_TOOLBAR_LEFT);
        if (null != tvLeftText) {
            tvLeftText.setText(leftText);
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return this;
    }

    /**
     * 设置标题栏右侧文字和监听
     *
     * @param rightText   右侧文字内容
     * @param isClickable 是否可以点击
     * @return
     */
    public ToolbarBuilder setRightText(String rightText, Boolean isClickable) {
        TextView tvRightText = (TextView) toolbar.findViewById(TV_TOOLBAR_RIGHT);
        if (null != tvRightText) {
            tvRightText.setText(rightText);
            // As with setLeftText, a null isClickable throws on unboxing.
            if (isClickable) {
                // getRightFrameView also re-enables the right area before the handler is attached.
                getRightFrameView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ((toolbarRightListener != null)) {
                            toolbarRightListener.rightClick();
                        }
                    }
                });
            }
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return this;
    }

    public ToolbarBuilder setRightText(String rightText) {
        TextView tvRightText = (TextView) toolbar.findViewById(TV_TOOLBAR_RIGHT);
        if (null != tvRightText) {
            tvRightText.setText(rightText);
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return this;
    }


    /**
     * 设置标题栏左侧图片和监听
     *
     * @param leftImageId 左侧图片id
     * @return
     */
    public ToolbarBuilder setLeftImage(int leftImageId, ToolbarLeftlistener leftListener) {
        ImageView leftImage = (ImageView) toolbar.findViewById(IV_TOOLBAR_LEFT);
        if (null != leftImage) {
            this.toolbarLeftListener = leftListener;
            // A non-positive id skips the image, so passing 0 sets only the listener. No handler
            // is attached here; the existing left handler calls the stored listener.
            if (leftImageId > 0) {
                leftImage.setBackgroundResource(leftImageId);
            }
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return this;
    }

    /**
     * 设置标题栏右侧图片和监听
     *
     * @param rightImageId
     * @param rightlistener
     * @return
     */
    public ToolbarBuilder setRightImage(int rightImageId, ToolbarRightlistener rightlistener) {
        ImageView rightImage = (ImageView) toolbar.findViewById(IV_TOOLBAR_RIGHT);
        if (null != rightImage) {
            this.toolbarRightListener = rightlistener;
            // The id becomes the background drawable, not the image source, and is applied even
            // when 0, which clears the background.
            rightImage.setBackgroundResource(rightImageId);
            // Replaces any earlier right handler; the handler reads the listener at click time.
            getRightFrameView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((toolbarRightListener != null)) {
                        toolbarRightListener.rightClick();
                    }
                }
            });
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return this;
    }


    /**
     * 设置标题栏右侧文字和监听
     *
     * @param rightText
     * @param rightlistener
     * @return
     */
    public ToolbarBuilder setRightText(String rightText, ToolbarRightlistener rightlistener) {
        // This overloads setRightText(String, Boolean), so a literal null second argument is
        // ambiguous between the two and needs a cast to compile.
        TextView tvRightText = (TextView) toolbar.findViewById(TV_TOOLBAR_RIGHT);
        if (null != tvRightText) {
            tvRightText.setText(rightText);
            this.toolbarRightListener = rightlistener;
            getRightFrameView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((toolbarRightListener != null)) {
                        toolbarRightListener.rightClick();
                    }
                }
            });
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return this;
    }

    /**
     * app 默认左侧button图片
     *
     * @param logIconId
     * @return
     */
    public ToolbarBuilder setNativeLogIcon(int logIconId, Boolean isClickable) {
        // Without isCustom set, the builder is returned unchanged.
        if (isCustom) {
            ImageView leftImage = (ImageView) toolbar.findViewById(IV_TOOLBAR_LEFT);
            if (null != leftImage) {
                leftImage.setBackgroundResource(logIconId);
                if (isClickable) {
                    // Like the one in setLeftText, this handler replaces the constructor's handler
                    // and never finishes the activity.
                    getLeftFrameView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ((toolbarLeftListener != null)) {
                                toolbarLeftListener.leftClick();
                            }
                        }
                    });
                }
            } else {
                throw new NullPointerException("没有传入相应组件");
            }
        }
        return this;
    }

    /**
     * 设置副标题
     *
     * @param subTltle
     * @return
     */
    public ToolbarBuilder setSubtitle(String subTltle) {
        // The subtitle is shown in the center title view.
        TextView tvSubtitle = (TextView) toolbar.findViewById(TV_TOOLBAR_CENTER);
        // setTitle writes to this same view, so whichever runs last sets the shown text.
        if (null != tvSubtitle) {
            tvSubtitle.setText(subTltle);
        } else {
            throw new NullPointerException("没有传入相应组件");
        }
        return this;
    }


    /**
     * Call last: it applies the line flag and installs the toolbar as the support action bar. That
     * needs the activity to be an AppCompatActivity; otherwise the cast throws ClassCastException.
     */
    public ToolbarBuilder bind() {
        // The layout must contain iv_line; if it is missing, the visibility calls throw
        // NullPointerException.
        View lineView = toolbar.findViewById(R.id.iv_line);
        if (isShowLine) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
        appCompatActivity.setSupportActionBar(toolbar);
        return this;
    }

}

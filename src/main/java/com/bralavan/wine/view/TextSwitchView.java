/*
 * Rotates article titles in an animated TextSwitcher. A Handler repeatedly posts showNextRunnable,
 * which steps index around the list, shows that title and reposts itself after time milliseconds.
 * setResources must come before setTextStillTime, which starts the loop, and clean stops it. A tap
 * reports the categoryId and articleId of the title at index.
 */
package com.bralavan.wine.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import com.bralavan.wine.R;
import com.bralavan.wine.bean.ArticlesListBean;
import com.bralavan.wine.utils.DkUIUtils;

import java.util.List;

public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private int index = 0;
    private long time = 3000L;
    /**
     * Used only for postDelayed. Built with the no-argument constructor, it runs posts on the
     * looper of the thread that creates the view.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private List<ArticlesListBean.BodyBean.PageBean.ArticlesBean> resources;
    private final Runnable showNextRunnable = new Runnable() {
        @Override
        public void run() {
            index = next();
            updateText();
            mHandler.postDelayed(this, time);
        }
    };
    private Context context;

    public TextSwitchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // The factory must be set before any setText, because TextSwitcher relies on makeView to
        // supply its TextViews.
        setFactory(this);
        //设置进入和退出动画
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.in_animation));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.out_animation));
        setOnClickListener(view -> {
            if (onclickInterface != null) {
                // Needs resources to be set. The entry read is the one at index, whose title was
                // shown last.
                onclickInterface.onClick(resources.get(index).categoryId, resources.get(index).articleId);
            }
        });
    }

    /**
     * Sets resources.
     *
     * @param res the res
     */
    public void setResources(List<ArticlesListBean.BodyBean.PageBean.ArticlesBean> res) {
        this.resources = res;
    }

    /**
     * Gets resources data.
     *
     * @return the resources data
     */
    public List<ArticlesListBean.BodyBean.PageBean.ArticlesBean> getResourcesData() {
        return resources;
    }

    /**
     * Sets text still time.
     *
     * @param time the time
     */
    public void setTextStillTime(long time) {
        // Shows the title at index at once, then schedules the first step. Resources must already
        // be set and non-empty.
        this.time = time;
        updateText();
        mHandler.postDelayed(showNextRunnable, this.time);
    }

    /**
     * The interface Title onclick interface.
     */
    public interface TitleOnclickInterface {
        /**
         * On click.
         *
         * @param categoryId the category id
         * @param articleId  the article id
         */
        void onClick(Integer categoryId, Integer articleId);
    }

    private TitleOnclickInterface onclickInterface;

    public void setOnclickInterface(TitleOnclickInterface onclickInterface) {
        this.onclickInterface = onclickInterface;
    }


    private int next() {
        int nextIndex = index + 1;
        // Wraps past the end. For example, with size 3 and index 2, nextIndex is 3, which is above
        // 2, so it becomes 0.
        if (nextIndex > resources.size() - 1) {
            nextIndex -= resources.size();
        }
        return nextIndex;
    }

    private void updateText() {
        setText(resources.get(index).title);
    }

    @Override
    public View makeView() {
        // Each view the switcher alternates between is the tvNotice TextView inside a fresh
        // item_home_notice layout.
        View view = DkUIUtils.inflate(R.layout.item_home_notice);
        return view.findViewById(R.id.tvNotice);
    }

    /**
     * Clean.
     */
    public void clean() {
        // Removing every callback and message stops the rotation, because the runnable keeps going
        // only by reposting itself.
        mHandler.removeCallbacksAndMessages(null);
    }
}

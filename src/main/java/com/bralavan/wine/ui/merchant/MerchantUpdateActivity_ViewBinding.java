/*
 * Binds the activity's views and click handlers to a root view, using the window's decor view when
 * only the activity is given. It finds each required view by id and assigns the annotated fields.
 * The more, back and search buttons go through DebouncingOnClickListener to onViewClicked. The
 * three clickable views are kept so unbind can remove their listeners; unbind clears everything
 * and may run only once.
 */
package com.bralavan.wine.ui.merchant;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.wine.R;

public class MerchantUpdateActivity_ViewBinding implements Unbinder {
    private MerchantUpdateActivity target;

    private View view7f090300;
    private View view7f0902e0;
    private View view7f09030d;


    public MerchantUpdateActivity_ViewBinding(MerchantUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    /**
     * findRequiredView throws when an id is missing, so the layout must contain all six ids looked
     * up here.
     */
    public MerchantUpdateActivity_ViewBinding(final MerchantUpdateActivity target, View source) {
        this.target = target;
        target.mDrawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerlayout'", DrawerLayout.class);
        View view;
        // ivMore is both a field and a click target, so it is found once and then cast to
        // ImageView.
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        view7f090300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view7f0902e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
    }

    @Override
    public void unbind() {
        MerchantUpdateActivity target = this.target;
        // A second call throws because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawerlayout = null;
        target.ivMore = null;
        target.tab = null;
        target.mViewPager = null;
        view7f090300.setOnClickListener(null);
        view7f090300 = null;
        view7f0902e0.setOnClickListener(null);
        view7f0902e0 = null;
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
    }
}

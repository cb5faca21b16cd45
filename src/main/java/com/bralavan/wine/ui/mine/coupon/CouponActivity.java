/*
 * Shows the user's coupons in two swipeable tabs, all coupons and unused ones. Each tab is a
 * CouponFragment built with its own status filter, and the fragments are served to a ViewPager by
 * an inner adapter. A MagicIndicator strip draws the tab titles from the title array and follows
 * the pager through ViewPagerHelper. An optional orderState extra picks the tab that is shown
 * first.
 */
package com.bralavan.wine.ui.mine.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.view.UnderLineNavigator;
import com.bralavan.wine.view.pageTitle.ColorTransitionPagerUnderLineOrderTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @Description 优惠券
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.fl_toobar_left)
    FrameLayout ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager)
    ViewPager viewPager;

    /**
     * Built in the same order as title, so position i in the pager, the adapter and the tab strip
     * all mean the same tab.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * Gives both the tab count of the navigator and the page titles, so it must stay the same
     * length as fragmentList.
     */
    String[] title = {"全部", "未使用"};

    /**
     * Index of the first tab shown; it is 0 when the launching intent carries no extra.
     */
    int orderState;

    /**
     * Opens on the first tab, since no orderState extra is set.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    /**
     * orderState is used directly as a tab index, so 1 opens on the unused tab.
     */
    public static void startThis(Context context, int orderState) {
        Intent intent = new Intent(context, CouponActivity.class);
        intent.putExtra("orderState", orderState);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvTitle.setText("优惠券");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> finish());

        orderState = getIntent().getIntExtra("orderState", 0);
        initIn();
    }

    /**
     * Fragments must be in the list before the adapter is set, because the pager asks the adapter
     * for pages right away.
     */
    private void initIn() {
        // 全部
        fragmentList.add(new CouponFragment(CouponFragment.typeAll));
        // 未使用
        fragmentList.add(new CouponFragment(CouponFragment.typeToBeUse));

        CouponPagerAdapter couponPagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());

        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild a list or reload it.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(couponPagerAdapter);

        UnderLineNavigator commonNavigator = new UnderLineNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards a null title array by showing no tabs.
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerUnderLineOrderTitleView colorTransitionPagerTitleView = new ColorTransitionPagerUnderLineOrderTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.text_20));
                colorTransitionPagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.text_color_main));
                colorTransitionPagerTitleView.setText(title[index]);
                // Tapping a title moves the pager, and the binding below then moves the indicator
                // to match.
                colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text instead of the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(mContext.getResources().getColor(R.color.main_bg2));
                // The line height of 3 dp is converted to pixels for the current screen density.
                indicator.setLineHeight(UIUtil.dip2px(mContext, 3));
                return indicator;
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Adjust mode spreads the two titles evenly across the strip's width instead of packing
        // them at the start.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the strip tracks
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Set last, after the adapter and the binding exist, so that the indicator also starts on
        // the chosen tab.
        viewPager.setCurrentItem(orderState);
    }

    /**
     * Returns the prebuilt fragments from fragmentList by position instead of creating new ones.
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {
        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as fragmentList, so both arrays must stay aligned.
            return title[position];
        }
    }
}

/*
 * Footprint screen that holds a ViewPager of fragments under a MagicIndicator tab bar. init sets
 * the toolbar title and back button and fills fragmentList. It then builds the pager adapter and
 * the indicator from that list and binds the two, so swipes and tab taps stay in step. Only
 * FootPrintFragment is added, so one page and one tab appear even though title has two entries.
 */
package com.bralavan.wine.ui.mine.footprint;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class FootPrintActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Shared by the pager adapter and the indicator's count, so it must be filled before
     * initViewPager and initIndicator run.
     */
    List<BaseFragment> fragmentList = new ArrayList();
    FavoritePagerAdapter favoritePagerAdapter;
    /**
     * The tab bar shows a title only for the pages that fragmentList holds. title[0] is also used
     * as the toolbar title.
     */
    String[] title = new String[]{"我的足迹", "粉丝足迹"};

    @Override
    protected int setLayout() {
        return R.layout.activity_foot_print;
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Caps the tab count at the shorter of title and fragmentList, so getTitleView
                // never indexes past either; with 2 titles and 1 fragment this returns 1.
                return (title == null) ? 0 : Math.min(title.length, fragmentList.size());
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.tv_black_999999));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.tv_main));
                colorTransitionPagerTitleView.setText(title[index]);
                // Tapping a tab moves the pager to that tab's index.
                colorTransitionPagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.tv_main));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        // Adjust mode spreads the tabs across the bar's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvTitle.setText(title[0]);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        fragmentList.add(new FootPrintFragment());
        initViewPager();
        initIndicator();
        // Binding comes last, so the indicator follows the scrolls of a pager that already has its
        // adapter and tabs.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initViewPager() {
        favoritePagerAdapter = new FavoritePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(favoritePagerAdapter);
        // The offscreen limit equals the fragment count, so every page stays alive once created;
        // with one fragment this is 1.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    public BasePresenter setPresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * Serves fragments from fragmentList by position and returns the same instances each time.
     */
    private class FavoritePagerAdapter extends FragmentPagerAdapter {
        FavoritePagerAdapter(FragmentManager fm) {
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
    }


}

/*
 * Opens a screen with a title bar and two swipeable fragment pages, plus a tab strip that follows
 * the pager. `init` sets up the toolbar, then fills `fragmentList` and gives it to the pager
 * adapter, then builds the tab strip from `title` and binds it to the same pager. Pages and titles
 * are matched by index, so `fragmentList` and `title` must keep the same order and length. The
 * toolbar's back icon closes the screen. The code icon runs a login check before it opens its
 * screen, and the search area opens search.
 */
package com.bralavan.wine.ui.main.furniture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.ui.login.CodeShowActivity;
import com.bralavan.wine.ui.search.SearchActivity;
import com.bralavan.wine.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class FurnitureActivity extends BaseActivity {

    /**
     * R in this file is the picture library's class, so the app's own ids and layouts are always
     * written as com.bralavan.wine.R.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(com.bralavan.wine.R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(com.bralavan.wine.R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(com.bralavan.wine.R.id.viewpager)
    ViewPager mViewPager;
    @BindView(com.bralavan.wine.R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Reads `fragmentList` live, so the pages must be added before the adapter is set on the
     * pager.
     */
    FavoritePagerAdapter favoritePagerAdapter;
    List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * Index 0 labels the first fragment and index 1 labels the second, as added in
     * `initViewPager`.
     */
    String[] title = {"云仓", "商品"};

    /**
     * Starts the screen from the given activity with no extras.
     */
    public static void startThis(Activity activity) {
        Intent intent = new Intent(activity, FurnitureActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return com.bralavan.wine.R.layout.activity_furniture;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBg2();
        setToolBar("家居云仓");
        // The pager is set up first, so that the binding in `initIndicator` attaches to a pager
        // that already has its pages.
        initViewPager();
        initIndicator();
    }

    private void initViewPager() {
        // The order added here fixes each page's index and must match the order of `title`.
        fragmentList.add(FurnitureStoreFragment.getInstance());
        fragmentList.add(FurnitureGoodsFragment.getInstance());
        favoritePagerAdapter = new FavoritePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(favoritePagerAdapter);
        // The limit equals the page count (2), so once created, neither page is torn down when the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Unselected titles use the dimmer white and the selected one full white, and the
                // view blends between them as the pager scrolls.
                colorTransitionPagerTitleView.setNormalColor(Objects.requireNonNull(getResources()).getColor(com.bralavan.wine.R.color.white_58));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(com.bralavan.wine.R.color.white));
                colorTransitionPagerTitleView.setText(title[index]);
                // `index` is captured per title, so tapping the second title moves the pager to
                // page 1.
                colorTransitionPagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Objects.requireNonNull(getResources()).getColor(com.bralavan.wine.R.color.indicatorbg1));
                // Wrap-content mode makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });

        // Adjust mode spreads the two titles evenly across the strip's width instead of making it
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip, so the underline and the
        // title colors follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Only the centre text and the back action are set here; the back icon just finishes this
     * activity.
     */
    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        ivToolbarLeft.setOnClickListener(v -> {
            finish();
        });
    }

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

    @OnClick({com.bralavan.wine.R.id.iv_code_show, com.bralavan.wine.R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.bralavan.wine.R.id.iv_code_show:
                // The code screen opens only when `checkLogin` returns true; otherwise the click
                // is dropped.
                if (!DataUtils.checkLogin(mContext, true)) return;
                CodeShowActivity.startThis(mContext);
                break;
            case com.bralavan.wine.R.id.ll_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            default:
        }
    }
}

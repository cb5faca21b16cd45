/*
 * Builds a five-tab order list: each state in STATES gets its own MyOrderListFragment, a ViewPager
 * hosts them and a MagicIndicator tab strip labelled from TITLES follows the pager. The starting
 * tab comes from the KEY_INDEX extra, and a search from the keyboard goes only to the fragment of
 * the tab in view. STATES and TITLES are parallel arrays, so position i in the pager, the strip
 * and fragmentList all mean the same order state.
 */
package com.bralavan.wine.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.ui.order.bean.OrdersState;
import com.bralavan.wine.view.UnderLineNavigator;
import com.bralavan.wine.view.pageTitle.ColorTransitionPagerUnderLineOrderTitleView;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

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
 * 我的订单: one MyOrderListFragment per state tab (0 全部, 1 待付款, 2 待发货, 3 待收货, 4 待评价) and a
 * keyword search over the shown tab.
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * Extra key for the tab to open on; startThis writes it and init reads it with a default of 0.
     */
    static final String KEY_INDEX = "orderState";
    /**
     * Order here fixes tab order and must match TITLES index for index, e.g. index 3 is DaiShouHuo
     * under "待收货".
     */
    private static final OrdersState[] STATES = {OrdersState.QuanBu, OrdersState.DaiFuKuan,
            OrdersState.DaiFaHuo, OrdersState.DaiShouHuo, OrdersState.DaiPinJia};
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价"};

    /**
     * Filled in init with one fragment per state; instantiateItem then overwrites each slot with
     * the fragment the FragmentManager really attached, so the search handler reaches a live page.
     */
    final List<MyOrderListFragment> fragmentList = new ArrayList<>();
    ViewPager viewPager;

    /**
     * Opens on tab 0, the 全部 list.
     */
    public static void startThis(Context context) {
        startThis(context, 0);
    }

    public static void startThis(Context context, int index) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ToolbarBuilder.with(this).setTitle("我的订单").bind();
        for (OrdersState state : STATES) {
            fragmentList.add(new MyOrderListFragment(state));
        }
        viewPager = findViewById(R.id.pager);
        // The limit equals the page count, so once created no page is destroyed when swiping, and
        // each list keeps its loaded data.
        viewPager.setOffscreenPageLimit(STATES.length);
        // With this behavior only the visible page reaches RESUMED; the other pages stop at
        // STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation super may return a fragment restored by the FragmentManager
                // rather than the one built in init; storing it keeps fragmentList pointing at the
                // attached instance.
                MyOrderListFragment fragment = (MyOrderListFragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }
        });
        UnderLineNavigator navigator = new UnderLineNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A title is built for each index and a click on it moves the pager to that index.
                ColorTransitionPagerUnderLineOrderTitleView titleView = new ColorTransitionPagerUnderLineOrderTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.text_20));
                titleView.setSelectedColor(getResources().getColor(R.color.text_color_main));
                titleView.setText(TITLES[index]);
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text, not the whole tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_bg2));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                return indicator;
            }
        });
        // Adjust mode spreads the five titles over the strip width instead of letting it scroll.
        navigator.setAdjustMode(true);
        MagicIndicator magicIndicator = findViewById(R.id.tab_layout);
        magicIndicator.setNavigator(navigator);
        // Binding makes the strip follow pager scrolls and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // ViewPager clamps the index to 0..4, so an extra of 7 opens 待评价 and a missing extra opens
        // 全部.
        viewPager.setCurrentItem(getIntent().getIntExtra(KEY_INDEX, 0));

        EditText etSearch = findViewById(R.id.et_search);
        // Only the search action is consumed; returning false for other actions leaves the
        // keyboard's default handling in place.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // The search goes to the page in view only; other tabs keep their lists. The trimmed
            // text is passed even when empty.
            MyOrderListFragment fragment = fragmentList.get(viewPager.getCurrentItem());
            fragment.setISSearch(true);
            fragment.requestSearchData(v.getText().toString().trim());
            return true;
        });
    }
}

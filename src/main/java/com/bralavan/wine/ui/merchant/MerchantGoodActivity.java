/*
 * Hosts a store's goods list, with category filters in a right-side drawer. The store id from the
 * launch intent feeds the goods fragment, the search screen and the category fragment, which is
 * built the first time the drawer opens. A chosen filter's label ids go into the static mLabelIds
 * list, and the filter is handed to the goods fragment before its getData runs. The drawer then
 * closes. A back press empties that shared list.
 */
package com.bralavan.wine.ui.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.ui.search.OnDrawerOpenListener;
import com.bralavan.wine.ui.search.SearchActivity;
import com.bralavan.wine.ui.search.SearchEnum;
import com.bralavan.wine.ui.search.storesort.FilterData;
import com.bralavan.wine.ui.search.storesort.StoreCategoryFragment;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MerchantGoodActivity extends BaseActivity implements OnDrawerOpenListener {
    public final static String KEY_STORE_ID = "key_store_id";
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerLayout;

    /**
     * Store id from the launch extra, or -1 when the extra is absent. It is passed to
     * GoodsFragment, StoreCategoryFragment and SearchActivity.
     */
    private int mStoreId;
    /**
     * Static, so it is shared by all instances and outlives this activity. onSelectLabel replaces
     * it and onBackPressed empties it, but leaving through the toolbar back button does not.
     */
    public static List<Integer> mLabelIds = new ArrayList<>();

    private GoodsFragment mGoodsFragment;
    private Fragment categoryFragment;

    @BindView(R.id.tvToolbarCenter)
    TextView tvToolbarCenter;

    public static void startThis(Activity activity, int storeId) {
        Intent intent = new Intent(activity, MerchantGoodActivity.class);
        intent.putExtra(KEY_STORE_ID, storeId);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_merchant_store_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.main_color2));
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
        tvToolbarCenter.setText("所有商品");
        // Locked closed so a swipe cannot open the drawer; openDrawerLayout still opens it in
        // code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // initData must run first so mStoreId is set before initView builds the goods fragment.
        initData();
        initView();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_toolbar_right, R.id.et_search})
    public void onViewClicked(View v) {
        // A tap that ClickUtil.isFastClick(500) flags as too soon after the last one is logged and
        // ignored.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (v.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.et_search:
                Intent intent = new Intent(this, SearchActivity.class);
                // The store id travels under the same KEY_STORE_ID key to scope the search to this
                // store.
                intent.putExtra(KEY_STORE_ID, mStoreId);
                startActivity(intent);
                break;
            // ll_toolbar_right is bound here but reaches this branch and does nothing.
            default:
                break;
        }
    }


    @Override
    public void openDrawerLayout() {
        // Toggles the end drawer. The category fragment is added to fl_content only on the first
        // open and is kept for later opens.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawers();
        } else {
            mDrawerLayout.openDrawer(Gravity.END);
            if (categoryFragment == null) {
                categoryFragment = StoreCategoryFragment.newInstance(mStoreId);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_content, categoryFragment, "tag_store_catogory_fragment")
                        .commit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Empties the shared label list after the normal back handling has run.
        mLabelIds.clear();
        finish();
    }

    @Override
    public void onSelectLabel(FilterData filterData) {
        // Replaces the shared list with the filter's ids. The goods fragment then gets the filter
        // and reloads before the drawer closes.
        mLabelIds = filterData.getLabelIds();
        mGoodsFragment.setFilterData(filterData);
        mGoodsFragment.getData();
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // -1 marks a missing extra. A null intent leaves mStoreId at 0.
            mStoreId = intent.getIntExtra(KEY_STORE_ID, -1);
        }
    }

    private void initView() {
        // replace keeps a single goods fragment in fl_goods, and commitAllowingStateLoss lets the
        // commit go through even if state has already been saved.
        mGoodsFragment = GoodsFragment.newInstance(SearchEnum.goods, mStoreId);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_goods, mGoodsFragment)
                .commitAllowingStateLoss();
    }
}

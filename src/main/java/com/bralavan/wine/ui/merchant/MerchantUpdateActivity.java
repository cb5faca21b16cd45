/*
 * Shows one store's page. The store id arrives in the launching intent. A store-info request runs
 * first, then a label request. Only after both succeed are the tabs and their fragments built: a
 * goods tab always, and before it a recommend tab when the store's decoration state is 1. A locked
 * drawer on the end side hosts a category fragment that reports label choices back through the
 * MerchantListener methods, which put a FilterData into the goods fragment and reload it. A
 * drop-down menu from the more icon leads to sharing, chat, footprints, home and store details.
 * Favorite toggles update the shared store info and the fragments.
 */
package com.bralavan.wine.ui.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.BaseErrorBean;
import com.bralavan.wine.bean.BaseResponseBean;
import com.bralavan.wine.bean.MyLabel;
import com.bralavan.wine.bean.body.OMYOCollectiionStoreBody;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.bean.updatebean.MerchantStoreInfo;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.im.IMHelper;
import com.bralavan.wine.ui.main.MainActivity;
import com.bralavan.wine.ui.mine.footprint.FootPrintActivity;
import com.bralavan.wine.ui.search.SearchActivity;
import com.bralavan.wine.ui.search.SearchEnum;
import com.bralavan.wine.ui.search.storesort.FilterData;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.DkUIUtils;
import com.bralavan.wine.utils.StatusBarUtil;
import com.bralavan.wine.view.helper.PopWindowHelper;
import com.bralavan.wine.ui.mine.store.activity.UNI02ShareErWeiMaActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MerchantListener so the drawer's category fragment can call back. It also implements
 * View.OnClickListener for the pop-up menu items, which are handled apart from the toolbar buttons
 * routed through onViewClicked.
 */
public class MerchantUpdateActivity extends BaseActivity implements MerchantListener, View.OnClickListener {
    /**
     * Intent extra key for the store id; it is read in initData and also passed on to
     * SearchActivity under the same key.
     */
    public static final String KEY_STORE_ID = "key_store_id";
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerlayout;
    /**
     * Store id taken from the intent, or -1 when the extra is missing, in which case the page
     * closes before any request is sent.
     */
    private int mStoreId;


    private PopWindowHelper popWindowHelper;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private List<String> mTitle;
    private List<Fragment> mFragment;
    private MerchantRecommendFragment mMerchantRecommendFragment;
    private MerchantGoodsFragment mGoodsFragment;
    /**
     * Set to true when the decoration state is 1; it decides whether the recommend tab and its
     * fragment exist, so mMerchantRecommendFragment is only touched when this flag is true.
     */
    private boolean isShowRecommend;
    /**
     * Filled by the store-info response and null until then, so the menu, the favorite toggles and
     * the details link all need that request to have finished first.
     */
    public MerchantStoreInfo merchantStoreInfo;
    private String mStoreName;
    private String memberId;
    /**
     * Current goods filter; it stays null until a label is chosen or changed in the drawer.
     */
    private FilterData mFilterData;
    private MerchantCategoryFragment categoryFragment;
    /**
     * Store labels, first from the label request, later replaced by the drawer's selection;
     * getMyLabels returns this list.
     */
    private List<MyLabel> myLabels;

    /**
     * When DataUtils.checkLogin returns false, nothing is started and the store id is dropped.
     */
    public static void startThis(Context context, int storeId) {
        boolean isLogin = DataUtils.checkLogin(context, true);
        if (isLogin) {
            Intent intent = new Intent(context, MerchantUpdateActivity.class);
            intent.putExtra(KEY_STORE_ID, storeId);
            context.startActivity(intent);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_merchant_store_update;
    }

    /**
     * initData starts the requests before initView runs; the tabs are not built here but later, in
     * the label request's callback.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(false);
        initData();
        initView();
    }

    private void initView() {
        StatusBarUtil.setDarkMode(this);
        // 禁止手势隐藏和显示Drawerlayout
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Runs once the label response arrives. Titles and fragments are kept in parallel lists so
     * that pager position i matches title i. For example, with the recommend tab shown, position 0
     * is 推荐 and 1 is 商品; without it, 商品 is at 0.
     */
    private void initTab() {
        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        if (isShowRecommend) {
            mMerchantRecommendFragment = MerchantRecommendFragment.newInstance(merchantStoreInfo);
            mTitle.add("推荐");
            mFragment.add(mMerchantRecommendFragment);
        }
        mTitle.add("商品");
        mGoodsFragment = MerchantGoodsFragment.newInstance(SearchEnum.goods, mStoreId);
        mFragment.add(mGoodsFragment);
        // The adapter reads both lists by position, so they must always stay the same length.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment == null ? 0 : mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }

        });
        // setupWithViewPager creates one tab per page title, so getTabAt can reach each index in
        // the loop below.
        tab.setupWithViewPager(mViewPager);
        // Each tab gets a custom layout. Only index 0 starts in the selected style because the
        // pager opens on its first page; the listener added after the loop handles later changes.
        for (int i = 0; i < mTitle.size(); i++) {
            TabLayout.Tab tab1 = tab.getTabAt(i);
            tab1.setCustomView(R.layout.tablayout_item);
            View v = tab1.getCustomView();
            TextView tv = v.findViewById(R.id.tv_tab);

            if (i == 0) {
                updateTabSelect(tv, true);
            }
            tv.setText(mTitle.get(i));
        }
        tab.addOnTabSelectedListener(onTabSelectedListener);

    }

    /**
     * A selected tab uses the sp_20 size in white, others use sp_17 in white70. The sizes are
     * passed as pixels because getDimensionPixelSize has already converted them.
     */
    private void updateTabSelect(TextView tv, boolean select) {
        if (select) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_20));
            tv.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_17));
            tv.setTextColor(getResources().getColor(R.color.white70));
        }
    }

    private void initData() {
        // -1 is the default when the extra is absent, and it is the marker checked in
        // doNetStoreInfo.
        mStoreId = getIntent().getIntExtra(KEY_STORE_ID, -1);
        doNetStoreInfo();
    }

    private void doNetStoreInfo() {
        // Without a valid id, a toast is shown and the page finishes before any network call.
        if (mStoreId == -1) {
            DkToastUtils.showToast("无效的店铺id");
            finish();
            return;
        }
        // On success this saves the store info, the store name, the owner's member id and the
        // recommend flag, then chains the label request. Labels are therefore always fetched after
        // the store info.
        RetrofitHelper.getInstance().getApiService().getStoreInfo(mStoreId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<BaseUpdateDataBean<MerchantStoreInfo>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<MerchantStoreInfo> merchantStoreInfoBaseUpdateDataBean) {
                        merchantStoreInfo = merchantStoreInfoBaseUpdateDataBean.getData();
                        mStoreName = merchantStoreInfo.getStore().getStoreName();
                        memberId = merchantStoreInfo.getMemberId();
                        isShowRecommend = merchantStoreInfo.getStoreMobile().getDecorationState() == 1;
                        doNetLabel();
                    }
                }));
    }

    private void doNetLabel() {
        // Stores the label list and then builds the tabs; by this point the earlier request has
        // already set merchantStoreInfo and isShowRecommend.
        RetrofitHelper.getInstance().getApiService().getStoreLabel(mStoreId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<BaseUpdateDataBean<ArrayList<MyLabel>>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<ArrayList<MyLabel>> bean) {
                        myLabels = bean.getData();
                        initTab();
                    }
                }));
    }

    @OnClick({R.id.ivBack, R.id.ivMore, R.id.ivSearch})
    public void onViewClicked(View view) {
        // When ClickUtil.isFastClick(500) returns true, the click is dropped and only logged.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSearch:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra(KEY_STORE_ID, mStoreId);
                startActivity(intent);
                break;
            case R.id.ivMore:
                showPop();
                break;
        }
    }

    /**
     * Builds a new pop-up on each call. The content is measured first so its width is known before
     * it is shown. The x offset imageWidth - measuredWidth lines up the pop-up's right edge with
     * the icon's right edge: a 48 px icon and a 200 px menu give -152. The pop-up sits 10 dp below
     * the icon.
     */
    private void showPop() {
        View popView = getLayoutInflater().inflate(R.layout.pop_store_update, null);
        popWindowHelper = new PopWindowHelper(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowHelper.setContentView(popView);
        popWindowHelper.getContentView().measure(0, 0);
        popWindowHelper.setAnimateStyle(0);
        int imageWidth = ivMore.getWidth();
        int measuredWidth = popWindowHelper.getContentView().getMeasuredWidth();
        popWindowHelper.showAsDropDown(ivMore, imageWidth - measuredWidth, DkUIUtils.dpToPx(10));
        popView.findViewById(R.id.cons_share).setOnClickListener(this);
        popView.findViewById(R.id.cons_service).setOnClickListener(this);
        popView.findViewById(R.id.cons_footprint).setOnClickListener(this);
        popView.findViewById(R.id.cons_home).setOnClickListener(this);
        popView.findViewById(R.id.cons_details).setOnClickListener(this);
        // The chat entry is hidden when getSelfStore is true; this call needs merchantStoreInfo to
        // be loaded already.
        popView.findViewById(R.id.cons_service).setVisibility(merchantStoreInfo.getSelfStore() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Any menu choice closes the pop-up first; popWindowHelper is null only if the menu was
        // never shown.
        if (popWindowHelper != null) {
            popWindowHelper.dismiss();
        }
        switch (v.getId()) {
            case R.id.cons_share:
                // Sharing needs a login; when the check fails, the handler returns without opening
                // anything.
                if (!DataUtils.checkLogin(mContext, true)) {
                    return;
                }
                startActivity(new Intent(this, UNI02ShareErWeiMaActivity.class)
                        .putExtra("storeId", mStoreId)
                        .putExtra("storeName", mStoreName));
                break;
            case R.id.cons_details:
                toDetails();
                break;
            case R.id.cons_service:
                // Opens a chat with the store's member id and titles it with the store name, both
                // set by the store-info request.
                IMHelper.getInstance().startConversiontion(memberId, mStoreName);
                break;
            case R.id.cons_footprint:
                startActivity(new Intent(this, FootPrintActivity.class));
                break;
            case R.id.cons_home:
                Intent intent = new Intent(MerchantUpdateActivity.this, MainActivity.class);
                intent.putExtra("key_select_tab", 0);
                // CLEAR_TOP brings back an existing MainActivity and removes the activities above
                // it; the extra asks for tab 0.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

        }
    }

    /**
     * 打开侧滑
     */
    @Override
    public void openDrawerLayout() {
        // Acts as a toggle: it closes the drawer if it is open, otherwise opens it on the end
        // side. The category fragment is created and added to fl_content only on the first open
        // and is kept for later opens.
        if (mDrawerlayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerlayout.closeDrawers();
        } else {
            mDrawerlayout.openDrawer(GravityCompat.END);
            if (categoryFragment == null) {
                categoryFragment = MerchantCategoryFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, categoryFragment, "tag_store_catogory_fragment").commit();
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /*--------------------------获取数据------------S------------------*/

    /**
     * 选中的是标签
     */
    @Override
    public void onSelectLabel(FilterData filterData, ArrayList<MyLabel> myLabels) {
        // Keeps the drawer's filter and labels, reloads the goods with them, then closes the
        // drawer.
        this.mFilterData = filterData;
        this.myLabels = myLabels;
        onChangeGoods();
        mDrawerlayout.closeDrawer(GravityCompat.END);
    }

    /**
     * 修改标签
     */
    @Override
    public void onChangeLabel(ArrayList<MyLabel> selectLabel) {
        // Only labels that are selected and have an id above 0 are sent. For example, ids 3
        // (selected), 0 (selected) and 5 (unselected) give [3]. The first change creates a
        // FilterData with empty strings; later changes replace only the id list through
        // setLabelIds.
        myLabels = selectLabel;
        ArrayList<Integer> labelList = new ArrayList<>();
        for (int i = 0; i < selectLabel.size(); i++) {
            MyLabel myLabel = selectLabel.get(i);
            if (myLabel.isSelected()&&myLabel.getId()>0) {
                labelList.add(myLabel.getId());
            }
        }
        if (mFilterData == null) {
            mFilterData = new FilterData("", "", "", "", labelList);
        } else {
            mFilterData.setLabelIds(labelList);
        }
        onChangeGoods();
    }

    /**
     * 修改商品数据
     */
    public void onChangeGoods() {
        // mGoodsFragment exists only after initTab, so this must run after both requests have
        // finished.
        mGoodsFragment.setFilterData(mFilterData);
        mGoodsFragment.getData();
    }


    /**
     * 获取当前选中的标签列表
     */
    public List<MyLabel> getMyLabels() {
        // Returns the stored list itself, not a copy, so changes made by a caller show up here.
        return myLabels;
    }


/*--------------------------获取数据------------E------------------*/


    private final TabLayout.BaseOnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            updateTabSelect((TextView) tab.getCustomView().findViewById(R.id.tv_tab), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            updateTabSelect((TextView) tab.getCustomView().findViewById(R.id.tv_tab), false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Sends a favorite request with the store id. A code of 200 updates the count and flags
     * through notifyFragmentChangeCollect(true); any other code shows the error text from the
     * response.
     */
    private void collectionStore() {
        OMYOCollectiionStoreBody body = new OMYOCollectiionStoreBody();
        body.storeId = mStoreId;
        body.resource = "uni02";
        RetrofitHelper.getInstance().getApiService().addFavorite(body.storeId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseResponseBean<BaseErrorBean>>() {
                    @Override
                    public void onComplete(BaseResponseBean<BaseErrorBean> bean) {
                        if (bean.code.equals("200")) {
                            notifyFragmentChangeCollect(true);
                        } else {
                            DkToastUtils.showToast(bean.datas.error);
                        }
                    }
                }));
    }

    private void cancelCollectionStore() {
        OMYOCollectiionStoreBody body = new OMYOCollectiionStoreBody();
        body.storeId = mStoreId;
        body.resource = "uni02";
        // Same as collectionStore but for unfavoriting. A failed call also shows a login prompt
        // after the subscriber's default error handling.
        RetrofitHelper.getInstance().getApiService().unfavorite(body.storeId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseResponseBean<BaseErrorBean>>() {
                    @Override
                    public void onComplete(BaseResponseBean<BaseErrorBean> bean) {
                        if (bean.code.equals("200")) {
                            notifyFragmentChangeCollect(false);
                        } else {
                            DkToastUtils.showToast(bean.datas.error);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DkToastUtils.showToast("请登录后操作");
                    }
                }));
    }

    /**
     * Moves the cached favorite count by one: 12 becomes 13 on favorite and 11 on unfavorite. It
     * then stores the new flag and informs the goods fragment, and also the recommend fragment
     * when that tab exists.
     */
    private void notifyFragmentChangeCollect(boolean isCollcet) {
        if (isCollcet) {
            merchantStoreInfo.setFavoriteNum(merchantStoreInfo.getFavoriteNum() + 1);
        } else {
            merchantStoreInfo.setFavoriteNum(merchantStoreInfo.getFavoriteNum() - 1);
        }
        merchantStoreInfo.setFavorite(isCollcet);
        if (isShowRecommend) {
            mMerchantRecommendFragment.setCollectStatus(isCollcet);
        }
        mGoodsFragment.setCollectStatus(isCollcet);
    }

    public void doNetChangeCollect() {

        // The cached flag decides the action: a favorited store is unfavorited, any other store is
        // favorited.
        if (merchantStoreInfo.getFavorite()) {
            DkLogUtils.e("取消收藏");
            cancelCollectionStore();
        } else {
            DkLogUtils.e("收藏");
            collectionStore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DkLogUtils.e("resultCode", resultCode);
        DkLogUtils.e("requestCode", requestCode);
        // When the details page returns with the matching request and result codes, the change
        // happened there. The cached favorite flag is flipped and the count moved by one to match.
        if (requestCode == MerchantInfoActivity.UpdateFavoriteRequest && resultCode == MerchantInfoActivity.UpdateFavoriteResult) {
            DkLogUtils.e("刷新状态");
            notifyFragmentChangeCollect(!merchantStoreInfo.getFavorite());
        }

    }

    public void toDetails() {
        // Passes the loaded store info to the details page, so it must not be called before the
        // store-info request succeeds.
        MerchantInfoActivity.startThis(this, merchantStoreInfo);
    }


}

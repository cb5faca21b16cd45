/*
 * Builds a store special page from one server call. The special id comes in as an Intent extra and
 * is passed to getStoreSpecial, and the response sets the toolbar title and storeId. Its item list
 * is then split by itemType across three filtered passes: "ad" entries fill the top banner, each
 * "guess" entry becomes a footer with a goods list, and every other type except "popupAd" becomes
 * a row in StoreSpecialAdapter. init runs initView before initData, so the banner, adapter and
 * recycler exist before the response handler uses them.
 */
package com.bralavan.wine.ui.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.SpecialResponse;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.bean.updatebean.StoreItemListBean;
import com.bralavan.wine.bean.updatebean.StoreSpecialBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.modeAdapter.ModeGoodsAdapter;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.IntentActivityUtils;
import com.bralavan.wine.utils.glide.ImageResourceViewHolder;
import com.bralavan.wine.view.SpacesItemDecoration;
import com.bralavan.wine.view.toobar.ToolbarBuilder;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;
import com.zhpan.bannerview.constants.IndicatorSlideMode;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 商家专题页
 */
public class StoreSpecialActivity extends BaseActivity {

    /**
     * Intent extra key written by both start overloads and read back in initData.
     */
    private static final String specialIdKey = "specialIdKey";
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    /**
     * Assigned in initBanner; onGetBannerData does nothing while this is null.
     */
    private BannerViewPager<SpecialResponse.ItemTypeAd, ImageResourceViewHolder> mBannerViewPager;
    private StoreSpecialAdapter mAdapter;
    /**
     * Read from the Intent in initData; -1 when the extra is missing, and that value is still sent
     * to the request.
     */
    private int specialId;
    /**
     * Stays -1 until handlerData copies the store id from the response.
     */
    private int storeId = -1;
    /**
     * Created in initData just before getData, and reused by the callbacks to parse each item's
     * itemData JSON.
     */
    private Gson gson;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @Override
    protected int setLayout() {
        return R.layout.activity_special_moudule;
    }

    public static void start(Activity activity,int specialId){
        Intent intent = new Intent(activity,StoreSpecialActivity.class);
        intent.putExtra(specialIdKey,specialId);
        activity.startActivity(intent);
    }

    public static void start(Context context,int specialId){
        Intent intent = new Intent(context,StoreSpecialActivity.class);
        intent.putExtra(specialIdKey,specialId);
        context.startActivity(intent);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        // getIntExtra falls back to -1 when the caller did not supply the extra.
        specialId = getIntent().getIntExtra(specialIdKey,-1);
        gson = new Gson();
        getData();
    }

    private void initView() {
        initBanner();
        initRecycler();
    }

    private void initRecycler() {
        // Starts empty; setAdapterData appends rows one at a time as the response is split.
        mAdapter = new StoreSpecialAdapter(new ArrayList());
        mRecycler.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mRecycler.addItemDecoration(new SpacesItemDecoration(30));
        mRecycler.setAdapter(mAdapter);
    }

    private void getData() {
        // The parsed envelope's data is unwrapped and passed to handlerData when the subscriber
        // completes.
        RetrofitHelper.getInstance().getApiService()
                .getStoreSpecial(specialId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this,true, new MyNewListener<BaseUpdateDataBean<StoreSpecialBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<StoreSpecialBean> baseDataBean) {
                        handlerData(baseDataBean.getData());
                    }
                }));
    }

    /**
     * 处理数据
     */
    private void handlerData(StoreSpecialBean specialBean) {
        // The special's description is used as the page title.
        ToolbarBuilder.with(this).setTitle(specialBean.getSpecial().getSpecialDesc()).bind();
        storeId = specialBean.getSpecial().getStoreId();
        // The same list is walked three times with different filters, and together the filters
        // partition it. For example [ad, text, guess, popupAd, goods] sends ad to the banner,
        // guess to a footer, and text and goods to the adapter. popupAd matches none of the three
        // filters, so it is dropped.
        Observable.from(specialBean.getItemList())
                .compose(BasePresenter.getTransformer())
                .filter(new Func1<StoreItemListBean, Boolean>() {
                    @Override
                    public Boolean call(StoreItemListBean itemListBean) {
                        return "ad".equals(itemListBean.itemType);
                    }
                })
                .subscribe(new Action1<StoreItemListBean>() {
                    @Override
                    public void call(StoreItemListBean bean) {
                        onGetBannerData(bean);
                    }
                });
        Observable.from(specialBean.getItemList())
                .compose(BasePresenter.getTransformer())
                .filter(itemListBean -> "guess".equals(itemListBean.itemType))
                .subscribe(this::onGetGuessData);
        Observable.from(specialBean.getItemList())
                .compose(BasePresenter.getTransformer())
                .filter(itemListBean -> filterHomeAdapterData(itemListBean))
                .subscribe(this::setAdapterData);
    }

    /**
     * Returns false for the types that are handled elsewhere or dropped, so every other itemType
     * becomes an adapter row.
     */
    private Boolean filterHomeAdapterData(StoreItemListBean itemListBean) {
        switch (itemListBean.itemType){
            case "ad":
            case "guess":
            case "popupAd":
                return false;
        }
        return true;
    }

    //商品数据
    private void onGetGuessData(StoreItemListBean item) {
        DkLogUtils.e(""+" tvCategory.setText(\"猜你喜欢\");");
        // Inflated with no parent. Each "guess" item adds a footer of its own, so two such items
        // give two footers.
        View footView = LayoutInflater.from(this).inflate(R.layout.item_mode_category,null);
        RecyclerView recyclerGuess = footView.findViewById(R.id.recycler);
        TextView tvCategory = footView.findViewById(R.id.tvCategory);
        tvCategory.setText("猜你喜欢");
        // Here itemData is a JSON array of goods, parsed into a fresh list on each call.
        List<SpecialResponse.ItemTypeGoods> itemData =
                gson.fromJson(item.itemData,
                        new com.google.gson.reflect.TypeToken<List<SpecialResponse.ItemTypeGoods>>() {
                        }.getType());

        ModeGoodsAdapter adapter = new ModeGoodsAdapter(R.layout.item_mode_goods0, itemData);
        recyclerGuess.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        if (recyclerGuess.getItemDecorationCount() == 0) {
            recyclerGuess.addItemDecoration(new SpacesItemDecoration(20));
        }
        recyclerGuess.setAdapter(adapter);
        mAdapter.addFooterView(footView);
    }

    /**
     * Banner数据
     * @param itemListBean
     */
    private void onGetBannerData(StoreItemListBean itemListBean) {
        if (mBannerViewPager != null) {
            List<SpecialResponse.ItemTypeAd> list = gson.fromJson(itemListBean.itemData, new com.google.gson.reflect.TypeToken<List<SpecialResponse.ItemTypeAd>>() {
            }.getType());
            // The app bar that holds the banner is hidden when the ad list is empty and shown
            // otherwise.
            if (list.isEmpty()){
                appBar.setVisibility(View.GONE);
            }else {
                appBar.setVisibility(View.VISIBLE);
            }
            mBannerViewPager.create(list);
        }
    }

    private void setAdapterData( StoreItemListBean itemListBean) {
        // Visibility is set on every row added, so the list becomes visible as soon as the first
        // row arrives.
        mRecycler.setVisibility(View.VISIBLE);
        mAdapter.addData(itemListBean);
    }


    private void initBanner() {
        BannerViewPager<SpecialResponse.ItemTypeAd, ImageResourceViewHolder> mViewPager = findViewById(R.id.banner_view);
        IndicatorView mIndicatorView = findViewById(R.id.indicator_view);
        // On click, the ad at the clicked position is looked up in the banner's current list and
        // handed to toIntent. The auto-scroll interval is set to 5000.
        mBannerViewPager = mViewPager.setIndicatorSlideMode(IndicatorSlideMode.NORMAL)
                .setHolderCreator(() -> new ImageResourceViewHolder(3))
                .setIndicatorColor(Color.RED, Color.GRAY)
                .setOnPageClickListener(position -> {
                    SpecialResponse.ItemTypeAd itemTypeAd = mBannerViewPager.getList().get(position);
                    toIntent(itemTypeAd);
                })
                .setInterval(5000)
                .setIndicatorSlideMode(IndicatorSlideMode.NORMAL)
                .setIndicatorVisibility(View.VISIBLE);
        // The standalone IndicatorView from the layout is hidden and is never attached to this
        // banner.
        mIndicatorView.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter<?> setPresenter() {
        // There is no presenter; the request in getData goes straight through RetrofitHelper.
        return null;
    }

    /**
     * Navigation depends only on the ad's type and data fields.
     */
    public void toIntent(SpecialResponse.ItemTypeAd item) {
        IntentActivityUtils.BannerOrModuleIntentManage(this,item.type,item.data);
    }
}

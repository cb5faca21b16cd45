/*
 * Shows a topic page whose integer id comes from the launching Intent. init builds the banner and
 * the main list first, then reads the id and requests the page data. On success handlerData splits
 * the returned items by itemType: "ad" items fill the top banner, "popupAd" items open a dialog,
 * "guess" items become footer blocks, and every other item becomes a row of the main list. Banner
 * taps and dialog taps both end in toIntent, which routes by the ad's type and data. Whether a
 * topic's popup was already shown is kept per topic id in a map on BaseApplication, which every
 * instance of this screen shares.
 */
package com.bralavan.wine.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BaseApplication;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.SpecialResponse;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.ui.modeAdapter.ModeGoodsAdapter;
import com.bralavan.wine.ui.modeAdapter.SpecialModuleAdapter;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.IntentActivityUtils;
import com.bralavan.wine.utils.glide.ImageResourceViewHolder;
import com.bralavan.wine.view.SpacesItemDecoration;
import com.bralavan.wine.view.dialog.ModeAdDialog;
import com.bralavan.wine.view.toobar.ToolbarBuilder;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;
import com.zhpan.bannerview.constants.IndicatorSlideMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/*
 *专题页，包含了以下模块类型
    "ad":      顶部banner
    "popupAd":  弹窗广告
    "guess":    底部推荐商品
 *
 * */
public class SpecialModuleActivity extends BaseActivity {
    /**
     * Intent extra key: start stores the topic id under it and initData reads it back.
     */
    private static final String specialIdKey = "specialIdKey";

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    private SpecialModuleAdapter mAdapter;
    /**
     * Topic id read from the Intent, or -1 when the extra is absent; it is sent to the request as
     * is and is also the key into BaseApplication.adPopIsShow.
     */
    private int specialId;
    /**
     * Created in initData before the request. Each parse step uses it to turn an item's itemData
     * JSON string into typed beans.
     */
    private Gson gson;
    /**
     * Built in initBanner. onGetBannerData fills it, and the page click listener reads its list
     * back by position.
     */
    private BannerViewPager<SpecialResponse.ItemTypeAd, ImageResourceViewHolder> mBannerViewPager;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @Override
    protected int setLayout() {
        return R.layout.activity_special_moudule;
    }

    /**
     * Both overloads store the id under specialIdKey and open this screen; the second accepts any
     * Context.
     */
    public static void start(Activity activity, int specialId) {
        Intent intent = new Intent(activity, SpecialModuleActivity.class);
        intent.putExtra(specialIdKey, specialId);
        activity.startActivity(intent);
    }

    public static void start(Context activity, int specialId) {
        Intent intent = new Intent(activity, SpecialModuleActivity.class);
        intent.putExtra(specialIdKey, specialId);
        activity.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Views are set up first so that mAdapter and mBannerViewPager already exist when the
        // callbacks of the request started by initData use them.
        initView();
        initData();

    }

    private void initData() {
        specialId = getIntent().getIntExtra(specialIdKey, -1);
        gson = new Gson();
        getData();
    }

    private void initView() {
        setTitleImage(true);
        initBanner();
        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new SpecialModuleAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.addItemDecoration(new SpacesItemDecoration(30));
        mRecycler.setAdapter(mAdapter);
    }

    private void getData() {
        // Calls the topic endpoint through the shared API service with the common transformer;
        // DkSubscriber hands the outcome to the listener below.
        RetrofitHelper.getInstance()
                .getApiService()
                .getSpecialModuleData(specialId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<SpecialResponse>(this, getClass(), new DkListener<SpecialResponse>() {


                    @Override
                    public void onSuccess(SpecialResponse data) {
                        // A response without a special block is ignored, so no rows, banner or
                        // empty view are set.
                        if (data.special != null) {
                            handlerData(data);
                        }
                    }

                    @Override
                    public void onFailure(SpecialResponse specialResponse) {
                        // On failure the main list shows the normal empty layout instead of rows.
                        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
                    }
                }));
    }

    /**
     * Walks itemList four times, once for each destination, each pass with its own filter. The
     * last pass uses filterHomeAdapterData, so an item of the three handled types never also
     * becomes a list row.
     */
    private void handlerData(SpecialResponse data) {
        // The toolbar title is the topic's description.
        ToolbarBuilder.with(this).setTitle(data.special.specialDesc).bind();
        //处理 顶部banner
        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(itemListBean -> "ad".equals(itemListBean.itemType))
                .subscribe(this::onGetBannerData);
        //处理弹窗
        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(itemListBean -> "popupAd".equals(itemListBean.itemType))
                .subscribe(this::onGetPopupData);
        //处理‘猜你喜欢’ 放在底部
        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(itemListBean -> "guess".equals(itemListBean.itemType))
                .subscribe(this::onGetGuessData);
        //过滤需要在recyclerView 显示的数据
        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(this::filterHomeAdapterData)
                .subscribe(this::setAdapterData);
    }

    /**
     * Parses itemData as a single ad and builds a dialog whose click goes through toIntent. When
     * enableEveryTime is 1 the dialog shows on every opening. Otherwise it shows only while this
     * topic's flag is false and the flag is then set, so opening topic 12 twice shows it once.
     */
    private void onGetPopupData(SpecialResponse.ItemListBean item) {
        // Seeds the flag as false the first time a topic id is seen, so the get below never
        // unboxes null.
        if (!BaseApplication.adPopIsShow.containsKey(specialId))
            BaseApplication.adPopIsShow.put(specialId, false);

        Type type = new TypeToken<SpecialResponse.ItemTypeAd>() {
        }.getType();
        SpecialResponse.ItemTypeAd itemData = gson.fromJson(item.itemData, type);
        ModeAdDialog dialog = new ModeAdDialog(SpecialModuleActivity.this, itemData);
        dialog.setCallBack(new ModeAdDialog.ModeAdDialogCallback() {
            @Override
            public void onClick(SpecialResponse.ItemTypeAd bean) {
                toIntent(bean);
            }

            @Override
            public void cancel() {

            }
        });
        // 标志位为1  每次打开都会弹
        if (itemData.getEnableEveryTime() == 1) {
            dialog.show();

        } else {
            // 判断 if打开过就置为true   若为true  不会再弹弹窗
            if (!BaseApplication.adPopIsShow.get(specialId))
                dialog.show();
            // Set whether or not the dialog was shown, so later openings of the same topic skip
            // it.
            BaseApplication.adPopIsShow.put(specialId, true);
        }
    }

    //要不显示在recyclerView 中的，请都返回false
    private Boolean filterHomeAdapterData(SpecialResponse.ItemListBean itemType) {
        // Returns true only for item types that have no handler of their own; the three handled
        // types return false.
        switch (itemType.itemType) {
            case "popupAd":
            case "ad":
            case "guess":
                return false;
            default:
                return true;
        }
    }

    /**
     * Builds a separate block with a title and its own vertical list of goods parsed from
     * itemData. It is attached as a footer of the main adapter so it sits below every list row; a
     * second "guess" item adds a second footer.
     */
    private void onGetGuessData(SpecialResponse.ItemListBean item) {
        DkLogUtils.e(" tvCategory.setText(\"猜你喜欢\");");
        //设置 猜你喜欢 的item data
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_mode_category, null, false);
        RecyclerView recyclerGuess = inflate.findViewById(R.id.recycler);
        ((TextView) inflate.findViewById(R.id.tvCategory)).setText("猜你喜欢");
        Type type = new TypeToken<List<SpecialResponse.ItemTypeGoods>>() {
        }.getType();
        List<SpecialResponse.ItemTypeGoods> itemData = gson.fromJson(item.itemData, type);
        ModeGoodsAdapter modeGoodsAdapter = new ModeGoodsAdapter(R.layout.item_mode_goods0, itemData);
        recyclerGuess.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        // Adds spacing only when the list has no decoration yet, so it is applied once.
        if (recyclerGuess.getItemDecorationCount() == 0)
            recyclerGuess.addItemDecoration(new SpacesItemDecoration(20));

        recyclerGuess.setAdapter(modeGoodsAdapter);

        mAdapter.addFooterView(inflate);
    }

    /**
     * Parses itemData as a list of ads and hands it to the banner. An empty list hides the whole
     * app bar and a non-empty one shows it. Nothing happens if the banner was not built.
     */
    private void onGetBannerData(SpecialResponse.ItemListBean itemListBean) {
        if (mBannerViewPager != null) {
            String data = itemListBean.itemData;
            Type type = new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
            }.getType();
            List<SpecialResponse.ItemTypeAd> bannerData = gson.fromJson(data, type);
            if (bannerData.isEmpty()) {
                appBar.setVisibility(View.GONE);
            } else {
                appBar.setVisibility(View.VISIBLE);
            }
            mBannerViewPager.create(bannerData);
        }
    }

    private void setAdapterData(SpecialResponse.ItemListBean itemListBean) {
        // The main list is made visible as soon as any row arrives.
        mRecycler.setVisibility(View.VISIBLE);
        mAdapter.addData(itemListBean);
    }

    private void initBanner() {
        // Configures the banner with image holders, red and gray indicator colours, a click
        // listener and a switch interval of 5000.
        BannerViewPager<SpecialResponse.ItemTypeAd, ImageResourceViewHolder> mViewPager = findViewById(R.id.banner_view);
        IndicatorView mIndicatorView = findViewById(R.id.indicator_view);
        mBannerViewPager = mViewPager
                .setIndicatorSlideMode(IndicatorSlideMode.NORMAL)
                .setHolderCreator(() -> new ImageResourceViewHolder(3))
                .setIndicatorColor(Color.RED, Color.GRAY)
                .setOnPageClickListener(position -> {
                    // The position indexes the banner's own list, which is the same list given to
                    // create in onGetBannerData.
                    SpecialResponse.ItemTypeAd itemTypeAd = mBannerViewPager.getList().get(position);
                    toIntent(itemTypeAd);
                })
                .setInterval(5000)
                .setIndicatorSlideMode(IndicatorSlideMode.NORMAL)
                .setIndicatorVisibility(View.VISIBLE);
        // The separate indicator view in the layout is hidden.
        mIndicatorView.setVisibility(View.GONE);

    }

    @Override
    public BasePresenter<?> setPresenter() {
        // No presenter: getData calls the API directly.
        return null;
    }

    /**
     * Used by both banner taps and the popup dialog. It passes the ad's type and data to
     * IntentActivityUtils, which picks the destination.
     */
    public void toIntent(SpecialResponse.ItemTypeAd item) {
        IntentActivityUtils.BannerOrModuleIntentManage(mContext, item.type, item.data);
    }
}

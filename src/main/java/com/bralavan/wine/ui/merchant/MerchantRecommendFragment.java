/*
 * Builds a merchant store's recommend page: a header showing the store name, level badge, avatar
 * and favorite state, a banner, and a vertical list of store modules. The header reads the host
 * MerchantUpdateActivity's merchantStoreInfo, while the banner and list use the MerchantStoreInfo
 * passed through newInstance and read back in initData. handlerData splits that object's itemList
 * by itemType: "ad" items feed the banner, "guess" items become footer lists, and the remaining
 * types become rows. init runs initView before initData, so the banner and adapter exist before
 * any items reach them. Taps on the info area and the favorite button are forwarded to the host
 * activity.
 */
package com.bralavan.wine.ui.merchant;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.SpecialResponse;
import com.bralavan.wine.bean.updatebean.MerchantStoreInfo;
import com.bralavan.wine.bean.updatebean.StoreItemListBean;
import com.bralavan.wine.ui.modeAdapter.ModeGoodsAdapter;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.IntentActivityUtils;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.utils.glide.ImageResourceViewHolder;
import com.bralavan.wine.view.SpacesItemDecoration;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;
import com.zhpan.bannerview.constants.IndicatorSlideMode;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MerchantRecommendFragment extends BaseFragment{

    /**
     * Bundle key shared by newInstance, which writes the store info, and initData, which reads it
     * back.
     */
    private static String storeDataBeanKey = "storeDataBeanKey";
    @BindView(R.id.ivStore)
    ImageView ivStore;

    @BindView(R.id.ivStoreGrade)
    ImageView ivStoreGrade;

    @BindView(R.id.tvStoreName)
    TextView tvStoreName;

    @BindView(R.id.tvStoreCollectNum)
    TextView tvStoreCollectNum;

    @BindView(R.id.btnCollect)
    Button btnCollect;

    private StoreSpecialAdapter mAdapter;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Assigned only in onAttach, and only when the host is a MerchantUpdateActivity; otherwise it
     * stays null and initStoreInfo leaves the header untouched.
     */
    public MerchantUpdateActivity mParentActivity;

    private BannerViewPager<SpecialResponse.ItemTypeAd, ImageResourceViewHolder> mBannerViewPager;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.clBanner)
    ConstraintLayout clBanner;


    /**
     * Created in initData before handlerData runs, because every subscriber parses an item's
     * itemData JSON with it.
     */
    private Gson gson;

    /**
     * Source of all three item streams in handlerData.
     */
    private MerchantStoreInfo data;

    @Override
    protected int setLayout() {
        return R.layout.fragment_merchant_recommend;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if ( context instanceof MerchantUpdateActivity){
            this.mParentActivity = (MerchantUpdateActivity) context;
        }
    }

    /**
     * The store info goes into the fragment arguments as a Serializable, so init can read it back
     * through getArguments.
     */
    public static MerchantRecommendFragment newInstance(MerchantStoreInfo storeDataBean){
        Bundle args = new Bundle();
        args.putSerializable(storeDataBeanKey,storeDataBean);

        MerchantRecommendFragment fragment = new MerchantRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        initBanner();
        initRecycler();
        initStoreInfo();
    }

    /**
     * The header is filled from the host's merchantStoreInfo rather than the argument. The level
     * badge loads only when its picture string is non-empty, and the avatar is drawn with a corner
     * radius of 10.
     */
    private void initStoreInfo() {
        if (mParentActivity != null) {
            if (mParentActivity.merchantStoreInfo!=null) {
                tvStoreName.setText(mParentActivity.merchantStoreInfo.getStore().getStoreName());
                if (!mParentActivity.merchantStoreInfo.getLevelPic().isEmpty()) {
                    GlideUtils.setLevelWithUrl(getActivity(), mParentActivity.merchantStoreInfo.getLevelPic(), ivStoreGrade);
                }
                GlideUtils.setImageWithRadius(getActivity(),mParentActivity.merchantStoreInfo.getStore().getStoreAvatarUrl(),ivStore,10);
                setCollectStatus(mParentActivity.merchantStoreInfo.getFavorite());
            }
        }
    }


    private void initBanner() {
       // Both views are looked up through the activity with getActivity().findViewById rather than
       // through the fragment's own root view.
       BannerViewPager<SpecialResponse.ItemTypeAd, ImageResourceViewHolder> mViewPager = getActivity().findViewById(R.id.banner_view);
        IndicatorView mIndicatorView = getActivity().findViewById(R.id.indicator_view);
        // The click handler maps a page position back into the list last passed to create. Pages
        // rotate every 5000 ms.
        mBannerViewPager = mViewPager
                .setIndicatorSlideMode(IndicatorSlideMode.NORMAL)
                .setHolderCreator(() -> new ImageResourceViewHolder(3))
                .setIndicatorColor(Color.RED, Color.WHITE)
                .setOnPageClickListener(position -> {
                    SpecialResponse.ItemTypeAd   itemTypeAd = mBannerViewPager.getList().get(position);
                    DkLogUtils.e("itemTypeAd ",itemTypeAd.getType());
                    toIntent(itemTypeAd);
                })
                .setInterval(5000)
                .setIndicatorSlideMode(IndicatorSlideMode.NORMAL)
                .setIndicatorVisibility(View.VISIBLE);
        // The standalone IndicatorView is hidden, so it does not appear alongside the banner.
        mIndicatorView.setVisibility(View.GONE);


    }



    private void initRecycler() {

        // The adapter starts empty. setAdapterData appends rows one at a time, and onGetGuessData
        // adds footers.
        mAdapter = new StoreSpecialAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // Applies 30 as the spacing between the store's module rows.
        mRecycler.addItemDecoration(new SpacesItemDecoration(30));
        mRecycler.setAdapter(mAdapter);

    }

    private void initData() {

        gson  = new Gson();
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded, and only the header built in initStoreInfo is
        // shown.
        if ( bundle != null ){
            data  = (MerchantStoreInfo) bundle.getSerializable(storeDataBeanKey);
            handlerData();
        }
    }


    private void handlerData() {


        // The same itemList is walked three times with a different filter each time, and each
        // stream delivers matching items in list order.
        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(itemListBean -> "ad".equals(itemListBean.itemType))
                .subscribe(this::onGetBannerData);
        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(itemListBean -> "guess".equals(itemListBean.itemType))
                .subscribe(this::onGetGuessData);

        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(this::filterHomeAdapterData)
                .subscribe(this::setAdapterData);
    }

    /**
     * Keeps every item whose type is not "popupAd", "ad" or "guess". For example, a "popupAd" item
     * returns false and reaches none of the three subscribers.
     */
    private Boolean filterHomeAdapterData(StoreItemListBean itemListBean) {
        switch (itemListBean.itemType) {
            case "popupAd":
            case "ad":
            case "guess":
                return false;

            default:
                return true;
        }
    }
    /**
     * Each "guess" item adds its own footer, so two such items produce two stacked "猜你喜欢" sections
     * under the rows.
     */
    private void onGetGuessData(StoreItemListBean item) {



        //加载footer
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mode_category,null);

        RecyclerView recyclerGuess = footView.findViewById(R.id.recycler);
        TextView tvCategory= footView.findViewById(R.id.tvCategory);
        tvCategory.setText("猜你喜欢");
        // The item's itemData JSON is parsed as a list of goods for this footer's inner list.
        List<SpecialResponse.ItemTypeGoods> itemData =  gson.fromJson(item.itemData,new TypeToken<List<SpecialResponse.ItemTypeGoods>>() { }.getType());


        ModeGoodsAdapter adapter = new ModeGoodsAdapter(R.layout.item_mode_goods0,itemData);
        recyclerGuess.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        if (recyclerGuess.getItemDecorationCount() == 0) {
            recyclerGuess.addItemDecoration(new SpacesItemDecoration(20));
        }
        recyclerGuess.setAdapter(adapter);
        mAdapter.addFooterView(footView);
    }

    /**
     * Does nothing if the banner was not set up in initBanner.
     */
    private void onGetBannerData(StoreItemListBean itemListBean) {
        if ( mBannerViewPager != null){
            List<SpecialResponse.ItemTypeAd> list = gson.fromJson(itemListBean.itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() { }.getType());
            DkLogUtils.e("list size",list.size());
            // An empty ad list hides both the app bar and the banner container, and a non-empty
            // one shows them. create is still called in both cases.
            if ( list.isEmpty()){
                appBar.setVisibility(View.GONE);
                clBanner.setVisibility(View.GONE);
            }else {
                appBar.setVisibility(View.VISIBLE);
                clBanner.setVisibility(View.VISIBLE);
            }

            mBannerViewPager.create(list);
        }
    }



    /**
     * Called once for each item that passes filterHomeAdapterData. Each call makes the list
     * visible and appends that item as a row.
     */
    private void setAdapterData(StoreItemListBean itemListBean) {

            mRecycler.setVisibility(View.VISIBLE);
            mAdapter.addData(itemListBean);
    }




    /**
     * banner点击跳转
     *
     * @param item 被点击的banner项
     */
    public void toIntent(SpecialResponse.ItemTypeAd item) {

        // The clicked ad's type and data are handed to the shared routing helper, which picks the
        // destination.
        IntentActivityUtils.BannerOrModuleIntentManage(mContext, item.type, item.data);
    }



    @OnClick({R.id.vInfo,R.id.btnCollect})
    public void onViewClicked(View view) {
        // A tap within 500 ms of the previous one is dropped, which keeps a double tap from firing
        // the favorite request twice.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }

        switch (view.getId()) {
            case R.id.vInfo:
                mParentActivity.toDetails();
                break;
            case R.id.btnCollect:
                mParentActivity.doNetChangeCollect();
                break;

        }
    }


    /**
     * The count line always comes from the host's getFavoriteNum, formatted as "%s人收藏". The
     * collected state removes the left icon and its padding. The uncollected state shows the star
     * icon with padding 5 and white text on the uncollected background.
     */
    public void setCollectStatus(boolean isCollect){
        tvStoreCollectNum.setText(String.format("%s人收藏",mParentActivity.merchantStoreInfo.getFavoriteNum()));
        if ( isCollect ){
            btnCollect.setText("已收藏");
            btnCollect.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            btnCollect.setCompoundDrawablePadding(0);
            btnCollect.setBackgroundResource(R.drawable.shape_store_colletc);
            btnCollect.setTextColor(getResources().getColor(R.color.tv_black_666666));
        }else {
            btnCollect.setText("收藏");
            Drawable drawableLeft  =  getResources().getDrawable(R.mipmap.ic_store_start);
            btnCollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);
            btnCollect.setCompoundDrawablePadding(5);
            btnCollect.setBackgroundResource(R.drawable.shape_store_uncolletc);
            btnCollect.setTextColor(getResources().getColor(R.color.white));
        }
    }
}

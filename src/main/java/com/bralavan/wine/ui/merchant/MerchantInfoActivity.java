/*
 * Shows a merchant store's details taken from a MerchantStoreInfo passed in the launching Intent,
 * and lets the user add or remove the store as a favorite over the network, dial its phone, and
 * open the share QR, goods and certificate screens. init reads the extra, snapshots the favorite
 * flag into isFavorite, then showData fills every view once. The network callbacks change
 * storeInfo's favorite flag and count and redraw the button through setCollectStatus. On leaving,
 * toBack compares the snapshot with storeInfo, so a caller that used startThis gets
 * UpdateFavoriteResult only when the favorite state really changed.
 */
package com.bralavan.wine.ui.merchant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvera.dialoglib.CommonConfirmDialog;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.BaseErrorBean;
import com.bralavan.wine.bean.BaseResponseBean;
import com.bralavan.wine.bean.body.OMYOCollectiionStoreBody;
import com.bralavan.wine.bean.updatebean.MerchantStoreInfo;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.ClickFastUtils;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkCommonUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.view.StoreMarkView;
import com.bralavan.wine.view.StoreValueView;
import com.bralavan.wine.ui.mine.store.activity.UNI02ShareErWeiMaActivity;

public class MerchantInfoActivity extends BaseActivity {


    /**
     * Request code used by startThis; the caller's onActivityResult can match on it and then look
     * for result code 999, which toBack sets.
     */
    public static final int UpdateFavoriteRequest = 1000;//修改收藏状态
    public static final int UpdateFavoriteResult = 999;//修改收藏状态
    /**
     * Extra key shared by startThis (writer) and init (reader), so both sides always agree.
     */
    private static final String InfoKey = "InfoKey";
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
    @BindView(R.id.mark0)
    StoreMarkView mark0;
    @BindView(R.id.mark1)
    StoreMarkView mark1;
    @BindView(R.id.mark2)
    StoreMarkView mark2;
    @BindView(R.id.mark3)
    StoreMarkView mark3;
    @BindView(R.id.valueName)
    StoreValueView valueName;
    @BindView(R.id.valueSub)
    StoreValueView valueSub;
    @BindView(R.id.valueAddress)
    StoreValueView valueAddress;
    @BindView(R.id.valueTime)
    StoreValueView valueTime;
    @BindView(R.id.valuePhone)
    StoreValueView valuePhone;
    @BindView(R.id.valueQr)
    StoreValueView valueQr;
    @BindView(R.id.valueCard)
    StoreValueView valueCard;

    //拨打电话
    View.OnClickListener callPhoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The dialog shows the raw phone; the left button only dismisses, and only the right
            // button dials. This listener is attached in showData after phone is set, so phone is
            // never null here.
            CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog("提示", String.format("确认拨打商家联系电话【%s】吗？", phone), "取消", "确认",
                    new CommonConfirmDialog.DialogClick() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightCLick() {
                            toCall();
                        }
                    });
            commonConfirmDialog.show(getFragmentManager(), "common_confirm_dialog");
        }
    };
    /**
     * Filled from the Intent and then changed in place by the favorite callbacks, so it always
     * holds the current favorite flag and count, while isFavorite keeps the value from entry.
     */
    private MerchantStoreInfo storeInfo;
    //拨打电话
    private String phone;
    private boolean isFavorite;//缓存当前收藏状态


    /**
     * Uses startActivityForResult so the caller can refresh after a favorite change; the info must
     * be Serializable because init reads it back with getSerializableExtra.
     */
    public static void startThis(Activity activity, MerchantStoreInfo info) {
        Intent intent = new Intent(activity, MerchantInfoActivity.class);
        intent.putExtra(InfoKey, info);
        activity.startActivityForResult(intent, UpdateFavoriteRequest);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_merchant_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(false);
        // There is no null check, so the activity has to be launched with this extra, as startThis
        // does.
        storeInfo = (MerchantStoreInfo) getIntent().getSerializableExtra(InfoKey);
        // Snapshot of the entry state; toBack compares it with storeInfo to decide whether to
        // report a change.
        isFavorite = storeInfo.getFavorite();
        DkLogUtils.e(" isFavorite", isFavorite);
        DkLogUtils.e(" storeInfo.getFavorite()", storeInfo.getFavorite());


        showData();

    }

    //展示详情数据
    private void showData() {
        tvStoreName.setText(storeInfo.getStore().getStoreName());

        // The level badge loads only for a non-empty URL; otherwise ivStoreGrade keeps what the
        // layout gives it.
        if (!storeInfo.getLevelPic().isEmpty()) {
            GlideUtils.setLevelWithUrl(this, storeInfo.getLevelPic(), ivStoreGrade);
        }
        GlideUtils.setImageWithRadius(this, storeInfo.getStore().getStoreAvatarUrl(),
                ivStore, 10);

        // Viewers of their own store get no collect button.
        btnCollect.setVisibility(storeInfo.getSelfStore() ? View.GONE : View.VISIBLE);
        setCollectStatus(storeInfo.getFavorite());

        mark0.setMark(storeInfo.getStoreCredit());
        mark1.setMark(storeInfo.getDescriptionCredit());
        mark2.setMark(storeInfo.getServiceCredit());
        mark3.setMark(storeInfo.getDeliveryCredit());

        //联系人
        String name = storeInfo.getAbout().getManager().isEmpty() ? storeInfo.getMemberName() : storeInfo.getAbout().getManager();
        // The contact falls back to the member name when the manager field is empty.
        valueName.setValue(name);
        //简介
        if (storeInfo.getStore().getStoreSeoDescription().isEmpty()) {
            valueSub.setValue("暂无简介");
        } else {
            valueSub.setValue(storeInfo.getStore().getStoreSeoDescription());
        }
        //联系人公司地址
        if (storeInfo.getAbout().getCompanyCity().isEmpty() && storeInfo.getAbout().getCompanyArea().isEmpty()) {
            // The placeholder shows only when both parts are empty; otherwise city and area are
            // joined with no separator, so city "X" with an empty area shows "X".
            valueAddress.setValue(String.format("%s", "暂无信息"));
        } else {
            valueAddress.setValue(String.format("%s%s", storeInfo.getAbout().getCompanyCity(),
                    storeInfo.getAbout().getCompanyArea()));
        }
        //开店时间
        if (storeInfo.getStore().getStoreCreateTime().isEmpty()) {
            valueTime.setValue("暂无");
        } else {
            valueTime.setValue(storeInfo.getStore().getStoreCreateTime());
        }
        // 联系方式
        phone = storeInfo.getAbout().getStorePhone();

        // With no phone, the row shows a placeholder and gets no click listener.
        if (phone.isEmpty()) {
            valuePhone.setValue("暂无");
        } else {
            // The shown text goes through hidePhone, while the phone field keeps the raw number
            // that toCall dials.
            valuePhone.setValue(DkCommonUtils.hidePhone(phone));
            //当前是手机号码，就拨打，否则就不需要点击拨打电话
            if (DkCommonUtils.isPhone(phone)) {
                // Only numbers that pass isPhone become tappable; other values are shown but can't
                // be dialed.
                valuePhone.getValueView().setOnClickListener(callPhoneListener);
            }
        }

    }

    /**
     * ACTION_DIAL opens the system dialer with the number filled in and leaves placing the call to
     * the user.
     */
    private void toCall() {
        //关联（系统的拨号界面）
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * The binding class sends clicks from these six ids here.
     */
    @OnClick({R.id.back, R.id.ivShare, R.id.llGoods, R.id.btnCollect, R.id.valueCard, R.id.valueQr})
    public void onViewClicked(View view) {
        // Clicks that isFastDoubleClick(500) flags are dropped before any action, so one tap can't
        // send two favorite requests.
        if (ClickFastUtils.isFastDoubleClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            //返回
            case R.id.back:
                toBack();
                break;
            //分享码&&二维码
            case R.id.ivShare:
            case R.id.valueQr:
                // Sharing requires login; when checkLogin returns false, nothing opens.
                if (!DataUtils.checkLogin(mContext, true)) return;

                startActivity(new Intent(this, UNI02ShareErWeiMaActivity.class)
                        .putExtra("storeId", storeInfo.getStore().getStoreId())
                        .putExtra("storeName", storeInfo.getStore().getStoreName()));

                break;
            //商品
            case R.id.llGoods:
                MerchantGoodActivity.startThis(this, storeInfo.getStore().getStoreId());
                break;
            //收藏
            case R.id.btnCollect:
                doNetChangeCollect();
                break;
            //证件
            case R.id.valueCard:
                // The certificate screen opens only when a licence image value exists; otherwise a
                // toast explains there is none.
                if (storeInfo.getStore().getBusinessLicenceImage().isEmpty()) {
                    DkToastUtils.showToast("暂无证件信息");
                } else {
                    MerchantCertificateActivity.startThis(this, storeInfo.getStore());
                }
                break;
        }
    }


    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through toBack so the favorite result is set before the activity
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    //通知返回刷新
    private void toBack() {
        DkLogUtils.e("toBack isFavorite", isFavorite);
        DkLogUtils.e("toBack storeInfo.getFavorite()", storeInfo.getFavorite());
        DkLogUtils.e("isFavorite != storeInfo.getFavorite()", isFavorite != storeInfo.getFavorite());
        // Example: entry false, then a favorite succeeds, so storeInfo is true and result 999 is
        // set. Favoriting and then unfavoriting leaves both false, so no result is set and the
        // caller does no refresh.
        if (isFavorite != storeInfo.getFavorite()) {
            DkLogUtils.e("刷新状态");
            setResult(UpdateFavoriteResult);
        }
        finish();
    }

    //设置收藏状态
    public void setCollectStatus(boolean isCollect) {
        // The count label is rebuilt from storeInfo on every call, so callbacks update favoriteNum
        // before calling this; for example, 12 becomes 13 after a favorite.
        tvStoreCollectNum.setText(String.format("%s人收藏", storeInfo.getFavoriteNum()));
        if (isCollect) {
            btnCollect.setText("已收藏");
            // Each branch sets text, icon, padding, background and color, so switching either way
            // leaves nothing from the other state.
            btnCollect.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            btnCollect.setCompoundDrawablePadding(0);
            btnCollect.setBackgroundResource(R.drawable.shape_store_colletc);
            btnCollect.setTextColor(getResources().getColor(R.color.tv_black_666666));
        } else {
            btnCollect.setText("收藏");
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.ic_store_start);
            btnCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            btnCollect.setCompoundDrawablePadding(5);
            btnCollect.setBackgroundResource(R.drawable.shape_store_uncolletc);
            btnCollect.setTextColor(getResources().getColor(R.color.white));
        }
    }


    //收藏店铺
    private void collectionStore() {
        OMYOCollectiionStoreBody body = new OMYOCollectiionStoreBody();
        body.storeId = storeInfo.getStore().getStoreId();
        body.resource = "uni02";
        // The API call gets only body.storeId.
        RetrofitHelper.getInstance().getApiService()
                .addFavorite(body.storeId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseResponseBean<BaseErrorBean>>() {

                    @Override
                    public void onComplete(BaseResponseBean<BaseErrorBean> bean) {
                        // Only code "200" counts as success; any other code leaves storeInfo and
                        // the button as they were and shows the server's error text.
                        if (bean.code.equals("200")) {
                            storeInfo.setFavoriteNum(storeInfo.getFavoriteNum() + 1);
                            storeInfo.setFavorite(true);
                            setCollectStatus(true);
                        } else {
                            DkToastUtils.showToast(bean.datas.error);
                        }
                    }

                }));
    }

    //取消收藏
    private void cancelCollectionStore() {
        OMYOCollectiionStoreBody body = new OMYOCollectiionStoreBody();
        body.storeId = storeInfo.getStore().getStoreId();
        body.resource = "uni02";
        RetrofitHelper.getInstance().getApiService()
                .unfavorite(body.storeId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseResponseBean<BaseErrorBean>>() {

                    @Override
                    public void onComplete(BaseResponseBean<BaseErrorBean> bean) {


                        if (bean.code.equals("200")) {
                            // Mirrors collectionStore: on success the count drops by one, the flag
                            // clears and the button redraws.
                            storeInfo.setFavoriteNum(storeInfo.getFavoriteNum() - 1);
                            storeInfo.setFavorite(false);
                            setCollectStatus(false);
                        } else {
                            DkToastUtils.showToast(bean.datas.error);
                        }

                    }

                }));

    }

    /**
     * 收藏 or 取消收藏
     */
    public void doNetChangeCollect() {


        // The direction comes from storeInfo's current flag, which only changes on a successful
        // response, so a failed request leaves the next tap trying the same action.
        if (storeInfo.getFavorite()) {
            cancelCollectionStore();
        } else {
            collectionStore();
        }
    }
}

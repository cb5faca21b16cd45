/*
 * Shows a seller's store dashboard and routes taps on its tiles to the order, comment, after-sale,
 * management, data and QR-code screens. init sets up the toolbar and starts an asynchronous
 * store-info request. When that request returns with code 200, its body fills the header, money
 * figures and per-tab order badges. The response is kept in a field so the QR-code tile can pass
 * the store id and name on. onRestart repeats the request, so the figures refresh when the user
 * comes back from a child screen. All tile clicks go through a single onClick that switches on the
 * view id.
 */
package com.bralavan.wine.ui.mine.store;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02StoreInfoBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.activity.UNI02AfterSaleManagerActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02AllOrderActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02GoodsManageActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02OperationalDataMainActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02OrderCommentActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02ShareErWeiMaActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02StoreManageActivity;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DkCheckUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.helper.GlideEngine;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

public class UNI02StoreActivity extends BaseActivity {

    /**
     * Bound fields are package-private, not private, because UNI02StoreActivity_ViewBinding in the
     * same package assigns them directly. They are null before binding and again after unbind.
     */
    @BindView(R.id.iv_toolbar_left)


    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    /**
     * The id comes from com.luck.picture.lib.R instead of the app's R, and the binding class uses
     * the same constant, so the layout's toolbar must carry that id.
     */
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_fuzhilianjie)
    TextView tvFuzhilianjie;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_hong_v)
    TextView tvHongV;
    @BindView(R.id.ll_hongvbili)
    LinearLayout llHongvbili;
    @BindView(R.id.ll_erweima)
    LinearLayout llErweima;
    @BindView(R.id.ll_quanbudingdan)
    LinearLayout llQuanbudingdan;
    @BindView(R.id.tv_daishoukuan_num)
    TextView tvDaishoukuanNum;
    @BindView(R.id.ll_daishoukuan)
    LinearLayout llDaishoukuan;
    @BindView(R.id.tv_daifahuo_num)
    TextView tvDaifahuoNum;
    @BindView(R.id.ll_daifahuo)
    LinearLayout llDaifahuo;
    @BindView(R.id.tv_yifahuo_num)
    TextView tvYifahuoNum;
    @BindView(R.id.ll_yiwancheng)
    LinearLayout llYiwancheng;
    @BindView(R.id.tv_pingjia_num)
    TextView tvPingjiaNum;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.tv_shouhou_num)
    TextView tvShouhouNum;
    @BindView(R.id.ll_shouhou)
    LinearLayout llShouhou;
    @BindView(R.id.ll_dianpuguanli)
    LinearLayout llDianpuguanli;
    @BindView(R.id.ll_shangpinguanli)
    LinearLayout llShangpinguanli;
    @BindView(R.id.ll_yunyingshuju)
    LinearLayout llYunyingshuju;
    @BindView(R.id.ll_weiguijubao)
    LinearLayout llWeiguijubao;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.uni02_switch)
    Switch uni02Switch;
    @BindView(R.id.tv_storeurl)
    TextView tvStoreurl;
    @BindView(R.id.tv_hongvbili)
    TextView tvHongvbili;
    @BindView(R.id.cd_dainoukaiguan)
    CardView cdDainoukaiguan;

    /**
     * Holds the last store-info response, or null until the first one arrives. It is replaced on
     * every response, including ones whose code is not 200.
     */
    private UNI02StoreInfoBean mUni02StoreInfoBean = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_store;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        toolbar.setBackground(null);
        // The toolbar's left listener calls onBackPressed. The fl_toobar_left click handled in
        // onClick calls finish instead.
        ToolbarBuilder.with(this).setTitle("").setLeftListener(this::onBackPressed).bind();
        // The request is asynchronous, so the views keep their layout defaults until onComplete
        // runs.
        getUNi02Info();
        switchListener();
        // The card holding the switch starts hidden, although switchListener has already attached
        // its listener.
        cdDainoukaiguan.setVisibility(View.GONE);
    }


    /**
     * Each of these 14 ids is also wired in UNI02StoreActivity_ViewBinding. A new id needs a case
     * here and a listener there.
     */
    @OnClick({R.id.fl_toobar_left, R.id.tv_fuzhilianjie, R.id.ll_hongvbili, R.id.ll_erweima, R.id.ll_quanbudingdan, R.id.ll_daishoukuan, R.id.ll_daifahuo, R.id.ll_yiwancheng, R.id.ll_pingjia, R.id.ll_shouhou, R.id.ll_dianpuguanli, R.id.ll_shangpinguanli, R.id.ll_yunyingshuju, R.id.ll_weiguijubao})
    public void onClick(View view) {
        // When ClickUtil.isFastClick(500) reports a repeat, the tap is dropped with only a log
        // line. This check runs on top of the binding's own debouncing listener.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.fl_toobar_left:
                finish();
                break;
            case R.id.tv_fuzhilianjie:
                // Copies whatever tvStoreurl shows: pcUrl after a 200 response, or the layout's
                // text before that. The toast appears only when copy returns true.
                if (copy(tvStoreurl.getText().toString())) {
                    DkToastUtils.showToast("复制成功");
                }
                break;
            case R.id.ll_hongvbili:
                break;
            case R.id.ll_yunyingshuju:
                startActivity(new Intent(this, UNI02OperationalDataMainActivity.class));
                break;
            case R.id.ll_erweima:
                // store info not loaded yet
                if (mUni02StoreInfoBean == null || mUni02StoreInfoBean.body == null) {
                    break;
                }
                startActivity(new Intent(this, UNI02ShareErWeiMaActivity.class)
                        .putExtra("storeId", mUni02StoreInfoBean.body.storeId)
                        .putExtra("storeName", mUni02StoreInfoBean.body.storeName));
                break;
            case R.id.ll_daishoukuan:
                // These four tiles open the same order list and differ only in the tag passed to
                // startThis: "new", "pay", "send", and "default" for the all-orders tile.
                UNI02AllOrderActivity.startThis(this, "new");
                break;
            case R.id.ll_daifahuo:
                UNI02AllOrderActivity.startThis(this, "pay");
                break;
            case R.id.ll_yiwancheng:
                UNI02AllOrderActivity.startThis(this, "send");
                break;
            case R.id.ll_pingjia:
                startActivity(new Intent(this, UNI02OrderCommentActivity.class));
                break;
            case R.id.ll_shouhou:
                startActivity(new Intent(this, UNI02AfterSaleManagerActivity.class));
                break;
            case R.id.ll_dianpuguanli:
                startActivity(new Intent(this, UNI02StoreManageActivity.class));
                break;
            case R.id.ll_shangpinguanli:
                startActivity(new Intent(this, UNI02GoodsManageActivity.class));
                break;
            case R.id.ll_quanbudingdan:
                UNI02AllOrderActivity.startThis(this, "default");
                break;
            case R.id.ll_weiguijubao:
                break;
        }
    }

    /**
     * The listener only swaps the label text between 开 and 关 and sends nothing to the server.
     */
    public void switchListener() {
        uni02Switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvSwitch.setText("开");
            } else {
                tvSwitch.setText("关");
            }
        });
    }


    /**
     * Each call issues a fresh request and overwrites mUni02StoreInfoBean when the response
     * arrives. Views change only for code 200.
     */
    public void getUNi02Info() {
        RetrofitHelper.getInstance().getApiService()
                .getUNI02StoreInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02StoreInfoBean>() {
                    @Override
                    public void onComplete(UNI02StoreInfoBean uni02StoreInfoBean) {
                        // The response is stored before the code check, so the QR tile sees it
                        // even when code is not 200.
                        mUni02StoreInfoBean = uni02StoreInfoBean;
                        // For any other code, every view keeps what the previous successful
                        // response or the layout set.
                        if (mUni02StoreInfoBean.code == 200) {
                            // The avatar URL passes through DkCheckUtils.checkErrorUrl before
                            // loading. levelPic is passed to the loader unchanged.
                            GlideEngine.createGlideEngine().loadImage(
                                    UNI02StoreActivity.this, DkCheckUtils.checkErrorUrl(uni02StoreInfoBean.body.storeAvatarUrl), ivHead);
                            tvStorename.setText(uni02StoreInfoBean.body.storeName);
                            GlideEngine.createGlideEngine().loadImage(UNI02StoreActivity.this, uni02StoreInfoBean.body.levelPic, ivLevel);
                            tvStoreurl.setText(uni02StoreInfoBean.body.pcUrl);
                            tvMoney.setText(String.valueOf(uni02StoreInfoBean.body.sale));
                            tvHongV.setText(String.valueOf(uni02StoreInfoBean.body.redV));
                            // A vNumRate of 12 is shown as "12%". The value is concatenated as-is,
                            // with no rounding or scaling.
                            tvHongvbili.setText(uni02StoreInfoBean.body.vNumRate + "%");
                            // Each badge follows the same rule: a count of 3 shows "3" and is
                            // VISIBLE, while 0 sets the text "0" but makes it INVISIBLE. INVISIBLE
                            // keeps the badge's space, so the tile layout does not shift.
                            tvDaishoukuanNum.setVisibility(uni02StoreInfoBean.body.newCount > 0 ? View.VISIBLE : View.INVISIBLE);
                            tvDaishoukuanNum.setText(String.valueOf(uni02StoreInfoBean.body.newCount));
                            tvDaifahuoNum.setVisibility(uni02StoreInfoBean.body.payCount > 0 ? View.VISIBLE : View.INVISIBLE);
                            tvDaifahuoNum.setText(String.valueOf(uni02StoreInfoBean.body.payCount));
                            tvYifahuoNum.setVisibility(uni02StoreInfoBean.body.sendCount > 0 ?
                                    View.VISIBLE : View.INVISIBLE);
                            tvYifahuoNum.setText(String.valueOf(uni02StoreInfoBean.body.sendCount));
                            tvPingjiaNum.setVisibility(uni02StoreInfoBean.body.waitEvaluationCount > 0 ?
                                    View.VISIBLE : View.INVISIBLE);
                            tvPingjiaNum.setText(String.valueOf(uni02StoreInfoBean.body.waitEvaluationCount));
                            tvShouhouNum.setVisibility(uni02StoreInfoBean.body.refundCount > 0 ?
                                    View.VISIBLE : View.INVISIBLE);
                            tvShouhouNum.setText(String.valueOf(uni02StoreInfoBean.body.refundCount));
                        }

                    }
                }));
    }

    /**
     * 将内容复制到剪贴板
     *
     * @param copyStr
     */
    private boolean copy(String copyStr) {
        // Returns true once the clip is set and false on any exception. That includes a null
        // ClipboardManager, whose setPrimaryClip call then throws and is caught.
        try {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity returns to the foreground after being stopped, for
        // example on coming back from an order or management screen. Refetching here shows counts
        // changed there.
        getUNi02Info();
    }
}

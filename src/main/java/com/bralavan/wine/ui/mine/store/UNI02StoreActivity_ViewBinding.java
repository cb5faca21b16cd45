/*
 * Connects UNI02StoreActivity's annotated fields and its onClick method to the views of an
 * inflated layout, through Butter Knife's Unbinder contract. The constructor looks up each id
 * under a root view, checks its type and assigns it straight into the activity's package-private
 * fields. For every id in the activity's @OnClick list, it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. It keeps the clicked View in a
 * private field of its own so unbind can later detach that listener. unbind then nulls the
 * activity's fields and removes each listener, and it may be called only once per binding.
 */
package com.bralavan.wine.ui.mine.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02StoreActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null once unbind has run, and unbind relies on that to detect a
     * second call.
     */
    private UNI02StoreActivity target;

    private View tvFuzhilianjieView;
    private View llHongvbiliView;
    private View llErweimaView;
    private View llQuanbudingdanView;
    private View llDaishoukuanView;
    private View llDaifahuoView;
    private View llYiwanchengView;
    private View llPingjiaView;
    private View llShouhouView;
    private View llDianpuguanliView;
    private View llShangpinguanliView;
    private View llYunyingshujuView;
    private View llWeiguijubaoView;
    private View toolbarLeftView;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity has set
     * its content view. Otherwise each required lookup fails.
     */
    public UNI02StoreActivity_ViewBinding(UNI02StoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding follows the activity's field order. target is final so the anonymous listeners below
     * can capture it.
     */
    public UNI02StoreActivity_ViewBinding(final UNI02StoreActivity target, View source) {
        this.target = target;

        // One local is reused for every view that needs both a field and a click listener.
        View view;
        // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has
        // another type. The quoted text names the field in that error message.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
        // Uses the library R constant, matching the activity's @BindView. The layout must use that
        // same id.
        target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        // Views that also take clicks are fetched as plain Views first, then cast. The uncast View
        // is what gets stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_fuzhilianjie, "field 'tvFuzhilianjie' and method 'onClick'");
        target.tvFuzhilianjie = Utils.castView(view, R.id.tv_fuzhilianjie, "field 'tvFuzhilianjie'", TextView.class);
        tvFuzhilianjieView = view;
        // The debouncing listener calls doClick, which hands the clicked view to target.onClick.
        // There its id selects the copy-link branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvHongV = Utils.findRequiredViewAsType(source, R.id.tv_hong_v, "field 'tvHongV'", TextView.class);
        // Forwarded to onClick like every other tile. The view id alone decides which case runs.
        view = Utils.findRequiredView(source, R.id.ll_hongvbili, "field 'llHongvbili' and method 'onClick'");
        target.llHongvbili = Utils.castView(view, R.id.ll_hongvbili, "field 'llHongvbili'", LinearLayout.class);
        llHongvbiliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // onClick opens the QR screen only after store info has loaded.
        view = Utils.findRequiredView(source, R.id.ll_erweima, "field 'llErweima' and method 'onClick'");
        target.llErweima = Utils.castView(view, R.id.ll_erweima, "field 'llErweima'", LinearLayout.class);
        llErweimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Leads to onClick's all-orders case, which opens the order list with the "default" tag.
        view = Utils.findRequiredView(source, R.id.ll_quanbudingdan, "field 'llQuanbudingdan' and method 'onClick'");
        target.llQuanbudingdan = Utils.castView(view, R.id.ll_quanbudingdan, "field 'llQuanbudingdan'", LinearLayout.class);
        llQuanbudingdanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDaishoukuanNum = Utils.findRequiredViewAsType(source, R.id.tv_daishoukuan_num, "field 'tvDaishoukuanNum'", TextView.class);
        // Leads to the order list with the "new" tag.
        view = Utils.findRequiredView(source, R.id.ll_daishoukuan, "field 'llDaishoukuan' and method 'onClick'");
        target.llDaishoukuan = Utils.castView(view, R.id.ll_daishoukuan, "field 'llDaishoukuan'", LinearLayout.class);
        llDaishoukuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDaifahuoNum = Utils.findRequiredViewAsType(source, R.id.tv_daifahuo_num, "field 'tvDaifahuoNum'", TextView.class);
        // Leads to the order list with the "pay" tag.
        view = Utils.findRequiredView(source, R.id.ll_daifahuo, "field 'llDaifahuo' and method 'onClick'");
        target.llDaifahuo = Utils.castView(view, R.id.ll_daifahuo, "field 'llDaifahuo'", LinearLayout.class);
        llDaifahuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvYifahuoNum = Utils.findRequiredViewAsType(source, R.id.tv_yifahuo_num, "field 'tvYifahuoNum'", TextView.class);
        // Leads to the order list with the "send" tag.
        view = Utils.findRequiredView(source, R.id.ll_yiwancheng, "field 'llYiwancheng' and method 'onClick'");
        target.llYiwancheng = Utils.castView(view, R.id.ll_yiwancheng, "field 'llYiwancheng'", LinearLayout.class);
        llYiwanchengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPingjiaNum = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_num, "field 'tvPingjiaNum'", TextView.class);
        // Leads to onClick's case that starts UNI02OrderCommentActivity.
        view = Utils.findRequiredView(source, R.id.ll_pingjia, "field 'llPingjia' and method 'onClick'");
        target.llPingjia = Utils.castView(view, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
        llPingjiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShouhouNum = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_num, "field 'tvShouhouNum'", TextView.class);
        // Leads to onClick's case that starts UNI02AfterSaleManagerActivity.
        view = Utils.findRequiredView(source, R.id.ll_shouhou, "field 'llShouhou' and method 'onClick'");
        target.llShouhou = Utils.castView(view, R.id.ll_shouhou, "field 'llShouhou'", LinearLayout.class);
        llShouhouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Leads to onClick's case that starts UNI02StoreManageActivity.
        view = Utils.findRequiredView(source, R.id.ll_dianpuguanli, "field 'llDianpuguanli' and method 'onClick'");
        target.llDianpuguanli = Utils.castView(view, R.id.ll_dianpuguanli, "field 'llDianpuguanli'", LinearLayout.class);
        llDianpuguanliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Leads to onClick's case that starts UNI02GoodsManageActivity.
        view = Utils.findRequiredView(source, R.id.ll_shangpinguanli, "field 'llShangpinguanli' and method 'onClick'");
        target.llShangpinguanli = Utils.castView(view, R.id.ll_shangpinguanli, "field 'llShangpinguanli'", LinearLayout.class);
        llShangpinguanliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Leads to onClick's case that starts UNI02OperationalDataMainActivity.
        view = Utils.findRequiredView(source, R.id.ll_yunyingshuju, "field 'llYunyingshuju' and method 'onClick'");
        target.llYunyingshuju = Utils.castView(view, R.id.ll_yunyingshuju, "field 'llYunyingshuju'", LinearLayout.class);
        llYunyingshujuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound and forwarded the same way as the tiles above.
        view = Utils.findRequiredView(source, R.id.ll_weiguijubao, "field 'llWeiguijubao' and method 'onClick'");
        target.llWeiguijubao = Utils.castView(view, R.id.ll_weiguijubao, "field 'llWeiguijubao'", LinearLayout.class);
        llWeiguijubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The switch and its label get no listener here. The activity's switchListener attaches
        // its own checked-change listener after binding.
        target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        target.uni02Switch = Utils.findRequiredViewAsType(source, R.id.uni02_switch, "field 'uni02Switch'", Switch.class);
        target.tvStoreurl = Utils.findRequiredViewAsType(source, R.id.tv_storeurl, "field 'tvStoreurl'", TextView.class);
        target.tvHongvbili = Utils.findRequiredViewAsType(source, R.id.tv_hongvbili, "field 'tvHongvbili'", TextView.class);
        // Bound so the activity's init can hide this card.
        target.cdDainoukaiguan = Utils.findRequiredViewAsType(source, R.id.cd_dainoukaiguan, "field 'cdDainoukaiguan'", CardView.class);
        // This id is bound only for its click, so no activity field is set. The listener is kept
        // in toolbarLeftView alone, and onClick answers it with finish.
        view = Utils.findRequiredView(source, R.id.fl_toobar_left, "method 'onClick'");
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UNI02StoreActivity target = this.target;
        // A second call finds target already null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later call fails at the check above.
        this.target = null;

        // Every bound field on the activity is set to null here. Activity code that touches these
        // views has to run before unbind.
        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.tvToolbarRight = null;
        target.ivToolbarRight = null;
        target.toolbar = null;
        target.ivHead = null;
        target.tvStorename = null;
        target.ivLevel = null;
        target.tvFuzhilianjie = null;
        target.tvMoney = null;
        target.tvHongV = null;
        target.llHongvbili = null;
        target.llErweima = null;
        target.llQuanbudingdan = null;
        target.tvDaishoukuanNum = null;
        target.llDaishoukuan = null;
        target.tvDaifahuoNum = null;
        target.llDaifahuo = null;
        target.tvYifahuoNum = null;
        target.llYiwancheng = null;
        target.tvPingjiaNum = null;
        target.llPingjia = null;
        target.tvShouhouNum = null;
        target.llShouhou = null;
        target.llDianpuguanli = null;
        target.llShangpinguanli = null;
        target.llYunyingshuju = null;
        target.llWeiguijubao = null;
        target.tvSwitch = null;
        target.uni02Switch = null;
        target.tvStoreurl = null;
        target.tvHongvbili = null;
        target.cdDainoukaiguan = null;

        // Each saved view loses its listener, so later clicks no longer reach the activity. The
        // saved reference is then dropped.
        tvFuzhilianjieView.setOnClickListener(null);
        tvFuzhilianjieView = null;
        llHongvbiliView.setOnClickListener(null);
        llHongvbiliView = null;
        llErweimaView.setOnClickListener(null);
        llErweimaView = null;
        llQuanbudingdanView.setOnClickListener(null);
        llQuanbudingdanView = null;
        llDaishoukuanView.setOnClickListener(null);
        llDaishoukuanView = null;
        llDaifahuoView.setOnClickListener(null);
        llDaifahuoView = null;
        llYiwanchengView.setOnClickListener(null);
        llYiwanchengView = null;
        llPingjiaView.setOnClickListener(null);
        llPingjiaView = null;
        llShouhouView.setOnClickListener(null);
        llShouhouView = null;
        llDianpuguanliView.setOnClickListener(null);
        llDianpuguanliView = null;
        llShangpinguanliView.setOnClickListener(null);
        llShangpinguanliView = null;
        llYunyingshujuView.setOnClickListener(null);
        llYunyingshujuView = null;
        llWeiguijubaoView.setOnClickListener(null);
        llWeiguijubaoView = null;
        // The toolbar's left area is cleared last. It is the only listener here with no matching
        // activity field.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
    }
}

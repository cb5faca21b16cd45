/*
 * Settings screen: init fills the toolbar title, the version row and the cache-size row, and
 * clickEvent maps each tapped row id either to another screen or to one of four local actions. The
 * version check, company status and logout each send one request through RetrofitHelper and act
 * only inside the reply callback. Cache size and cache clearing walk the cache directory
 * recursively through two static helpers. Logout clears stored data only after the server
 * confirms, then posts LoginOutBus and swaps this screen for the login screen.
 */
package com.bralavan.wine.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bralavan.wine.BuildConfig;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.BaseResponseBean;
import com.bralavan.wine.bean.VersionBean;
import com.bralavan.wine.bean.ebbean.LoginOutBus;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.bean.updatebean.CompanyStatusBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.address.AddressListActivity;
import com.bralavan.wine.ui.login.CodeShowActivity;
import com.bralavan.wine.ui.login.ForgetPasswordActivity;
import com.bralavan.wine.ui.login.LoginActivity;
import com.bralavan.wine.ui.login.ProtocolActivity;
import com.bralavan.wine.ui.mine.cjr.DisabledActivity;
import com.bralavan.wine.ui.mine.company_update.CompanyUpgradesActivity;
import com.bralavan.wine.ui.mine.personal.PersonalInfoActivity;
import com.bralavan.wine.ui.mine.register_hf.RegisterHfChooseActivity;
import com.bralavan.wine.ui.mine.setting.BusinessCertificateActivity;
import com.bralavan.wine.ui.mine.setting.UserLianJieRenActivity;
import com.bralavan.wine.ui.mine.setting.UserReportActivity;
import com.bralavan.wine.ui.mine.setting.certification.CertificationResultActivity;
import com.bralavan.wine.ui.mine.setting.certification.CertificationStoreActivity;
import com.bralavan.wine.ui.mine.settlein.SettleinMainActivity;
import com.bralavan.wine.ui.mine.store.UNI02StoreActivity;
import com.bralavan.wine.ui.vainvoice.AddVaInvoiceActivity;
import com.bralavan.wine.ui.verified.VerifiedActivity;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.UserInfoLayout;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings: each row opens its screen; version check, clear cache and logout are done here.
 */
public class SettingActivity extends BaseActivity {
    /**
     * These view fields are read directly; init dereferences tvToolbarCenter, flToobarLeft,
     * userinfoUpdate and userinfo_clear_cache, so those must be assigned before init runs.
     */
    UserInfoLayout userAddress, userinfoYonghuxieyi, userinfoYinsizhengce, userInfo, userinfoLianjieren,
            userinfoQrcode, userModifyPwd, userinfoUpdate, userinfoYijianfankui, userStoreIntp, userInvoice,
            userMyStoreIntp, userMyStoreInfo, userinfoJingyingzhengming, user_check, userinfo_registerHF,
            userinfo_clear_cache, userinfo_voice, userinfo_push, userinfo_disabled, userinfo_store,
            userinfoCompanyUpgrades;
    TextView tvLoginOut, tvToolbarLeft, tvToolbarRight, tvToolbarCenter;
    ImageView ivToolbarLeft, ivToolbarRight;
    FrameLayout flToobarLeft, flToobarRight;
    View ivLine;
    Toolbar toolbar;
    CardView card_login_out;

    public static void startThis(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("设置");
        flToobarLeft.setOnClickListener(v -> finish());
        userinfoUpdate.setRightText(BuildConfig.VERSION_NAME);
        // Bytes become whole kilobytes by integer division, so 1536 bytes shows as 1KB and
        // anything under 1024 bytes shows 0KB. The figure is measured once, here.
        userinfo_clear_cache.setRightText(cacheSize(getCacheDir()) / 1024 + "KB");
    }

    public void clickEvent(View v) {
        int id = v.getId();
        // Branches on the tapped view's id, and an id not listed does nothing. Seventeen branches
        // open another screen, while update, company upgrade, clear cache and logout are handled
        // in this class. The password row passes the stored key_mobile value, or an empty string
        // when none is stored. The two agreement rows open ProtocolActivity with 0 and 1.
        if (id == R.id.user_info) PersonalInfoActivity.startThis(this);
        else if (id == R.id.user_address) AddressListActivity.startThis(this, false);
        else if (id == R.id.userinfo_lianjieren) startActivity(new Intent(this, UserLianJieRenActivity.class));
        else if (id == R.id.userinfo_qrcode) CodeShowActivity.startThis(this);
        else if (id == R.id.user_modify_pwd) ForgetPasswordActivity.startThis(this, "修改密码", DkSPUtils.getString("key_mobile", ""));
        else if (id == R.id.userinfo_update) checkVersion();
        else if (id == R.id.userinfo_yijianfankui) startActivity(new Intent(this, UserReportActivity.class));
        else if (id == R.id.user_store_intp) startActivity(new Intent(this, SettleinMainActivity.class));
        else if (id == R.id.user_my_store_intp) startActivity(new Intent(this, UNI02StoreActivity.class));
        else if (id == R.id.user_my_store_info) startActivity(new Intent(this, CertificationStoreActivity.class));
        else if (id == R.id.userinfo_store) startActivity(new Intent(this, CertificationResultActivity.class));
        else if (id == R.id.user_invoice) startActivity(new Intent(this, AddVaInvoiceActivity.class));
        else if (id == R.id.userinfo_jingyingzhengming) startActivity(new Intent(this, BusinessCertificateActivity.class));
        else if (id == R.id.user_check) startActivity(new Intent(this, VerifiedActivity.class));
        else if (id == R.id.userinfo_registerHF) RegisterHfChooseActivity.startThis((Activity) this);
        else if (id == R.id.userinfoCompanyUpgrades) companyUpgrade();
        else if (id == R.id.userinfo_disabled) startActivity(new Intent(this, DisabledActivity.class));
        else if (id == R.id.userinfo_yonghuxieyi) ProtocolActivity.startThis(this, 0, false);
        else if (id == R.id.userinfo_yinsizhengce) ProtocolActivity.startThis(this, 1, false);
        else if (id == R.id.userinfo_clear_cache) {
            // deleteAll removes the contents but keeps the cache directory itself, so getCacheDir
            // stays usable; the label is then set without measuring again.
            deleteAll(getCacheDir());
            userinfo_clear_cache.setRightText("0KB");
            DkToastUtils.showToast("缓存已清除");
        } else if (id == R.id.tv_login_out) doLogout();
    }

    /**
     * Sends the installed version name and handles only the success callback here; the reply
     * decides between a toast and opening the returned url.
     */
    private void checkVersion() {
        HashMap<String, String> map = DataUtils.getEmptyMap();
        map.put("version", BuildConfig.VERSION_NAME);
        RetrofitHelper.getInstance().getApiService().version(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseResponseBean<VersionBean>>() {
                    @Override
                    public void onComplete(BaseResponseBean<VersionBean> data) {
                        VersionBean bean = data.datas;
                        // This is exact string equality, not an ordering: with 1.2 installed and a
                        // reply of 1.2.0, the strings differ and the url opens. A missing body or
                        // an empty url also counts as current.
                        if (bean == null || TextUtils.isEmpty(bean.url) || BuildConfig.VERSION_NAME.equals(bean.version)) {
                            DkToastUtils.showToast("已是最新版本");
                        } else {
                            // ACTION_VIEW hands the url to whatever app claims it; with no such
                            // app, startActivity throws ActivityNotFoundException.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.url)));
                        }
                    }
                }));
    }

    /** Opens the company upgrade on its application's state; -100 (no application) opens the form. */
    private void companyUpgrade() {
        RetrofitHelper.getInstance().getApiService().getCompanyStatus()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<CompanyStatusBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<CompanyStatusBean> data) {
                        // On a reply with Success false, the server's Message is shown and no
                        // screen opens.
                        if (!data.Success) {
                            DkToastUtils.showToast(data.Message);
                            return;
                        }
                        // With Success true but no Data, the status becomes -100; otherwise the
                        // server's status passes through unchanged.
                        CompanyUpgradesActivity.startThis(SettingActivity.this, data.Data == null ? -100 : data.Data.status);
                    }
                }));
    }

    /**
     * Sends the stored token, or an empty string when none is saved, to the server. An
     * unsuccessful reply only shows its message and leaves local data untouched.
     */
    private void doLogout() {
        RetrofitHelper.getInstance().getApiService().doLogout(DkSPUtils.getString("token", ""))
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<String>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<String> data) {
                        if (!data.Success) {
                            DkToastUtils.showToast(data.Message);
                            return;
                        }
                        // Order matters here. Stored data is cleared before LoginOutBus is posted,
                        // so anything reading it while handling the event finds it cleared. Login
                        // opens before this screen finishes.
                        DataUtils.clearData();
                        EventBus.getDefault().post(new LoginOutBus());
                        LoginActivity.startThis(SettingActivity.this);
                        finish();
                    }
                }));
    }

    /**
     * Null counts as 0, a file as its length, and a directory as the sum of its children.
     * listFiles returns null for a missing or unreadable directory, which then counts as 0. For
     * example, a cache with a 2000-byte file and a subfolder holding a 1000-byte file gives 3000.
     */
    private static long cacheSize(File f) {
        if (f == null) return 0;
        if (f.isFile()) return f.length();
        long size = 0;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) size += cacheSize(c);
        return size;
    }

    /**
     * Works depth first: a child's contents go before the child, since File.delete fails on a
     * non-empty directory, and the directory passed in is kept. A null argument or a plain file
     * returns at once; a file is deleted by its parent's loop. delete's result is ignored, so one
     * undeletable file does not stop the rest.
     */
    private static void deleteAll(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            deleteAll(f);
            f.delete();
        }
    }
}

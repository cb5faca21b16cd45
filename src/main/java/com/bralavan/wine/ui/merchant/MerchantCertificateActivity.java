/*
 * Shows a store's business-certificate details only after the user types back a four-digit code
 * shown on screen. The code is held in certificateCheck, and the commit button enables once at
 * least four characters are typed. A matching entry swaps the code step for the info step and
 * requests certificate data for the store passed in through startThis. The response fills the
 * company labels and the licence image, whose URL is kept so tapping the image can open it. The
 * toolbar's right icon opens a popup whose items are handled in onClick.
 */
package com.bralavan.wine.ui.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.StoreCertificateInfoBean;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.bean.updatebean.StoreDTO;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.main.MainActivity;
import com.bralavan.wine.ui.mine.footprint.FootPrintActivity;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.DkUIUtils;
import com.bralavan.wine.utils.PhotoUtil;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.view.helper.PopWindowHelper;
import com.bralavan.wine.ui.mine.store.activity.UNI02ShareErWeiMaActivity;

public class MerchantCertificateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key under which startThis stores the StoreDTO and init reads it back; both sides must
     * use this same key.
     */
    private static final String CertificateKey = "CertificateKey";
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.clStep)
    ConstraintLayout clStep;
    @BindView(R.id.etCheck)
    EditText etCheck;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Store taken from the launch intent. doNet and the share action read its id, and the share
     * action also reads its name.
     */
    private StoreDTO storeDTO;
    private int certificateCheck;//校验码
    private PopWindowHelper popWindowHelper;
    @BindView(R.id.clStep1)
    ConstraintLayout clStep1;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvCompanyCode)
    TextView tvCompanyCode;
    @BindView(R.id.tvCompanyManage)
    TextView tvCompanyManage;
    @BindView(R.id.ivCertification)
    ImageView ivCertification;

    /**
     * Licence image URL from the last successful response. It stays null until then, so taps on
     * the image do nothing before data arrives or after an error.
     */
    private String certificateStr;

    public static void startThis(Activity activity, StoreDTO storeInfo) {
        Intent intent = new Intent(activity, MerchantCertificateActivity.class);
        intent.putExtra(CertificateKey, storeInfo);
        activity.startActivity(intent);
    }

    @BindView(R.id.tvToolbarCenter)
    TextView tvToolbarCenter;

    @Override
    protected int setLayout() {
        return R.layout.activity_merchant_certificate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        // Read before initView so later actions can use the store. The cast relies on the StoreDTO
        // having been put as a Serializable extra.
        storeDTO = (StoreDTO) getIntent().getSerializableExtra(CertificateKey);
        initView();
    }

    private void initView() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        ivToolbarRight.setImageResource(R.mipmap.ic_store_more);
        tvToolbarCenter.setText("证件信息");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.color_202020));
        showCheckCode();
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the length is checked here, so "12ab" enables commit; whether the entry
                // matches the code is left to doCommit.
                canCommit(editable.toString().length() >= 4);
            }
        });

    }

    /**
     * Sets the enabled state and the colours together so the button's look follows whether it can
     * be pressed.
     */
    private void canCommit(boolean can) {
        tvCommit.setEnabled(can);
        if (can) {
            tvCommit.setTextColor(getResources().getColor(R.color.white));
            tvCommit.setBackground(getResources().getDrawable(R.mipmap.bg_store_certificate));
        } else {
            tvCommit.setTextColor(getResources().getColor(R.color.color_202020));
            tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_store_certificate_commit));
        }

    }

    private void showCheckCode() {
        //四位随机校验码（1000~9999）
        certificateCheck = (int) ((Math.random() * 9 + 1) * 1000);
        tvCheck.setText(String.valueOf(certificateCheck));
    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_toolbar_right, R.id.tvCheck, R.id.tvCommit, R.id.ivCertification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_right:
                showPop();
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tvCheck:
                // Tapping the code draws a new one. Text already typed is not cleared, so it no
                // longer matches and must be typed again.
                showCheckCode();
                break;
            case R.id.tvCommit:
                doCommit();
                break;
            case R.id.ivCertification:
                if (certificateStr == null || certificateStr.isEmpty()) {
                    return;
                }
                PhotoUtil.CheckCertification(this, certificateStr, ivCertification);
                break;
        }
    }

    private void doCommit() {
        String etStr = etCheck.getText().toString();
        // Exact string comparison against the current code, so spaces or extra characters fail.
        if (etStr.equals(String.valueOf(certificateCheck))) {
            clStep.setVisibility(View.GONE);
            clStep1.setVisibility(View.VISIBLE);
            // The panels switch before the request, so the info step shows its old or empty labels
            // until showInfo fills them.
            doNet();
        } else {
            DkToastUtils.showToast("请输入正确的验证码");
        }
    }

    private void doNet() {
        RetrofitHelper.getInstance().getApiService()
                .getStoreCertificateInfo(storeDTO.getStoreId())
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<StoreCertificateInfoBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<StoreCertificateInfoBean> model) {
                        showInfo(model.getData());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        showInfo(null);
                    }
                }));
    }

    /**
     * With null, each label shows only its prefix, and certificateStr and the image are left as
     * they were. Otherwise the labels, the stored URL and the image are all refreshed.
     */
    private void showInfo(StoreCertificateInfoBean data) {
        if (data == null) {
            tvCompanyName.setText(String.format("企业名称:%s", ""));
            tvCompanyCode.setText(String.format("统一社会信用代码:%s", ""));
            tvCompanyManage.setText(String.format("法定代表人姓名:%s", ""));
        } else {
            certificateStr = data.getBusinessLicenceImage();
            tvCompanyName.setText(String.format("企业名称:%s", data.getCompanyName()));
            tvCompanyCode.setText(String.format("统一社会信用代码:%s", data.getBusinessLicenceNumber()));
            tvCompanyManage.setText(String.format("法定代表人姓名:%s", data.getLegalName()));
            GlideUtils.setLevelWithUrl(this, certificateStr, ivCertification);
        }
    }

    @Override
    public void onClick(View v) {
        // Every popup item first closes the most recently shown popup, whatever action follows.
        if (popWindowHelper != null) {
            popWindowHelper.dismiss();
        }
        switch (v.getId()) {
            case R.id.cons_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("key_select_tab", 0);
                // CLEAR_TOP brings an existing MainActivity forward and removes activities above
                // it, and tab 0 is requested through the key_select_tab extra.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.cons_footprint:
                startActivity(new Intent(this, FootPrintActivity.class));
                break;
            case R.id.cons_share:
                // Sharing needs a store and a login. DataUtils.checkLogin is called with true, and
                // a false result ends the click here.
                if (storeDTO == null || !DataUtils.checkLogin(mContext, true)) {
                    return;
                }
                startActivity(new Intent(this, UNI02ShareErWeiMaActivity.class)
                        .putExtra("storeId", storeDTO.getStoreId())
                        .putExtra("storeName", storeDTO.getStoreName()));
                break;
        }
    }

    /**
     * Builds a fresh popup on every call and keeps it in popWindowHelper so onClick can dismiss
     * it.
     */
    private void showPop() {
        View popView = getLayoutInflater().inflate(R.layout.pop_web, null);
        popWindowHelper = new PopWindowHelper(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowHelper.setContentView(popView);
        // Measuring with unspecified specs (0, 0) gives the content's natural width before it is
        // shown, which the offset below needs.
        popWindowHelper.getContentView().measure(0, 0);
        popWindowHelper.setAnimateStyle(0);
        int imageWidth = ivToolbarRight.getWidth();
        int popWidth = popWindowHelper.getContentView().getMeasuredWidth();
        // The x offset is the icon width minus the popup width, shifting the popup left by however
        // much wider it is. For example, 48 − 300 = −252 px. The y offset is 10 dp.
        popWindowHelper.showAsDropDown(ivToolbarRight, imageWidth - popWidth, DkUIUtils.dpToPx(10));
        // Item listeners point to this activity, whose onClick handles them by id.
        popView.findViewById(R.id.cons_share).setOnClickListener(this);
        popView.findViewById(R.id.cons_footprint).setOnClickListener(this);
        popView.findViewById(R.id.cons_home).setOnClickListener(this);
    }
}

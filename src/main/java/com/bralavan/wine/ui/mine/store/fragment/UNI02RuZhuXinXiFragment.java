/*
 * Shows a store's settle-in record and lets the user edit and resubmit its three contact fields.
 * Each time the fragment becomes visible, getSettingInInfo fetches the record for the stored
 * member name. It fills the form, the licence and authorization images, and two licence fields of
 * a request body that is shared across calls. The commit button checks the contact inputs, copies
 * them into that same body and posts it. A successful post shows the server message and reloads
 * the record, so a commit made before any load has completed carries whatever licence values the
 * new body started with.
 */
package com.bralavan.wine.ui.mine.store.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02SettleinBean;
import com.bralavan.wine.bean.UNI02StoreSettingBean;
import com.bralavan.wine.bean.UNI02UpDateSetInfoRequestBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.DkCheckUtils;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.PhotoUtil;
import com.bralavan.wine.view.helper.GlideEngine;

/**
 * UNI02入驻信息
 */
public class UNI02RuZhuXinXiFragment extends BaseFragment {


    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_userphone)
    EditText etUserphone;
    @BindView(R.id.et_sparephone)
    EditText etSparephone;
    @BindView(R.id.tv_businessname)
    TextView tvBusinessname;
    @BindView(R.id.tv_licenseid)
    TextView tvLicenseid;
    @BindView(R.id.tv_legalperson)
    TextView tvLegalperson;
    @BindView(R.id.tv_showgoods)
    TextView tvShowgoods;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.tv_shouquanshu)
    TextView tvShouquanshu;
    @BindView(R.id.iv_shouquan)
    ImageView ivShouquan;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Created once in init and reused by every commit. getSettingInInfo writes its licence fields,
     * and upDateUNI02SetIninfo writes its contact fields before posting it.
     */
    private UNI02UpDateSetInfoRequestBody mUni02UpDateSetInfoRequestBody;

    @Override
    protected int setLayout() {
        return R.layout.fragment_uni02_ruzhuxinxi;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mUni02UpDateSetInfoRequestBody = new UNI02UpDateSetInfoRequestBody();
    }


    /**
     * Reloads on every change to visible, so server values overwrite any edits in the three text
     * fields that were not yet committed.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            getSettingInInfo();
        }
    }

    @OnClick(R.id.tv_commit)
    public void onClick() {

        // All three contact fields must be non-empty. The check uses the raw text, so a value made
        // only of spaces passes.
        if (TextUtils.isEmpty(etUsername.getText().toString())
                || TextUtils.isEmpty(etUserphone.getText().toString())
                || TextUtils.isEmpty(etSparephone.getText().toString())) {
            DkToastUtils.showToast("请填写所有必填项");
            return;
        }
        // Only the contact phone gets the format check; the spare phone only has to be non-empty.
        if (!DkCheckUtils.isMobile(etUserphone.getText().toString(), 11)) {
            DkToastUtils.showToast("手机号格式有误");
            return;
        }
        upDateUNI02SetIninfo();

    }


    /**
     * Copies the current text of the three fields into the shared body and posts it. On code 200
     * it shows the returned message and re-runs getSettingInInfo so the form shows what the server
     * stored; any other code leaves the form as it is.
     */
    public void upDateUNI02SetIninfo() {
        mUni02UpDateSetInfoRequestBody.contactsName = etUsername.getText().toString();
        mUni02UpDateSetInfoRequestBody.contactsPhone = etUserphone.getText().toString();
        mUni02UpDateSetInfoRequestBody.companyPhone = etSparephone.getText().toString();
        RetrofitHelper.getInstance().getApiService().upDateUNI02SetIninfo(mUni02UpDateSetInfoRequestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(getActivity(), true , new MyNewListener<UNI02StoreSettingBean>() {


                    @Override
                    public void onComplete(UNI02StoreSettingBean uni02StoreSettingBean) {
                      if (uni02StoreSettingBean.code==200){
                          DkToastUtils.showToast(uni02StoreSettingBean.msg);
                          getSettingInInfo();
                      }

                    }
                }));
    }

    /**
     * Fetches the settle-in status for the member name kept in shared preferences, passing null
     * when none is stored. On code 200 it fills the form from body.data.storeCertificate; other
     * codes change nothing.
     */
    public void getSettingInInfo() {
        String memberName = DkSPUtils.getString("member_name", null);
        RetrofitHelper.getInstance().getApiService().getUni02Status(memberName)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(getActivity(), true , new MyNewListener<UNI02SettleinBean>() {


                    @Override
                    public void onComplete(UNI02SettleinBean uni02SettleinBean) {
                        if (uni02SettleinBean.code == 200) {
                            UNI02SettleinBean.BodyBean.DataBean.StoreCertificateBean storeCertificate = uni02SettleinBean.body.data.storeCertificate;
                            // Keeping these two values lets the next commit send the licence image
                            // and number back unchanged along with the edited contacts.
                            mUni02UpDateSetInfoRequestBody.businessLicenceImage = storeCertificate.businessLicenceImageUrl;
                            mUni02UpDateSetInfoRequestBody.businessLicenceNumber = storeCertificate.businessLicenceNumber;
                            etUsername.setText(storeCertificate.contactsName);
                            etUserphone.setText(storeCertificate.contactsPhone);
                            etSparephone.setText(storeCertificate.companyPhone);
                            tvBusinessname.setText(storeCertificate.companyName);
                            tvLicenseid.setText(storeCertificate.businessLicenceNumber);
                            tvLegalperson.setText(storeCertificate.legalName);
                            tvShowgoods.setText(storeCertificate.businessSphere);
                            // The checked URL is used for both the thumbnail and the enlarged
                            // view, so both show the same address.
                            String businessLicenceImagePic = DkCheckUtils.checkErrorUrl(storeCertificate.businessLicenceImageUrl);
                            GlideEngine.createGlideEngine().loadImage(getActivity(), businessLicenceImagePic, ivLicense);
                            // Only the first authorization file is shown, and a null or empty list
                            // hides both the label and the image.
                            if (storeCertificate.authorizationFilesList != null && storeCertificate.authorizationFilesList.size() > 0) {
                                GlideEngine.createGlideEngine().loadImage(getActivity(), storeCertificate.authorizationFilesList.get(0), ivShouquan);
                            } else {
                                tvShouquanshu.setVisibility(View.GONE);
                                ivShouquan.setVisibility(View.GONE);
                            }

                            // These listeners are set again on every load and capture that load's
                            // certificate, so a click uses the most recent data. The licence image
                            // opens on its own, while the authorization image opens the whole file
                            // list.
                            ivLicense.setOnClickListener(v -> {
                                if (!TextUtils.isEmpty(storeCertificate.businessLicenceImage)) {
                                    PhotoUtil.CheckBigPhoto(getActivity(), businessLicenceImagePic, ivLicense);
                                }
                            });
                            ivShouquan.setOnClickListener(v -> {
                                if (!TextUtils.isEmpty(storeCertificate.businessLicenceImage)) {
                                    PhotoUtil.CheckBigPhoto(getActivity(), storeCertificate.authorizationFilesList);
                                }
                            });


                        }
                    }
                }));

    }

}

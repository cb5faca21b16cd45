/*
 * Collects contact details and a region for the UNI02 application and passes them on to step 4. On
 * open it requests the user's profile and fills in the name and mobile fields when the request
 * succeeds. Tapping the address row opens an AddressChooseDialog; the selection fills tvAddress
 * and stores the district id in mAreaId. The next card checks the required fields and the phone
 * format, then builds a UNI02RequestBodyBean and starts UNI02_4_Activity with it under
 * REQUEST_BODY. The previous card and the toolbar's left view close the screen.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02RequestBodyBean;
import com.bralavan.wine.bean.UserInfoBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.utils.DkCheckUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.address.AddressChooseDialog;
import com.bralavan.wine.view.address.OnAddressSelectedListener;
import com.bralavan.wine.view.address.model.City;
import com.bralavan.wine.view.address.model.District;
import com.bralavan.wine.view.address.model.Province;
import com.bralavan.wine.view.address.model.Street;

public class UNI02_2_Activity extends BaseActivity {

    @BindView(R.id.cd_previous)
    CardView cdPrevious;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;//标题栏
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_userphone)
    EditText etUserphone;
    @BindView(R.id.ll_address_title)
    LinearLayout llAddressTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_addressdetail)
    EditText etAddressdetail;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.cd_next)
    CardView cdNext;
    /**
     * Created on the first getAddress call and reused after that; cancelling the dialog discards
     * it, so the next tap builds a new one.
     */
    private AddressChooseDialog addressChooseDialog = null;
    /**
     * Intent extra key under which step 4 receives the request bean.
     */
    public static final String REQUEST_BODY = "RequestBody";
    /**
     * District id of the last chosen address; it keeps the int default 0 until a selection is
     * made.
     */
    private int mAreaId;

    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        tvToolbarCenter.setText("入驻UNI02");

        // Prefills fields that the user can still edit; the request runs without blocking the rest
        // of init.
        httpUserInfo();

    }

    @OnClick({R.id.cd_previous, R.id.cd_next, R.id.ll_address, R.id.fl_toobar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cd_previous:
                finish();
                break;
            case R.id.fl_toobar_left:
                finish();
                break;
            case R.id.ll_address:
                getAddress();
                break;
            case R.id.cd_next:
                // Contact name, mobile and chosen address must be non-empty; the company phone and
                // address detail are optional and may go through blank.
                if (TextUtils.isEmpty(etUsername.getText().toString()) || TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(tvAddress.getText().toString())) {
                    DkToastUtils.showToast("请将所有必填项正确填写");
                    return;
                }
                if (!DkCheckUtils.isMobile(etPhone.getText().toString(), 11)) {
                    DkToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                // A new bean is built on every tap from the current field values, so edits made
                // after going back are picked up.
                UNI02RequestBodyBean uni02RequestBodyBean = new UNI02RequestBodyBean();
                uni02RequestBodyBean.storeCertificate = new UNI02RequestBodyBean.StoreCertificateBean();
                uni02RequestBodyBean.storeCertificate.contactsName = etUsername.getText().toString();
                uni02RequestBodyBean.storeCertificate.contactsPhone = etPhone.getText().toString();
                uni02RequestBodyBean.storeCertificate.companyPhone = etUserphone.getText().toString();
                // The district id chosen in the dialog is sent as bankAddressId, next to the
                // address text below.
                uni02RequestBodyBean.storeCertificate.bankAddressId = mAreaId;
                uni02RequestBodyBean.storeCertificate.bankAddress = tvAddress.getText().toString();
                uni02RequestBodyBean.storeCertificate.addressDetail = etAddressdetail.getText().toString();
                // This screen stays on the back stack, so returning from step 4 shows the entered
                // values again.
                startActivity(new Intent(this, UNI02_4_Activity.class).putExtra(REQUEST_BODY, uni02RequestBodyBean));
                break;
        }

    }

    /**
     * Opens the region picker, building it and its listener only if there is no dialog kept from
     * an earlier selection.
     */
    public void getAddress() {
        if (null == addressChooseDialog) {
            addressChooseDialog = new AddressChooseDialog(this, false);
            addressChooseDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, District district, Street street) {
                    String address = "";
                    // Drops the province when the city name is the province plus 市; for province X
                    // and city X市, the result is "X市 D S" rather than "X X市 D S".
                    if ((province.name + "市").equals(city.name)) {
                        address = (city == null ? "" : city.name) + " "
                                + (district == null ? "" : district.name) + " "
                                + (street == null ? "" : street.name);
                    } else {
                        address = (province == null ? "" : province.name) + " "
                                + (city == null ? "" : city.name) + " "
                                + (district == null ? "" : district.name) + " "
                                + (street == null ? "" : street.name);
                    }
                    // The district id, not the street, is what goes into the request body.
                    mAreaId = district.id;


                    // Shows the chosen address and hides the placeholder title row in its place.
                    tvAddress.setVisibility(View.VISIBLE);
                    llAddressTitle.setVisibility(View.GONE);
                    tvAddress.setText(address);
                    // Dismissed but kept, so the next tap reuses the same dialog.
                    if (addressChooseDialog != null) {
                        addressChooseDialog.dismiss();
                    }
                }

                @Override
                public void cancle() {
                    if (addressChooseDialog != null) {
                        addressChooseDialog.dismiss();
                        // Dropping the reference makes getAddress build a new dialog next time.
                        addressChooseDialog = null;
                    }
                }
            });
        }
        addressChooseDialog.show();
    }

    public void httpUserInfo() {
        RetrofitHelper.getInstance().getApiService().userInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), true, new DkListenerV1<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean result, String code, String msg) {
                        // Overwrites anything the user typed before the response arrived.
                        etUsername.setText(result.realName);
                        etPhone.setText(result.mobile);
                    }

                    @Override
                    public void onFailure(UserInfoBean result, String code, String msg) {
                    }
                }));
    }
}

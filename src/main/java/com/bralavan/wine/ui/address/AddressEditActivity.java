/*
 * Screen for adding a new address or editing an existing one. init reads an optional address
 * entity from the intent: if there is one, it fills the fields and switches to edit mode;
 * otherwise the form starts empty. The area dialog writes region ids and a display string into the
 * shared mAddressData entity. checkButtonState checks the text fields and copies them into that
 * same entity. The confirm click then sends the entity as an edit or add request. On success,
 * EventBus events tell other screens to refresh and the activity finishes; onDestroy posts one
 * more refresh event.
 */
package com.bralavan.wine.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.AddressListBean;
import com.bralavan.wine.bean.BaseDataBean;
import com.bralavan.wine.bean.ebbean.AddressListRefreashBus;
import com.bralavan.wine.bean.ebbean.EBModel;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkCheckUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.PhoneUtils;
import com.bralavan.wine.view.SwitchView;
import com.bralavan.wine.view.address.AddressChooseDialog;
import com.bralavan.wine.view.address.OnAddressSelectedListener;
import com.bralavan.wine.view.address.model.City;
import com.bralavan.wine.view.address.model.District;
import com.bralavan.wine.view.address.model.Province;
import com.bralavan.wine.view.address.model.Street;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址新增及编辑页面
 */
public class AddressEditActivity extends BaseActivity {


    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.iv_set_default)
    SwitchView mIvSetDefault;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_sv)
    LinearLayout llSv;
    @BindView(R.id.tv_address_area)
    TextView tvArea;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.ll_default)
    View llSetDefault;
    /**
     * Created on the first area click and reused afterwards, so its listener is attached only
     * once.
     */
    AddressChooseDialog addressChooseDialog;

    /**
     * Shared by the picker callback, validation and both requests; in edit mode it is replaced by
     * the intent's entity, so fields such as addressId come from there.
     */
    AddressListBean.AddressListEntity mAddressData = new AddressListBean.AddressListEntity();

    String strProvince = "";
    String strCity = "";
    String strDistrict = "";

    /**
     * Set once in init and read on confirm to choose httpEditAddress or httpAddAddress.
     */
    boolean isEdit = false;
    /**
     * Local switch state; it reaches mAddressData.isDefault as 1 or 0 only when checkButtonState
     * runs.
     */
    boolean isDefault = false;

    /**
     * These texts serve as hints and are compared in checkButtonState, so input equal to them
     * counts as empty; the area text is set as real label text, so a label still showing it means
     * no area was chosen.
     */
    String defaultName = "姓名";
    String defaultPhone = "手机号";
    String defaultArea = "省份、城市、区县";
    String defaultDetail = "详细地址、入街道、楼牌号等";

    @Override
    protected int setLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        etName.setHint(defaultName);
        etPhone.setHint(defaultPhone);
        tvArea.setText(defaultArea);
        etAddressDetail.setHint(defaultDetail);

        // Only flips the flag and redraws the switch; the entity is not touched until validation.
        llSv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDefault) {
                    isDefault = false;
                    mIvSetDefault.initState(isDefault);
                } else {
                    isDefault = true;
                    mIvSetDefault.initState(isDefault);
                }
            }
        });
        //传值判断是编辑还是新增操作
        Intent intent = getIntent();
        // A missing or null "address_data" extra means add mode.
        AddressListBean.AddressListEntity entity = (AddressListBean.AddressListEntity) intent.getSerializableExtra("address_data");
        if (entity != null) {
            ToolbarBuilder.with(this).setTitle("编辑地址").bind();
            mAddressData = entity;
            isEdit = true;
            etName.setText(entity.realName);
            // String concatenation turns mobPhone into text whatever its declared type.
            etPhone.setText("" + mAddressData.mobPhone);
            tvArea.setText(mAddressData.areaInfo);
            etAddressDetail.setText(mAddressData.address);
            // 0 means not default; any other value means default.
            if (mAddressData.isDefault == 0) {
                isDefault = false;
                mIvSetDefault.initState(isDefault);
            } else {
                isDefault = true;
                mIvSetDefault.initState(isDefault);
            }

        } else {
            ToolbarBuilder.with(this).setTitle("新建地址").bind();
            mIvSetDefault.initState(isDefault);
            // The default row is made visible in add mode; in edit mode its visibility stays as
            // the layout sets it.
            llSetDefault.setVisibility(View.VISIBLE);
            isEdit = false;
        }
    }


    @OnClick({R.id.tv_address_area, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_area:
                //选择省市区
                if (addressChooseDialog == null) {
                    addressChooseDialog = new AddressChooseDialog(this, false);
                    addressChooseDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                        @Override
                        public void onAddressSelected(Province province, City city, District district, Street street) {
                            // Each level may be null, and only non-null levels overwrite their
                            // ids, so an omitted street keeps any earlier areaId4. The district id
                            // also becomes areaId, the single area id sent to the server.
                            if (province != null) {
                                mAddressData.areaId1 = province.id;
                            }
                            if (city != null) {
                                mAddressData.areaId2 = city.id;
                            }
                            if (district != null) {
                                mAddressData.areaId3 = district.id;
                                mAddressData.areaId = district.id;
                            }
                            if (street != null) {
                                mAddressData.areaId4 = street.id;
                            }

                            String area = "";
                            // Avoids repeating a name: with province "A" and city "A市" the text
                            // starts at the city ("A市" plus district), otherwise the province name
                            // comes first.
                            if (!(province.name + "市").equals(city.name)) {
                                area = (province == null ? "" : province.name) + (city == null ? "" : city.name) + (district == null ? "" : district.name) + (street == null ? "" : street.name);
                            } else {
                                area = (city == null ? "" : city.name) + (district == null ? "" : district.name) + (street == null ? "" : street.name);
                            }

                            // Stored for the request and shown in the label, which replaces the
                            // placeholder so the area check passes.
                            mAddressData.areaInfo = area;
                            tvArea.setText(area);

                            strProvince = province.name;
                            strCity = city.name;
                            strDistrict = district.name;

                            if (addressChooseDialog != null) {
                                addressChooseDialog.dismiss();
                            }

                        }

                        @Override
                        public void cancle() {
                            if (addressChooseDialog != null) {
                                addressChooseDialog.dismiss();
                            }
                            checkButtonState();
                        }
                    });
                }
                addressChooseDialog.show();
                break;
            case R.id.tv_confirm:
                // Sends only when every check passes; the check is also what copies the form into
                // mAddressData.
                if (checkButtonState()) {
                    if (isEdit) {
                        httpEditAddress();
                    } else {
                        httpAddAddress();
                    }
                }
                break;
        }
    }

    /**
     * 修改已有地址
     */
    public void httpEditAddress() {
        // Request form for an update; numeric ids are turned into strings by concatenation, and
        // addressId identifies the record being changed.
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("addressId", "" + mAddressData.addressId);
        map.put("areaId", "" + mAddressData.areaId);
        map.put("realName", mAddressData.realName);
        map.put("areaId1", "" + mAddressData.areaId1);
        map.put("areaId2", "" + mAddressData.areaId2);
        map.put("areaId3", "" + mAddressData.areaId3);
        map.put("areaId4", "" + mAddressData.areaId4);
        map.put("areaInfo", mAddressData.areaInfo);
        map.put("address", mAddressData.address);
        map.put("mobPhone", mAddressData.mobPhone);
        map.put("isDefault", "" + mAddressData.isDefault);

        // Result goes to DkListener: on success a toast, a list-refresh event and finish; on
        // failure only a toast, so the screen stays open for another try.
        RetrofitHelper.getInstance().getApiService()
                .editAddress(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<BaseDataBean>(mContext, this.getClass(), true, new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean bean) {
                        DkToastUtils.showToast("修改地址成功");
                        EventBus.getDefault().post(new EBModel("Refreash_Address_List"));//通知地址列表刷新数据
                        AddressEditActivity.this.finish();
                    }

                    @Override
                    public void onFailure(BaseDataBean bean) {
                        DkToastUtils.showToast("修改地址失败");
                    }
                }));
    }

    /**
     * 添加新地址
     */
    public void httpAddAddress() {
        // Same keys as the edit request except addressId, since the record does not exist yet.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("realName", mAddressData.realName);
        map.put("areaId", "" + mAddressData.areaId);
        map.put("areaId1", "" + mAddressData.areaId1);
        map.put("areaId2", "" + mAddressData.areaId2);
        map.put("areaId3", "" + mAddressData.areaId3);
        map.put("areaId4", "" + mAddressData.areaId4);
        map.put("areaInfo", mAddressData.areaInfo);
        map.put("address", mAddressData.address);
        map.put("mobPhone", mAddressData.mobPhone);
        map.put("isDefault", "" + mAddressData.isDefault);

        RetrofitHelper.getInstance().getApiService()
                .addAddress(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<BaseDataBean>(mContext, this.getClass(), true, new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean bean) {
                        DkToastUtils.showToast("添加地址成功");
                        EventBus.getDefault().post(new EBModel("Refreash_Address_List"));
                        // A second event carries the saved entity itself, so a listener for
                        // "points_address_get" receives the new address.
                        EventBus.getDefault().post(new EBModel("points_address_get", mAddressData));
                        AddressEditActivity.this.finish();
                    }

                    @Override
                    public void onFailure(BaseDataBean bean) {
                        DkToastUtils.showToast("添加地址失败");
                    }
                }));


    }

    /**
     * 数据完整性及合法性验证
     *
     * @return 数据是否有效
     */
    private boolean checkButtonState() {
        // The name is checked untrimmed, while phone, area and detail are trimmed first.
        String etNameStr = etName.getText().toString();
        if (TextUtils.isEmpty(etNameStr) || etNameStr.equals(defaultName)) {
            DkToastUtils.showToast("请输入姓名");
            return false;
        } else {
            // Each field is written into the entity as soon as it passes, so a later failure
            // leaves earlier fields already updated.
            mAddressData.realName = etNameStr;
        }
        String etPhoneStr = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(etPhoneStr) || etPhoneStr.equals(defaultPhone)) {
            DkToastUtils.showToast("请输入联系电话");
            return false;
        } else {
            mAddressData.mobPhone = etPhoneStr;
        }
        // Returns false with no toast of its own here; a length of 11 is passed to the mobile
        // check.
        if (!DkCheckUtils.isMobile(etPhoneStr, 11)) {
            return false;
        }
        if (!PhoneUtils.isPhone(etPhoneStr)) {
            DkToastUtils.showToast("请输入正确联系电话");
            return false;
        }

        // Only the label text is checked; the area ids set by the picker are not checked again.
        String addressAreaStr = tvArea.getText().toString().trim();
        if (TextUtils.isEmpty(addressAreaStr) || addressAreaStr.equals(defaultArea)) {
            DkToastUtils.showToast("请选择所在地区");
            return false;
        }

        String addressDetailStr = etAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(addressDetailStr) || addressDetailStr.equals(defaultDetail)) {
            DkToastUtils.showToast("请输入详细地址");
            return false;
        } else {
            mAddressData.address = addressDetailStr;
        }

        // Boolean switch state becomes the 1/0 flag sent as isDefault.
        if (isDefault) {
            mAddressData.isDefault = 1;
        } else {
            mAddressData.isDefault = 0;
        }

        // Reached only when name, phone, area and detail all pass.
        return true;
    }


    //通知地址列表刷新
    @Override
    protected void onDestroy() {
        // Posted on every destroy, whether after a save or a plain back press, so list screens get
        // a refresh event either way.
        super.onDestroy();
        EventBus.getDefault().post(new AddressListRefreashBus());
    }
}

/*
 * Lets a store user ship one order by filling and posting a UNI02SendGoodsRequestBody. The shared
 * state is mRequestBody: init creates it and setGetGoodsInfo seeds it from the order passed in the
 * intent. After that, the send-type dialog sets isExpressage, the company dialog sets shipCode,
 * the address dialog overwrites the area ids, and picking a voucher image sets pzUrl and starts an
 * upload. The upload's callback getPicData then sets mImgUrl for the preview. On submit, the text
 * fields are copied into the body and sendGoods posts it. A code 200 response sets result 1 and
 * closes the screen.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.RequestResutleBaseBean;
import com.bralavan.wine.bean.UNI02OrderDetailBean;
import com.bralavan.wine.bean.UNI02SendGoodsRequestBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.dialog.ChoseShipCompanyDialog;
import com.bralavan.wine.ui.mine.store.dialog.SendGoodsTypeDialog;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.OssServiceUtil;
import com.bralavan.wine.utils.PhotoUtil;
import com.bralavan.wine.view.address.AddressChooseDialog;
import com.bralavan.wine.view.address.OnAddressSelectedListener;
import com.bralavan.wine.view.address.model.City;
import com.bralavan.wine.view.address.model.District;
import com.bralavan.wine.view.address.model.Province;
import com.bralavan.wine.view.address.model.Street;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.List;

/**
 * Implements OssServiceUtil.picResultCallback so that a finished image upload is delivered to
 * getPicData.
 */
public class UNI02OrderShipActivity extends BaseActivity implements OssServiceUtil.picResultCallback {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.liv_back)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;


    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_fahuofangshi)
    TextView tvFahuofangshi;
    @BindView(R.id.ll_fahuofangshi)
    LinearLayout llFahuofangshi;
    @BindView(R.id.ll_xuanzepingzheng)
    LinearLayout llXuanzepingzheng;
    @BindView(R.id.iv_already_select)
    ImageView ivAlreadySelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_kuaidigongsi)
    TextView tvKuaidigongsi;
    @BindView(R.id.ll_kuaidigongsi)
    LinearLayout llKuaidigongsi;
    @BindView(R.id.et_kuaididanhao)
    EditText etKuaididanhao;
    @BindView(R.id.ll_kuaididanhao)
    LinearLayout llKuaididanhao;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_addressdetail)
    EditText etAddressdetail;
    @BindView(R.id.et_userphone)
    EditText etUserphone;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.cd_fangqi)
    CardView cdFangqi;
    @BindView(R.id.cd_tijiao)
    CardView cdTijiao;

    /**
     * Local path of the picked image: the cropped, compressed or original file, chosen in
     * onActivityResult.
     */
    private String mPath = null;
    /**
     * Object key of the last upload, in the form "android/<millis>.jpg"; it is also stored as
     * mRequestBody.pzUrl.
     */
    private String mFile = "";
    private OssServiceUtil mOssService = null;
    /**
     * Stays null until getPicData runs, and the preview click is ignored while it is null.
     */
    private String mImgUrl = null;
    /**
     * Created on first use and kept after a selection so it can be shown again; cancel sets it
     * back to null so the next open builds a new dialog.
     */
    private AddressChooseDialog addressChooseDialog = null;

    /**
     * The one request that every dialog and the submit step write into; it is created in init.
     */
    private UNI02SendGoodsRequestBody mRequestBody = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_fahuo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("发货");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        // Must exist before setGetGoodsInfo runs on the next lines, because that method writes
        // into it.
        mRequestBody = new UNI02SendGoodsRequestBody();
        // The caller is expected to pass the order under the "orderDetaidBean" extra;
        // setGetGoodsInfo reads its body fields directly.
        UNI02OrderDetailBean orderDetaidBean = (UNI02OrderDetailBean) getIntent().getSerializableExtra("orderDetaidBean");
        setGetGoodsInfo(orderDetaidBean);
    }

    @OnClick({R.id.ll_address, R.id.cd_fangqi, R.id.cd_tijiao, R.id.iv_already_select, R.id.iv_select, R.id.ll_toolbar_left, R.id.ll_fahuofangshi, R.id.ll_kuaidigongsi})
    public void onClick(View view) {
        // Clicks that ClickUtil.isFastClick(500) reports as too quick are dropped before any case
        // runs.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_fahuofangshi:
                openSendTypeDialog();
                break;
            case R.id.iv_select:
                PhotoUtil.phototSelect(this);
                break;
            case R.id.iv_already_select:
                // Tapping the preview before the upload callback has set mImgUrl does nothing.
                if (mImgUrl == null) {
                    return;
                }
                PhotoUtil.CheckBigPhoto(this, mImgUrl, ivAlreadySelect);
                break;
            case R.id.ll_kuaidigongsi:
                openShipCompanyDialog();
                break;
            case R.id.ll_address:
                chooseAddress();
                break;
            case R.id.cd_fangqi:
                finish();
                break;
            case R.id.cd_tijiao:
                // Only the four receiver fields are required here; the ship company and the
                // voucher image are not checked.
                if (!TextUtils.isEmpty(etUsername.getText().toString())
                        && !TextUtils.isEmpty(etUserphone.getText().toString())
                        && !TextUtils.isEmpty(tvAddress.getText().toString())
                        && !TextUtils.isEmpty(etAddressdetail.getText().toString())) {
                    // A waybill number is required only when the send-type dialog reported code 1;
                    // for any other code an empty number is allowed.
                    if (mRequestBody.isExpressage == 1 && TextUtils.isEmpty(etKuaididanhao.getText().toString())) {
                        DkToastUtils.showToast("请填写运单号");
                        return;
                    }
                    // The fields are copied at submit time so that edits made after the prefill
                    // are sent; the area ids and areaInfo come from setGetGoodsInfo or the address
                    // dialog instead.
                    mRequestBody.receiverName = etUsername.getText().toString();
                    mRequestBody.receiverAddress = etAddressdetail.getText().toString();
                    mRequestBody.receiverPhone = etUserphone.getText().toString();
                    mRequestBody.shipSn = etKuaididanhao.getText().toString();
                    mRequestBody.shipNote = etMessage.getText().toString();
                    sendGoods();
                } else {
                    DkToastUtils.showToast("请填写所有必填项");
                }
                break;
            default:
                break;
        }
    }

    public void setGetGoodsInfo(UNI02OrderDetailBean orderDetaidBean) {
        // Concatenating with "" turns ordersSn into text whatever its type.
        tvOrderid.setText("" + orderDetaidBean.body.ordersSn);
        mRequestBody.ordersId = orderDetaidBean.body.ordersId;

        etUsername.setText(orderDetaidBean.body.receiverName);
        mRequestBody.receiverName = orderDetaidBean.body.receiverName;
        tvAddress.setText(orderDetaidBean.body.receiverAreaInfo);
        mRequestBody.areaId1 = orderDetaidBean.body.receiverAreaId1;
        mRequestBody.areaId2 = orderDetaidBean.body.receiverAreaId2;
        mRequestBody.areaId3 = orderDetaidBean.body.receiverAreaId3;
        // There is no fourth area level here, and the address dialog also sets it to 0.
        mRequestBody.areaId4 = 0;
        // Keeping the original area text means a submit without opening the address dialog sends
        // the order's own area.
        mRequestBody.areaInfo = orderDetaidBean.body.receiverAreaInfo;
        etAddressdetail.setText(orderDetaidBean.body.receiverAddress);
        mRequestBody.receiverAddress = orderDetaidBean.body.receiverAddress;
        etUserphone.setText(orderDetaidBean.body.receiverPhone);
        mRequestBody.receiverPhone = orderDetaidBean.body.receiverPhone;
    }

    public void sendGoods() {
        // The server message is toasted for every response, but only code 200 sets result 1 and
        // finishes. Any other code keeps the form open for another try.
        RetrofitHelper.getInstance().getApiService().sendGoodsUNI02(mRequestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean requestResutleBaseBean) {
                        DkToastUtils.showToast(requestResutleBaseBean.msg);
                        if (requestResutleBaseBean.code == 200) {
                            // Result 1 lets the launching screen tell a completed shipment from a
                            // plain back press.
                            setResult(1);
                            finish();
                        }
                    }
                }));
    }

    /**
     * Opens the region picker, which rewrites the area ids and areaInfo in mRequestBody and the
     * text of tvAddress.
     */
    public void chooseAddress() {
        if (addressChooseDialog == null) {
            addressChooseDialog = new AddressChooseDialog(this, false);
            addressChooseDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, District district, Street street) {
                    String address;
                    // When the city name is the province name plus "市", the province is left out
                    // of the shown text. For example, province "X" with city "X市", district "D"
                    // and street "S" shows "X市 D S".
                    if ((province.name+"市").equals(city.name)){
                        address = (city == null ? "" : city.name) + " " +
                                (district == null ? "" : district.name) + " " +
                                (street == null ? "" : street.name);
                    }else {
                        address = (province == null ? "" : province.name) + " " +
                                (city == null ? "" : city.name) + " " +
                                (district == null ? "" : district.name) + " " +
                                (street == null ? "" : street.name);
                    }

                    // A missing city or district becomes id 0, and no street id is kept.
                    mRequestBody.areaId1 = province.id;
                    mRequestBody.areaId2 = city == null ? 0 : city.id;
                    mRequestBody.areaId3 = district == null ? 0 : district.id;
                    mRequestBody.areaId4 = 0;
                    // Unlike the shown text, areaInfo always starts with the province and leaves
                    // out the street.
                    mRequestBody.areaInfo = province.name + " " + (city == null ? "" : city.name) + " " + (district == null ? "" : district.name);
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(address);
                    if (addressChooseDialog != null) {
                        addressChooseDialog.dismiss();
                    }
                }

                @Override
                public void cancle() {
                    if (addressChooseDialog != null) {
                        addressChooseDialog.dismiss();
                        addressChooseDialog = null;
                    }
                }
            });
        }

        addressChooseDialog.show();
    }

    /**
     * Builds a new bottom-anchored dialog on each call; it cannot be closed by touching outside
     * it.
     */
    public void openSendTypeDialog() {
        SendGoodsTypeDialog sendGoodsTypeDialog = new SendGoodsTypeDialog(mContext);
        sendGoodsTypeDialog.setCanceledOnTouchOutside(false);
        sendGoodsTypeDialog.getWindow().setGravity(Gravity.BOTTOM);
        sendGoodsTypeDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        sendGoodsTypeDialog.show();
        sendGoodsTypeDialog.getSendType(new SendGoodsTypeDialog.SendGoodsTypeCallBack() {
            @Override
            public void getSendGoodsType(String type, int code) {
                tvFahuofangshi.setText(type);
                // Code 0 shows the voucher row and hides the company and waybill rows. Any other
                // code does the reverse.
                if (code == 0) {
                    llXuanzepingzheng.setVisibility(View.VISIBLE);
                    llKuaidigongsi.setVisibility(View.GONE);
                    llKuaididanhao.setVisibility(View.GONE);
                } else {
                    llXuanzepingzheng.setVisibility(View.GONE);
                    llKuaidigongsi.setVisibility(View.VISIBLE);
                    llKuaididanhao.setVisibility(View.VISIBLE);
                }
                // The submit check compares this value to 1 to decide whether a waybill number is
                // required.
                mRequestBody.isExpressage = code;
            }
        });
    }

    /**
     * Like the send-type dialog, this builds a new bottom sheet on each call. The chosen name is
     * only shown, while its code is what goes into the request.
     */
    public void openShipCompanyDialog() {
        ChoseShipCompanyDialog choseShipCompanyDialog = new ChoseShipCompanyDialog(mContext);
        choseShipCompanyDialog.setCanceledOnTouchOutside(false);
        choseShipCompanyDialog.getWindow().setGravity(Gravity.BOTTOM);
        choseShipCompanyDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        choseShipCompanyDialog.show();
        choseShipCompanyDialog.getShipComapny(new ChoseShipCompanyDialog.GetShipCompanyCallBack() {
            @Override
            public void getShipComapny(String name, String code) {
                tvKuaidigongsi.setText(name);
                mRequestBody.shipCode = code;
            }
        });
    }

    /**
     * 选择图片后的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty results are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Only the first selected item is used.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                // Cropped-only items use the cut path, and any compressed item uses the compressed
                // path. For example, isCut=true with isCompressed=true falls to the second branch
                // and uses getCompressPath. Everything else uses the original path.
                if (media.isCut() && !media.isCompressed()) {
                    mPath = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    mPath = media.getCompressPath();
                } else {
                    mPath = media.getPath();
                }
                //显示选中的凭证图片
                GlideEngine.createGlideEngine().loadImage(this, mPath, ivAlreadySelect);
                // The callback is registered before the upload starts so that its completion
                // reaches getPicData.
                mOssService = OssServiceUtil.getInstance();
                mOssService.setResultCallBack(this);
                // The key comes from the current time in milliseconds: a clock value of 123 gives
                // "android/123.jpg".
                mFile = "android/" + System.currentTimeMillis()
                        + ".jpg";
                // pzUrl holds the object key, not a full URL, and it is set as soon as the pick is
                // made.
                mRequestBody.pzUrl = mFile;
                mOssService.asyncPutImage(mFile, mPath, null, null, "");
                Log.d("TAG", "OssImgPath: " + mFile + "---" + mPath);
                break;
            default:
                break;
        }
    }

    @Override
    public void getPicData(PutObjectResult putObjectResult, String oldPath) {
        Log.d("TAG", "OssImgPath: " + oldPath);
        mImgUrl = "https://pics.example/" + mFile;
        Log.d("TAG", "OssImgPath: " + mImgUrl);
    }

    @Override
    protected void onDestroy() {
        // Clears the callback so the instance returned by OssServiceUtil.getInstance() stops
        // calling into this destroyed activity.
        if (mOssService != null) {
            mOssService.setResultCallBack(null);
        }
        super.onDestroy();
    }
}

/*
 * Shows and edits the current store's settings: it fetches them from the server, fills the views,
 * lets the user change the logo and banner images, business categories, region, address detail and
 * phone, and submits the edited body back. The fetched UNI02StoreSettingBean is the shared state,
 * and image uploads, the category dialogs and the address dialog all write straight into its body.
 * setRequestBody copies the text fields in last, just before sending. Images take two steps:
 * onActivityResult previews the local file and starts an OSS upload, then getPicData stores the
 * object key in the logo or banner slot chosen by selectFlag. Each successful submit fetches the
 * settings again.
 */
package com.bralavan.wine.ui.mine.store.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02StoreSettingBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.settlein.uni02.util.JingYingLeiMuDialog;
import com.bralavan.wine.ui.mine.store.adapter.UNI02CategoryTableAdapter;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DkCheckUtils;
import com.bralavan.wine.utils.DkLogUtils;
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

public class UNI02DianPuSheZhiFragment extends BaseFragment implements OssServiceUtil.picResultCallback {


    @BindView(R.id.iv_storeicon)
    ImageView ivStoreicon;
    @BindView(R.id.iv_storebanner)
    ImageView ivStorebanner;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.ll_jingyingleimu)
    LinearLayout llJingyingleimu;
    @BindView(R.id.tv_jingyingleimu)
    TextView tvJingyingleimu;
    @BindView(R.id.rv_jingyingleimu)
    RecyclerView rvJingyingleimu;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_addressdetail)
    EditText etAddressdetail;
    @BindView(R.id.et_userphone)
    EditText etUserphone;
    @BindView(R.id.et_hongvbili)
    EditText etHongvbili;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Same list object as body.storeBindCategoryList of the fetched bean, so adds and removes made
     * here are what gets submitted; null until the first successful fetch.
     */
    private List<UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean> mStoreBindCategoryList;
    private UNI02CategoryTableAdapter mUni02TableAdapter = null;
    /**
     * Last successfully fetched settings; while it is null, commit, address choice and upload
     * results do nothing.
     */
    private UNI02StoreSettingBean mUni02StoreSettingBean = null;
    private AddressChooseDialog addressChooseDialog = null;
    /**
     * Local path of the picked image, taken from its cut, compressed or original path.
     */
    private String mPath = null;
    /**
     * OSS object key of the latest upload; getPicData writes this key, not a full URL, into the
     * bean.
     */
    private String mFile = null;
    private OssServiceUtil mOssService = null;
    /**
     * Full URL built from mFile, used here only for logging.
     */
    private String mImgUrl = null;
    public int selectFlag = 0; // 对应的图片位置 0是LOGO， 1是广告
    @Override
    protected int setLayout() {
        return R.layout.fragment_uni02_dianpushezhi;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Loads the settings once on creation; onFragmentVisibleChange loads them again each time
        // the fragment becomes visible, replacing any unsubmitted edits in the views.
        getUNI02StoreSetting();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible){
            getUNI02StoreSetting();
        }
    }

    @OnClick({R.id.iv_select_storeicon,R.id.iv_storebanner,R.id.tv_jingyingleimu, R.id.ll_jingyingleimu,R.id.ll_address,R.id.tv_commit})
    public void onClick(View view) {
        // Clicks that ClickUtil flags within its 500 ms window are dropped before any branch runs.
        if (ClickUtil.isFastClick(500)) {//防止快速点击
            DkLogUtils.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_jingyingleimu:
            case R.id.ll_jingyingleimu:
                openJingYingLeiMuDialog();
                break;
            case R.id.ll_address:
                getAddress();
                break;
            case R.id.iv_select_storeicon:
                // selectFlag must be set before the picker opens, because both onActivityResult
                // and the later upload callback read it to choose the target image.
                selectFlag = 0;
                PhotoUtil.phototSelect(getActivity());
                break;
            case R.id.iv_storebanner:
                selectFlag = 1;
                PhotoUtil.phototSelect(getActivity());
                break;
            case R.id.tv_commit: {
                // Nothing can be submitted until the settings have loaded.
                if (mUni02StoreSettingBean == null){
                    return;
                }
                // storeLogo holds either the fetched value or a newly uploaded object key; an
                // empty one blocks the submit.
                if (TextUtils.isEmpty(mUni02StoreSettingBean.body.store.storeLogo)){
                    DkToastUtils.showToast("请填写店铺Logo");
                    return;
                }
                if (mUni02StoreSettingBean.body.storeBindCategoryList.size() < 1){
                    DkToastUtils.showToast("请选择店铺经营类目");
                    return;
                }
                // The phone text must pass DkCheckUtils.isMobile before anything is sent.
                if (!DkCheckUtils.isMobile(etUserphone.getText().toString(),11)){
                    DkToastUtils.showToast("手机号格式有误");
                    return;
                }
                try {
                    // Integer.valueOf throws on empty or non-numeric text, so that case and an
                    // out-of-range value both clear the field and stop; for example 25 or -1
                    // fails, while 0 and 20 pass. The field is disabled after loading, so it
                    // normally holds the fetched value.
                    Integer rate = Integer.valueOf(etHongvbili.getText().toString());
                    if (rate > 20 || rate < 0 ){
                        etHongvbili.setText("");
                        DkToastUtils.showToast("只能输入0--20之间的数字");
                        return;
                    }
                }catch (Exception E){
                    etHongvbili.setText("");
                    DkToastUtils.showToast("只能输入0--20之间的数字");
                    return;
                }

                // Reached only after every check above passed, so the rate text is known to parse
                // here.
                setRequestBody();
                break;
            }
        }

    }

    /**
     * 设置提交参数
     */
    public void setRequestBody(){
               //赋值后台有的字段
        mUni02StoreSettingBean.body.store.vNumRate = Integer.valueOf(etHongvbili.getText().toString());
        // Text fields are copied into the fetched store object right before sending; images,
        // categories and region were already written into it by their own handlers.
        mUni02StoreSettingBean.body.store.storePhone =etUserphone.getText().toString();
        mUni02StoreSettingBean.body.store.storeAddress =etAddressdetail.getText().toString();
        // Sends the whole body, including the shared category list. On code 200 the server message
        // is shown and the settings are fetched again, which rebuilds the views and the adapter
        // from the server's copy; other codes leave the local edits in place.
        RetrofitHelper.getInstance().getApiService()
                .upDateUNI02StoreSetting(mUni02StoreSettingBean.body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(getActivity(), true,
                        new MyNewListener<UNI02StoreSettingBean>() {
                            @Override
                            public void onComplete(UNI02StoreSettingBean uni02StoreSettingBean) {
                                if (uni02StoreSettingBean.code == 200) {
                                    DkToastUtils.showToast(uni02StoreSettingBean.msg);
                                    getUNI02StoreSetting();//刷新数据
                                }
                            }
                        }));
    }

    /**
     * 选择图片回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, leaving the preview and the bean unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://相册选取
                    List<LocalMedia> mSelectImage = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used.
                    LocalMedia media = mSelectImage.get(0);
                    // Path choice: cut but not compressed gives the cut path; any compressed item,
                    // cut or not, gives the compressed path; otherwise the original path is used.
                    if (media.isCut() && !media.isCompressed()) {
                        //裁剪过
                        mPath = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        mPath = media.getCompressPath();
                    } else {
                        //原图地址
                        mPath = media.getPath();
                    }
                    // The local file is shown at once in the logo or banner view, before the
                    // upload finishes.
                    GlideEngine.createGlideEngine().loadImage(getContext(), mPath, selectFlag == 0?ivStoreicon:ivStorebanner);
                    mOssService = OssServiceUtil.getInstance();
                    // Registers this fragment for the upload result; onDestroy unregisters it.
                    mOssService.setResultCallBack(this);
                    // The key is the android/ prefix plus the current time in milliseconds and
                    // .jpg, and it is kept in mFile for getPicData.
                    mFile = "android/" + System.currentTimeMillis() + ".jpg";
                    mOssService.asyncPutImage(mFile, mPath, null,null ,"");
                    DkLogUtils.d("TAG", "OssImgPath: "+mFile+"---"+mPath);
                    break;

            }
        }
    }

    /**
     * Upload callback: writes mFile into the bean slot chosen by selectFlag, and the logo key also
     * goes into storeAvatar. It uses mFile and selectFlag as they stand when the callback runs.
     */
    @Override
    public void getPicData(PutObjectResult data, String oldPath) {
        DkLogUtils.d("TAG", "OssImgPath: "+oldPath);
        mImgUrl ="https://pics.store.example/"+mFile;
        // Without loaded settings the uploaded key is not recorded anywhere.
        if (mUni02StoreSettingBean == null){
            return;
        }
        if (selectFlag == 0){
            mUni02StoreSettingBean.body.store.storeLogo = mFile;
            mUni02StoreSettingBean.body.store.storeAvatar = mFile;
        }else {
            mUni02StoreSettingBean.body.store.storeBanner = mFile;
        }
        DkLogUtils.d("TAG", "OssImgPath: "+mImgUrl);
    }

    /**
     * 获取店铺设置
     */
    public void getUNI02StoreSetting() {
        // On code 200 it replaces the shared bean, fills every view from it, disables the rate
        // field, loads the logo and banner from their URL fields with a placeholder, and rebuilds
        // the category list and adapter. Other codes change nothing.
        RetrofitHelper.getInstance().getApiService().getUNI02StoreSetting()
                .compose(BasePresenter.getTransformer()).subscribe(
                new MyNewSubscriber(getContext(), true, new MyNewListener<UNI02StoreSettingBean>() {
                    @Override
                    public void onComplete(UNI02StoreSettingBean uni02StoreSettingBean) {
                        if (uni02StoreSettingBean.code == 200) {
                            mUni02StoreSettingBean = uni02StoreSettingBean ;
                            tvStorename.setText(uni02StoreSettingBean.body.store.storeName);
                            // The region shows area and city separated by a space until an address
                            // is chosen.
                            tvAddress.setText(String.format("%s %s", uni02StoreSettingBean.body.store.companyArea, uni02StoreSettingBean.body.store.companyCity));
                            etAddressdetail.setText(uni02StoreSettingBean.body.store.storeAddress);
                            etUserphone.setText(uni02StoreSettingBean.body.store.storePhone);
                            etHongvbili.setText(String.valueOf(uni02StoreSettingBean.body.store.vNumRate));
                            // The rate is shown but cannot be edited by the user.
                            etHongvbili.setEnabled(false);
                            GlideEngine.createGlideEngine().loadImage(getContext(), uni02StoreSettingBean.body.store.storeLogoUrl, R.drawable.picture_image_placeholder, ivStoreicon);
                            GlideEngine.createGlideEngine().loadImage(getContext(), uni02StoreSettingBean.body.store.storeBannerUrl, R.drawable.picture_image_placeholder, ivStorebanner);
                            // Points at the bean's own list rather than at a copy.
                            mStoreBindCategoryList = uni02StoreSettingBean.body.storeBindCategoryList;
                            initJingYingLeiMuRecycle();
                        }
                    }
                })
        );
    }

    /**
     * 打开经营类目选择弹框
     */
    private void openJingYingLeiMuDialog() {

        // No dialog opens until the settings have loaded the category list.
        if (mStoreBindCategoryList == null){
            return;
        }
        JingYingLeiMuDialog dialog = new JingYingLeiMuDialog(mContext);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        dialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        dialog.show();

        //增加店铺经营类目
        dialog.getTypeDataString(uni02TypeCallBackBean -> {
            // Single pick: every entry with the same three category ids is removed first and the
            // pick is then appended, so it moves to the end instead of doubling; for example [A,
            // B] plus A gives [B, A].
            if (mStoreBindCategoryList!=null &&mStoreBindCategoryList.size() > 0){

                for (int i = 0; i < mStoreBindCategoryList.size(); i++) {
                    if (mStoreBindCategoryList.get(i).categoryId1 == uni02TypeCallBackBean.categoryId1 && mStoreBindCategoryList.get(i).categoryId2 == uni02TypeCallBackBean.categoryId2 && mStoreBindCategoryList.get(i).categoryId3 == uni02TypeCallBackBean.categoryId3){
                        mStoreBindCategoryList.remove(i);
                        // Steps back so the element that shifted into the removed slot is also
                        // checked.
                        i--;
                    }
                }
            }
            UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean bean = new UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean();
            bean.categoryId1 = uni02TypeCallBackBean.categoryId1;
            bean.categoryName1 = uni02TypeCallBackBean.categoryName1;
            bean.categoryId2 = uni02TypeCallBackBean.categoryId2;
            bean.categoryName2 = uni02TypeCallBackBean.categoryName2;
            bean.categoryId3 = uni02TypeCallBackBean.categoryId3;
            bean.categoryName3 = uni02TypeCallBackBean.categoryName3;
            mStoreBindCategoryList.add(bean);

            // The adapter was built on this same list, so a refresh is enough to show the change.
            mUni02TableAdapter.notifyDataSetChanged();
        });

        // List pick: for each incoming item, matching existing entries are removed, then all
        // incoming items are appended in their order; for example [A, B] plus [B, C] gives [A, B,
        // C].
        dialog.getTypeDataList(uni02TypeCallBackList -> {
            for (int i = 0; i < uni02TypeCallBackList.size(); i++) {
                if (mStoreBindCategoryList.size()>0){
                    for (int j = 0; j < mStoreBindCategoryList.size(); j++) {
                        if (uni02TypeCallBackList.get(i).categoryId1 == mStoreBindCategoryList.get(j).categoryId1 && uni02TypeCallBackList.get(i).categoryId2 == mStoreBindCategoryList.get(j).categoryId2 && uni02TypeCallBackList.get(i).categoryId3 == mStoreBindCategoryList.get(j).categoryId3){
                            mStoreBindCategoryList.remove(j);
                            j--;
                        }
                    }
                }
            }
            for (int i = 0; i < uni02TypeCallBackList.size(); i++) {
                UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean bean = new UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean();
                bean.categoryId1 = uni02TypeCallBackList.get(i).categoryId1;
                bean.categoryName1 = uni02TypeCallBackList.get(i).categoryName1;
                bean.categoryId2 = uni02TypeCallBackList.get(i).categoryId2;
                bean.categoryName2 = uni02TypeCallBackList.get(i).categoryName2;
                bean.categoryId3 = uni02TypeCallBackList.get(i).categoryId3;
                bean.categoryName3 = uni02TypeCallBackList.get(i).categoryName3;
                mStoreBindCategoryList.add(bean);

            }

            mUni02TableAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 初始化类目Recycle
     */
    public void initJingYingLeiMuRecycle() {

        // A new adapter is created on every successful fetch and bound to the current shared list.
        mUni02TableAdapter = new UNI02CategoryTableAdapter(mStoreBindCategoryList);
        rvJingyingleimu.setLayoutManager(new LinearLayoutManager(getContext()));
        rvJingyingleimu.setAdapter(mUni02TableAdapter);

        mUni02TableAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_shanchu: {
                    // Deleting edits the shared list, so the removed category is left out of the
                    // next submit.
                    mStoreBindCategoryList.remove(position);
                    mUni02TableAdapter.notifyDataSetChanged();
                    break;
                }
            }

        });
    }

    /**
     * 弹出地址选择框
     */

    public void getAddress() {
        // The region can only be written once the store object exists.
        if (mUni02StoreSettingBean == null || mUni02StoreSettingBean.body ==null || mUni02StoreSettingBean.body.store == null){
            return;
        }
        // The dialog is built once and reused after a selection; cancelling discards it, so the
        // next call builds a fresh one.
        if (addressChooseDialog == null) {
            addressChooseDialog = new AddressChooseDialog(getContext(), false);
            addressChooseDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, District district, Street street) {

                    String addressStr = null;
                    // When the city name is the province name plus 市, the province is left out of
                    // the shown text; for example province P with city P市 gives "P市 district
                    // street". A missing part becomes an empty string between the spaces.
                    if ((province.name + "市").equals(city.name)) {
                        addressStr = (city == null ? "" : city.name) + " "
                                + (district == null ? "" : district.name) + " "
                                + (street == null ? "" : (street.name));
                    } else {
                        addressStr =
                                (province == null ? "" : province.name) + " "
                                        + (city == null ? "" : city.name) + " "
                                        + (district == null ? "" : district.name) + " "
                                        + (street == null ? "" : (street.name));
                    }

                    // Only province and city ids and names go into the bean; district and street
                    // appear only in the shown text.
                    mUni02StoreSettingBean.body.store.companyAreaId = province.id;
                    mUni02StoreSettingBean.body.store.companyArea = province.name;
                    mUni02StoreSettingBean.body.store.companyCityId = city.id;
                    mUni02StoreSettingBean.body.store.companyCity = city.name;
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(addressStr);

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

    @Override
    public void onDestroy() {
        // Detaches the upload callback so a late upload result is not delivered to a destroyed
        // fragment.
        if (mOssService != null) {
            mOssService.setResultCallBack(null);
        }
        super.onDestroy();
    }
}

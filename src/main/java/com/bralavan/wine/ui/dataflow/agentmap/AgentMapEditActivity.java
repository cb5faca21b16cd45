/*
 * Lets a user fill in and submit an agent application with office photos, starting from the
 * AddressBean passed in the intent extras. Type 30 also needs the parent bean read in init. On
 * start, doNet loads a package summary from the server and initData fills the labels and the
 * details list. Each photo picked in onActivityResult starts an asynchronous OSS upload under a
 * generated key, and that key is added to mFileList, which backs the image grid. Submitting runs
 * doPostNet, then doNetGetPayPrice with the returned order id, then toPay, each step starting only
 * after the previous call succeeds.
 */
package com.bralavan.wine.ui.dataflow.agentmap;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.SpanUtils;
import com.fenvera.dialoglib.CommonConfirmDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.AgentShoppingCartBean;
import com.bralavan.wine.bean.body.PostAgentShoppingCartBody;
import com.bralavan.wine.bean.updatebean.AddressBean;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.login.ProtocolActivity;
import com.bralavan.wine.ui.order.adapter.CommandOrderInnerPicAdapter;
import com.bralavan.wine.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.OssServiceUtil;
import com.bralavan.wine.utils.PhotoUtil;
import com.bralavan.wine.view.dialog.AgentDataDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 代理数据 编辑 附带图片上传
 */
public class AgentMapEditActivity extends BaseActivity {
    /**
     * Every bound field below is assigned by AgentMapEditActivity_ViewBinding, which fails at bind
     * time if an id is missing or has the wrong view type.
     */
    @BindView(R.id.ivToolbarLeft)
    ImageView ivToolbarLeft;
    @BindView(R.id.tvToolbarCenter)
    TextView tvToolbarCenter;


    @BindView(R.id.tvAreaValue)
    TextView tvAreaValue;
    @BindView(R.id.tvUserNameValue)
    TextView tvUserNameValue;
    @BindView(R.id.tvRealNameValue)
    TextView tvRealNameValue;
    @BindView(R.id.tvAuthValue)
    TextView tvAuthValue;
    @BindView(R.id.tvDepositValue)
    TextView tvDepositValue;
    @BindView(R.id.tvDepositDetails)
    TextView tvDepositDetails;

    @BindView(R.id.tvAddressImgValue)
    TextView tvAddressImgValue;
    @BindView(R.id.etPhoneValue)
    AppCompatEditText etPhoneValue;
    @BindView(R.id.etAddressValue)
    AppCompatEditText etAddressValue;
    @BindView(R.id.ivSelect)
    AppCompatImageView ivSelect;
    @BindView(R.id.rvImg)
    RecyclerView rvImg;

    @BindView(R.id.tvAgent)
    TextView tvAgent;

    @BindView(R.id.cbAgent)
    CheckBox cbAgent;

    @BindView(R.id.tvEnter)
    TextView tvEnter;


    /**
     * Package detail rows from the last successful doNet response, shown by the deposit-details
     * dialog; null until that response arrives.
     */
    List<AgentShoppingCartBean.MdlProductMixDTO.ProductMixDetailModelsDTO> hintData;

    @Override
    protected int setLayout() {
        return R.layout.activity_agent_map_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The toolbar and grid are set up before the network call, and address is read before
        // doNet because doNet dereferences it. A missing extras bundle makes requireNonNull throw
        // here.
        setToolBar("填写资料");
        initImgRecycleView();
        address = (AddressBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("bean");
        // For agent type 20 or above the parent bean is also read; for lower types addressParent
        // stays null, and only type 30 reads it later.
        if (Objects.requireNonNull(address).getAgentType() >= 20)
            addressParent = (AddressBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("prent_bean");
        tvAgent.setText(String.format("我已认真阅读并同意《%s链接区合作协议》", DataUtils.getAgentType2String(address.getAgentType())));
        doNet();
    }

    /**
     * Builds the query from address; for type 30 the agent code comes from the parent bean instead
     * of the bean itself.
     */
    private void doNet() {
        PostAgentShoppingCartBody body = new PostAgentShoppingCartBody();
        body.AreaName = address.getAgentName();
        body.AgentType = address.getAgentType();
        if (address.getAgentType() == 30) {
            body.AgentCode = addressParent.getAgentCode();
        } else {
            body.AgentCode = address.getAgentCode();
        }

        RetrofitHelper.getInstance().getApiService()
                .getAgentShoppingCart(body.AgentCode, body.AgentType, body.AreaName)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseExtDataBean<AgentShoppingCartBean, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<AgentShoppingCartBean, String> dataBean) {
                        if (dataBean.getSuccess()) {
                            initData(dataBean.getData());
                        } else {
                            // A failure whose message contains the unpaid-order text opens the
                            // confirm dialog with isFinish true, so jumping to the list also
                            // closes this screen; any other failure is only a toast.
                            if (dataBean.getMessage().contains("您有订单未付款")) {
                                showHintDialog(dataBean.getMessage(), true);
                            } else {
                                DkToastUtils.showToast(dataBean.getMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * Wrapping each value in "%s" means a null field is shown as the text "null" rather than
     * failing; the deposit amount is prefixed with the yuan sign.
     */
    private void initData(AgentShoppingCartBean mData) {
        hintData = mData.getMdlProductmix().getProductMixDetailModels();
        tvAreaValue.setText(String.format("%s", mData.getFullName()));
        tvUserNameValue.setText(String.format("%s", mData.getUserName()));
        tvRealNameValue.setText(String.format("%s", mData.getRealName()));
        tvAuthValue.setText(String.format("%s", mData.getAuthTypeName()));
        tvDepositValue.setText(String.format("￥%s", mData.getAgentAmt()));

        // Builds the fixed photo requirements text, one rule per line, through SpanUtils.
        SpanUtils.with(tvAddressImgValue)
                .append(String.format("%s\n", "照片要求:"))
                .append(String.format("%s\n", "1、必须保证图片方向正确"))
                .append(String.format("%s\n", "2、单图大小不超过800KB"))
                .append(String.format("%s\n", "3、图片格式需为:\"jpeg/jpe/jpg/gif/bmp/png\""))
                .create();

    }

    /**
     * Shared click handler for the four views wired in the binding class.
     */
    @OnClick({R.id.ivSelect, R.id.tvAgent, R.id.tvEnter, R.id.tvDepositDetails})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDepositDetails:
                showHintDialog();
                break;
            case R.id.ivSelect:
                // The picker is asked only for the remaining slots: with 2 keys already in
                // mFileList it is opened for 6 - 2 = 4, and at 6 only a toast is shown.
                if (mFileList.size() >= maxNum) {
                    DkToastUtils.showToast("照片最多不能超过六张");
                } else {
                    PhotoUtil.phototSelect(this, maxNum - mFileList.size());
                }
                break;
            case R.id.tvAgent:
                toProtocolActivity();
                break;
            case R.id.tvEnter:
                doPostNet();
                break;
        }
    }

    /**
     * Maps the agent type to the protocol page type: 20 gives 4, 30 gives 5, and 10 or any other
     * value keeps the default 3.
     */
    private void toProtocolActivity() {
        if (address == null)
            return;
        int protocolType = 3;
        switch (address.getAgentType()) {
            case 10:
                protocolType = 3;
                break;
            case 20:
                protocolType = 4;
                break;
            case 30:
                protocolType = 5;
                break;
        }
        ProtocolActivity.startThis(this, protocolType, false);
    }

    private AddressBean address;
    private AddressBean addressParent;


    /**
     * The adapter is given mFileList itself, so changes to the list appear after
     * notifyDataSetChanged. Deleting an item removes its key from the list, which also drops it
     * from the string built by getOfficeImg.
     */
    public void initImgRecycleView() {
        mAdapter = new CommandOrderInnerPicAdapter(R.layout.order_item_pic_inner, mFileList);
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));
        rvImg.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    mFileList.remove(position);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * mPath and mFile hold only the most recently handled picture; mFileList holds the OSS object
     * keys in pick order.
     */
    private String mPath = null;
    private String mFile = null;
    private List<String> mFileList = new ArrayList<>();
    private CommandOrderInnerPicAdapter mAdapter;
    private OssServiceUtil mOssService = null;

    /**
     * Upper limit on photos, used both in the toast check and in the count passed to the picker.
     */
    private int maxNum = 6;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the picture chooser are handled; any other request code or
        // a cancelled pick is ignored.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> mLocalMedia;
            switch (requestCode) {

                // 图片/视频选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    mLocalMedia = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < mLocalMedia.size(); i++) {
                        LocalMedia localMedia = mLocalMedia.get(i);
                        // Path choice: a cropped but uncompressed image uses the crop path, any
                        // compressed image uses the compress path, and everything else uses the
                        // original path.
                        if (localMedia.isCut() && !localMedia.isCompressed()) {
                            mPath = localMedia.getCutPath();
                        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                            mPath = localMedia.getCompressPath();
                        } else {
                            mPath = localMedia.getPath();
                        }
                        // The callback is set again on every iteration; onDestroy later clears it
                        // through mOssService.
                        mOssService = OssServiceUtil.getInstance();
                        mOssService.setResultCallBack(resultCallBack);
                        // 同一批次的图片可能落在同一毫秒内，加上序号避免重名
                        mFile = "android/" + System.currentTimeMillis() + "_" + i + ".jpg";
                        // The key is added to the list as soon as the upload is started, so it is
                        // counted toward the six-photo limit and submitted whether or not the
                        // upload has finished.
                        mFileList.add(mFile);
                        mOssService.asyncPutImage(mFile, mPath, null, null, "");
                        Log.d("TAG", "OssImgPath: " + mFile + "---" + mPath);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    /**
     * Upload completion handler: it only logs the result and the local path and does not touch
     * mFileList.
     */
    OssServiceUtil.picResultCallback resultCallBack = new OssServiceUtil.picResultCallback() {

        @Override
        public void getPicData(PutObjectResult data, String oldPath) {
            DkLogUtils.d("data", data);
            DkLogUtils.d("oldPath", oldPath);

        }
    };

    /**
     * Validates and submits the form. The area name is sent only for type 30, and the agent code
     * again comes from the parent for type 30. The phone is read from the stored "key_mobile"
     * preference with "" as the default.
     */
    private void doPostNet() {
        DkLogUtils.d("current", address.toString());
        PostAgentShoppingCartBody body = new PostAgentShoppingCartBody();
        if (address.getAgentType() == 30) {
            body.AreaName = address.getAgentName();
            body.AgentCode = addressParent.getAgentCode();
            DkLogUtils.d("parent", addressParent.toString());
        } else {
            body.AgentCode = address.getAgentCode();
        }

        body.AgentType = address.getAgentType();
        body.Pone = DkSPUtils.getString("key_mobile", "");
        body.OfficeImgs = getOfficeImg();
        body.OfficeAddress = Objects.requireNonNull(etAddressValue.getText()).toString().trim();
        body.IsAgree = true;
        // Checks run in this order: office address, then photos, then the agreement checkbox. The
        // first one that fails shows a toast and returns before any request is sent.
        if (body.OfficeAddress.isEmpty()) {
            DkToastUtils.showToast("请输入您的办公地址");
            return;
        }
        if (body.OfficeImgs.isEmpty()) {
            DkToastUtils.showToast("请添加您的办公环境照片");
            return;
        }
        if (!cbAgent.isChecked()) {
            DkToastUtils.showToast("请先阅读链接区合作协议并同意");
            return;
        }

        RetrofitHelper.getInstance().getApiService().postAgentShoppingCart(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                        if (baseExtDataBean.getSuccess()) {
                            // On success the response data is treated as the order id and passed
                            // on to fetch the amount due.
                            doNetGetPayPrice(baseExtDataBean.getData());
                        } else {
                            if (baseExtDataBean.getMessage().contains("您有订单未付款")) {
                                // Same unpaid-order handling as in doNet, but with isFinish false,
                                // so this screen stays in the back stack after opening the list.
                                showHintDialog(baseExtDataBean.getMessage(), false);
                            } else {
                                DkToastUtils.showToast(baseExtDataBean.getMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * Joins the keys as 1-based "index-key" pairs separated by commas, e.g. ["a.jpg", "b.jpg"]
     * gives "1-a.jpg,2-b.jpg". An empty list gives "", which doPostNet rejects as having no
     * photos.
     */
    private String getOfficeImg() {
        if (mFileList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mFileList.size(); i++) {
                builder.append(i + 1);
                builder.append("-");
                builder.append(mFileList.get(i));
                if (i < mFileList.size() - 1)
                    builder.append(",");
            }
            return builder.toString();
        } else {
            return "";
        }
    }

    /**
     * Second step after a successful submit: fetch the amount for the new order, then open
     * payment. A failure is logged and its message is shown to the user.
     */
    private void doNetGetPayPrice(String OrderId) {
        RetrofitHelper.getInstance().getApiService().getPayPrice(OrderId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, false, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                        if (baseExtDataBean.getSuccess()) {
                            DkLogUtils.d("支付金额：" + baseExtDataBean.getData());
                            // The order id from the submit step and the amount string from this
                            // response are passed to the payment screen unchanged.
                            toPay(OrderId, baseExtDataBean.getData());
                        } else {
                            DkLogUtils.d("获取支付金额失败：" + baseExtDataBean.getMessage());
                            DkToastUtils.showToast(baseExtDataBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Opens payment with the order id, the amount string and a fixed ProjectId of 3; this activity
     * is not finished, so back returns here.
     */
    private void toPay(String orderId, String payPrice) {
        Intent intent = new Intent(this, SelectPayWayUpdateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("pay_price", payPrice);
        bundle.putInt("ProjectId", 3);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows hintData in a details dialog titled with the package-details label.
     */
    private void showHintDialog() {
        AgentDataDialog dialog = new AgentDataDialog("套餐明细", this, hintData);
        dialog.show(getFragmentManager(), "showHintDialog");
    }

    /**
     * The left button only dismisses the dialog; the right button opens AgentMapListActivity and
     * also closes this screen when isFinish is true.
     */
    private void showHintDialog(String message, boolean isFinish) {
        CommonConfirmDialog dialog = new CommonConfirmDialog("提示", message,
                "取消", "查看已选择套餐", new CommonConfirmDialog.DialogClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightCLick() {
                startActivity(new Intent(mContext, AgentMapListActivity.class));
                if (isFinish)
                    finish();
            }
        });
        dialog.show(getFragmentManager(), "common_confirm_dialog");
    }

    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        // The toolbar back arrow simply finishes the activity.
        ivToolbarLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // mOssService is non-null only after at least one picture has been handled; its result
        // callback is detached here before the activity is torn down.
        if (mOssService != null) {
            mOssService.setResultCallBack(null);
        }
        super.onDestroy();
    }
}

/*
 * Collects a refund request for one order and submits it with a reason, an amount, a buyer message
 * and uploaded proof images. The static starters pick one of three modes through intent extras:
 * batch (loads through batchRefundGoods, posts through itemGoodsRefundBatchSave), return-goods
 * (loads through refundAdd, posts through refundSave) and single-goods (loads through refundGoods,
 * posts through itemGoodsRefundSave). Each load callback fills the form and binds its listeners.
 * Quantity, receipt and some reason changes re-run the load so the shown maximum amount follows
 * them. Uploaded image names and display urls live in two index-aligned lists, and a successful
 * submit sets RESULT_OK, opens the order list and finishes.
 */
package com.bralavan.wine.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.BaseDataBean;
import com.bralavan.wine.bean.OrderBatchRefundBean;
import com.bralavan.wine.bean.OrderGoodsRefundBean;
import com.bralavan.wine.bean.RefundGoodsBean;
import com.bralavan.wine.bean.UpImageResponse;
import com.bralavan.wine.bean.ebbean.EBModel;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.ui.order.adapter.RefoundCommandOrderInnerPicAdpter;
import com.bralavan.wine.ui.order.adapter.RefundGoodsListAdapter;
import com.bralavan.wine.utils.BigDecimalUtils;
import com.bralavan.wine.utils.DataConvertUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.NumberUtils;
import com.bralavan.wine.utils.ImageZipUtils;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.view.dialog.OrderRefundDialog;
import com.bralavan.wine.view.dialog.SelectGoodsStateDialog;
import com.bralavan.wine.view.helper.GlideEngine;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退款申请界面
 */
public class OrderRefundActivity extends BaseActivity {


    /**
     * Holds the amount as "¥" plus a formatted number when a load callback or the batch selection
     * fills it. httpSave and httpAllSave drop that leading ¥ before sending, and setBatchData
     * disables the field so batch totals come only from row selection.
     */
    @BindView(R.id.et_refund_amount)
    EditText etRefundAmount;
    /**
     * Free text sent as buyerMessage on submit; when left empty the request carries "--" instead.
     */
    @BindView(R.id.et_refund_reason)
    EditText etRefundReason;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_camara)
    ImageView ivCamara;
    @BindView(R.id.iv_imageSrc)
    ImageView iv_imageSrc;
    /**
     * Horizontal strip of picked proof images, backed by upLoadPicAdapter over imagUploadListShow;
     * each load callback sets its layout manager.
     */
    @BindView(R.id.rv_up_image)
    RecyclerView rvUpImage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Latest single-goods response, stored by setData. setReasonData reads its buyNum and
     * ordersState, and that method is only reachable from the reason dialog built in setData.
     */
    private OrderGoodsRefundBean data;
    @BindView(R.id.ll_refund_dialog)
    LinearLayout llRefundDialog;
    /**
     * Shows the chosen reason text; setData clears it together with reasonId when a reload no
     * longer lists that reason.
     */
    @BindView(R.id.tv_refund_reason_info)
    TextView tvRefundReasonInfo;
    /**
     * Built on the first tap of the reason row and reused afterwards, so its click callback stays
     * the one bound when it was created.
     */
    OrderRefundDialog orderRefundDialog;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_vnum)
    TextView tv_vnum;
    @BindView(R.id.tv_goods_sub_title)
    TextView tv_goods_sub_title;
    /**
     * Line under the amount showing the maximum refundable total and the freight it includes,
     * rewritten on every load.
     */
    @BindView(R.id.tv_refund_amount)
    TextView tv_refund_amount;
    /**
     * Receipt card, made visible by setData only when ordersState equals 30; its radio group
     * rgReceive decides receiveState.
     */
    @BindView(R.id.cdRefundReceive)
    CardView cdRefundReceive;
    @BindView(R.id.rgReceive)
    RadioGroup rgReceive;

    //已付款
    @BindView(R.id.cdRefundNum)
    CardView cdRefundNum;
    /**
     * Together with fl_plus below, steps refundGoodsNumber between 1 and the goods' buyNum; every
     * step sets isChangeNum and reloads so the amount is repriced.
     */
    @BindView(R.id.ll_minus)
    LinearLayout ll_minus;
    /**
     * Mirrors refundGoodsNumber; every code path that changes the count writes the new value here.
     */
    @BindView(R.id.tvReturnNum)
    TextView tvReturnNum;
    @BindView(R.id.fl_plus)
    FrameLayout fl_plus;


    /*申请下来的商品*/
    String ordersId = "";
    /**
     * Read from ORDERS_GOODS_ID in both single modes and left empty in batch mode; httpSave
     * refuses to submit while it is empty, httpAllSave never reads it.
     */
    String ordersGoodsId = "";
    /**
     * Starts at 1 and is replaced by the goods' buyNum on every load unless isChangeNum is set;
     * requests carry it once allRefundFlag has become "0".
     */
    int refundGoodsNumber = 1;//退货数量
    //全部退款
    String allRefundFlag = "1";
    //是否修改过数量
    private boolean isChangeNum = false;

    /*多个商品退款*/
    @BindView(R.id.rv_refund_list)
    RecyclerView mRvRefundList;
    @BindView(R.id.et_refund_goods)
    EditText mEtRefundGoods;
    /**
     * Rows behind the goods list adapter. Batch mode replaces this reference with the server's
     * list, and the rows' isSelect flags decide ordersGoodsIds in httpAllSave; single modes
     * rebuild it with isNoSelect set.
     */
    public List<OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX> mRefundGoods;
    /**
     * Built in init over the empty starting list; batch and single loads later hand it their rows
     * through setNewData.
     */
    private RefundGoodsListAdapter mRefundGoodsAdapter;
    /**
     * Latest refundAdd response. setRefundGoodsData and its plus listener read
     * ordersGoodsVo.buyNum from it, so it must be assigned before setRefundGoodsData runs.
     */
    private RefundGoodsBean mRefundGoodsBean;

    /**
     * Hidden by every init branch. Its listener opens SelectGoodsStateDialog and writes the choice
     * only into tv_goods_state, which no request in this class reads.
     */
    @BindView(R.id.cv_goods_state)
    CardView cv_goods_state;
    @BindView(R.id.tv_goods_state)
    TextView tv_goods_state;
    @BindView(R.id.ll_refound_goods)
    LinearLayout mLlRefundGoods;
    /**
     * Running batch total of goodsPayAmount for the selected rows; starts at 0.0 and changes only
     * in the selection handler in init.
     */
    private double mBasePrice;

    @Override
    protected int setLayout() {
        return R.layout.order_activity_rufund_goods;
    }

    /**
     * Sets neither mode flag, so init takes the single-goods branch and httpSave posts through
     * itemGoodsRefundSave. All four starters use request code 101, which the caller sees with
     * RESULT_OK after a successful submit.
     */
    public static void singleRefundMoney(Activity context, String ordersId, String ordersGoodsId) {
        Intent intent = new Intent(context, OrderRefundActivity.class);
        intent.putExtra("ORDERS_ID", ordersId);
        intent.putExtra("ORDERS_GOODS_ID", ordersGoodsId);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Sets is_batch; only ORDERS_ID is passed because the batch branch and httpAllSave use no
     * goods id.
     */
    public static void multyRefundMoneyActivity(Activity context, String ordersId, boolean isBatch) {
        Intent intent = new Intent(context, OrderRefundActivity.class);
        intent.putExtra("ORDERS_ID", ordersId);
        intent.putExtra("is_batch", isBatch);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Sets is_refound_goods to true: init loads through refundGoods and httpSave posts through
     * refundSave, which needs at least one proof image.
     */
    public static void singleRefundMoneyGoodsActivity(Activity context, String ordersId, String orderGoodsId) {
        Intent intent = new Intent(context, OrderRefundActivity.class);
        intent.putExtra("ORDERS_ID", ordersId);
        intent.putExtra("ORDERS_GOODS_ID", orderGoodsId);
        intent.putExtra("is_refound_goods", true);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Same as the starter above with the flag given; false behaves like singleRefundMoney because
     * every read of is_refound_goods defaults to false.
     */
    public static void singleRefundMoneyGoodsActivity(Activity context, String ordersId, String orderGoodsId, boolean isRefoundGoods) {
        Intent intent = new Intent(context, OrderRefundActivity.class);
        intent.putExtra("ORDERS_ID", ordersId);
        intent.putExtra("ORDERS_GOODS_ID", orderGoodsId);
        intent.putExtra("is_refound_goods", isRefoundGoods);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Registers for events, sets the toolbar, wires the image strip and the goods list with its
     * selection handler, then starts the mode's load. The adapters and handler must exist first
     * because the load callbacks fill them.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        ebRegister();
        // Both branches set the same title, so the flag does not change the toolbar.
        if (getIntent().getBooleanExtra("is_refound_goods", false)) {
            ToolbarBuilder.with(this).setTitle("我要退款").bind();
        } else {
            ToolbarBuilder.with(this).setTitle("我要退款").bind();
        }
        // upLoadPicAdapter is a field initialized at construction over imagUploadListShow, so it
        // already exists here before any image is added.
        rvUpImage.setAdapter(upLoadPicAdapter);
        mRefundGoods = new ArrayList<>();
        mRefundGoodsAdapter = new RefundGoodsListAdapter(mRefundGoods);
        mRvRefundList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvRefundList.setAdapter(mRefundGoodsAdapter);
        mRefundGoodsAdapter.notifyDataSetChanged();
        // Only taps on the R.id.sv child act. The row's isSelect is toggled, the list is redrawn,
        // and mBasePrice gains or loses that row's goodsPayAmount depending on the new state.
        mRefundGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.sv:
                    mRefundGoods.get(position).isSelect = !mRefundGoods.get(position).isSelect;
                    mRefundGoodsAdapter.setNewData(mRefundGoods);
                    mRefundGoodsAdapter.notifyDataSetChanged();
                    // Only the index equal to position is touched. Example: rows of 50.00 and
                    // 30.00, selecting both gives 80.00, then deselecting the first gives 30.00.
                    for (int i = 0; i < mRefundGoods.size(); i++) {
                        if (position == i) {
                            if (mRefundGoods.get(i).isSelect) {
                                mBasePrice = mBasePrice + mRefundGoods.get(i).goodsPayAmount;
                            } else {
                                mBasePrice = mBasePrice - mRefundGoods.get(i).goodsPayAmount;
                            }
                            break;
                        }
                    }

                    etRefundAmount.setTextColor(getResources().getColor(R.color.black));
                    // The total is shown with a ¥ prefix and the cursor is moved to the end; the
                    // submit methods strip that prefix again.
                    String am = "¥" + DataConvertUtils.getTwoNumStr2(mBasePrice);
                    etRefundAmount.setText(am);
                    etRefundAmount.setSelection(am.length());

                    break;
            }
        });

        // This read defaults to false when the extra is absent, like the reads of the same key in
        // the title choice and in httpSave. A launch without the flag therefore loads through
        // httpRefundGoods here and submits through itemGoodsRefundSave.
        if (getIntent().getBooleanExtra("is_batch", false)) {
            // All three branches hide the goods-state card and read ORDERS_ID; the two single
            // modes also read ORDERS_GOODS_ID into the field their load requests use.
            cv_goods_state.setVisibility(View.GONE);
            ordersId = getIntent().getStringExtra("ORDERS_ID");
            // Batch mode passes the id as an argument, while the single-mode loads read ordersId
            // and ordersGoodsId from the fields.
            httpBatchRefundGoods(ordersId);
        } else if (getIntent().getBooleanExtra("is_refound_goods", false)) {
            cv_goods_state.setVisibility(View.GONE);
            ordersId = getIntent().getStringExtra("ORDERS_ID");
            ordersGoodsId = getIntent().getStringExtra("ORDERS_GOODS_ID");
            refundGoods();
        } else {
            cv_goods_state.setVisibility(View.GONE);
            ordersId = getIntent().getStringExtra("ORDERS_ID");
            ordersGoodsId = getIntent().getStringExtra("ORDERS_GOODS_ID");
            httpRefundGoods();
        }

        cv_goods_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen state only updates tv_goods_state; the tag passed to show names the
                // fragment for the fragment manager.
                SelectGoodsStateDialog goodsStateDialog = new SelectGoodsStateDialog();
                goodsStateDialog.setDialogClickLister(new SelectGoodsStateDialog.DialogClickLister() {
                    @Override
                    public void okClick(String reason) {
                        tv_goods_state.setText(reason);
                    }
                });
                goodsStateDialog.show(getFragmentManager(), "mOrderCancleDialog");
            }
        });

    }

    /**
     * 退款商品界面
     */
    private void refundGoods() {
        // Return-goods load. The first call sends allRefundFlag=1 because the field starts at "1";
        // success sets it to "0", so calls from the plus and minus buttons send refundGoodsNumber
        // instead. Unlike httpRefundGoods, this request never carries receiveState.
        HashMap<String, String> mapWithToken = new HashMap<>();
        mapWithToken.put("ordersId", ordersId);
        mapWithToken.put("ordersGoodsId", ordersGoodsId);
        if (allRefundFlag.equals("0")) {
            mapWithToken.put("refundGoodsNumber", String.valueOf(refundGoodsNumber));
        } else {
            mapWithToken.put("allRefundFlag", allRefundFlag);
        }
        getApiService().refundAdd(mapWithToken)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(this, getClass(), false, new DkListener<RefundGoodsBean>() {
                    @Override
                    public void onSuccess(RefundGoodsBean item) {
                        // Stored before setRefundGoodsData runs below, because that method reads
                        // buyNum through mRefundGoodsBean rather than through its parameter.
                        mRefundGoodsBean = item;
                        GlideUtils.setImageWithUrl(mContext, item.ordersGoodsVo.imageSrc, iv_imageSrc);
                        tv_goodsName.setText(String.format("%s", item.ordersGoodsVo.goodsName));
                        // The "规格：" label is removed so only the spec values remain in the
                        // subtitle.
                        tv_goods_sub_title.setText(String.format("%s", item.ordersGoodsVo.goodsFullSpecs.replace("规格：", "")));
                        // A zero vnum hides the badge but keeps its space; otherwise it prints
                        // with a V suffix, for example 2.5 becomes "2.5V".
                        if (item.ordersGoodsVo.vnum == 0.00) {
                            tv_vnum.setVisibility(View.INVISIBLE);
                        } else {
                            tv_vnum.setVisibility(View.VISIBLE);
                            tv_vnum.setText(String.format("%sV", item.ordersGoodsVo.vnum));
                        }
                        // The maximum comes from the first entry of the order's goods list and
                        // freight is added with BigDecimalUtils.add. Example: 88.5 plus 10.0 gives
                        // 98.5, shown as ¥ plus NumberUtils.getTwoNumStr2 of 98.5, with the same
                        // total and freight repeated in tv_refund_amount.
                        double maxRefundPrice = item.ordersVo.ordersGoodsVoList.get(0).maxRefundPrice;
                        double minRefundPrice = item.ordersVo.ordersGoodsVoList.get(0).minRefundPrice;
                        double freightAmount = item.ordersVo.freightAmount;
                        double totalAmount = BigDecimalUtils.add(maxRefundPrice, freightAmount);
                        String am = "¥" + NumberUtils.getTwoNumStr2(totalAmount);
                        // Every reload overwrites the amount field, so an amount typed earlier is
                        // replaced whenever the quantity changes.
                        etRefundAmount.setText(am);
                        etRefundAmount.setSelection(am.length());
                        tv_refund_amount.setText(String.format("可修改，最多¥%s，包含发货运费¥%s", NumberUtils.getTwoNumStr2(totalAmount), NumberUtils.getTwoNumStr2(freightAmount)));
                        setRefundGoodsData(item);
                        // Flipped after setRefundGoodsData has run, so only requests made after
                        // this first success send refundGoodsNumber.
                        allRefundFlag = "0";

                    }

                    @Override
                    public void onFailure(RefundGoodsBean refundGoodsBean) {
                        // The server's error text is shown and the form keeps whatever the
                        // previous load put there.
                        DkToastUtils.showToast(refundGoodsBean.error);
                    }
                }));
    }

    /**
     * 退款购物
     */
    private void httpBatchRefundGoods(String ordersId) {
        // Batch load; the request carries only the order id.
        HashMap<String, String> mapWithToken = new HashMap<>();
        mapWithToken.put("ordersId", ordersId);
        getApiService().batchRefundGoods(mapWithToken)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(this, getClass(), new DkListener<OrderBatchRefundBean>() {
                    @Override
                    public void onSuccess(OrderBatchRefundBean orderBatchRefundBean) {
                        // clear empties the list the adapter was built with. The reassignment then
                        // points mRefundGoods at the response's list, which setBatchData hands to
                        // the adapter, so the selection handler and httpAllSave work on the same
                        // row objects the adapter shows.
                        mRefundGoods.clear();
                        mRefundGoods = orderBatchRefundBean.ordersGoodsVoList;
                        setBatchData(orderBatchRefundBean);
                    }

                    @Override
                    public void onFailure(OrderBatchRefundBean orderBatchRefundBean) {
                        DkToastUtils.showToast(orderBatchRefundBean.error);
                    }
                }));
    }

    /**
     * 退款商品界面
     */
    private void httpRefundGoods() {
        // Single-goods load, called from init, the plus and minus buttons, the receipt radios and
        // setReasonData for reason id 0. After the first success the request carries
        // refundGoodsNumber and receiveState, so count and receipt changes reprice the refund.
        HashMap<String, String> mapWithToken = new HashMap<>();
        mapWithToken.put("ordersId", ordersId);
        mapWithToken.put("ordersGoodsId", ordersGoodsId);
        if (allRefundFlag.equals("0")) {
            mapWithToken.put("refundGoodsNumber", String.valueOf(refundGoodsNumber));
            mapWithToken.put("receiveState", receiveState);
        } else {
            mapWithToken.put("allRefundFlag", allRefundFlag);
        }

        // Logs the outgoing parameters under the tag "map".
        DkLogUtils.e("map", mapWithToken.toString());
        getApiService().refundGoods(mapWithToken)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(this, getClass(), false, new DkListener<OrderGoodsRefundBean>() {
                    @Override
                    public void onSuccess(OrderGoodsRefundBean item) {
                        GlideUtils.setImageWithUrl(mContext, item.ordersGoodsVo.imageSrc, iv_imageSrc);
                        tv_goodsName.setText(String.format("%s", item.ordersGoodsVo.goodsName));
                        tv_goods_sub_title.setText(String.format("%s", item.ordersGoodsVo.goodsFullSpecs.replace("规格：", "")));
                        if (item.ordersGoodsVo.vnum == 0.00) {
                            tv_vnum.setVisibility(View.INVISIBLE);
                        } else {
                            tv_vnum.setVisibility(View.VISIBLE);
                            tv_vnum.setText(String.format("%sV", item.ordersGoodsVo.vnum));
                        }
                        // Same pricing as refundGoods: the first goods entry's maxRefundPrice plus
                        // the order's freight becomes the prefilled amount and the maximum in the
                        // hint line.
                        double maxRefundPrice = item.ordersVo.ordersGoodsVoList.get(0).maxRefundPrice;
                        double minRefundPrice = item.ordersVo.ordersGoodsVoList.get(0).minRefundPrice;
                        double freightAmount = item.ordersVo.freightAmount;
                        double totalAmount = BigDecimalUtils.add(maxRefundPrice, freightAmount);
                        String am = "¥" + NumberUtils.getTwoNumStr2(totalAmount);
                        etRefundAmount.setText(am);
                        etRefundAmount.setSelection(am.length());
                        tv_refund_amount.setText(String.format("可修改，最多¥%s，包含发货运费¥%s", NumberUtils.getTwoNumStr2(totalAmount), NumberUtils.getTwoNumStr2(freightAmount)));
                        // setData runs before the flag flips, so only requests issued after this
                        // first success carry the count and receipt state.
                        setData(item);
                        allRefundFlag = "0";
                    }

                    @Override
                    public void onFailure(OrderGoodsRefundBean orderGoodsRefundBean) {
                        DkToastUtils.showToast(orderGoodsRefundBean.error);
                    }
                }));
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is used; every request in this class is made directly from its own methods.
        return null;
    }

    /**
     * Builds the batch form. Amount editing is turned off, so the only way the amount changes is
     * the row selection handler in init.
     */
    private void setBatchData(OrderBatchRefundBean orderBatchRefundBean) {
        mRefundGoodsAdapter.setNewData(orderBatchRefundBean.ordersGoodsVoList);
        mRefundGoodsAdapter.notifyDataSetChanged();
        etRefundAmount.setEnabled(false);
        tvStoreName.setText(orderBatchRefundBean.ordersVo.storeName);
        // OrderRefundDialog takes OrderGoodsRefundBean reason beans, so each batch reason is
        // copied field by field into one. The dialog is only constructed on the first tap, so the
        // copy made then is the list it holds.
        llRefundDialog.setOnClickListener(v -> {
            List<OrderGoodsRefundBean.RefundReasonListBean> refundReasonList1 = new ArrayList<>();
            for (int i = 0; i < orderBatchRefundBean.refundReasonList.size(); i++) {
                OrderGoodsRefundBean.RefundReasonListBean bean = new OrderGoodsRefundBean.RefundReasonListBean();
                bean.reasonId = orderBatchRefundBean.refundReasonList.get(i).reasonId;
                bean.reasonInfo = orderBatchRefundBean.refundReasonList.get(i).reasonInfo;
                bean.reasonSort = orderBatchRefundBean.refundReasonList.get(i).reasonSort;
                bean.updateTime = orderBatchRefundBean.refundReasonList.get(i).updateTime;
                refundReasonList1.add(bean);
            }
            tvRefundReasonInfo.setTextColor(getResources().getColor(R.color.black));
            if (orderRefundDialog == null) {
                orderRefundDialog = new OrderRefundDialog(refundReasonList1, new OrderRefundDialog.ClickListener() {
                    @Override
                    public void clickFinish(OrderGoodsRefundBean.RefundReasonListBean itemBean) {
                        // The reason id is kept as a string, for example 7 becomes "7";
                        // httpAllSave refuses to submit while it is empty.
                        reasonId = itemBean.reasonId + "";
                        tvRefundReasonInfo.setText(itemBean.reasonInfo);
                        orderRefundDialog.dismiss();
                    }
                });
            }

            orderRefundDialog.show(getFragmentManager(), "orderRefundDialog");
        });

        //图片列表
        rvUpImage.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Delete taps remove the same position from both lists, since imagUploadList holds upload
        // names and imagUploadListShow holds the display entries in the same order.
        rvUpImage.setAdapter(upLoadPicAdapter);
        upLoadPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        //可减少数据
                        imagUploadListShow.remove(position);
                        imagUploadList.remove(position);
                        upLoadPicAdapter.setNewData(imagUploadListShow);
                        upLoadPicAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        //选择照片
        ivCamara.setOnClickListener(v -> {
            // The count is taken from imagUploadList; at nine entries the picker is not opened,
            // and each pick adds at most one image because selection is single.
            if (imagUploadList.size() >= 9) {
                DkToastUtils.showToast("照片最多不能超过九张");
                return;
            }
            //选择照片
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(true)//是否裁剪
                    .compress(true)
                    .minimumCompressSize(300)
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .freeStyleCropEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });

        // Batch submit goes through httpAllSave, which sends the selected rows' ids.
        tvSubmit.setOnClickListener(v -> httpAllSave());
    }


    /**
     * Builds the single-goods form and is re-run after every httpRefundGoods success, so listeners
     * are rebound and card visibility is recomputed on each reload.
     */
    public void setData(OrderGoodsRefundBean data) {
        this.data = data;
        // Rows are rebuilt from the order's goods list on each reload and marked isNoSelect.
        mRefundGoods.clear();
        for (int i = 0; i < data.ordersVo.ordersGoodsVoList.size(); i++) {
            OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX bean = new OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX();
            bean.goodsName = data.ordersVo.ordersGoodsVoList.get(i).goodsName;
            bean.basePrice = data.ordersVo.ordersGoodsVoList.get(i).basePrice;
            bean.buyNum = data.ordersVo.ordersGoodsVoList.get(i).buyNum;
            bean.unitName = data.ordersVo.ordersGoodsVoList.get(i).unitName;
            bean.imageSrc = data.ordersVo.ordersGoodsVoList.get(i).imageSrc;
            bean.goodsFullSpecs = data.ordersVo.ordersGoodsVoList.get(i).goodsFullSpecs;
            bean.isNoSelect = true;
            mRefundGoods.add(bean);
        }
        mRefundGoodsAdapter.setNewData(mRefundGoods);
        mRefundGoodsAdapter.notifyDataSetChanged();

        OrderGoodsRefundBean.OrdersGoodsVoBean ordersGoodsVo = data.ordersGoodsVo;
        OrderGoodsRefundBean.OrdersVoBean ordersVo = data.ordersVo;
        tvStoreName.setText(ordersVo.storeName);
        etRefundAmount.setHint("请输入退款金额");
        // Submit goes through httpSave, which picks the endpoint by the is_refound_goods extra.
        tvSubmit.setOnClickListener(v -> httpSave());

        //图片列表
        rvUpImage.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvUpImage.setAdapter(upLoadPicAdapter);
        upLoadPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        //可减少数据
                        imagUploadListShow.remove(position);
                        imagUploadList.remove(position);
                        upLoadPicAdapter.setNewData(imagUploadListShow);
                        upLoadPicAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        //选择照片
        ivCamara.setOnClickListener(v -> {
            if (imagUploadList.size() >= 9) {
                DkToastUtils.showToast("照片最多不能超过九张");
                return;
            }
            //选择照片
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(true)//是否裁剪
                    .compress(true)
                    .minimumCompressSize(300)
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .freeStyleCropEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });

        // The dialog gets data.refundReasonList directly; because this listener is rebound on
        // every reload, later taps pass the newest list to the existing dialog through setData. A
        // choice goes through setReasonData.
        llRefundDialog.setOnClickListener(v -> {
            List<OrderGoodsRefundBean.RefundReasonListBean> refundReasonList1 = data.refundReasonList;
            if (orderRefundDialog == null) {
                orderRefundDialog = new OrderRefundDialog(refundReasonList1, new OrderRefundDialog.ClickListener() {
                    @Override
                    public void clickFinish(OrderGoodsRefundBean.RefundReasonListBean itemBean) {
                        setReasonData(itemBean);
                    }
                });
            } else {
                orderRefundDialog.setData(refundReasonList1);
            }

            orderRefundDialog.show(getFragmentManager(), "orderRefundDialog");
        });

        //判断出现异常，重新设置
        boolean isHasSelectReasonId = false;
        // A previously chosen reason survives only if its id is still in the reloaded list.
        // Example: "7" missing from the new list clears reasonId and its text, so httpSave asks
        // for a reason again.
        if (!TextUtils.isEmpty(reasonId)) {
            for (int i = 0; i < data.refundReasonList.size(); i++) {
                OrderGoodsRefundBean.RefundReasonListBean reasonListBean = data.refundReasonList.get(i);
                if (String.valueOf(reasonListBean.reasonId).equals(reasonId)) {
                    isHasSelectReasonId = true;
                    break;
                }
            }
            if (!isHasSelectReasonId) {//重新设置
                reasonId = "";
                tvRefundReasonInfo.setText("");
            }
        }

        // Unless the count was changed, every reload resets it to the purchased quantity; the
        // receipt radios clear isChangeNum, so a receipt change also resets it.
        if (!isChangeNum) {
            refundGoodsNumber = data.ordersGoodsVo.buyNum;
        }
        if (ordersVo.ordersState < 30) {//未付款情况下没有这个操作
            cdRefundNum.setVisibility(View.GONE);
        } else {//已经付款展示
            //初始化数量赋值数量
            //如果没修改过记录就设置为默认的购买商品的数量
            if (ordersGoodsVo.buyNum > 1) {
                // With more than one unit the count is shown, except for reason id "0", which
                // setReasonData ties to the full purchased quantity.
                tvReturnNum.setText(String.valueOf(refundGoodsNumber));
                if (reasonId.equals("0")) {
                    cdRefundNum.setVisibility(View.GONE);
                } else {
                    cdRefundNum.setVisibility(View.VISIBLE);
                }
                // Plus stops at buyNum: with buyNum 3, a count of 2 becomes 3 and further taps do
                // nothing. isChangeNum keeps the new count through the reload that reprices it.
                fl_plus.setOnClickListener(v -> {
                    if (refundGoodsNumber < ordersGoodsVo.buyNum) {
                        tvReturnNum.setText(String.valueOf(++refundGoodsNumber));
                        isChangeNum = true;
                        //刷新界面
                        httpRefundGoods();
                    }
                });
                // Minus stops at 1; each step also reloads so the maximum amount follows the
                // count.
                ll_minus.setOnClickListener(v -> {
                    if (refundGoodsNumber > 1) {
                        tvReturnNum.setText(String.valueOf(--refundGoodsNumber));
                        isChangeNum = true;
                        //刷新界面
                        httpRefundGoods();
                    }
                });
            } else {
                cdRefundNum.setVisibility(View.GONE);
            }
        }

        // Only an ordersState of exactly 30 shows the receipt card; other states fix receiveState
        // in the else branch.
        if (ordersVo.ordersState == 30) {
            //是否收到退款界面
            cdRefundReceive.setVisibility(View.VISIBLE);
            // Not received sets receiveState "0", restores the full quantity and hides the count;
            // received sets "1" and shows the count when more than one unit was bought.
            // isChangeNum is cleared before reloading, so setData resets the count to buyNum.
            rgReceive.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rbtUnReceive) {
                    receiveState = "0";
                    refundGoodsNumber = ordersGoodsVo.buyNum;
                    cdRefundNum.setVisibility(View.GONE);
                } else {
                    receiveState = "1";
                    if (data.ordersGoodsVo.buyNum > 1) {
                        cdRefundNum.setVisibility(View.VISIBLE);
                    }
                }
                isChangeNum = false;
                //刷新界面
                httpRefundGoods();
            });
            // Reapplied after each reload: the count stays hidden when goods were not received or
            // the reason id is "0".
            if (receiveState.equals("0") || reasonId.equals("0")) {
                cdRefundNum.setVisibility(View.GONE);
            } else {
                if (data.ordersGoodsVo.buyNum > 1) {
                    cdRefundNum.setVisibility(View.VISIBLE);
                }
            }
        } else {
            cdRefundReceive.setVisibility(View.GONE);
            // Above 30 the goods count as received ("1"); below 30 the count card is hidden, the
            // full quantity is used and receiveState is "0".
            if (ordersVo.ordersState > 30) {
                receiveState = "1";
            } else {
                cdRefundNum.setVisibility(View.GONE);
                refundGoodsNumber = ordersGoodsVo.buyNum;
                receiveState = "0";
            }
        }
    }

    /**
     * Builds the return-goods form and is re-run after each refundAdd success. The single goods
     * from ordersGoodsVo becomes the only list row.
     */
    public void setRefundGoodsData(RefundGoodsBean data) {
        mRefundGoods.clear();
        OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX goodsBean = new OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX();
        goodsBean.goodsName = data.ordersGoodsVo.goodsName;
        goodsBean.basePrice = data.ordersGoodsVo.basePrice;
        goodsBean.buyNum = data.ordersGoodsVo.buyNum;
        goodsBean.unitName = data.ordersGoodsVo.unitName;
        goodsBean.imageSrc = data.ordersGoodsVo.imageSrc;
        goodsBean.goodsFullSpecs = data.ordersGoodsVo.goodsFullSpecs;
        goodsBean.isNoSelect = true;
        mRefundGoods.add(goodsBean);
        mRefundGoodsAdapter.setNewData(mRefundGoods);
        mRefundGoodsAdapter.notifyDataSetChanged();

        RefundGoodsBean.OrdersVoBean ordersVo = data.ordersVo;
        tvStoreName.setText(ordersVo.storeName);
        etRefundAmount.setHint("请输入退款金额");
        // Submit goes through httpSave; with is_refound_goods set it posts through refundSave and
        // requires a proof image.
        tvSubmit.setOnClickListener(v -> httpSave());

        //图片列表
        rvUpImage.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvUpImage.setAdapter(upLoadPicAdapter);
        upLoadPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        //可减少数据
                        imagUploadListShow.remove(position);
                        imagUploadList.remove(position);
                        upLoadPicAdapter.setNewData(imagUploadListShow);
                        upLoadPicAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        //选择照片
        ivCamara.setOnClickListener(v -> {
            // Same nine-image limit as the other modes, written with else instead of an early
            // return.
            if (imagUploadList.size() >= 9) {
                DkToastUtils.showToast("照片最多不能超过九张");
            } else {
                //选择照片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .theme(R.style.picture_default_style)
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .enableCrop(true)//是否裁剪
                        .compress(true)
                        .minimumCompressSize(300)
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音
                        .freeStyleCropEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        // Reasons are copied into dialog beans on every tap, but the dialog is built once, so it
        // keeps the first copy. A choice sets reasonId and its text directly, without the count
        // handling in setReasonData.
        llRefundDialog.setOnClickListener(v -> {
            List<OrderGoodsRefundBean.RefundReasonListBean> refundReasonList1 = new ArrayList<>();
            for (int i = 0; i < data.refundReasonList.size(); i++) {
                OrderGoodsRefundBean.RefundReasonListBean bean = new OrderGoodsRefundBean.RefundReasonListBean();
                bean.reasonId = data.refundReasonList.get(i).reasonId;
                bean.reasonInfo = data.refundReasonList.get(i).reasonInfo;
                bean.reasonSort = data.refundReasonList.get(i).reasonSort;
                bean.updateTime = data.refundReasonList.get(i).updateTime;
                refundReasonList1.add(bean);
            }
            if (orderRefundDialog == null) {
                orderRefundDialog = new OrderRefundDialog(refundReasonList1, new OrderRefundDialog.ClickListener() {
                    @Override
                    public void clickFinish(OrderGoodsRefundBean.RefundReasonListBean itemBean) {
                        reasonId = itemBean.reasonId + "";
                        tvRefundReasonInfo.setText(itemBean.reasonInfo);
                        orderRefundDialog.dismiss();
                    }
                });
            }

            orderRefundDialog.show(getFragmentManager(), "orderRefundDialog");
        });

        // Forced to "1" in this mode; neither refundGoods nor the refundSave branch of httpSave
        // puts receiveState into its request.
        receiveState = "1";

        // mRefundGoodsBean was assigned just before this method was called, so it is the same
        // response as data here.
        if (!isChangeNum) {
            refundGoodsNumber = mRefundGoodsBean.ordersGoodsVo.buyNum;
            tvReturnNum.setText(String.valueOf(refundGoodsNumber));
        }

        // The card is hidden only while the count is at most 1 and unchanged. Example: buyNum 1
        // hides it; buyNum 4 shows it with plus and minus buttons that reissue refundGoods. Once
        // isChangeNum is true it always stays visible.
        if (refundGoodsNumber <= 1 && !isChangeNum) {
            cdRefundNum.setVisibility(View.GONE);
        } else {
            cdRefundNum.setVisibility(View.VISIBLE);
            fl_plus.setOnClickListener(v -> {
                if (refundGoodsNumber < mRefundGoodsBean.ordersGoodsVo.buyNum) {
                    tvReturnNum.setText(String.valueOf(++refundGoodsNumber));
                    isChangeNum = true;
                    //刷新界面
                    refundGoods();
                }
            });
            ll_minus.setOnClickListener(v -> {
                if (refundGoodsNumber > 1) {
                    tvReturnNum.setText(String.valueOf(--refundGoodsNumber));
                    isChangeNum = true;
                    //刷新界面
                    refundGoods();
                }
            });
        }
    }


    /**
     * Reason id 0 fixes the count to the purchased quantity, hides the count card and reloads to
     * reprice. Other reasons show the count only when more than one unit was bought, the order
     * state is at least 30 and receiveState is "1". The reason is then stored and the dialog
     * dismissed.
     */
    private void setReasonData(OrderGoodsRefundBean.RefundReasonListBean itemBean) {
        if (itemBean.reasonId == 0) {
            refundGoodsNumber = data.ordersGoodsVo.buyNum;
            tvReturnNum.setText(String.valueOf(refundGoodsNumber));
            cdRefundNum.setVisibility(View.GONE);
            httpRefundGoods();
        } else {
            if (data.ordersGoodsVo.buyNum > 1 && data.ordersVo.ordersState >= 30 && receiveState.equals("1")) {
                cdRefundNum.setVisibility(View.VISIBLE);
            } else {
                cdRefundNum.setVisibility(View.GONE);
            }
        }

        reasonId = itemBean.reasonId + "";
        tvRefundReasonInfo.setText(itemBean.reasonInfo);
        orderRefundDialog.dismiss();
    }

    /**
     * Delivered on the main thread once init has registered this object; only events whose content
     * equals ORDER_RUNFUND act, others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCome(EBModel ebModel) {
        if (ebModel.content.equals("ORDER_RUNFUND")) {
            EBModel.Data data = ebModel.data;
            String pic = data.pic;
            if (imagUploadList != null) {
                // The picture goes into imagUploadList, the names used for picJson and the
                // nine-image limit, and into imagUploadListShow, which the adapter displays.
                imagUploadList.add(pic);
                imagUploadListShow.add(pic);
            }
            // The adapter already holds imagUploadListShow, so notifying it is enough to show the
            // added entry.
            upLoadPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Built from imagUploadList by DataConvertUtils.getPicJson at submit time, so it reflects the
     * upload names rather than the display urls.
     */
    String picJson = "";
    String buyerMessage = "";
    /**
     * Empty means no reason chosen yet, which blocks both submit methods; "0" is the reason that
     * hides the count card and sends refundGoodsNumber "0" in httpSave.
     */
    String reasonId = "";
    /**
     * Raw text of the amount field, which may start with ¥; the submit methods strip that first
     * character before sending.
     */
    String refundAmount = "";
    /**
     * "0" for not received and "1" for received; set by the receipt radios or fixed by order state
     * in setData, and forced to "1" in return-goods mode.
     */
    String receiveState = "0";

    /**
     * 申请退款
     */
    public void httpSave() {
        // Checks run in order and the first failure shows a toast and returns: order id, goods id,
        // amount text, then reason. Return-goods mode additionally needs a proof image before
        // anything is sent.
        HashMap<String, String> mapWithToken = new HashMap<>();
        if (TextUtils.isEmpty(ordersId)) {
            DkToastUtils.showToast("商品不存在");
            return;
        }
        if (TextUtils.isEmpty(ordersGoodsId)) {
            DkToastUtils.showToast("商品不存在");
            return;
        }
        refundAmount = etRefundAmount.getText().toString();
        if (TextUtils.isEmpty(refundAmount)) {
            DkToastUtils.showToast("请填写退款金额");
            return;
        }
        if (TextUtils.isEmpty(reasonId)) {
            DkToastUtils.showToast("请选择退款原因");
            return;
        }


        buyerMessage = etRefundReason.getText().toString();
        picJson = DataConvertUtils.getPicJson(imagUploadList);

        // When the built picJson is empty the return-goods submit stops here with a toast.
        if (getIntent().getBooleanExtra("is_refound_goods", false)) {//退货需要上传凭证
            if (TextUtils.isEmpty(picJson)) {
                DkToastUtils.showToast("请上传凭证图片");
                return;
            }

            mapWithToken.put("ordersId", ordersId);
            if (!TextUtils.isEmpty(picJson))
                mapWithToken.put("picJson", picJson);
            if (!TextUtils.isEmpty(buyerMessage)) {
                mapWithToken.put("buyerMessage", buyerMessage);
            } else {
                // An empty message is sent as "--" rather than omitted.
                mapWithToken.put("buyerMessage", "--");
            }
            mapWithToken.put("reasonId", reasonId);
            if (!TextUtils.isEmpty(refundAmount)) {
                // When the text contains ¥ its first character is dropped, so "¥98.50" is sent as
                // "98.50"; a typed "98.5" goes out unchanged.
                if (refundAmount.contains("¥")) {
                    mapWithToken.put("refundAmount", refundAmount.substring(1, refundAmount.length()));
                } else {
                    mapWithToken.put("refundAmount", refundAmount);
                }
            }
            mapWithToken.put("ordersGoodsId", ordersGoodsId);
            // Reason "0" sends refundGoodsNumber "0", while goodsNum below always carries the
            // count. Example: reason 0 with a count of 3 sends refundGoodsNumber 0 and goodsNum 3.
            if (reasonId.equals("0")) {
                mapWithToken.put("refundGoodsNumber", "0");
            } else {
                mapWithToken.put("refundGoodsNumber", String.valueOf(refundGoodsNumber));
            }

            mapWithToken.put("goodsNum", String.valueOf(refundGoodsNumber));

            getApiService().refundSave(mapWithToken)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new DkSubscriber(this, getClass(), new DkListener<BaseDataBean>() {
                        @Override
                        public void onSuccess(BaseDataBean baseDataBean) {
                            // Success opens the order list, returns RESULT_OK to the caller's
                            // request code 101 and closes this screen.
                            DkToastUtils.showToast("申请成功");
                            MyOrderActivity.startThis(mContext);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(BaseDataBean baseDataBean) {
                            DkToastUtils.showToast(baseDataBean.error);
                        }
                    }));
        } else {
            // Single-goods submit: images are optional, receiveState is included, and no goodsNum
            // is sent.
            mapWithToken.put("ordersId", ordersId);
            if (!TextUtils.isEmpty(picJson))
                mapWithToken.put("picJson", picJson);
            if (TextUtils.isEmpty(buyerMessage)) {
                mapWithToken.put("buyerMessage", "--");
            } else {
                mapWithToken.put("buyerMessage", buyerMessage);
            }
            mapWithToken.put("reasonId", reasonId);
            if (!TextUtils.isEmpty(refundAmount)) {
                if (refundAmount.contains("¥")) {
                    mapWithToken.put("refundAmount", refundAmount.substring(1, refundAmount.length()));
                } else {
                    mapWithToken.put("refundAmount", refundAmount);
                }
            }
            mapWithToken.put("ordersGoodsId", ordersGoodsId);
            mapWithToken.put("receiveState", receiveState);
            if (reasonId.equals("0")) {
                mapWithToken.put("refundGoodsNumber", "0");
            } else {
                mapWithToken.put("refundGoodsNumber", String.valueOf(refundGoodsNumber));
            }
            getApiService().itemGoodsRefundSave(mapWithToken)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new DkSubscriber(this, getClass(), new DkListener<BaseDataBean>() {
                        @Override
                        public void onSuccess(BaseDataBean baseDataBean) {
                            // Same completion as the return-goods branch: toast, order list,
                            // RESULT_OK, finish.
                            DkToastUtils.showToast("申请成功");
                            MyOrderActivity.startThis(mContext);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(BaseDataBean baseDataBean) {
                            DkToastUtils.showToast(baseDataBean.error);
                        }
                    }));
        }

    }

    /**
     * 批量退款
     */
    public void httpAllSave() {
        // Checks order id, reason and amount text in that order, a different order from httpSave.
        // picJson is sent even when no image was uploaded.
        HashMap<String, String> mapWithToken = new HashMap<>();
        if (TextUtils.isEmpty(ordersId)) {
            DkToastUtils.showToast("商品不存在");
            return;
        }

        if (TextUtils.isEmpty(reasonId)) {
            DkToastUtils.showToast("请选择退款原因");
            return;
        }

        refundAmount = etRefundAmount.getText().toString();
        if (TextUtils.isEmpty(refundAmount)) {
            DkToastUtils.showToast("请输入退款金额");
            return;
        }

        buyerMessage = etRefundReason.getText().toString();
        picJson = DataConvertUtils.getPicJson(imagUploadList);

        mapWithToken.put("ordersId", ordersId);
        mapWithToken.put("picJson", picJson);
        if (!TextUtils.isEmpty(buyerMessage)) {
            mapWithToken.put("buyerMessage", buyerMessage);
        } else {
            mapWithToken.put("buyerMessage", "--");
        }
        mapWithToken.put("reasonId", reasonId);
        if (!TextUtils.isEmpty(refundAmount)) {
            if (refundAmount.contains("¥")) {
                mapWithToken.put("refundAmount", refundAmount.substring(1, refundAmount.length()));
            } else {
                mapWithToken.put("refundAmount", refundAmount);
            }
        }
        // Selected rows' ids are joined with commas and the last comma is cut off. Example: rows
        // 11 and 15 selected gives "11,15," then "11,15". With nothing selected the ordersGoodsIds
        // key is left out of the request.
        StringBuffer goodsId = new StringBuffer();
        for (int i = 0; i < mRefundGoods.size(); i++) {
            OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX ordersGoodsVoListBeanX = mRefundGoods.get(i);
            if (ordersGoodsVoListBeanX.isSelect) {
                goodsId.append(ordersGoodsVoListBeanX.ordersGoodsId);
                goodsId.append(",");
            }
        }
        if (!TextUtils.isEmpty(goodsId)) {
            mapWithToken.put("ordersGoodsIds", goodsId.substring(0, goodsId.length() - 1));
        }

        getApiService().itemGoodsRefundBatchSave(mapWithToken)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(this, getClass(), new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        // Same completion as httpSave: toast, order list, RESULT_OK, finish.
                        DkToastUtils.showToast("申请成功");
                        MyOrderActivity.startThis(mContext);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast(baseDataBean.error);
                    }
                }));
    }

    /**
     * Unregisters what init registered, so eventCome no longer receives events after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }


    /**
     * 选择图片
     */
    public ArrayList<String> imagUploadList = new ArrayList<>();
    /**
     * Display entries for the image strip, kept in the same order as imagUploadList: the picker
     * path adds the returned url, the event path adds the same pic value to both lists.
     */
    public ArrayList<String> imagUploadListShow = new ArrayList<>();
    /**
     * Built at construction over imagUploadListShow; later setNewData calls pass that same list
     * again.
     */
    RefoundCommandOrderInnerPicAdpter upLoadPicAdapter = new RefoundCommandOrderInnerPicAdpter(R.layout.order_item_pic_inner, imagUploadListShow);

    /**
     * 选择完毕回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results for PictureConfig.CHOOSE_REQUEST act; cancelled picks and other
        // request codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //上传图片回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first result is used, matching selectionMode(PictureConfig.SINGLE).
                    // Its cropped file is compressed before upload.
                    File file = new File(ImageZipUtils.getZipImagePathDefault(this, localMedia.get(0).getCutPath()));
                    // The compressed file is sent as a multipart form field named "file", using
                    // the compressed file's own name.
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file);

                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    RetrofitHelper.getInstance().getApiService().upImage(body)
                            .compose(BasePresenter.getTransformer())
                            .subscribe(new DkSubscriber(this, getClass(), true, new DkListener<UpImageResponse>() {
                                @Override
                                public void onSuccess(UpImageResponse upImageResponse) {
                                    // Only a non-empty name is kept: the name goes to
                                    // imagUploadList for picJson and the url to imagUploadListShow
                                    // for display, at the same position in both.
                                    if (!TextUtils.isEmpty(upImageResponse.name)) {
                                        imagUploadList.add(upImageResponse.name);
                                        imagUploadListShow.add(upImageResponse.url);
                                        upLoadPicAdapter.setNewData(imagUploadListShow);
                                        upLoadPicAdapter.notifyDataSetChanged();
                                    }
                                    Log.i("upImage", "成功啦啦啦");
                                }

                                @Override
                                public void onFailure(UpImageResponse upImageResponse) {
                                    // Failure and error give the same toast and add nothing, so
                                    // the user can pick the image again.
                                    DkToastUtils.showToast("图片上传失败,请重新上传");
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    DkToastUtils.showToast("图片上传失败,请重新上传");
                                }
                            }));
                    break;
            }
        }
    }
}

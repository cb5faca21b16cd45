/*
 * Shows one product bundle, loaded by the id passed in the launching intent, and lets the user
 * order it after accepting an agreement. init wires the toolbar, list and agreement text, then
 * doItemNet fetches the bundle. On success it stores the bundle in shoppingCartBean, refills
 * mDataList for the adapter and fills the header and footer. doNetPostShoppingCart proceeds only
 * once that field is set and the agreement box is ticked; it posts the items, passes the returned
 * order id to doNetGetPayPrice, and toPay opens the payment screen with that id and the server's
 * price. When either the load or the post fails with a message containing the unpaid-order phrase,
 * a dialog pointing to the selected-bundles screen replaces the usual toast.
 */
package com.bralavan.wine.ui.dataflow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.fenvera.dialoglib.CommonConfirmDialog;
import com.google.gson.Gson;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.body.PostShoppingCartBody;
import com.bralavan.wine.bean.body.ProductItemBody;
import com.bralavan.wine.bean.ShoppingCartBean;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.login.ProtocolActivity;
import com.bralavan.wine.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.wine.utils.BigDecimalUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.MyAddAndReduce;

import java.util.ArrayList;
import java.util.Objects;

public class DataFlowDetailsActivity extends BaseActivity {
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvAgent)
    TextView tvAgent;
    private View headView, footView;
    private DataFlowDetailsAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in initRecycle, so it is cleared and
     * refilled in place and followed by notifyDataSetChanged rather than reassigned.
     */
    private final ArrayList<ShoppingCartBean.ProductMixDetailModelsDTO> mDataList = new ArrayList<>();
    /**
     * Bundle id read from the "id" extra; it is the only argument of the load request.
     */
    private int netID;
    /**
     * Stays null until the first load succeeds; doNetPostShoppingCart returns silently while it is
     * null, which blocks ordering before the data arrives.
     */
    private ShoppingCartBean shoppingCartBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_dataflow_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Launching without any extras throws here, before any view is set up.
        Objects.requireNonNull(bundle);
        // A missing "id" key yields the Bundle default of 0, which is still sent to the server.
        netID = bundle.getInt("id");

        // Header and footer are inflated once; dealHeardViewAndFootView fills their child views
        // and attaches them after a successful load.
        headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.head_dataflow_details_recycler, null);
        footView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bottom_dataflow_details_recycler, null);

        setTitleBg2();
        setToolBar("数据流量套餐");
        initRecycle();
        initBottom();
        // Runs last so the adapter and the header and footer views already exist when the response
        // arrives.
        doItemNet();
    }

    private void initBottom() {
        // Without LinkMovementMethod the ClickableSpan in the agreement text would not receive
        // taps.
        tvAgent.setMovementMethod(LinkMovementMethod.getInstance());
        SpanUtils.with(tvAgent)
                .setBold()
                .append("  已阅读并同意以下协议\n")
                .setForegroundColor(Objects.requireNonNull(getResources()).getColor(R.color.tv_black_333333))
                .append("\t\t《星河数字店合作协议》")
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .setBackgroundColor(getResources().getColor(R.color.transparent))
                .setClickSpan(onAgentClick)
                .create();
    }

    private void initRecycle() {
        // Pull-to-refresh is switched off; the bundle is loaded only once, from init.
        mRefresh.setEnabled(false);
        mAdapter = new DataFlowDetailsAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAdapter);
    }


    private void doItemNet() {

        RetrofitHelper.getInstance().getApiService().getProductMixShoppingCart(netID)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseExtDataBean<ShoppingCartBean, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<ShoppingCartBean, String> shoppingCartBeanBaseExtDataBean) {
                        // On success the bean is kept for ordering, and its item list replaces the
                        // contents of mDataList.
                        if (shoppingCartBeanBaseExtDataBean.getSuccess()) {

                            shoppingCartBean = shoppingCartBeanBaseExtDataBean.getData();

                            mDataList.clear();
                            mDataList.addAll(shoppingCartBeanBaseExtDataBean.getData().getProductMixDetailModels());
                            dealHeardViewAndFootView(shoppingCartBeanBaseExtDataBean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A failure whose message contains the unpaid-order phrase keeps the
                            // screen open and offers the dialog. Any other failure toasts the
                            // message, or a generic server-error text when the message is null,
                            // and closes the screen because there is nothing to show.
                            if (shoppingCartBeanBaseExtDataBean.getMessage() != null
                                    && shoppingCartBeanBaseExtDataBean.getMessage().contains("您有订单未付款")) {
                                showHintDialog(shoppingCartBeanBaseExtDataBean.getMessage());
                            } else {
                                DkToastUtils.showToast(shoppingCartBeanBaseExtDataBean.getMessage() == null ? "服务器异常" : shoppingCartBeanBaseExtDataBean.getMessage());
                                finish();
                            }
                        }
                    }
                }));
    }

    private void dealHeardViewAndFootView(ShoppingCartBean shoppingCartBean) {
        AppCompatTextView textTitle = headView.findViewById(R.id.tvDataFlowName);
        // The quantity control gets setCanDeal(false) and a count of 1; the order body built in
        // doNetPostShoppingCart never reads it.
        MyAddAndReduce changing = footView.findViewById(R.id.changing);
        AppCompatTextView tvContent = footView.findViewById(R.id.tvContent);
        AppCompatTextView tvTotal = footView.findViewById(R.id.tvTotal);

        textTitle.setText(shoppingCartBean.getName());
        changing.setCanDeal(false);
        changing.setHint("购买数量:  ");
        changing.setCount(1);
        // The freight is a fixed literal, and formatting the double 0.00 with %s renders it as
        // ￥0.0.
        SpanUtils.with(tvContent)
                .setBold()
                .append("套餐组合价：")
                .setForegroundColor(Objects.requireNonNull(getResources()).getColor(R.color.tv_black_333333))
                .append(String.format("￥%s", shoppingCartBean.getProductPrice()))
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .append("  利润（V）：")
                .setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("%s", shoppingCartBean.getProductPV()))
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .append("\n运费：")
                .setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("￥%s", 0.00))
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .create();

        // The total is the sum over all items of salePrice times buyNum, built with the
        // BigDecimalUtils helpers. For example, for items (19.9, 2) and (10, 1) the loop adds
        // mul(19.9, 2) to 0 and then adds mul(10, 1) to that.
        double totalPrice = 0;
        for (int i = 0; i < shoppingCartBean.getProductMixDetailModels().size(); i++) {
            ShoppingCartBean.ProductMixDetailModelsDTO productMixDetailModelsDTO = shoppingCartBean.getProductMixDetailModels().get(i);
            totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul(productMixDetailModelsDTO.getSalePrice(), productMixDetailModelsDTO.getBuyNum()));
        }

        SpanUtils.with(tvTotal)
                .setBold()
                .append("总金额：")
                .setForegroundColor(Objects.requireNonNull(getResources()).getColor(R.color.tv_black_333333))
                .append(String.format("￥%s", totalPrice))
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .create();

        // Header and footer are attached only after data arrives, so a failed load shows neither.
        mAdapter.addHeaderView(headView);
        mAdapter.addFooterView(footView);
    }

    public void doNetPostShoppingCart(View view) {

        // Ignores a tap that comes before the load has succeeded.
        if (shoppingCartBean == null) {
            return;
        }

        if (!cbAgree.isChecked()) {
            DkToastUtils.showToast("请先阅读并同意协议");
            return;
        }

        PostShoppingCartBody postShoppingCartBody = new PostShoppingCartBody();
        // The mix id is read from the first item, so this path relies on the loaded bundle holding
        // at least one item.
        postShoppingCartBody.ProductMixId = shoppingCartBean.getProductMixDetailModels().get(0).getProductMixId();
        ArrayList<ProductItemBody> productItemBodies = new ArrayList<>();
        for (int i = 0; i < shoppingCartBean.getProductMixDetailModels().size(); i++) {
            ProductItemBody productItemBody = new ProductItemBody();
            productItemBody.ProductId = shoppingCartBean.getProductMixDetailModels().get(i).getProductId();
            productItemBody.StorageNum = shoppingCartBean.getProductMixDetailModels().get(i).getBuyNum();
            productItemBodies.add(productItemBody);
        }

        // ProductJson is a JSON string rather than a nested object: Gson serialises the list to an
        // array of objects that carry each item's ProductId and its buyNum as StorageNum.
        postShoppingCartBody.ProductJson = (new Gson()).toJson(productItemBodies);

        RetrofitHelper.getInstance().getApiService().postProductMixShoppingCart(postShoppingCartBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, false, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {

                        // The success data is treated as the new order id and handed to
                        // doNetGetPayPrice. Unlike a failed load, a failed post leaves the screen
                        // open.
                        if (baseExtDataBean.getSuccess()) {
                            doNetGetPayPrice(baseExtDataBean.getData());
                        } else {
                            if (baseExtDataBean.getMessage() != null
                                    && baseExtDataBean.getMessage().contains("您有订单未付款")) {
                                showHintDialog(baseExtDataBean.getMessage());
                            } else {
                                DkToastUtils.showToast(baseExtDataBean.getMessage() == null ? "服务器异常" : baseExtDataBean.getMessage());
                            }
                        }
                    }
                }));
    }

    private void showHintDialog(String message) {
        // The left-button handler is empty; the right button opens DataFlowSelectedActivity.
        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog("提示", message, "取消", "查看已选择套餐", new CommonConfirmDialog.DialogClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightCLick() {
                startActivity(new Intent(mContext, DataFlowSelectedActivity.class));
            }
        });
        commonConfirmDialog.show(getFragmentManager(), "common_confirm_dialog");
    }

    /**
     * The amount charged comes from the server, not from the total shown here. A failure is logged
     * and shown, and the user stays on this screen.
     */
    private void doNetGetPayPrice(String OrderId) {

        // Called only after a successful post, with the order id that the post returned.
        RetrofitHelper.getInstance().getApiService().getPayPrice(OrderId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, false, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {

                        if (baseExtDataBean.getSuccess()) {
                            DkLogUtils.d("支付金额：" + baseExtDataBean.getData());
                            // The price is passed on as the server's string, without being parsed.
                            toPay(OrderId, baseExtDataBean.getData());
                        } else {
                            DkLogUtils.d("获取支付金额失败：" + baseExtDataBean.getMessage());
                            DkToastUtils.showToast(baseExtDataBean.getMessage() == null ? "服务器异常" : baseExtDataBean.getMessage());
                        }
                    }
                }));
    }

    private void toPay(String order_Id, String pay_price) {
        // The payment screen receives the order id, the server's price string and a fixed
        // ProjectId of 2.
        Intent intent = new Intent(this, SelectPayWayUpdateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_Id);
        bundle.putString("pay_price", pay_price);
        bundle.putInt("ProjectId", 2);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Agreement link; a tap opens ProtocolActivity with the arguments 2 and false.
     */
    private final ClickableSpan onAgentClick = new ClickableSpan() {

        @Override
        public void onClick(View widget) {
            DkLogUtils.d("弹出协议");
            ProtocolActivity.startThis(DataFlowDetailsActivity.this, 2, false);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.main_color2));
            //去掉下划线
            ds.setUnderlineText(false);
        }
    };

    /**
     * The left toolbar icon closes the screen.
     */
    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        ivToolbarLeft.setOnClickListener(v -> finish());
    }

}

/*
 * Shows an order-confirmation screen for one project, then turns it into an order and hands off to
 * payment. init picks the project id by build type and stores it in the shared request body. doNet
 * then fetches that project's cart, makes it the only list row and fills the header and footer
 * views built in init. The commit handler posts the same body; on success doNetGetPayPrice asks
 * for the amount owed on the returned order id, and toPay opens the payment screen with both
 * values. An unpaid-order reply instead offers a dialog that leads to ProjectSelectedActivity,
 * which tapping the toolbar title also opens.
 */
package com.bralavan.wine.ui.dataflow.project;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.fenvera.dialoglib.CommonConfirmDialog;
import com.bralavan.wine.BuildConfig;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.PostProjectShoppingCartBody;
import com.bralavan.wine.bean.ProjectShoppingCartBean;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.MyAddAndReduce;

import java.util.ArrayList;

public class ProjectDetailsActivity extends BaseActivity {
    /**
     * Returned to the base activity as the content layout; every bound view below must exist in
     * it, because the binding treats each lookup as required.
     */
    protected int setLayout() {
        return R.layout.activity_project_details;
    }

    @BindView(R.id.ivToolbarLeft)
    ImageView ivToolbarLeft;
    @BindView(R.id.tvToolbarCenter)
    TextView tvToolbarCenter;

    /**
     * Request body shared by two calls: the cart fetch sends only its Id and the commit posts the
     * whole object, so Id must be set before doNet runs.
     */
    PostProjectShoppingCartBody body = new PostProjectShoppingCartBody();

    private ProjectDetailsAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it holds at most one entry, the fetched cart, which is
     * cleared and replaced on each successful fetch.
     */
    private final ArrayList<ProjectShoppingCartBean> mDataList = new ArrayList<>();

    /**
     * Inflated once in init but filled only after the cart arrives; dealHeardViewAndFootView
     * attaches both to the adapter at that point.
     */
    private View headView;
    private View footView;


    @BindView(R.id.rv_content)
    RecyclerView mRecycler;

    @BindView(R.id.mRefresh)
    SwipeRefreshLayout mRefresh;


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBg2();
        // Inflated with a null parent before the fetch starts, so the views already exist when the
        // callback fills them.
        headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.head_dataflow_details_recycler, null);
        footView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bottom_dataflow_details_recycler, null);
        setToolBar("定单确认");
        // initRecycle must run before doNet, because the fetch callback uses mAdapter.
        initRecycle();

        //按构建类型选择项目ID
        if (BuildConfig.BuildType == -1){
            // The fetch sends body.Id, so this value must be assigned before doNet is called
            // below.
            body.Id = 215;
        }else {
            body.Id = 2527;
        }
        doNet();
    }

    private void initRecycle() {
        // Pull-to-refresh is switched off; the cart loads once from init and this screen sets no
        // refresh listener.
        mRefresh.setEnabled(false);
        mAdapter = new ProjectDetailsAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Loads the cart for body.Id with the loading flag set to true. On success the cart replaces
     * the list contents, and the header and footer are filled before notifyDataSetChanged redraws.
     * On failure it toasts the server message, or a fallback text when that message is null, and
     * closes the screen, so an empty confirmation is never left open.
     */
    private void doNet(){
        RetrofitHelper.getInstance().getApiService().getProjectShoppingCart(body.Id)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true,
                        new MyNewListener<BaseExtDataBean<ProjectShoppingCartBean, String>>() {
                            @Override
                            public void onComplete(BaseExtDataBean<ProjectShoppingCartBean, String> dataBean) {
                                if (dataBean.getSuccess()) {
                                    projectShoppingCartBean = dataBean.getData();
                                    mDataList.clear();
                                    mDataList.add(projectShoppingCartBean);
                                    //处理头尾部
                                    dealHeardViewAndFootView(projectShoppingCartBean);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    DkToastUtils.showToast(dataBean.getMessage() == null ?
                                            "服务器异常" :
                                            dataBean.getMessage());
                                    finish();
                                }
                            }
                        }));
    }

    /**
     * Writes the cart into the header title and the footer texts, then attaches both views; it
     * runs once per screen because doNet is started only from init. The quantity control is locked
     * at 1 and freight is written as a fixed 0.0, so both price lines show getTotalPrice
     * unchanged: a total of 199 reads ￥199 as the combo price and ￥199 as the total.
     */
    private void dealHeardViewAndFootView(ProjectShoppingCartBean data) {
        AppCompatTextView textTitle = headView.findViewById(R.id.tvTitle);
        MyAddAndReduce myAddAndReduce = footView.findViewById(R.id.changing);
        AppCompatTextView tvContent = footView.findViewById(R.id.tvContent);
        AppCompatTextView tvTotal = footView.findViewById(R.id.tvTotal);

        textTitle.setText(data.getProjectName());
        // Removes any compound drawables the header layout puts on the title.
        textTitle.setCompoundDrawables(null, null, null, null);
        myAddAndReduce.setCanDeal(false);
        myAddAndReduce.setHint("购买数量:  ");
        myAddAndReduce.setCount(1);
        // Each append is followed by its own color call, so labels are dark and values use the
        // accent color; create() applies the built text to tvContent.
        SpanUtils.with(tvContent).setBold().append("套餐组合价：")
                .setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("￥%s", data.getTotalPrice())).setForegroundColor(getResources().getColor(R.color.main_color2))
                .append("  利润（V）：").setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("%s", data.getTotalPv())).setForegroundColor(getResources().getColor(R.color.main_color2))
                .append("\n运费：").setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("￥%s", 0.0))
                .setForegroundColor(getResources().getColor(R.color.main_color2)).create();
        SpanUtils.with(tvTotal).setBold().append("总金额：").setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("￥%s", data.getTotalPrice())).setForegroundColor(getResources().getColor(R.color.main_color2))
                .create();

        mAdapter.addHeaderView(headView);
        mAdapter.addFooterView(footView);
    }

    /**
     * Opens the payment screen with the order id and amount as string extras, plus the fixed
     * ProjectId extra. ProjectSelectedActivity builds the same bundle with the same keys, so both
     * places must change together.
     */
    private void toPay(String OrderId, String payPrice) {
        Intent intent = new Intent(this, SelectPayWayUpdateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", OrderId);
        bundle.putString("pay_price", payPrice);
        bundle.putInt("ProjectId", 4);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The View parameter is unused; the signature matches an onClick handler. On success the
     * returned data is the new order id, and it is passed on to fetch the pay amount.
     */
    public void doNetCommit(View view) {
        RetrofitHelper.getInstance().getApiService().postProjectShoppingCart(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true,
                        new MyNewListener<BaseExtDataBean<String, String>>() {
                            @Override
                            public void onComplete(BaseExtDataBean<String, String> dataBean) {
                                if (dataBean.getSuccess()) {
                                    //提交成功，获取支付金额后跳转支付界面
                                    doNetGetPayPrice(dataBean.getData());
                                } else if (dataBean.getMessage() != null && dataBean.getMessage().contains("您有订单未付款")) {
                                    // The null check before contains stops a missing message from
                                    // throwing; a reply saying the user has an unpaid order leads
                                    // to the order list instead of a plain toast.
                                    showHintDialog(dataBean.getMessage());
                                } else {
                                    DkToastUtils.showToast(dataBean.getMessage());
                                }
                            }
                        }));
    }

    /**
     * The left button runs no action of its own; the right button opens the order list, where the
     * pending order can be paid or closed.
     */
    private void showHintDialog(String Hint) {
        final CommonConfirmDialog dialog = new CommonConfirmDialog("提示", Hint, "取消", "查看定单",
                new CommonConfirmDialog.DialogClick() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightCLick() {
                        startActivity(new Intent(mContext, ProjectSelectedActivity.class));
                    }
                });
        dialog.show(getFragmentManager(), "common_confirm_dialog");
    }

    /**
     * Moves on to payment only when the amount is returned. A failure is logged and shown as a
     * toast, and the user stays on this screen.
     */
    private void doNetGetPayPrice(String OrderId) {
        // OrderId is the data string returned by the commit; the callback captures it and passes
        // it to toPay along with the returned amount string. The false flag here differs from the
        // true used by the other calls.
        RetrofitHelper.getInstance().getApiService().getPayPrice(OrderId).compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, false, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                        if (baseExtDataBean.getSuccess()) {
                            DkLogUtils.d("支付金额：" + baseExtDataBean.getData());
                            toPay(OrderId, baseExtDataBean.getData());
                        } else {
                            DkLogUtils.d("获取支付金额失败：" + baseExtDataBean.getMessage());
                            DkToastUtils.showToast(baseExtDataBean.getMessage() == null ?
                                    "服务器异常" :
                                    baseExtDataBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * The left icon closes the screen, and tapping the title opens the order list, a second route
     * there besides the unpaid-order dialog.
     */
    public void setToolBar(String Tittle) {
        tvToolbarCenter.setText(Tittle);
        ivToolbarLeft.setOnClickListener(v -> finish());
        tvToolbarCenter.setOnClickListener(view -> startActivity(new Intent(this, ProjectSelectedActivity.class)));
    }

    private ProjectShoppingCartBean projectShoppingCartBean;
}

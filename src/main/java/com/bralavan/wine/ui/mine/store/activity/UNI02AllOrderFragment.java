/*
 * Shows one tab's list of UNI02 orders. The position argument picks an order-state key, which is
 * sent to the order API, and a successful reply is cached and handed to the list adapter. The
 * cached reply also backs item taps, which open order details or, depending on the order state,
 * tracking or a certificate dialog. Loading happens on the first resume, or when the fragment is
 * shown again with nothing cached. Later resumes only reapply the cache, and update forces a fresh
 * request.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02OrderBean;
import com.bralavan.wine.bean.UNI02OrderRequestBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.adapter.UNI02OrderListAdapter;
import com.bralavan.wine.ui.mine.store.dialog.CityShipCertificationDialog;
import com.bralavan.wine.ui.order.ShipSearchActivity;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

public class UNI02AllOrderFragment extends BaseFragment {

    private UNI02OrderListAdapter mAdapter = null;
    private UNI02OrderBean mUni02OrderBean = null;
    /**
     * Order-state keys indexed by tab position; initData fills them, so the position must be 0 to
     * 5.
     */
    List<String> mOrdersStateList = new ArrayList<>();
    private int mPosition = 0;

    @BindView(R.id.rv_uni02_order)
    RecyclerView rvUni02Order;
    /**
     * Factory that stores the tab index in the fragment arguments, so the index is kept when the
     * system recreates the fragment.
     */
    public static UNI02AllOrderFragment getInstance(int position) {
        UNI02AllOrderFragment fragment = new UNI02AllOrderFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_uni02_all_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without arguments the fragment falls back to index 0, the "default" key.
        mPosition = getArguments() == null ? 0 : getArguments().getInt("position");
        initRecycleView();
    }

    private void initData() {
        // The emptiness check stops repeated calls from adding the six keys a second time.
        if (mOrdersStateList.isEmpty()) {
            mOrdersStateList.add("default");
            mOrdersStateList.add("new");
            mOrdersStateList.add("pay");
            mOrdersStateList.add("send");
            mOrdersStateList.add("cancel");
            mOrdersStateList.add("finish");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null cache means no successful reply yet, so a request is made; otherwise the cached
        // body is rebound without any network call.
        if (mUni02OrderBean == null){
            initData();
            getUni02Order();
        }else{
            mAdapter.setNewData(mUni02OrderBean.body);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if (mUni02OrderBean == null) {
                initData();
                getUni02Order();
            }
        }
    }

    public void getUni02Order() {
        RetrofitHelper.getInstance().getApiService().getUNI02Order(mOrdersStateList.get(mPosition),new UNI02OrderRequestBody())
                .compose(BasePresenter.<UNI02OrderBean>getTransformer())
                .subscribe(new MyNewSubscriber<UNI02OrderBean>(getContext(), mPosition == 0,new MyNewListener<UNI02OrderBean>() {
                    @Override
                    public void onComplete(UNI02OrderBean uni02OrderBean) {
                        // Only a 200 reply replaces the cache; any other code leaves the previous
                        // list on screen.
                        if(uni02OrderBean.code == 200){
                            mUni02OrderBean = uni02OrderBean;
                            mAdapter.setNewData(mUni02OrderBean.body);
                        }
                    }
                }));
    }

    public void initRecycleView(){
        // This guard makes the adapter, layout manager, empty view and listeners get set up only
        // once per fragment instance.
        if(mAdapter == null){
            mAdapter = new UNI02OrderListAdapter(new ArrayList<>());
            rvUni02Order.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvUni02Order.setAdapter(mAdapter);
            // The empty view shows while the adapter has no rows, e.g. before the first reply or
            // when a state has no orders.
            mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无订单", R.mipmap.bg_empty_no_data));
            onAdapterClick();
        }
    }

    public void onAdapterClick(){
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The order id is read from the cached reply at the tapped index, so the adapter rows
            // must stay in the same order as mUni02OrderBean.body.
            startActivityForResult(new Intent(getActivity(),UNI02OrderDetailActivity.class).putExtra("orderId",""+mUni02OrderBean.body.get(position).ordersId),0);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the tv_operating child is handled. Its action depends on ordersState, and
            // states other than the two cases below do nothing.
            if(view.getId() == R.id.tv_operating) {
                UNI02OrderBean.BodyBean bodyBean = mUni02OrderBean.body.get(position);
                switch (bodyBean.ordersState) {
                    case 20://进入订单详情
                        startActivityForResult(new Intent(getActivity(), UNI02OrderDetailActivity.class).putExtra("orderId", "" + mUni02OrderBean.body.get(position).ordersId), 0);
                        break;
                    case 30://查看物流
                        // With no ship number there is nothing to track, so the certificate dialog
                        // for pzUrl is shown instead.
                        if(TextUtils.isEmpty(bodyBean.shipSn)){//申请物流单号弹框
                            openShipDialog(bodyBean.pzUrl);
                            return;
                        }
                        // Each value is turned into a String by concatenation before it is passed.
                        ShipSearchActivity.startThis(mContext,""+bodyBean.shipSn,""+bodyBean.shipCode,""+bodyBean.ordersId);
                        break;
                }
            }
        });
    }

    public void openShipDialog(String pzUrl){
        CityShipCertificationDialog dialog = new CityShipCertificationDialog(getActivity(), pzUrl);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置窗口位置
        dialog.getWindow().setGravity(Gravity.CENTER);
        // 显示
        dialog.show();
    }

     /**
      * Always sends a new request, even when a reply is cached; on success the new reply replaces
      * the cache.
      */
     public void update(){
         getUni02Order();
     }
}

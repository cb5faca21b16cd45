/*
 * Shows a pull-to-refresh, load-more list of after-sale refund records, filtered by the
 * SaleAfterState given to the constructor. httpGetListData turns that state into a refundStatus
 * query. It passes each page to the base class's httpSuccess, or calls httpFailure. Tapping a row
 * records its index in mPosition: the cancel button asks for confirmation and calls
 * httpCancelRefund, while the top area opens RefundDetail2Activity for a result. Both a cancel
 * success and a RESULT_OK from the detail screen rewrite the row at mPosition in place, and
 * refreshInit's ebRegister is matched by ebUnRegister in onDestroy around the refresh-event
 * handler.
 */
package com.bralavan.wine.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.base.baserefreash.BaseRefreshFragment;
import com.bralavan.wine.bean.BaseDataBean;
import com.bralavan.wine.bean.RefreashRefundListAndDetailBUs;
import com.bralavan.wine.bean.SaleAfterRefundBean;
import com.bralavan.wine.bean.enumbean.SaleAfterState;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.ui.order.adapter.RefundAdapter;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.DkUIUtils;
import com.bralavan.wine.utils.EmptyViewUtils;
import com.bralavan.wine.view.dialog.RefundTipDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleAfterRefundFragment extends BaseRefreshFragment<SaleAfterRefundBean.RefundItemVoListEntity> {

    /**
     * Set once in a constructor and read on every page request: QuanBu sends refundStatus 1,
     * ChuLiZhong sends 2 and YiWanCheng sends 3. Any other value sends no refundStatus at all.
     */
    SaleAfterState mSaleAfterState;
    private RefundAdapter mRefundAdapter;
    /**
     * Index of the most recently clicked row. Both the dialog's cancel path and onActivityResult
     * edit getLocalData() at this index.
     */
    private int mPosition;

    @Override
    public boolean setCanRefresh() {
        return true;
    }

    @Override
    public boolean setCanLoadMore() {
        return true;
    }

    @Override
    public void refreshInit() {
        ebRegister();
        // Paging starts at 0, and httpGetListData sends mPageNum as the page parameter.
        mPageNum = 0;
        FrameLayout headerView = getHeaderView();
        // Puts a grey spacer layout into the header area above the list; the toolbar is hidden
        // instead of titled.
        headerView.addView(View.inflate(mContext, R.layout.base_layout_10grey, null));
        hideToolbar();
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        mRefundAdapter = new RefundAdapter(R.layout.item_sale_after_refund, getLocalData());
        // mPosition is written before the switch, so any later callback from either branch refers
        // to this row.
        mRefundAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPosition = position;
            switch (view.getId()) {
                case R.id.tv_right:
                    // Only the right button acts: it cancels the refund whose refundId sits at the
                    // clicked position. The left button's handler is empty and sends no request.
                    RefundTipDialog refundTipDialog = new RefundTipDialog("您确认要取消退款吗", "取消退款", new RefundTipDialog.DialogClick() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightCLick() {
                            httpCancelRefund("" + getLocalData().get(position).refundId);
                        }
                    });
                    refundTipDialog.show(getActivity().getFragmentManager(), "cancelRefund");
                    break;
                case R.id.ll_top:
                    SaleAfterRefundBean.RefundItemVoListEntity refundItemVoListEntity = getLocalData().get(position);
                    Intent mIntent = new Intent(getActivity(), RefundDetail2Activity.class);
                    mIntent.putExtra("REFUND_ID",refundItemVoListEntity.refundId+"");
                    // Request code 101 is not checked in onActivityResult; only the result code
                    // matters there.
                    startActivityForResult(mIntent, 101);
                    break;

            }
        });
        return mRefundAdapter;
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        return DkUIUtils.getDecoration1(mContext);
    }

    @Override
    public void httpGetListData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", mPageNum + "");
        if (mSaleAfterState == SaleAfterState.QuanBu) {
            map.put("refundStatus", "1");

        } else if (mSaleAfterState == SaleAfterState.ChuLiZhong) {
            map.put("refundStatus", "2");

        } else if (mSaleAfterState == SaleAfterState.YiWanCheng) {
            map.put("refundStatus", "3");
        }
        getApiService().refundList(map).compose(BasePresenter.getTransformer()).subscribe
                (new DkSubscriber(mContext, getClass(), new DkListener<SaleAfterRefundBean>() {
                    @Override
                    public void onSuccess(SaleAfterRefundBean saleAfterRefundBean) {
                        try {
                            // A null or empty page shows the empty view and ends the paging
                            // without reading pageEntity; on the first page it clears the rows.
                            if (saleAfterRefundBean.refundItemVoList == null || saleAfterRefundBean.refundItemVoList.size() == 0) {
                                mRefundAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无售后订单", R.mipmap.no_order_icon));
                                mRefundAdapter.notifyDataSetChanged();
                                httpSuccess(saleAfterRefundBean.refundItemVoList, false);
                            } else {
                                // For a non-empty page, pageEntity.hasMore tells the base class
                                // whether load-more continues.
                                httpSuccess(saleAfterRefundBean.refundItemVoList, saleAfterRefundBean.pageEntity.hasMore);
                            }
                        } catch (Exception e) {
                            DkToastUtils.showToast("Exception");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(SaleAfterRefundBean saleAfterRefundBean) {
                        httpFailure();
                    }
                }));
    }

    @Override
    public View getEmptyView() {
        // This empty view uses a different icon from the one set in onSuccess for an empty page.
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无售后订单", R.mipmap.bg_empty_no_data);
    }


    public void httpCancelRefund(String refundId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("refundId", refundId);
        // Goes through RetrofitHelper's singleton rather than getApiService(), and keys the
        // request only by refundId.
        RetrofitHelper.getInstance().getApiService().cancelRefund(map).compose(BasePresenter.getTransformer())


                .subscribe(new DkSubscriber(mContext, getClass(), true,
                        new DkListener<BaseDataBean>() {
                            @Override
                            public void onSuccess(BaseDataBean baseDataBean) {
                                DkToastUtils.showToast("取消退款成功");
                                // On success the row is patched locally instead of reloading:
                                // showCancelRefund becomes 0 and the status text is set to the
                                // cancelled text, then the adapter redraws.
                                getLocalData().get(mPosition).showCancelRefund = 0;
                                getLocalData().get(mPosition).currentStateText = "用户取消";
                                mRefundAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(BaseDataBean baseDataBean) {
                                DkToastUtils.showToast(baseDataBean.error);

                            }
                        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, applies the same local cancel patch to the row
        // at mPosition.
        if (resultCode == Activity.RESULT_OK) {
            getLocalData().get(mPosition).showCancelRefund = 0;
            getLocalData().get(mPosition).currentStateText = "用户取消";
            mRefundAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The no-argument constructor defaults to QuanBu, the state RefundListActivity gives.
     */
    public SaleAfterRefundFragment() {
        mSaleAfterState = SaleAfterState.QuanBu;
    }

    public SaleAfterRefundFragment(SaleAfterState saleAfterState) {
        // A state other than QuanBu can only come in through this constructor.
        this.mSaleAfterState = saleAfterState;
    }

    // 收到刷新事件时重新加载列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrash(RefreashRefundListAndDetailBUs refreashRefundListAndDetailBUs) {
        refreshList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the ebRegister call made in refreshInit.
        ebUnRegister();
    }
}

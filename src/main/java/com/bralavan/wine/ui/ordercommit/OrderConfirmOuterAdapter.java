/*
 * Binds each store block of the order confirm screen: store name, coupon deduction, freight, V
 * amount and price, a nested list of the store's goods, and a remark box. Each bind builds a new
 * OrderConfirmInnerAdapter, which passes its countdown-finish callback up to this adapter's
 * callback. closeTimeDown reaches every inner adapter made so far. Remark text is written back to
 * the store item 800 ms after typing stops, and tapping a goods line opens WebActivity for its
 * commonId.
 */
package com.bralavan.wine.ui.ordercommit;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.OrderDetailResponse;
import com.bralavan.wine.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmOuterAdapter extends BaseQuickAdapter<OrderDetailResponse.BuyStoreVoListBean, BaseViewHolder> {
    private OrderConfirmInnerAdapter mInnerAdapter;
    /**
     * Grows by one on every bind, rebinds included, so it also holds the adapters of rows that
     * have since been rebound.
     */
    private final List<OrderConfirmInnerAdapter> mInnerAdapters = new ArrayList<>();
    private SyncOrderInfoCallback mCallback;
    private OrderConfirmActivity mActivity;

    public OrderConfirmOuterAdapter(OrderConfirmActivity activity, SyncOrderInfoCallback callback) {
        super(R.layout.item_order_confirm_outer2);

        this.mCallback = callback;
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailResponse.BuyStoreVoListBean item) {
        // Clicks on the coupon row and the store name go to the adapter's child-click listener,
        // not its item listener. A zero coupon shows an empty string and any other amount is
        // prefixed with -¥; freight of zero or less shows 免运费.
        helper.addOnClickListener(R.id.ll_coupons)
                .addOnClickListener(R.id.tv_store_name)
                .setText(R.id.tv_store_name, item.storeName)
                .setText(R.id.tv_voucher, item.selectedCouponPrice == 0 ? "" : String.format("-¥%s", item.selectedCouponPrice))
                .setText(R.id.tv_yunfei, item.freightAmount > 0 ? String.format("¥%s", item.freightAmount) : "免运费")
                .setText(R.id.tv_value, String.format("%sV", item.vnum))
                .setText(R.id.tv_price, String.format("¥%s", item.buyStoreExcludejoinBigSaleAmount));
        RecyclerView mInnerRecycler = helper.getView(R.id.mInnerRecycler);
        mInnerRecycler.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        // The field is overwritten on each bind and keeps only the last store's inner adapter.
        // Every inner adapter is also kept in a list so closeTimeDown reaches all their timers.
        mInnerAdapter = new OrderConfirmInnerAdapter(mActivity, new SyncOrderInfoCallback() {
            @Override
            public void syncOrderInfo() {

                if (mCallback != null) {
                    mCallback.syncOrderInfo();
                }

            }
        });
        // Nested scrolling is turned off so the inner list moves with the outer list instead of
        // scrolling on its own.
        mInnerRecycler.setNestedScrollingEnabled(false);
        mInnerRecycler.setAdapter(mInnerAdapter);
        mInnerAdapters.add(mInnerAdapter);

        mInnerAdapter.setNewData(item.buyGoodsItemVoList);
        mInnerAdapter.setOnItemClickListener(innerOnItemClick);

        EditText etReMark = helper.getView(R.id.et_remark);
        // A Handler built without a Looper uses the current thread's Looper, here the main
        // thread's. MyHandler adds nothing and is only used to post the delayed write.
        Handler handler = new MyHandler();
        // the remark is stored on the item 800 ms after typing stops
        final String[] pending = new String[1];
        // The one-slot array lets the lambda read text that afterTextChanged sets later.
        Runnable runnable = () -> item.receiverMessage = pending[0];
        // A recycled EditText still carries the previous row's watcher in its tag. Removing it
        // stops typing here from being written to that row's item.
        Object oldWatcher = etReMark.getTag(R.id.et_remark);
        if (oldWatcher instanceof TextWatcher) {
            etReMark.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending write and posts it again. For example, typing "ab"
                // quickly posts once after "a", replaces that post after "b", and sets
                // receiverMessage to "ab" 800 ms after the last key.
                handler.removeCallbacks(runnable);
                // The text is kept per row, so the runnable writes this row's text to this item.
                pending[0] = s.toString();
                handler.postDelayed(runnable, 800);

            }
        };
        etReMark.addTextChangedListener(watcher);
        // Kept on the tag so the next bind of this EditText can remove it.
        etReMark.setTag(R.id.et_remark, watcher);

    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    private OnItemClickListener innerOnItemClick = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            OrderDetailResponse.BuyStoreVoListBean.BuyGoodsItemVoListBean innerItem = (OrderDetailResponse.BuyStoreVoListBean.BuyGoodsItemVoListBean) baseQuickAdapter.getItem(i);
            // getItem returns null for an index outside the list, so a click on a stale position
            // opens nothing.
            if (innerItem != null) {
                WebActivity.startCommonIdThis(mContext, innerItem.commonId);
            }
        }
    };

    public void closeTimeDown() {
        for (OrderConfirmInnerAdapter adapter : mInnerAdapters) {
            adapter.closeTimeDown();
        }
    }
}

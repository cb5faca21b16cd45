/*
 * Shows orders whose goods name matches a keyword passed in as "searchKey". init puts the keyword
 * in the search box and calls getUni02Order, which posts the search and, on code 200, stores the
 * result and fills the list. initRecycleView creates the adapter and its listeners on the first
 * load and later only swaps the data. Taps open order screens with request code 0, and result code
 * 1 from them runs the search again.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02OrderBean;
import com.bralavan.wine.bean.UNI02OrderRequestBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.adapter.UNI02OrderListAdapter;
import com.bralavan.wine.ui.order.ShipSearchActivity;

public class UNI02SearchResultActivity extends BaseActivity {
    @BindView(R.id.linearLayout11)
    LinearLayout linearLayout11;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rc_searchResult)
    RecyclerView rvSearchResult;
    private UNI02OrderListAdapter mAdapter = null;
    /**
     * The click handlers index into this bean's body by position, so it must hold the same list
     * the adapter shows.
     */
    private UNI02OrderBean mUni02OrderBean = null;
    private String mSearchKey = "";

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_searchresult;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The keyword is both shown in the search box and used as the query.
        mSearchKey = getIntent().getStringExtra("searchKey");
        etSearch.setText(mSearchKey);
        getUni02Order();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    public void getUni02Order() {
        UNI02OrderRequestBody body = new UNI02OrderRequestBody();
        // The search always matches by goods name, using the keyword from the intent.
        body.searchType = "goodsName";
        body.keyword = mSearchKey;
        RetrofitHelper.getInstance().getApiService().getUNI02Order("default", body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this,true, new MyNewListener<UNI02OrderBean>() {
                    @Override
                    public void onComplete(UNI02OrderBean uni02OrderBean) {
                        // A response with any code other than 200 leaves the current list and bean
                        // unchanged.
                        if (uni02OrderBean.code == 200) {
                            mUni02OrderBean = uni02OrderBean;
                            initRecycleView();
                        }
                    }
                }));
    }


    public void initRecycleView() {
        // On the first load the layout manager, adapter and listeners are set up once; later loads
        // only replace the data.
        if (mAdapter == null) {
            mAdapter = new UNI02OrderListAdapter(mUni02OrderBean.body);
            rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
            rvSearchResult.setAdapter(mAdapter);
            onAdapterClick();
        } else {
            mAdapter.setNewData(mUni02OrderBean.body);
            mAdapter.notifyDataSetChanged();
        }
    }


    public void onAdapterClick() {
        //单条数据事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The order id is passed as text, built with "" concatenation.
                    startActivityForResult(new Intent(UNI02SearchResultActivity.this, UNI02OrderDetailActivity.class)
                            .putExtra("orderId", "" + mUni02OrderBean.body.get(position).ordersId), 0);
                });
        //adapter里面的子控件事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.tv_operating) {
                        //点击事件
                        UNI02OrderBean.BodyBean bodyBean = mUni02OrderBean.body.get(position);

                        // State 20 opens the order detail, and state 30 opens shipment tracking
                        // with the ship number, ship code and order id. Any other state does
                        // nothing.
                        switch (bodyBean.ordersState) {
                            case 20:
                                startActivityForResult(new Intent(UNI02SearchResultActivity.this, UNI02OrderDetailActivity.class)
                                        .putExtra("orderId", "" + mUni02OrderBean.body.get(position).ordersId), 0);
                                break;
                            case 30:
                                ShipSearchActivity.startThis(mContext, "" + bodyBean.shipSn, "" + bodyBean.shipCode, "" + bodyBean.ordersId);
                                break;
                            default:
                                break;
                        }
                    }
                }

        );
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1 triggers a reload; the request code is not checked, so any child
        // screen returning 1 refreshes the list.
        if (resultCode == 1) {
            getUni02Order();
        }
    }

}

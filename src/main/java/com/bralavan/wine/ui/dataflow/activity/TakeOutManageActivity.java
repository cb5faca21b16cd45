/*
 * Shows a one-entry menu of transfer-out options in a list and opens
 * PaymentOfGoodsWithdrawActivity when an entry is tapped. init styles the toolbar and calls
 * initRecycler, which builds the data first because the adapter is constructed over that list.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.bean.ShopInnerBean;
import com.bralavan.wine.ui.dataflow.adapter.TakeOutManageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 转出入口
 *
 */
public class TakeOutManageActivity extends BaseActivity {
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView mRecycler;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;

    private TakeOutManageAdapter mAdapter;
    private List<ShopInnerBean> mData;

    @Override
    protected int setLayout() {
        return R.layout.activity_take_out_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("转出");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        initRecycler();

    }

    @OnClick(R.id.ll_toolbar_left)
    public void onClick() {
        finish();
    }

    /**
     * initData must run first, because the adapter takes mData at construction.
     */
    private void initRecycler() {
        initData();
        mAdapter = new TakeOutManageAdapter(mData);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The list does not take part in nested scrolling with a scrolling parent.
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        mData = new ArrayList<>();
        // Single entry: an icon resource and its label.
        mData.add(new ShopInnerBean(R.mipmap.ic_take_out_good, "货款转出"));
    }

    /**
     * Every entry opens the same screen; the position matters only for the null check.
     */
    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ShopInnerBean item = (ShopInnerBean) adapter.getItem(position);
            // getItem gives null for a position outside the data, and in that case nothing opens.
            if (item == null) return;
            PaymentOfGoodsWithdrawActivity.startThis(TakeOutManageActivity.this);
        }
    };
}

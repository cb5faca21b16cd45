/*
 * Hosts the after-sale list: the activity only sets the toolbar title and places a single
 * SaleAfterRefundFragment for the QuanBu state into fl_container, which loads and shows the
 * refunds itself.
 */
package com.bralavan.wine.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.bean.enumbean.SaleAfterState;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

/**
 * 退款/售后: the after-sale list, one SaleAfterRefundFragment per SaleAfterState.
 */
public class RefundListActivity extends BaseActivity {

    /**
     * Needs no extras; the fragment's state is fixed in init.
     */
    public static void startThis(Context context) {
        context.startActivity(new Intent(context, RefundListActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_refund_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ToolbarBuilder.with(this).setTitle("退款/售后").bind();
        // replace, not add, so fl_container holds only this fragment after the commit.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new SaleAfterRefundFragment(SaleAfterState.QuanBu))
                .commit();
    }
}

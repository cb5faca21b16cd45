/*
 * Binds monthly support records, showing the month, four amounts and a status name. The record's
 * SupAmtState decides whether the apply button is visible. Taps on the detail view and the apply
 * button go to the adapter's child-click listener.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.MyEPSSupportBean;

import java.util.List;

public class MyEPSSupportAdapter extends BaseQuickAdapter<MyEPSSupportBean.BodyBean.DataBean, BaseViewHolder> {
    public MyEPSSupportAdapter(List<MyEPSSupportBean.BodyBean.DataBean> list) {
        super(R.layout.item_myeps_support_adapter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEPSSupportBean.BodyBean.DataBean bean) {
        // TJ_MON must be at least six characters long, read as four digits of year followed by two
        // of month.
        helper.setText(R.id.tv_time_month,bean.TJ_MON.substring(0,4)+"年"+bean.TJ_MON.substring(4,6)+"月");
        helper.setText(R.id.tv_fuchiquota,bean.Amt+"");
        helper.setText(R.id.tv_qita,bean.OtherIncome+"");
        helper.setText(R.id.tv_koukuan,bean.DeductMoney+"");
        helper.setText(R.id.tv_fafang,bean.LastAmt+"");
        helper.setText(R.id.tv_remarks,bean.SupAmtStateName);
        // The apply button is shown only for states 0, −1 and 2. It is hidden for every other
        // state, which also resets views reused from a visible row.
        if (bean.SupAmtState == 0 || bean.SupAmtState == -1 || bean.SupAmtState == 2) {
            helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tv_chakanmingxi);
        helper.addOnClickListener(R.id.tv_shenqingfuchi);

    }
}

/*
 * Binds quota records, one row per month. Each row shows the month, three amounts, a status, a
 * remark and up to three action views. The record's State picks the status colour and which action
 * buttons appear. All action taps go to the adapter's child-click listener, so the owning screen
 * tells them apart by view id.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.ESPSupportQuotaBean;

import java.util.List;

public class EPSQuotaAdapter extends BaseQuickAdapter<ESPSupportQuotaBean.BodyBean.DataBean, BaseViewHolder> {
    public EPSQuotaAdapter(List<ESPSupportQuotaBean.BodyBean.DataBean> list) {
        super(R.layout.item_eps_quota_adapter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ESPSupportQuotaBean.BodyBean.DataBean item) {
        // Tj_Mon is read as yyyyMM and must have at least six characters. The year comes from
        // characters 0–3 and the month from characters 4–5.
        helper.setText(R.id.tv_time_month, item.Tj_Mon.substring(0, 4) + "年" + item.Tj_Mon.substring(4, 6) + "月");
        helper.setText(R.id.tv_newv, item.ShopV + "");
        helper.setText(R.id.tv_shenqing, item.Amt + "");
        helper.setText(R.id.tv_yishenqing,  item.Amt_Ok+ "");
        TextView tvChaKanXieYi = (TextView) helper.getView(R.id.tv_chakanxieyi);
        // The link for viewing the agreement appears only when ShowPdfUrl is non-empty. Its
        // visibility is set in both branches because rows are reused for other records.
        if (TextUtils.isEmpty(item.ShowPdfUrl)) {
            tvChaKanXieYi.setVisibility(View.GONE);


        } else {
            tvChaKanXieYi.setVisibility(View.VISIBLE);

        }
        TextView tvShenQingStatus = (TextView) helper.getView(R.id.tv_shenqingstatus);
        // The apply button shows only for states −1 and 0. State 10 shows red text with no
        // buttons. Any state not listed uses green text with no buttons. Case order does not
        // matter here, because each case ends in break.
        switch (item.State) {
            case -1:
                helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvCheckState).setVisibility(View.GONE);
                tvShenQingStatus.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                break;
            case 0:
                helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvCheckState).setVisibility(View.GONE);
                tvShenQingStatus.setTextColor(mContext.getResources().getColor(R.color.font_blue));
                break;
            case 10:
                helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.GONE);
                helper.getView(R.id.tvCheckState).setVisibility(View.GONE);
                tvShenQingStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            default:
                helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.GONE);
                helper.getView(R.id.tvCheckState).setVisibility(View.GONE);
                tvShenQingStatus.setTextColor(mContext.getResources().getColor(R.color.color_green_hight));
                break;
            // only this state offers the check-state button
            case 2:
                helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.GONE);
                helper.getView(R.id.tvCheckState).setVisibility(View.VISIBLE);
                tvShenQingStatus.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                break;
        }
        // The status text comes from StateName, not from State. State decides only the colour.
        helper.setText(R.id.tv_shenqingstatus, item.StateName);
        helper.setText(R.id.tv_remarks, item.Remark);
        // An empty or null remark is replaced by the placeholder "无", so the row never shows a
        // blank remark.
        if (TextUtils.isEmpty(item.Remark)) {
            helper.setText(R.id.tv_remarks, "无");
        }
        // All three ids are registered on every bind, even when the view is hidden.
        helper.addOnClickListener(R.id.tv_shenqingfuchi);
        helper.addOnClickListener(R.id.tv_chakanxieyi);
        helper.addOnClickListener(R.id.tvCheckState);
    }
}

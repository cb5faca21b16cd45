/*
 * Shows a bottom-anchored single-choice list of refund reasons. setData copies each reason's
 * reasonInfo into a parallel ChooseBean list, so the same index in list and reasons names the same
 * reason. The adapter shows list, and an item tap moves the single check mark. The confirm button
 * hands the checked reason's bean to ClickListener. Confirming never dismisses the dialog; only
 * the close icon does.
 */
package com.bralavan.wine.view.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.wine.R;
import com.bralavan.wine.bean.ChooseBean;
import com.bralavan.wine.bean.OrderGoodsRefundBean;
import com.bralavan.wine.ui.order.adapter.ChooseAdapter;
import com.bralavan.wine.utils.DkToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款原因单选: 选中一项后点确定, 把该原因交给 ClickListener (由调用方关闭)。
 */
public class OrderRefundDialog extends DialogFragment {

    /**
     * These source beans are what confirm hands back; they stay index-aligned with list, since
     * setData is their only writer.
     */
    private final List<OrderGoodsRefundBean.RefundReasonListBean> reasons = new ArrayList<>();
    /**
     * Display rows backing the adapter; isCheck marks the chosen row.
     */
    private final ArrayList<ChooseBean> list = new ArrayList<>();
    private final ClickListener listener;
    private ChooseAdapter mChooseAdapter;

    /**
     * No-argument form used when the framework re-creates the fragment: it has no reasons and no
     * listener, and onCreate dismisses such an instance.
     */
    public OrderRefundDialog() {
        this(null, null);
    }

    public OrderRefundDialog(List<OrderGoodsRefundBean.RefundReasonListBean> reasons, ClickListener listener) {
        this.listener = listener;
        setData(reasons);
    }

    /**
     * 换一组原因, 选中状态清空。
     */
    public void setData(List<OrderGoodsRefundBean.RefundReasonListBean> data) {
        // Both lists are cleared together so their indexes cannot drift apart.
        reasons.clear();
        list.clear();
        // A null list yields an empty dialog rather than an exception.
        if (data != null) {
            reasons.addAll(data);
        }
        for (OrderGoodsRefundBean.RefundReasonListBean reason : reasons) {
            ChooseBean chooseBean = new ChooseBean();
            chooseBean.value = reason.reasonInfo;
            list.add(chooseBean);
        }
        // The adapter is still null when the constructor calls this; it picks up list when
        // onCreateView creates it.
        if (mChooseAdapter != null) {
            mChooseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost what its constructor was given, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background lets the layout's own background shape the sheet.
        window.setBackgroundDrawable(getActivity().getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window spans the full screen width and keeps the height it already has.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before the dialog's content is set, which requestWindowFeature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.layout_refund_reason, null);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        ((TextView) view.findViewById(R.id.tv_title)).setText("退款原因");
        ((TextView) view.findViewById(R.id.tv_content)).setText("请选择退款原因");
        // The shared reason layout also has a top hint and a text field; this dialog hides both.
        view.findViewById(R.id.tv_tophint).setVisibility(View.GONE);
        view.findViewById(R.id.et_text).setVisibility(View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        mChooseAdapter = new ChooseAdapter(R.layout.item_choose, list);
        // Single selection: the tapped position is checked and every other row is unchecked. For
        // example, tapping 2 in three rows gives false, false, true.
        mChooseAdapter.setOnItemClickListener((adapter, v, position) -> {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isCheck = i == position;
            }
            mChooseAdapter.notifyDataSetChanged();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mChooseAdapter);
        // The first checked row's index picks the matching bean from reasons. With no row checked,
        // a toast asks for a reason. The dialog stays open either way.
        view.findViewById(R.id.bt_ins).setOnClickListener(v -> {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck) {
                    if (listener != null) {
                        listener.clickFinish(reasons.get(i));
                    }
                    return;
                }
            }
            DkToastUtils.showToast("请选择退款原因");
        });
        return view;
    }

    public interface ClickListener {
        void clickFinish(OrderGoodsRefundBean.RefundReasonListBean itemBean);
    }
}

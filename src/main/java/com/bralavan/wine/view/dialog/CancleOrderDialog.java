/*
 * Lets the user cancel an order by picking a reason from a list fetched from the server.
 * onCreateView restores the order id if needed, wires up the views and requests the reasons, which
 * fill the shared list that ChooseAdapter renders. Tapping a row makes it the only checked entry,
 * and picking the last entry reveals a text field for a custom reason. Submit sends the order id
 * and the checked reason. On success it tells the listener, posts refresh events for the order
 * list and order detail, and closes; on failure it tells the listener and stays open.
 */
package com.bralavan.wine.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.CancelOrderReasonListBean;
import com.bralavan.wine.bean.ChooseBean;
import com.bralavan.wine.bean.ebbean.RefreashOrderDetailBus;
import com.bralavan.wine.bean.ebbean.RefreashOrderListBus;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.ui.order.adapter.ChooseAdapter;
import com.bralavan.wine.utils.DkToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消订单
 */
public class CancleOrderDialog extends DialogFragment {
    /**
     * Set in onStart from getActivity(); no constructor sets it.
     */
    Activity activity;
    /**
     * Optional; when set before the view is created, it replaces the header text and is worked
     * into the prompt text.
     */
    String title;
    CancleOrderDialogLis cancleOrderDialogLis;
    /**
     * Sent as ordersId, and saved in onSaveInstanceState so a re-created dialog can restore it.
     */
    public String orderId;

    /**
     * Shared by the adapter, the click handlers and the cancel request: each entry's isCheck marks
     * the selection and its value holds the reason text.
     */
    ArrayList<ChooseBean> list = new ArrayList<>();
    ChooseAdapter mChooseAdapter;

    public CancleOrderDialog() {
    }

    public CancleOrderDialog(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "orderId" must match the one read back in onCreateView.
        outState.putString("orderId", orderId);
    }

    public void setCancleOrderDialogLis(CancleOrderDialogLis cancleOrderDialogLis) {
        this.cancleOrderDialogLis = cancleOrderDialogLis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Anchors the window at the bottom at full screen width with a transparent background; the
     * height keeps the window's current value.
     */
    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, window.getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The saved id is only used when none was set, so an id from the constructor is kept.
        if (orderId == null && savedInstanceState != null) {
            orderId = savedInstanceState.getString("orderId");
        }
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.layout_refund_reason, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_content.setText(String.format("请选择%s原因", title));
        }

        EditText editText = view.findViewById(R.id.et_text);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        mChooseAdapter = new ChooseAdapter(R.layout.item_choose, list);
        mChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every entry is cleared before the tapped one is checked, so at most one reason
                // is checked at a time; e.g. tapping row 2 after row 0 leaves only row 2 checked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isCheck = false;
                }
                list.get(position).isCheck = true;
                mChooseAdapter.notifyDataSetChanged();
                // the last reason takes free text from the input field
                if (position == list.size() - 1) {
                    editText.setVisibility(View.VISIBLE);
                    editText.requestFocus();
                } else {
                    // INVISIBLE rather than GONE keeps the field's space, so the layout does not
                    // reflow when another reason is picked.
                    editText.setVisibility(View.INVISIBLE);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mChooseAdapter);

        // Scans the list for the checked entry; with the single-check rule above, checkedIndex
        // ends on that entry. If nothing is checked, a toast is shown and nothing is sent.
        view.findViewById(R.id.bt_ins).setOnClickListener(v -> {
            boolean hasChecked = false;
            int checkedIndex = 0;
            for (int i = 0; i < list.size(); i++) {
                ChooseBean chooseBean = list.get(i);
                if (chooseBean.isCheck) {
                    hasChecked = true;
                    checkedIndex = i;
                }
            }
            if (!hasChecked) {
                DkToastUtils.showToast("请选择退款原因");
                return;
            }
            if (checkedIndex == list.size() - 1) {
                // For the last reason, the typed text, trimmed, overwrites the entry's value, so
                // the request carries what was typed, even if that is empty.
                list.get(checkedIndex).value = editText.getText().toString().trim();
            }
            httpCancleOrder(list.get(checkedIndex).value);
        });
        httpGetReasonList();
        return view;
    }

    /**
     * Builds the request from list: the checked entry's value becomes cancelReasonStr, and orderId
     * goes in as ordersId.
     */
    public void httpCancleOrder(String value) {
        String rason = "";
        for (int i = 0; i < list.size(); i++) {
            ChooseBean chooseBean = list.get(i);
            if (chooseBean.isCheck) {
                rason = chooseBean.value;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", orderId);
        map.put("cancelReasonStr", rason);
        // The call goes through the shared BasePresenter transformer and a DkSubscriber, which
        // passes the outcome to the listener below.
        RetrofitHelper.getInstance().getApiService().ordersancel(map).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber(getActivity(), getClass(), new DkListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (cancleOrderDialogLis != null) {
                    cancleOrderDialogLis.success();
                }
                DkToastUtils.showToast("取消订单成功");
                // Both events are posted on the default EventBus after the dialog's own listener
                // has been told.
                EventBus.getDefault().post(new RefreashOrderListBus());
                EventBus.getDefault().post(new RefreashOrderDetailBus());

                dismiss();
            }

            @Override
            public void onFailure(Object o) {
                if (cancleOrderDialogLis != null) {
                    cancleOrderDialogLis.faiture();
                }
                // No dismiss here, so the dialog stays open after a failure.
                DkToastUtils.showToast("取消订单失败");
            }
        }));
    }

    public void httpGetReasonList() {
        RetrofitHelper.getInstance().getApiService().cancelReasonList().compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber(getActivity(), getClass(), new DkListener<CancelOrderReasonListBean>() {
            @Override
            public void onSuccess(CancelOrderReasonListBean reasonList) {
                // The list is cleared and refilled in place, so the adapter, which holds this same
                // list, picks up the new rows on notify; each reason starts unchecked.
                list.clear();
                for (int i = 0; i < reasonList.CancelReasonList.size(); i++) {
                    ChooseBean chooseBean = new ChooseBean();
                    chooseBean.isCheck = false;
                    // Concatenating with "" turns a null reasonInfo into the text "null" rather
                    // than a null value.
                    chooseBean.value = "" + reasonList.CancelReasonList.get(i).reasonInfo;
                    list.add(chooseBean);
                }
                mChooseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(CancelOrderReasonListBean o) {

            }
        }));
    }

    /**
     * success fires after the cancel request succeeds and before the dialog closes; faiture fires
     * when it fails.
     */
    public interface CancleOrderDialogLis {
        void success();

        void faiture();
    }
}

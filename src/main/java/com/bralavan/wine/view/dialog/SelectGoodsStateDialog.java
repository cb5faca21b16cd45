/*
 * Asks the user to pick one of two fixed goods states in a full-width bottom sheet, then hands the
 * chosen text to a listener. onCreateView sets the title and prompt, hides the top hint and fills
 * a shared list with two unchecked ChooseBean items. It hands that list to a ChooseAdapter.
 * Tapping a row leaves only that item checked. The confirm button finds the checked item and
 * passes its value to DialogClickLister, or shows a toast if nothing is checked.
 */
package com.bralavan.wine.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.ChooseBean;
import com.bralavan.wine.ui.order.adapter.ChooseAdapter;
import com.bralavan.wine.utils.DkToastUtils;

import java.util.ArrayList;

public class SelectGoodsStateDialog extends DialogFragment {
    Activity activity;
    CancleOrderDialogLis cancleOrderDialogLis;
    DialogClickLister mDialogClickLister;
    /**
     * The adapter and both click handlers read this one list, so each isCheck flag is the only
     * record of the selection.
     */
    ArrayList<ChooseBean> list = new ArrayList<>();
    ChooseAdapter mChooseAdapter;
    public String orderId;
    int current = 0;
    String title;

    /**
     * Set these listeners before the user can press confirm: with no DialogClickLister, confirm
     * does nothing and the sheet stays open.
     */
    public void setCancleOrderDialogLis(CancleOrderDialogLis cancleOrderDialogLis) {
        this.cancleOrderDialogLis = cancleOrderDialogLis;
    }

    public void setDialogClickLister(DialogClickLister dialogClickLister) {
        mDialogClickLister = dialogClickLister;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Pins the window to the bottom edge at the full screen width in pixels and keeps its current
     * height.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.layout_refund_reason, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new
                                                                    View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            dismiss();
                                                                        }
                                                                    });
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_title.setText("货物状态");
        tv_content.setText("请选择当前货物状态");
        View tv_tophint = view.findViewById(R.id.tv_tophint);
        tv_tophint.setVisibility(View.GONE);
        EditText mEt = view.findViewById(R.id.et_text);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // The adapter keeps a reference to list, so the two items added just before the view is
        // returned are the rows it shows.
        mChooseAdapter = new ChooseAdapter(R.layout.item_choose, list);
        mChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before the tapped one is set, so exactly one item is
                // checked after any tap.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isCheck = false;

                }
                list.get(position).isCheck = true;
                mChooseAdapter.notifyDataSetChanged();

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mChooseAdapter);


        view.findViewById(R.id.bt_ins).setOnClickListener(view1 -> {

            // checkedIndex ends at the last checked item; the row listener allows only one, so
            // this is the single selection.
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
            } else if (mDialogClickLister != null) {
                mDialogClickLister.okClick(list.get(checkedIndex).value);
                dismiss();
            }
        });
        // Clearing first stops a second run of onCreateView on the same instance from doubling the
        // rows, and it also drops any earlier selection.
        list.clear();
        ChooseBean notReceived = new ChooseBean();
        notReceived.isCheck = false;
        notReceived.value = "未收到货";
        list.add(notReceived);

        ChooseBean received = new ChooseBean();
        received.isCheck = false;
        received.value = "已收到货";
        list.add(received);
        return view;
    }

    /**
     * Stored by its setter; nothing in this class calls these methods.
     */
    public interface CancleOrderDialogLis {
        void success();

        void faiture();
    }

    /**
     * okClick receives the value text of the checked item, after which the sheet dismisses.
     */
    public interface DialogClickLister {
        void okClick(String value);
    }


}

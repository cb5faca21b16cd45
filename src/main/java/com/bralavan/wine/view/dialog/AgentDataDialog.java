/*
 * Shows a dialog that lists product-mix detail entries under an optional title, with two buttons
 * that both just close it. The title, context and entry list come in through the constructor and
 * sit in fields. onCreateView inflates the layout, fills the list through the inner adapter and
 * hides the title when it is empty. onStart and onConfigurationChanged both call setDialogLayout,
 * so the window width is worked out again from the current screen width each time the dialog
 * starts or the configuration changes.
 */
package com.bralavan.wine.view.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.AgentShoppingCartBean;

import java.util.List;

public class AgentDataDialog extends DialogFragment {

    private String mTitle;
    private Context mContext;
    /**
     * Entries shown one row each by AgentDialogAdapter; initRecycler hands this list to the
     * adapter as it is.
     */
    private List<AgentShoppingCartBean.MdlProductMixDTO.ProductMixDetailModelsDTO> mHintData;

    public AgentDataDialog() {
    }

    /**
     * The context is only used for the RecyclerView's layout manager; title and list are read
     * once, in onCreateView.
     */
    public AgentDataDialog(String title, Context context, List<AgentShoppingCartBean.MdlProductMixDTO.ProductMixDetailModelsDTO> hintData) {
        this.mTitle = title;
        this.mContext = context;
        this.mHintData = hintData;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost what its constructor was given, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.dialog_common_view, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        initRecycler(recyclerView);

        // TextUtils.isEmpty treats null and "" alike, so a dialog built with the no-arg
        // constructor shows no title row.
        if (TextUtils.isEmpty(mTitle)){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitle);
        }

        // Both buttons only close the dialog; neither reports anything back to the caller.
        view.findViewById(R.id.tv_left).setOnClickListener(v -> {
            dismiss();
        });
        view.findViewById(R.id.tv_right).setOnClickListener(v -> {
            dismiss();
        });

        return view;
    }

    private void initRecycler(RecyclerView mRecycler) {

        AgentDialogAdapter mAdapter = new AgentDialogAdapter(mHintData);

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the list does not pass its scroll gestures on to a scrolling
        // parent.
        mRecycler.setNestedScrollingEnabled(false);

        // When the list is empty, the adapter shows layout_empty_normal in place of rows, inflated
        // with the RecyclerView as its parent.
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);

        mRecycler.setAdapter(mAdapter);

    }


    @Override
    public void onStart() {
        super.onStart();
        setDialogLayout();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setDialogLayout();

    }

    private void setDialogLayout() {
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is the screen width minus 150 pixels, e.g. 1080 gives 930; the height keeps
        // whatever the window attributes already hold.
        window.setLayout(dm.widthPixels - 150, getDialog().getWindow().getAttributes().height);
        // A transparent window background lets the inflated layout's own edges show instead of the
        // default window frame.
        window.setBackgroundDrawable(this.getContext().getResources().getDrawable(R.color.transparent));
    }


    /**
     * Binds each entry to item_agent_dialog: the product name, the sale price behind a yuan sign,
     * and a two-line right column.
     */
    class AgentDialogAdapter extends BaseQuickAdapter<AgentShoppingCartBean.MdlProductMixDTO.ProductMixDetailModelsDTO, BaseViewHolder> {

        public AgentDialogAdapter(List<AgentShoppingCartBean.MdlProductMixDTO.ProductMixDetailModelsDTO> data) {
            super(R.layout.item_agent_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentShoppingCartBean.MdlProductMixDTO.ProductMixDetailModelsDTO item) {
            helper.setText(R.id.tvOrderName, String.format("%s", item.getProductName()));

            helper.setText(R.id.tvOrderContent, String.format("￥%s", item.getSalePrice()));

            AppCompatTextView tvOrderRight = helper.getView(R.id.tvOrderRight);

            // The right column puts the PV value with "V" appended in main_color2, then a newline
            // and the quantity line in gray; e.g. salePV 12 and buyNum 3 give "12V" above a
            // quantity line ending in 3.
            SpanUtils.with(tvOrderRight).append(String.format("%sV", item.getSalePV()))
                    .setForegroundColor(getResources().getColor(R.color.main_color2))
                    .append(String.format("\n数量:%s", item.getBuyNum()))
                    .setForegroundColor(getResources().getColor(R.color.text_color_gray)).create();
        }
    }


    public interface DialogClick {
        void leftClick();

        void rightCLick(String content);
    }
}

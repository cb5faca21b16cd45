/*
 * Shows a bottom-anchored, full-width sheet that lists strings above a cancel button. Tapping a
 * row reports its position to the DialogClick passed to the constructor and then closes the sheet;
 * cancel closes it with no callback. setDialogLayout sets the window gravity, background and
 * width, and runs from onStart and again on each configuration change.
 */
package com.bralavan.wine.view.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;

import java.util.List;

public class BottomListDialog extends DialogFragment {

    private Context context;
    /**
     * It must be non-null whenever a row is tapped, because the item listener calls it without a
     * check.
     */
    private DialogClick dialogClick;
    /**
     * The row texts; the adapter also reads this list's size to find the last row.
     */
    private List<String> strList;

    public BottomListDialog() {
    }

    public BottomListDialog(Context mContext, DialogClick mDialogClick,
                            List<String> mStrList) {
        this.dialogClick = mDialogClick;
        this.context = mContext;
        this.strList = mStrList;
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
        CardView view = (CardView) View.inflate(getActivity(), R.layout.dialog_bottom_list, null);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        initRecycler(recyclerView);


        return view;
    }

    private void initRecycler(RecyclerView mRecycler) {


        BottomListAdapter mAdapter = new BottomListAdapter(strList);

        mRecycler.setLayoutManager(new LinearLayoutManager(context));

        // A divider decoration is drawn between rows, in addition to the per-row line view that
        // convert toggles.
        mRecycler.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));

        mRecycler.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(mOnItemClickListener);

        mRecycler.setAdapter(mAdapter);

    }

    /**
     * The position is the index into strList, e.g. tapping the third row passes 2; the callback
     * runs before dismiss.
     */
    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            dialogClick.onItemClick(position);
            dismiss();
        }
    };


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
        // Gravity and background are set first, then the width is made to match the screen while
        // the height keeps its current attribute value.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(this.getContext().getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
    }


    class BottomListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public BottomListAdapter(List<String> data) {
            super(R.layout.item_bottom_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // In this adapter library, setGone(id, visible) shows the view when the flag is true,
            // so the line appears on every row but the last; e.g. with 3 items, positions 0 and 1
            // show it and position 2 hides it.
            helper.setText(R.id.itemName, item).setGone(R.id.viewLine, helper.getAdapterPosition() < strList.size() - 1);
        }
    }


    /**
     * Receives the zero-based index of the tapped row.
     */
    public interface DialogClick {
        void onItemClick(int position);
    }


}

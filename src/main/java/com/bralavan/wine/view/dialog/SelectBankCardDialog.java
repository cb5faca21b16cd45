/*
 * Shows the user's bank cards as a list in a centred dialog and reports the one they tap. The
 * caller passes the listener, the card list and the index of the card to mark through the
 * constructor. Each row's SwitchView is on only when its position equals the adapter's current
 * position. A tap first calls the listener with the position and card, then moves the marker and
 * dismisses. The add-card button closes the dialog before it calls onAddCard.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.BankCard;
import com.bralavan.wine.view.SwitchView;

import java.util.List;

public class SelectBankCardDialog extends DialogFragment {
    private Context context;
    private DialogClick dialogClick;
    private List<BankCard> strList;
    private BankCardListAdapter mAdapter;
    /**
     * -1 marks no row, since the rows being bound sit at positions from 0 upward.
     */
    private int selectPosition = -1;

    public SelectBankCardDialog() {
    }

    /**
     * The list is stored by reference, so the rows show the caller's list as it stands when the
     * view is built. mContext is used only for the list's layout manager.
     */
    public SelectBankCardDialog(Context mContext , DialogClick mDialogClick , List<BankCard> mStrList , int mSelectPosition){
        this.dialogClick = mDialogClick;
        this.context=mContext;
        this.strList=mStrList;
        this.selectPosition=mSelectPosition;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout view = (ConstraintLayout) View.inflate(getActivity(), R.layout.dialog_select_bank_card, null);
        initView(view);
        return view;
    }

    private void initView(View view){
        // Closing this way notifies no one.
        view.findViewById(R.id.ivClose).setOnClickListener(v -> {
            dismiss();
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        // dialogClick is called here and in the row listener without a null check, so this dialog
        // must be built with a listener.
        view.findViewById(R.id.tvAddCard).setOnClickListener(v -> {
            dismiss();
            dialogClick.onAddCard();
        });
        initRecycler(recyclerView);
    }


    /**
     * Rows start marked from selectPosition. Nested scrolling is off, so the list does not pass
     * its scroll on to any scrolling parent.
     */
    private void initRecycler(RecyclerView mRecycler) {
        mAdapter = new BankCardListAdapter(strList, selectPosition);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * The list has no header rows, so position is the card's index in strList and can be handed to
     * the caller unchanged.
     */
    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            BankCard item = (BankCard) adapter.getItem(position);
            dialogClick.onItemClick(position,item);
            // Moving the marker before dismissing rebinds every row, so the new card shows as
            // selected while the dialog closes.
            mAdapter.setCurrentPosition(position);
            dismiss();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        setDialogLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setDialogLayout();
    }

    /**
     * The width is 85% of the screen width, for example 1080 pixels giving 918, and the window
     * keeps its current height. onStart and onConfigurationChanged both call it, so a rotation
     * recomputes the width from the new screen.
     */
    private void setDialogLayout() {
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(getContext().getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout((int) (dm.widthPixels * 0.85), window.getAttributes().height);
    }

    /**
     * Selection is a single index and not a flag on each card, so at most one row is marked at a
     * time.
     */
    public class BankCardListAdapter extends BaseQuickAdapter<BankCard, BaseViewHolder> {
        private int currentPosition = -1;

        public BankCardListAdapter(List<BankCard> data, int selectPosition) {
            super(R.layout.item_dialog_bank_card_list, data);
            this.currentPosition = selectPosition;

        }

        @Override
        protected void convert(BaseViewHolder helper, BankCard item) {
            // Shows the bank name with the last four characters of the account, e.g. an account
            // ending in 6789 gives "bank(6789)". A shorter account is shown whole.
            helper.setText(R.id.tvContent,String.format("%s(%s)",item.bank,item.bankAccount.substring(Math.max(item.bankAccount.length()-4,0),item.bankAccount.length())));
            SwitchView switchView = (SwitchView) helper.getView(R.id.ivIsSelect);
            switchView.initState(currentPosition == helper.getAdapterPosition());
        }

        /**
         * notifyDataSetChanged rebinds all rows, which switches off the old row's marker as well
         * as switching on the new one.
         */
        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * onItemClick receives the tapped card's index and object; onAddCard runs after the dialog has
     * been dismissed.
     */
    public interface DialogClick {
        void onItemClick(int position,BankCard item);
        void onAddCard();
    }
}

/*
 * Shows a bottom sheet listing one store's coupons and lets the user claim one. newInstance puts
 * the store id into the arguments. onCreateDialog inflates and binds the sheet and sets up the
 * list, then initData reads the id and, when one is set, requests the coupons, whose reply fills
 * the adapter. Tapping a row's receive button posts that coupon's template id, and a successful
 * claim closes the sheet. ButterKnife binds the views in onCreateDialog and onDestroyView releases
 * them through the shared unbinder.
 */
package com.bralavan.wine.ui.coupons;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.CouponListBean;
import com.bralavan.wine.bean.RequestCouponBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.utils.DkToastUtils;

import java.util.ArrayList;

public class SelectCouponsFragment extends BottomSheetDialogFragment
        implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Argument key for the store id; the value -1 means "no store" and skips the list request.
     */
    public static final String KEY_STORE_ID = "key_storeId";
    /**
     * Holds the ButterKnife binding made in onCreateDialog; it is non-null only after the dialog
     * has been created, and onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.textView9)
    TextView tag;
    @BindView(R.id.constraintLayout5)
    View cons5;
private int mStoreId = -1;
    private CouponsAdapter mAdapter;
    /**
     * Pixel sizes from dimension resources, used only by the item decoration for row spacing.
     */
    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_15)
    int dp15;

    /**
     * Passes the store id through the arguments bundle, so initData can read it back when the
     * dialog is built.
     */
    public static SelectCouponsFragment newInstance(int storeId) {
        
        Bundle args = new Bundle();
        args.putInt(KEY_STORE_ID,storeId);
        SelectCouponsFragment fragment = new SelectCouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet layout is inflated with no parent and bound before initView, which reads the
        // bound fields.
        View view = View.inflate(getContext(), R.layout.bottom_sheet_coupons, null);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Makes the Material bottom sheet container transparent so the inflated layout's own
            // background shows.
            FrameLayout bottomSheet = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
        // The params are read after setContentView has attached the view; the height becomes 60
        // percent of the screen, e.g. a 1920 px tall display gives 1152 px.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        layoutParams.height = (int) (windowHeight * 0.6);
        view.setLayoutParams(layoutParams);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Replaces all rows in the adapter with the reply list.
     */
    private void onGetCouponListSuccess(ArrayList<CouponListBean> couponListBeanArrayList) {//优惠券列表数据
        mAdapter.setNewData(couponListBeanArrayList);

    }


    @OnClick({R.id.ivButton})
    public void onClick() {
        dismiss();
    }

    private void initView(View view) {
        // Sets the header text for the coupon sheet and hides the constraintLayout5 view.
        tag.setText("领取优惠券");
        cons5.setVisibility(View.GONE);
        mAdapter = new CouponsAdapter();
        // The fragment itself receives row child clicks, which onItemChildClick handles.
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Example with three rows: row 0 gets top 0 and bottom 0, row 1 gets top dp10 and
                // bottom 0, row 2 gets top dp10 and bottom dp15, all with dp15 left and right. A
                // single row gets top 0 and bottom dp15. The count is read at layout time, so it
                // follows setNewData.
                int position = parent.getChildAdapterPosition(view);
                int top = position == 0 ? 0 : dp10;//第一个条目上面偏移0，其余条目偏移10
                int bottom = position == mAdapter.getItemCount() - 1 ? dp15 : 0;//最后一个条目下面偏移15，其余条目偏移0
                //每个条目设置左右偏移15，顶部和底部的条目设置上下偏移
                outRect.set(dp15, top, dp15, bottom);
            }
        };
        mRecyclerView.addItemDecoration(decoration);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateDialog; the bound fields must not be
        // used after this.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_alipay)
    public void onViewClicked() {

    }

    /**
     * Without arguments, or with no id stored, mStoreId stays -1, no request is sent and the list
     * stays empty.
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments!=null){
            mStoreId = arguments.getInt(KEY_STORE_ID,-1);
        }


        if (mStoreId!=-1){
            getCouponList();
        }

    }

    /**
     * Fetches the store's coupons; success hands the list to onGetCouponListSuccess, while failure
     * shows the server message as a toast and leaves the current rows as they are.
     */
    private void getCouponList() {
        RetrofitHelper
                .getInstance()
                .getApiService()
                .getCouponList(mStoreId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(getContext(), this.getClass(), true, new DkListenerV1<ArrayList<CouponListBean>>() {
                    @Override
                    public void onSuccess(ArrayList<CouponListBean> couponListBeanArrayList, String code, String message) {
                        onGetCouponListSuccess(couponListBeanArrayList);
                    }

                    @Override
                    public void onFailure(ArrayList<CouponListBean> couponListBeanArrayList, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the receive button is handled; any other child id does nothing.
        switch (view.getId()){
            case R.id.tv_receive:
                // getItem gives null for a position outside the data, and such a click is ignored.
                CouponListBean item = mAdapter.getItem(position);
                if (item==null)return;
                RequestCouponBody requestCouponBody = new RequestCouponBody();
                requestCouponBody.templateId = item.templateId;
                receiveCoupon(requestCouponBody);
                break;
        }
    }

    /**
     * Claims the coupon. On success the sheet is dismissed and the server message is shown. On
     * failure only the message is shown, so the sheet stays open for another try.
     */
    private void receiveCoupon(RequestCouponBody requestCouponBody) {
        RetrofitHelper
                .getInstance()
                .getApiService()
                .getCoupon(requestCouponBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(getContext(), this.getClass(), true, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object o, String code, String message) {
                        dismiss();
                        DkToastUtils.showToast(message);
                    }

                    @Override
                    public void onFailure(Object o, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }

}

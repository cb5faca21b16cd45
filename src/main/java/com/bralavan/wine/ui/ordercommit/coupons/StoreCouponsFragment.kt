/*
 * Shows a store's vouchers in a bottom sheet, lets the user redeem a code, and reports the chosen
 * voucher to the host. newInstance packs the voucher list, the store id and two amounts into the
 * arguments. onCreateDialog builds the view, and initData feeds those arguments to
 * StoreCouponsAdapter. A tap on a row's use button sets mSelectedVoucherBean, passes it with
 * mStoreId to the host captured in onAttach, and dismisses the sheet.
 */
package com.bralavan.wine.ui.ordercommit.coupons

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindDimen
import butterknife.ButterKnife
import butterknife.Unbinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralavan.wine.R
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.BaseResponseBean
import com.bralavan.wine.bean.OrderDetailResponse
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListener
import com.bralavan.wine.subscriber.DkSubscriber
import com.bralavan.wine.ui.ordercommit.invoice.onConfrimInvoice
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.EmptyViewUtils

/**
 * 门店优惠券
 */
class StoreCouponsFragment : BottomSheetDialogFragment(), BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * 兑换码
     */
    lateinit var mEtCouponCode: EditText

    internal var mRecyclerView: RecyclerView? = null
    private var mAdapter: StoreCouponsAdapter? = null
    internal lateinit var unbinder: Unbinder

    /**
     * Read from the arguments on first use. It is null only when no arguments were set; getInt
     * reads back the Int that newInstance stored with putSerializable.
     */
    val mStoreId by lazy {
        arguments?.getInt(KEY_STORE_ID)
    }

    /**
     * Filled in by ButterKnife.bind in onCreateDialog, before any row is laid out, so the item
     * decoration works with pixel sizes.
     */
    @BindDimen(R.dimen.dp_10)
    internal var dp10: Int = 0
    @BindDimen(R.dimen.dp_15)
    internal var dp15: Int = 0
    internal var storeId: Int = 0
    /**
     * 当前选择的优惠券
     */
    var mSelectedVoucherBean: OrderDetailResponse.VoucherBean? = null

    /**
     * Set in onAttach only when the context implements onConfrimInvoice, and it receives every
     * selection made in onItemChildClick.
     */
    lateinit var mHostActivity: onConfrimInvoice

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.bottom_sheet_coupons, null)
        // Binding happens before initView and initData, so the views and dimensions they rely on
        // are ready; onDestroyView releases the binding.
        this.unbinder = ButterKnife.bind(this, contentView)
        initView(contentView)
        initData()
        dialog.setContentView(contentView)
        val window = dialog.window
        // The sheet container gets a transparent background, so only the inflated layout's own
        // background shows.
        val bottomSheet: View? = window?.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // This is read after setContentView, because a view inflated with a null parent has no
        // layout params until it is added. The height is 60% of the screen, so a 2000 px screen
        // gives 1200 px.
        val layoutParams = contentView.layoutParams
        layoutParams.height = (resources.displayMetrics.heightPixels * 0.6).toInt()
        contentView.layoutParams = layoutParams
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    private fun initView(rootView: View) {
        rootView.findViewById<View>(R.id.view_dialog_outside).setOnClickListener(this)
        rootView.findViewById<View>(R.id.tv_exchange).setOnClickListener(this)
        rootView.findViewById<View>(R.id.iv_close).setOnClickListener(this)
        mAdapter = StoreCouponsAdapter()
        mAdapter!!.onItemChildClickListener = this
        mAdapter!!.setEmptyView(EmptyViewUtils.getNormalEmptyview(requireActivity()))
        mRecyclerView = rootView.findViewById(R.id.rv_gift) as RecyclerView
        mEtCouponCode = rootView.findViewById(R.id.et_coupon_code) as EditText

        mRecyclerView?.layoutManager = LinearLayoutManager(activity)
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // This sets left, top, right and bottom: 15dp on both sides, no top gap for the
                // first row and 10dp above each later row, and 15dp below only the last row. With
                // three rows the tops are 0, 10dp, 10dp and the bottoms are 0, 0, 15dp.
                outRect[dp15, if (position == 0) 0 else dp10, dp15] = if (position == mAdapter!!.itemCount - 1) dp15 else 0
            }
        })
    }


    companion object {

        /**
         * These keys are shared by newInstance, which writes the arguments, and by initData and
         * mStoreId, which read them.
         */
        val KEY_DATA = "key_data"
        val KEY_STORE_ID = "key_store_id"
        val KEY_Total = "key_totalSupplyAmount"
        val KEY_Total_Pay = "key_buyItemAmount"

        fun newInstance(voucherVoList: ArrayList<OrderDetailResponse.VoucherBean>, storeId: Int, totalSupplyAmount: Double, buyItemAmount: Double): StoreCouponsFragment {

            val args = Bundle()
            args.putSerializable(KEY_DATA, voucherVoList)
            args.putSerializable(KEY_STORE_ID, storeId)
            args.putSerializable(KEY_Total, totalSupplyAmount)
            args.putSerializable(KEY_Total_Pay, buyItemAmount)
            val fragment = StoreCouponsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_dialog_outside -> {
                dismiss()
            }
            R.id.tv_exchange -> {//兑换
                val couponCode = mEtCouponCode.text
                // When the field is empty, no request is sent.
                if ((couponCode == null) || (couponCode.isEmpty())) {
                    return
                }
                // The outcome is only shown as a toast; the voucher list and the current selection
                // stay as they are.
                RetrofitHelper.getInstance().apiService.exchangeCoupon(couponCode.toString().trim()).compose(BasePresenter.getTransformer<BaseResponseBean<Any>>())
                        .subscribe(DkSubscriber(activity, couponCode.javaClass, object : DkListener<Any>() {
                            override fun onSuccess(t: Any) {
                                DkToastUtils.showToast("兑换成功")
                            }

                            override fun onFailure(t: Any?) {
                                DkToastUtils.showToast( "兑换失败")
                            }
                        }))
            }
            R.id.iv_close -> dismiss()

        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if ((context is onConfrimInvoice)) {
            mHostActivity =  context
        }
    }



    private fun initData() {
        // Requires the arguments written by newInstance, since each value is read with !! and a
        // direct cast.
        val voucherVoList = arguments!!.getSerializable(KEY_DATA) as ArrayList<OrderDetailResponse.VoucherBean>
        val totalSupplyAmount = arguments!![KEY_Total] as Double
        val buyItemAmount = arguments!![KEY_Total_Pay] as Double
        mAdapter!!.setTotal(totalSupplyAmount, buyItemAmount)
        mAdapter!!.setNewData(voucherVoList)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //使用 or 撤销
        val voucherBean = mAdapter!!.getItem(position) ?: return
        when (view.id) {
            // Only tv_use changes the choice: a voucher whose useEnable is 1 is selected, and any
            // other value clears the choice to null.
            R.id.tv_use -> mSelectedVoucherBean = if (voucherBean.useEnable == 1) voucherBean else null
        }
        // Every child click that reaches here reports the current selection with mStoreId and then
        // closes the sheet.
        mHostActivity.onSelectedStoreCoupon(mSelectedVoucherBean, mStoreId)
        dismiss()
    }
}

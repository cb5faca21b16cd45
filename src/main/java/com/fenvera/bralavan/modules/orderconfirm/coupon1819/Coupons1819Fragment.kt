/*
 * Shows threshold vouchers ("spend X, save Y") in a bottom-sheet dialog and lets the user pick
 * several before confirming the order. newInstance packs the voucher data and the pay price into
 * the arguments. onCreateDialog inflates and binds the layout, sets up the list, then loads the
 * arguments into it. Taps on an item's tv_receive view toggle its selection, which
 * canSelectNextCoupon limits by the remaining price. Confirming hands the selection to the host
 * captured in onAttach and then dismisses the sheet.
 */
package com.fenvera.bralavan.modules.orderconfirm.coupon1819

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralavan.wine.R
import com.bralavan.wine.bean.Coupons1819
import com.bralavan.wine.bean.Coupons1819.VoucherOutListBean
import com.bralavan.wine.ui.ordercommit.coupon1819.Coupons1819Adapter
import com.bralavan.wine.ui.ordercommit.coupon1819.OnSelected1819CouponsListener

/**
 * 买满X减X 优惠券
 */
class Coupons1819Fragment : BottomSheetDialogFragment (),
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    internal lateinit var unbinder: Unbinder

    @BindView(R.id.rv)
    internal var mRecyclerView: RecyclerView? = null

    internal var storeId: Int = 0//门店ID
    var voucherOutList: List<VoucherOutListBean>? = null

    private var mAdapter: Coupons1819Adapter? = null
    /**
     * Selected vouchers in tap order. onItemChildClick keeps this list in step with each bean's
     * isSelected flag.
     */
    private val mSelectedCoupons: ArrayList<VoucherOutListBean> = ArrayList()

    /**
     * Price before vouchers, parsed from the argument string. It stays 0 if the argument is
     * absent, and it serves as the budget that voucher thresholds are checked against.
     */
    private var mPayPrice: Double = 0.toDouble()

    @BindDimen(R.dimen.dp_15)
    internal var dp15: Int = 0
    @BindDimen(R.dimen.dp_10)
    internal var dp10: Int = 0

    lateinit var mHostActivity: OnSelected1819CouponsListener

    companion object {
        val KEY_DATA = "key_data"
        val KEY_PAY_PRICE = "key_pay_price"
        fun newInstance(coupons1819: Coupons1819, payPrice: String): Coupons1819Fragment {
            val args = Bundle()
            args.putSerializable(KEY_DATA, coupons1819)
            args.putString(KEY_PAY_PRICE, payPrice)
            val fragment = Coupons1819Fragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_close->{
                this.dismiss()
            }
            R.id.tv_enter->{
                //点击确认
                mHostActivity.onSelected1819Coupons(mSelectedCoupons)
                this.dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Binding comes before initView, and initView creates the adapter before initData fills
        // it. With the order swapped, the safe call mAdapter?.setNewData would find no adapter and
        // the list would stay empty.
        val view = View.inflate(context, R.layout.bottom_sheet_coupons, null)
        unbinder = ButterKnife.bind(this, view)
        initView(view)
        initData()
        dialog.setContentView(view)

        // design_bottom_sheet is the Material container around the content. Making it transparent
        // lets the inflated layout's own background show.
        val parent = dialog.window?.findViewById(R.id.design_bottom_sheet) as View?
        parent?.setBackgroundResource(android.R.color.transparent)

        val layoutParams = view.layoutParams
        // Fixes the sheet at 60% of the screen height, e.g. 1920 px gives 1152 px.
        layoutParams.height = (resources.displayMetrics.heightPixels * 0.6).toInt()
        view.layoutParams = layoutParams

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initView(view: View) {
        view.findViewById<View>(R.id.tv_enter).setOnClickListener(this)
        view.findViewById<View>(R.id.iv_close).setOnClickListener(this)

        mAdapter = Coupons1819Adapter()
        mAdapter?.setOnItemChildClickListener(this)
        // Reassigns the ButterKnife-bound field from the same view, so the list works once this
        // line has run.
        mRecyclerView = view.findViewById(R.id.rv)
        mRecyclerView?.layoutManager = LinearLayoutManager(activity)
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // Every item gets 15dp of side padding. Items after the first get a 10dp top gap,
                // and only the last item gets a 15dp bottom gap. With three items the top gaps are
                // 0, 10 and 10, and only item 2 has a bottom gap.
                outRect.set(dp15, if (childAdapterPosition == 0) 0 else dp10, dp15, if (childAdapterPosition == mAdapter!!.itemCount - 1) dp15 else 0)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSelected1819CouponsListener) {
            mHostActivity = context
        }
    }

    private fun initData() {
        var bundle = arguments
        if(bundle != null){
            // The cast relies on KEY_DATA being present, which newInstance always sets.
            val coupons1819 = bundle?.getSerializable(KEY_DATA) as Coupons1819
            val payprice = bundle?.getString(KEY_PAY_PRICE)
            if (payprice != null) {
                mPayPrice = payprice.toDouble()
            }

            voucherOutList = coupons1819.voucherOutList
            mAdapter?.setNewData(voucherOutList)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val coupons = mAdapter?.getItem(position)
        if (coupons != null) {
            if (view.id == R.id.tv_receive) {
                // Selecting a voucher must pass the threshold check first. Deselecting is always
                // allowed and removes the voucher from mSelectedCoupons.
                if (!coupons!!.isSelected) {
                    //当前的选择都小于门槛
                    if (canSelectNextCoupon(coupons)) {
                        //是否选中的标志
                        coupons!!.isSelected = !coupons!!.isSelected
                        mAdapter?.notifyDataSetChanged()
                        //放到已选择的集合中
                        mSelectedCoupons.add(coupons)
                    }
                } else {
                    //是否选中的标志
                    coupons!!.isSelected = !coupons!!.isSelected
                    mAdapter?.notifyDataSetChanged()
                    //移除
                    mSelectedCoupons.remove(coupons)
                }
            }
        }
    }

    /**
     * Adds up the thresholds (voucherLimit) of the vouchers already selected and subtracts that
     * sum from the pay price. The remainder must cover this voucher's threshold. For example, with
     * a price of 100 and selected limits of 60, the remainder is 40, so a 30 threshold is accepted
     * and a 50 threshold is rejected.
     */
    private fun canSelectNextCoupon(coupon: VoucherOutListBean?): Boolean {
        var selected = 0.0
        for (couponsTemp in mSelectedCoupons) {
            selected += couponsTemp.voucherLimit
        }
        val tempPrice = mPayPrice - selected
        return tempPrice >= coupon!!.voucherLimit
    }
}

/*
 * Builds the invoice choice of checkout as a bottom sheet dialog and turns the checked radio
 * buttons and text fields into a ShopCartInvoiceBean when 确定 is tapped. Company fields appear only
 * while the company title is checked and must both be filled. For a VA invoice the receiver fields
 * are copied from the address that newInstance placed in the arguments. The bean is passed to the
 * host activity, which must implement OnInvoiceConfirmListener.
 */
package com.bralavan.wine.ui.ordercommit.invoice

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralavan.wine.R
import com.bralavan.wine.bean.AddressListBean
import com.bralavan.wine.bean.ShopCartInvoiceBean
import com.bralavan.wine.utils.DkToastUtils

/**
 * 发票 sheet of the checkout: type (普通 or VA 增值税), title (个人 or a company with its tax code) and
 * content (明细 or 类别). A VA invoice is sent to the order's address. 确定 hands the invoice to the
 * host activity, an OnInvoiceConfirmListener.
 */
class InvoiceBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The layout is set on the dialog here rather than returned from onCreateView, so all views
     * are found through the inflated root.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val view = View.inflate(context, R.layout.bottom_sheet_invoice, null)
        dialog.setContentView(view)
        val company = view.findViewById<View>(R.id.ll_company)
        // Company fields are visible only while rb_company is checked; any other title choice
        // hides them with GONE.
        view.findViewById<RadioGroup>(R.id.rg_title).setOnCheckedChangeListener { _, checkedId ->
            company.visibility = if (checkedId == R.id.rb_company) View.VISIBLE else View.GONE
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener { confirm(view) }
        return dialog
    }

    private fun confirm(view: View) {
        val bean = ShopCartInvoiceBean()
        // Only rb_va counts as VA; any other checked button, or none, gives the plain type "PT".
        val isVa = view.findViewById<RadioGroup>(R.id.rg_type).checkedRadioButtonId == R.id.rb_va
        bean.invoiceType = if (isVa) "VA" else "PT"
        // rb_category gives 类别; every other state, including none checked, gives 明细.
        bean.invoiceContent = if (view.findViewById<RadioGroup>(R.id.rg_content).checkedRadioButtonId == R.id.rb_category) "类别" else "明细"
        if (view.findViewById<RadioGroup>(R.id.rg_title).checkedRadioButtonId == R.id.rb_company) {
            bean.invoiceTitle = text(view, R.id.et_invoice_title)
            bean.invoiceCode = text(view, R.id.et_invoice_code)
            // Checked after trimming, so a title of only spaces counts as empty; the toast appears
            // and nothing reaches the host.
            if (bean.invoiceTitle.isEmpty() || bean.invoiceCode.isEmpty()) {
                DkToastUtils.showToast("请填写单位名称和纳税人识别号")
                return
            }
        } else {
            // The personal title uses a fixed text and sends no tax code.
            bean.invoiceTitle = "个人"
        }
        if (isVa) {
            // The address must have been put in by newInstance; without it the cast of null to a
            // non-null type throws.
            val address = arguments?.getSerializable(KEY_ADDRESS) as AddressListBean.AddressListEntity
            bean.invoiceReceiverName = address.realName
            bean.invoiceReceiverPhone = address.mobPhone
            // The two parts are joined without a separator, e.g. area "A" and street "B" give
            // "AB".
            bean.invoiceReceiverAddress = address.areaInfo + address.address
            bean.invoiceReceiverAddressId = address.addressId.toString()
        }
        (activity as OnInvoiceConfirmListener).onInvoiceConfirm(bean)
    }

    /**
     * Returns the field's text with surrounding whitespace removed.
     */
    private fun text(view: View, id: Int) = view.findViewById<EditText>(id).text.toString().trim()

    companion object {
        private const val KEY_ADDRESS = "key_address"

        // The only place that stores the address argument that confirm reads for a VA invoice.
        fun newInstance(address: AddressListBean.AddressListEntity): InvoiceBottomSheetFragment {
            val fragment = InvoiceBottomSheetFragment()
            fragment.arguments = Bundle().apply { putSerializable(KEY_ADDRESS, address) }
            return fragment
        }
    }
}

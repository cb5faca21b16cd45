/*
 * Shows a fixed success message after a submission and, when its button is pressed, finishes the
 * host activity with a stored result code. The code comes from the TYPES argument that newInstance
 * sets and init reads; setTypeResult can replace it later and rebuild the view. The host must
 * implement OnFragmentChangeListener or onAttach throws, and the reference is dropped on detach.
 */
package com.fenvera.bralavan.modules.tongbao.bill

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.ui.mine.tongbao.bill.BillApplyFragment.Companion.OnFragmentChangeListener

class BillApplyResultFragment : BaseFragment() {
    private var typeResult = -1
    private var mListener: OnFragmentChangeListener? = null

    override fun setLayout(): Int {
        return R.layout.fragment_company_result
    }

    companion object {
        fun newInstance(type: Int): BillApplyResultFragment {
            val fragment = BillApplyResultFragment()
            val bundle = bundleOf("TYPES" to type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentChangeListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun init(savedInstanceState: Bundle?) {
        // Missing arguments keep the current value; arguments without TYPES give -1.
        typeResult = arguments?.getInt("TYPES", -1) ?: typeResult
        initView()
    }

    private fun initView() {
        // Each call rewrites the texts, the image and the click handler, so calling it again after
        // init only refreshes the same fixed content.
        with(requireView()) {
            findViewById<TextView>(R.id.tvHint).text = "提交成功"
            findViewById<ImageView>(R.id.ivHint).background = resources.getDrawable(R.mipmap.bg_result_success)
            findViewById<TextView>(R.id.tvSubHint).text = String.format("%s\n%s", "您的分账信息已提交", "请您耐心等待审核")
            val tvHandler = findViewById<TextView>(R.id.tvHandler)
            tvHandler.text = "查看信息"
            tvHandler.setOnClickListener {
                // The activity result code is the type passed to newInstance or setTypeResult, or -1 without it.
                activity?.setResult(typeResult)
                activity?.finish()
            }
        }
    }

    /**
     * Needs a created view, since initView calls requireView; the new status is the code the
     * button later sets as the result.
     */
    fun setTypeResult(status: Int) {
        typeResult = status
        initView()
    }
}

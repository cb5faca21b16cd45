/*
 * Shows the result of a company upgrade submission. The status arrives through the arguments set
 * by newInstance and is read in init, or arrives later through setTypeResult; either way initView
 * turns it into hint text, an image and the action button. The host context must implement
 * OnFragmentChangeListener, which onAttach enforces by throwing, and onDetach drops the reference
 * so retry clicks go nowhere once the fragment is detached.
 */
package com.bralavan.wine.ui.mine.company_update

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_company_result.*

class CompanyUpgradesResultFragment : BaseFragment() {
    // -100 marks "no status"; it matches no branch of initView, so the layout's default content
    // stays.
    private var typeResult: Int = -100
    private var mListener: OnFragmentChangeListener? = null

    override fun setLayout(): Int {
        return R.layout.fragment_company_result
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
        // A null arguments bundle keeps the current value, and a missing key yields -100, so both
        // cases leave the view untouched.
        typeResult = arguments?.getInt(CompanyUpgradesActivity.typeKey, -100) ?: typeResult
        initView()
    }

    // 0: under review, -1: rejected; other values leave the view unchanged
    private fun initView() {
        when (typeResult) {
            0 -> {
                tvHint.text = "审核中"
                ivHint.background = resources.getDrawable(R.mipmap.bg_result_success)
                tvSubHint.text = String.format("%s\n%s", "您的企业升级已经提交成功", "请您耐心等待审核结果")
                tvHandler.visibility = View.GONE
            }
            -1 -> {
                tvHint.text = "认证失败"
                ivHint.background = resources.getDrawable(R.mipmap.bg_result_error)
                tvSubHint.text = String.format("%s\n%s", "您的认证资料提交失败", "请您重新提交资料")
                tvHandler.text = "重新认证"
                // The retry asks the host to switch to position 0; what that position shows is
                // decided by the host.
                tvHandler.setOnClickListener {
                    mListener?.onChange(0)
                }
            }
        }
    }

    // initView reads the synthetic view references directly, so this needs the fragment's view to
    // exist already.
    fun setTypeResult(status: Int) {
        typeResult = status
        initView()
    }


    companion object {
        fun newInstance(type: Int): CompanyUpgradesResultFragment {
            val fragment = CompanyUpgradesResultFragment()
            fragment.arguments = bundleOf(CompanyUpgradesActivity.typeKey to type)
            return fragment
        }

        interface OnFragmentChangeListener {
            fun onChange(position: Int)
            fun onData(data: String)
        }
    }
}

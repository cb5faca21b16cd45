/*
 * Defines a page fragment that shows R.layout.fragment_new; newInstance stores an isActivity flag
 * in its arguments, and init does no setup.
 */
package com.bralavan.wine.ui.news

import android.os.Bundle

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment

class New1Fragment : BaseFragment() {


    companion object {

        /**
         * The flag is stored under the key "isActivity" and defaults to false, which is the value
         * NewsActivity passes.
         */
        fun newInstance(isActivity: Boolean = false): New1Fragment {
            val bundle = Bundle()
            bundle.putBoolean("isActivity", isActivity)
            val fragment = New1Fragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setLayout(): Int {
        return R.layout.fragment_new
    }

    override fun init(savedInstanceState: Bundle?) {
    }

}

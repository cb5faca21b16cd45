/*
 * Defines a page fragment that carries an isActivity flag in its arguments and supplies the
 * fragment_new layout.
 */
package com.bralavan.wine.ui.customhouse

import android.os.Bundle

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment

class CustomHouse1Fragment : BaseFragment() {
    companion object {
        /**
         * Storing the flag in the arguments bundle keeps it across fragment recreation. It
         * defaults to false, which is how CustomHouseActivity builds every page.
         */
        fun newInstance(isActivity: Boolean = false): CustomHouse1Fragment {
            val bundle = Bundle()
            bundle.putBoolean("isActivity", isActivity)
            val fragment = CustomHouse1Fragment()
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

package com.bralavan.wine.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bralavan.wine.R
import com.bralavan.wine.utils.ApkUtils

class SimpleFragment: Fragment() {

    companion object {
        fun newInstance(): SimpleFragment = SimpleFragment()
    }

    fun setTvTitleBackgroundColor(color: Int) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the fragment manager, not the inflater, adds this view to
        // container.
        return inflater.inflate(R.layout.fragement_simple, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ApkUtils.isAppInstalled(activity)) {
            requireView().findViewById<ConstraintLayout>(R.id.clDownloadApp).visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clDownloadApp).visibility = View.VISIBLE
        }


        requireView().findViewById<ConstraintLayout>(R.id.clDownloadApp).setOnClickListener {
            toDownloadApp()
        }

    }

    fun toDownloadApp() {
        // The install check is repeated on every tap, so the branch follows the install state at
        // click time rather than the state when the view was created.
        if (ApkUtils.isAppInstalled(activity)) {
           ApkUtils.openLinkService(activity)
        } else {
            ApkUtils.openApplicationMarket(activity)
        }
    }
}

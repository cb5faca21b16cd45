package com.bralavan.wine.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import org.greenrobot.eventbus.EventBus

/**
 * Base fragment: inflates setLayout(), binds ButterKnife views, then calls init once the view
 * exists (so Kotlin synthetics work there). onFragmentVisibleChange reports when the fragment is
 * shown or hidden, whether through a pager's visible hint or through show/hide.
 */
abstract class BaseFragment : Fragment() {

    lateinit var mContext: Context

    private var mInflate: View? = null

    private var isViewReady = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(setLayout(), container, false)
        mInflate = view
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(savedInstanceState)
        isViewReady = true
        if (userVisibleHint && !isHidden) {
            onFragmentVisibleChange(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewReady = false
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isViewReady) {
            onFragmentVisibleChange(isVisibleToUser)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isViewReady) {
            onFragmentVisibleChange(!hidden)
        }
    }

    /**
     * The root view inflated from setLayout().
     */
    fun getInflate(): View = mInflate!!

    protected open fun onFragmentVisibleChange(isVisible: Boolean) {
    }

    protected abstract fun setLayout(): Int

    protected abstract fun init(savedInstanceState: Bundle?)

    fun ebRegister() {
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun ebUnRegister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}

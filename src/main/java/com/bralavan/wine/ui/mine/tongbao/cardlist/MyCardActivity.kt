/*
 * Hosts a single CardListFragment in flContent under a fixed tag. The call path is init, then
 * initView, then initFragment, then switchContent. The fragments list is filled by initFragment
 * and read by switchContent and onActivityResult, so it must be built before either of those runs.
 * When the result matches both companion codes, the fragment is told to reload through reDoNet.
 */
package com.bralavan.wine.ui.mine.tongbao.cardlist

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenvera.bralavan.modules.tongbao.cardlist.CardListFragment
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.utils.DkLogUtils
import com.bralavan.wine.view.toobar.ToolbarBuilder
import java.util.ArrayList

class MyCardActivity : BaseActivity() {
    /**
     * After initFragment this holds exactly one fragment at index 0; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragments: ArrayList<Fragment>
    var currentIndex: Int = 0
    override fun setLayout(): Int {
        return R.layout.activity_mycard_list
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initFragment() {
        fragments = ArrayList()
        fragments.clear()
        // After recreation the FragmentManager has already re-added the tagged fragment, so
        // reusing it here avoids stacking a second copy in flContent.
        val restored = supportFragmentManager.findFragmentByTag("个人银行卡")
        fragments.add(restored ?: CardListFragment.newInstance())
        // A restored fragment is reused; otherwise the fragment is added under a tag. It is then
        // shown in a second transaction by switchContent.
        if (restored == null) {
            supportFragmentManager.beginTransaction().add(R.id.flContent, fragments[0], "个人银行卡").commit()
        }
        switchContent()
    }

    private fun initView() {
        setTitleImage(true)
        ToolbarBuilder.with(mContext).setTitle("我的银行卡").bind()
        initFragment()
    }

    /**
     * show clears any hidden state, so a fragment restored as hidden becomes visible again.
     */
    private fun switchContent() {
        supportFragmentManager.beginTransaction()
                .show(fragments.get(0))
                .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DkLogUtils.d("onActivityResult resultCode", resultCode)
        DkLogUtils.d("onActivityResult requestCode", requestCode)
        // Both codes must match; the cast holds because initFragment only ever puts a
        // CardListFragment at index 0.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_SELF_CODE) {
            DkLogUtils.d("CardListFragment", resultCode)
            (fragments[0] as CardListFragment).reDoNet()
        }
    }


    companion object {
        const val REQUEST_CODE = 1
        const val RESULT_SELF_CODE = 0x11
    }

}

/*
 * Shows a list of articles in a rounded banner that turns pages automatically, and opens the
 * tapped article in ArticlesWebActivity. init styles the title bar and builds the banner before it
 * requests data, so mBannerViewPager is already set when the network callback fills it.
 * doNetAdvisor fetches the list and hands it to the banner, and failures are shown as a toast.
 */
package com.bralavan.wine.ui.main.advisor

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.ArticlesListBean
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.ui.main.featuredarticles.activity.ArticlesWebActivity
import com.bralavan.wine.utils.DkToastUtils
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.holder.HolderCreator
import com.zhpan.bannerview.indicator.IndicatorView
import com.zhpan.bannerview.utils.BannerUtils
import com.zhpan.bannerview.constants.IndicatorSlideMode
import com.zhpan.bannerview.constants.IndicatorStyle

class AdvisorPersonActivity : BaseActivity() {

    /**
     * Null until initBanner assigns it. The item type matches the list returned by
     * getFeaturedArticlesList, and the holder type is what the HolderCreator builds.
     */
    private var mBannerViewPager: BannerViewPager<ArticlesListBean.BodyBean.PageBean.ArticlesBean, AdvisorBannerActivityHolder>? = null

    override fun setLayout(): Int {
        return R.layout.activity_advisor_person
    }


    override fun init(savedInstanceState: Bundle?) {
        setTitleImage(true)
        val tvTitle : AppCompatTextView = findViewById(R.id.tvTitle)
        tvTitle.text = "全部导师"
        tvTitle.setTextColor(ContextCompat.getColor(this,R.color.black))
        val ivBack : AppCompatImageView  = findViewById(R.id.ivBack)
        ivBack.visibility = View.VISIBLE
        ivBack.background = ContextCompat.getDrawable(this,R.mipmap.ic_back_black)
        ivBack.setOnClickListener { finish() }
        val clTitle : ConstraintLayout = findViewById(R.id.clTitle)
        clTitle.setBackgroundColor(Color.parseColor("#EAEBFD"))
        // initBanner must run first: the callback reaches the banner only through a safe call, so
        // a null banner would silently drop the loaded list.
        initBanner()
        doNetAdvisor()
    }

    private fun doNetAdvisor() {
        // The fixed arguments 3, 1 and 999 are passed as they are. The response goes through
        // BasePresenter's shared transformer before MyNewSubscriber hands it to the listener.
        RetrofitHelper.getInstance().apiService.getFeaturedArticlesList(3, 1, 999)
            .compose<ArticlesListBean>(BasePresenter.getTransformer<ArticlesListBean>())
            .subscribe(MyNewSubscriber<ArticlesListBean>(this, false, object : MyNewListener<ArticlesListBean>() {
                override fun onComplete(t: ArticlesListBean) {
                    // Gives the banner the whole returned list; the page-click handler later reads
                    // items back from mBannerViewPager.list by position.
                    mBannerViewPager?.create(t.body.page.list)
                }

                override fun onError(throwable: Throwable?) {
                    // Keeps the base listener's error handling and then also toasts the
                    // throwable's toString, which is "null" if no throwable is passed.
                    super.onError(throwable)
                    DkToastUtils.showToast(throwable.toString())
                }
            }))
    }

    private fun initBanner() {
        // Each builder call returns the banner, so the end of the chain can be stored. The
        // indicator width takes the normal and checked widths (12 and 40 dp), and 6000 is the
        // delay between pages in milliseconds.
        mBannerViewPager = findViewById<BannerViewPager<ArticlesListBean.BodyBean.PageBean.ArticlesBean, AdvisorBannerActivityHolder>>(R.id.banner)
            .setRoundRect(15)
            .setIndicatorSlideMode(IndicatorSlideMode.NORMAL)
            .setIndicatorStyle(IndicatorStyle.ROUND_RECT)
            .setIndicatorHeight(BannerUtils.dp2px(3f))
            .setIndicatorWidth(BannerUtils.dp2px(12f), BannerUtils.dp2px(40f))
            .setHolderCreator(HolderCreator<AdvisorBannerActivityHolder> { AdvisorBannerActivityHolder() })
            .setIndicatorView(findViewById<IndicatorView>(R.id.indicator))
            .setIndicatorColor(Color.parseColor("#DEDEEB"), Color.parseColor("#ABABC3"))
            .setOnPageClickListener { position ->
                val item: ArticlesListBean.BodyBean.PageBean.ArticlesBean =
                    mBannerViewPager!!.list[position]
                ArticlesWebActivity.startThis(mContext, item.categoryId, item.articleId)
            }
            .setInterval(6000)
            .setIndicatorVisibility(View.VISIBLE)
    }

    companion object {
        fun startThis(activity: Activity) {
            val intent = Intent(activity, AdvisorPersonActivity::class.java)
            activity.startActivity(intent)
        }
    }

}

/*
 * Fills a screen with four article sections: a banner of the newest articles, a scrolling news
 * ticker, a horizontal advisor list and a category-tabbed article list. init builds the views and
 * adapters before it starts the four network requests, because each request's callback writes into
 * the banner or an adapter. Every request goes through RetrofitHelper's api service, the
 * BasePresenter transformer and a MyNewSubscriber, and each failure is shown as a toast. Category
 * tabs are added only after the category request succeeds. Selecting a tab sets categoryId and
 * categoryPage and then loads that category into articlesAdapter.
 */
package com.bralavan.wine.ui.main.advisor

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.ArticlesListBean
import com.bralavan.wine.bean.FeaturedArticlesCategoryBean
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean
import com.bralavan.wine.ktx.getColorResources
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.ui.main.featuredarticles.activity.ArticlesWebActivity
import com.bralavan.wine.ui.main.home.HomeNewsAdapter
import com.bralavan.wine.utils.DkLogUtils
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.StatusBarUtil
import com.bralavan.wine.view.TextSwitchView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.constants.IndicatorSlideMode
import com.zhpan.bannerview.constants.IndicatorStyle
import com.zhpan.bannerview.holder.HolderCreator
import com.zhpan.bannerview.utils.BannerUtils
import kotlinx.android.synthetic.main.fragment_advisor.*

/**
 *文件路径 com.bralavan.wine.ui.main.advisor.AdvisorFragment
 */
class AdvisorFragment : BaseFragment() {
    companion object {
        fun newInstance() = AdvisorFragment()
    }

    // Holds article beans in the banner. It stays null until initBanner runs, so doNetNewArticle
    // uses a safe call and skips the banner if it is missing.
    private var mBannerViewPager: BannerViewPager<ArticlesListBean.BodyBean.PageBean.ArticlesBean, AdvisorBannerViewHolder>? =
        null

    lateinit var advisorPersonAdapter: AdvisorPersonAdapter

    lateinit var articlesAdapter: ArticleCategoryAdapter

    lateinit var mNewsAdapter: HomeNewsAdapter

    private var mCategoryBean: FeaturedArticlesCategoryBean? = null

    // Page number sent with each category request. On page 1 the response replaces the list's
    // data; on any other page it is appended. Each tab selection resets it to 1.
    private var categoryPage = 1
    private val categoryPageSize = 10

    // Starts at -1 and is replaced by the chosen category's id in onTabSelected, before any
    // category request is sent.
    private var categoryId = -1

    override fun setLayout(): Int {
        return R.layout.fragment_advisor
    }

    // Order matters here. initView creates the lateinit adapters and the banner, and the callbacks
    // started in initData use them. If the requests ran first, a fast response could touch an
    // adapter that is not yet initialized and throw.
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initClick()
    }

    private fun initClick() {
        tvAdvisorMore.setOnClickListener {
            AdvisorPersonActivity.startThis(requireActivity())
        }
    }

    private fun initData() {
        doNetNewArticle()
        doNetNews()
        doNetAdvisor()
        doNetCategory()
    }


    private fun initBanner() {
        // Sets up the banner and keeps the result in mBannerViewPager. Pages are filled later by
        // create() in doNetNewArticle, and pages switch automatically every 6000 ms.
        mBannerViewPager =
            requireView().findViewById<BannerViewPager<ArticlesListBean.BodyBean.PageBean.ArticlesBean, AdvisorBannerViewHolder>>(
                R.id.banner
            )
                .setIndicatorSlideMode(IndicatorSlideMode.NORMAL)
                .setIndicatorStyle(IndicatorStyle.ROUND_RECT)
                .setIndicatorHeight(BannerUtils.dp2px(3f))
                .setIndicatorWidth(BannerUtils.dp2px(12f), BannerUtils.dp2px(38f))
                .setHolderCreator(HolderCreator { AdvisorBannerViewHolder() })
                .setIndicatorView(mIndicatorView)
                .setIndicatorColor(Color.WHITE, getColorResources(resources, R.color.main_bg))
                .setOnPageClickListener {
                    // it is the clicked page index into the banner's list. The item's categoryId
                    // and articleId tell ArticlesWebActivity which article to open.
                    val item = mBannerViewPager!!.list[it]
                    ArticlesWebActivity.startThis(
                        mContext,
                        item.categoryId,
                        item.articleId,
                    )
                }
                .setInterval(6000)
                .setIndicatorVisibility(View.VISIBLE)

    }

    private fun initView() {
        //状态栏深色模式
        StatusBarUtil.setDarkMode(requireActivity())
        tvTitle.text = "U锂酒仓"
        // The back button is hidden, but its listener is still set, so it would finish the host
        // activity if it were made visible.
        ivBack.visibility = View.GONE
        ivBack.setOnClickListener {
            requireActivity().finish()
        }
        initBanner()
        initAdvisorAndArticle()
    }

    /**
     * 初始化 大师和文章列表
     */
    private fun initAdvisorAndArticle() {
        advisorPersonAdapter = AdvisorPersonAdapter()
        // Item clicks cast the row back to an article bean and open it the same way banner clicks
        // do.
        advisorPersonAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ArticlesListBean.BodyBean.PageBean.ArticlesBean
            ArticlesWebActivity.startThis(mContext, item.categoryId, item.articleId)
        }
        recyclerAdvisor.apply {
            this.adapter = advisorPersonAdapter
            this.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        }

        articlesAdapter = ArticleCategoryAdapter()
        articlesAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ArticlesListBean.BodyBean.PageBean.ArticlesBean
            ArticlesWebActivity.startThis(mContext, item.categoryId, item.articleId)
        }
        // Only the like view's child clicks are handled. Clicks on other child views fall through
        // the when and do nothing.
        articlesAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvArticleLike -> {
                    val item = adapter.getItem(position) as ArticlesListBean.BodyBean.PageBean.ArticlesBean
                    doNetArticleLike(item, position)
                }
            }
        }
        recyclerArticle.apply {
            this.adapter = articlesAdapter
            this.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        }
    }

    // Sends the like request for the article. On success it passes the negation of the item's
    // current likesFlag to setLikeFlag at the same position, so a false flag becomes true. The
    // position is the one captured at click time.
    private fun doNetArticleLike(item: ArticlesListBean.BodyBean.PageBean.ArticlesBean, position: Int) {
        RetrofitHelper.getInstance().apiService
            .postArticleLike(item.articleId)
            .compose(BasePresenter.getTransformer<BaseUpdateDataBean<String>>())
            .subscribe(MyNewSubscriber<BaseUpdateDataBean<String>>(requireActivity(), false, object : MyNewListener<BaseUpdateDataBean<String>>() {
                override fun onComplete(t: BaseUpdateDataBean<String>) {
                    articlesAdapter.setLikeFlag(position, !item.likesFlag)
                }

                override fun onError(throwable: Throwable) {
                    DkToastUtils.showToast(throwable.toString())
                }
            }))
    }

    // Requests page 1 with three items, so the banner shows at most the three newest articles.
    private fun doNetNewArticle() {
        RetrofitHelper.getInstance().apiService
            .getNewArticle(1, 3)
            .compose(BasePresenter.getTransformer<ArticlesListBean>())
            .subscribe(MyNewSubscriber<ArticlesListBean>(requireActivity(), false, object : MyNewListener<ArticlesListBean>() {
                override fun onComplete(t: ArticlesListBean) {
                    mBannerViewPager?.create(t.body.page.list)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    DkToastUtils.showToast(throwable.toString())
                }
            }))
    }

    //获取滚动新闻文章
    private fun doNetNews() {
        // Requests category 2, page 1, three items, using the same argument order as the category
        // list request. The results feed the news ticker.
        RetrofitHelper.getInstance().apiService
            .getFeaturedArticlesList(2, 1, 3)
            .compose(BasePresenter.getTransformer<ArticlesListBean>())
            .subscribe(MyNewSubscriber<ArticlesListBean>(requireActivity(), false, object : MyNewListener<ArticlesListBean>() {
                override fun onComplete(t: ArticlesListBean) {
                    showHomeNews(t.body.page.list)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    DkToastUtils.showToast(throwable.toString())
                }
            }))
    }

    //获取大师列表
    private fun doNetAdvisor() {
        // Requests category 3 with a page size of 999, so the whole advisor list arrives in one
        // page and replaces the adapter's data.
        RetrofitHelper.getInstance().apiService
            .getFeaturedArticlesList(3, 1, 999)
            .compose(BasePresenter.getTransformer<ArticlesListBean>())
            .subscribe(MyNewSubscriber<ArticlesListBean>(requireActivity(), false, object : MyNewListener<ArticlesListBean>() {
                override fun onComplete(t: ArticlesListBean) {
                    advisorPersonAdapter.setNewData(t.body.page.list)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    DkToastUtils.showToast(throwable.toString())
                }
            }))
    }


    /**
     * 获取精品文章分类
     */
    private fun doNetCategory() {
        //精品文章
        RetrofitHelper
            .getInstance()
            .apiService
            .getFeaturedArticlesCategory()
            .compose(BasePresenter.getTransformer<FeaturedArticlesCategoryBean>())
            .subscribe(
                MyNewSubscriber<FeaturedArticlesCategoryBean>(
                    requireActivity(),
                    false,
                    object : MyNewListener<FeaturedArticlesCategoryBean>() {
                        override fun onComplete(bean: FeaturedArticlesCategoryBean) {
                            // Only a non-null code of 200 is accepted. Any other code leaves
                            // mCategoryBean unchanged and builds no tabs. An empty body also skips
                            // initTabLayout, so no category articles are ever requested.
                            if (bean.code != null && 200 == bean.code) {
                                mCategoryBean = bean
                                if (mCategoryBean!!.body.size > 0) {
                                    initTabLayout()
                                }
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            DkToastUtils.showToast(throwable.toString())
                        }
                    },
                )
            )
    }

    /**
     * 初始化文章分类标签
     */
    private fun initTabLayout() {
        tabArticle.apply {
            // The listener is registered before any tab is added. TabLayout selects the first tab
            // added to an empty layout and reports it to this listener, which loads the first
            // category without a tap.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    //列表从第一页开始请求数据
                    categoryPage = 1
                    // tab.position indexes body directly, because the tabs are added below in body
                    // order.
                    categoryId = mCategoryBean!!.body[tab.position].id
                    DkLogUtils.d("onTabSelected", categoryId)
                    getFeaturedArticlesList()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                // Tapping the current tab again does not reload its list.
                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            for (index in 0 until mCategoryBean!!.body.size) {
                DkLogUtils.e("initTabLayout", index)
                addTab(
                    tabArticle.newTab().setText(mCategoryBean!!.body[index].name)
                )
            }
        }
    }

    /**
     *根据分类获取文章
     */
    private fun getFeaturedArticlesList() {
        RetrofitHelper.getInstance().apiService
            .getFeaturedArticlesList(categoryId, categoryPage, categoryPageSize)
            .compose(BasePresenter.getTransformer<ArticlesListBean>())
            .subscribe(MyNewSubscriber<ArticlesListBean>(requireActivity(), false, object : MyNewListener<ArticlesListBean>() {
                override fun onComplete(t: ArticlesListBean) {
                    // For example, when a tab is selected, categoryPage is 1, so setNewData
                    // replaces the previous category's rows instead of mixing the two categories.
                    if (categoryPage == 1) {
                        articlesAdapter.setNewData(t.body.page.list)
                    } else {
                        articlesAdapter.addData(t.body.page.list)
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    DkToastUtils.showToast(throwable.toString())
                }
            }))
    }

    private fun showHomeNews(list: List<ArticlesListBean.BodyBean.PageBean.ArticlesBean>) {
        // The ticker is cleared before new titles are set, so repeated loads do not stack old
        // entries. Each title stays for 4600 ms, and a tap opens the article by the ids the ticker
        // reports.
        textNews.clean()
        textNews.setResources(list)
        textNews.setTextStillTime(4600)
        textNews.setOnclickInterface(object : TextSwitchView.TitleOnclickInterface {
            override fun onClick(categoryId: Int, articleId: Int) {
                ArticlesWebActivity.startThis(mContext, categoryId, articleId)
            }
        })
    }


}

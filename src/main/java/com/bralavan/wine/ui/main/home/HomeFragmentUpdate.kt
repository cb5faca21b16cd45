/*
 * Builds the home screen as a single RecyclerView whose header holds every section, then fills
 * each section from its own network call. init wires the views and adapters and finishes with
 * initData, which starts the banner, category-tab, warehouse, digital-store and selection-label
 * requests side by side; each answer fills its adapter whenever it arrives. Selecting a label tab
 * fetches the first page of goods for that category. Each time the fragment becomes visible, the
 * cart count is fetched again. Every call goes through request, which drops unsuccessful answers,
 * answers without data, and answers that arrive after the fragment is detached.
 */
package com.bralavan.wine.ui.main.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.HomeTabData
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean
import com.bralavan.wine.bean.updatebean.DigitalStoreBean
import com.bralavan.wine.bean.updatebean.HomeBannerBean
import com.bralavan.wine.bean.updatebean.Home3WarehouseBean
import com.bralavan.wine.bean.updatebean.HomeCategoryTabBean
import com.bralavan.wine.bean.updatebean.HomeLabelBean
import com.bralavan.wine.bean.updatebean.HomeSelectionInfo
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.ui.customhouse.CustomHouseActivity
import com.bralavan.wine.ui.main.ScanCodeActivity
import com.bralavan.wine.ui.main.featuredarticles.activity.ArticlesActivity
import com.bralavan.wine.ui.main.sign.SignActivity
import com.bralavan.wine.ui.news.NewsActivity
import com.bralavan.wine.ui.search.SearchActivity
import com.bralavan.wine.ui.search.morestore.MoreStoreActivity
import com.bralavan.wine.utils.IntentActivityUtils
import com.bralavan.wine.utils.StatusBarUtil
import com.bralavan.wine.utils.glide.GlideUtils
import com.bralavan.wine.utils.glide.HomeBannerViewHolder
import com.bralavan.wine.view.bottombar.BottomBarLayout
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.holder.HolderCreator
import rx.Observable

/**
 * 首页: the banner, entries, category tabs, cloud-warehouse and digital stores, and the selection
 * by category. Links of the banner, goods, stores and categories go through
 * IntentActivityUtils.BannerOrModuleIntentManage.
 */
class HomeFragmentUpdate : BaseFragment() {

    companion object {
        fun newInstance() = HomeFragmentUpdate()
    }

    /**
     * Only the first page is ever requested, so each selection category shows at most this many
     * goods.
     */
    private val selectionPageSize = 10

    private lateinit var mBanner: BannerViewPager<HomeBannerBean, HomeBannerViewHolder>
    private lateinit var mCategoryTabAdapter: HomeCategoryTabAdapter
    private lateinit var mWarehouseAdapter: BaseQuickAdapter<Home3WarehouseBean, BaseViewHolder>
    private lateinit var mDigitalAdapter: BaseQuickAdapter<DigitalStoreBean, BaseViewHolder>
    private lateinit var mSelectionAdapter: BaseQuickAdapter<HomeSelectionInfo, BaseViewHolder>
    /**
     * Holds the labels in the same order as the selection tabs, so a tab's position indexes its
     * label. It stays empty until the label request answers.
     */
    private var mLabels: List<HomeLabelBean> = ArrayList()

    override fun setLayout(): Int = R.layout.fragment_home_update

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setDarkMode(requireActivity())
        getInflate().findViewById<ImageView>(R.id.ivScan).setOnClickListener { ScanCodeActivity.startThis(requireActivity()) }
        getInflate().findViewById<android.view.View>(R.id.tvSearch).setOnClickListener {
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }
        // The page is one list whose header holds every section.
        val recyclerHome = getInflate().findViewById<RecyclerView>(R.id.recyclerHome)
        recyclerHome.layoutManager = LinearLayoutManager(activity)
        // Inflated with the list as parent but not attached, because addHeaderView attaches it;
        // the header's views are looked up from it afterwards.
        val header = LayoutInflater.from(mContext).inflate(R.layout.header_home, recyclerHome, false)
        val homeAdapter = HomeAdapter()
        homeAdapter.addHeaderView(header)
        recyclerHome.adapter = homeAdapter
        mBanner = header.findViewById(R.id.bannerHome)
        mBanner.setHolderCreator(HolderCreator { HomeBannerViewHolder(8) })
            .setOnPageClickListener {
                // it is the page position, used to index the list that create was given.
                val banner = mBanner.list[it]
                IntentActivityUtils.BannerOrModuleIntentManage(mContext, banner.linkType, banner.linkData)
            }
        initTabs(header.findViewById(R.id.recyclerTab))
        mCategoryTabAdapter = HomeCategoryTabAdapter(ArrayList())
        mCategoryTabAdapter.setOnItemClickListener { _, _, position ->
            link("categorySearch", mCategoryTabAdapter.data[position].categoryId)
        }
        horizontal(header.findViewById(R.id.recyclerCategoryTab), mCategoryTabAdapter)
        // The lambda maps each bean to its (storeId, storeName) pair, so one adapter builder
        // serves both store types.
        mWarehouseAdapter = storeAdapter<Home3WarehouseBean> { it.storeId to it.storeName }
        horizontal(header.findViewById(R.id.recyclerWarehouse), mWarehouseAdapter)
        mDigitalAdapter = storeAdapter<DigitalStoreBean> { it.storeId to it.storeName }
        horizontal(header.findViewById(R.id.recyclerDigital), mDigitalAdapter)
        mSelectionAdapter = object : BaseQuickAdapter<HomeSelectionInfo, BaseViewHolder>(R.layout.item_home_selection) {
            override fun convert(helper: BaseViewHolder, item: HomeSelectionInfo) {
                // The price is prefixed with the yuan sign as plain text; for example, a
                // goodsPrice of 99.00 shows as ¥99.00.
                helper.setText(R.id.tvGoodsName, item.goodsName).setText(R.id.tvGoodsPrice, String.format("¥%s", item.goodsPrice))
                GlideUtils.setImageWithUrl(mContext, item.imageUrl, helper.getView<ImageView>(R.id.ivGoods))
            }
        }
        // commonId is the goods link id; link turns it into text for the shared link handler.
        mSelectionAdapter.setOnItemClickListener { _, _, position -> link("goods", mSelectionAdapter.data[position].commonId) }
        header.findViewById<RecyclerView>(R.id.recyclerSelection).run {
            layoutManager = GridLayoutManager(activity, 2)
            adapter = mSelectionAdapter
        }
        header.findViewById<TabLayout>(R.id.tabSelection).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting the current tab runs the empty onTabReselected, so it does not reload.
            // Every other selection replaces the grid with the new category's first page.
            override fun onTabSelected(tab: TabLayout.Tab) = doNetSelectionInfo(mLabels[tab.position].categoryId)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        initData(header.findViewById(R.id.tabSelection))
    }

    /**
     * 首页入口, each opening its screen.
     */
    private fun initTabs(recyclerTab: RecyclerView) {
        // Each entry pairs what the grid shows with the action its tap runs. List order is grid
        // order, so with four columns the seven entries fill a row of four and a row of three.
        val tabs = listOf<Pair<HomeTabData, () -> Unit>>(
            HomeTabData("分类", R.drawable.home_tab_category) to { link("category", 0) },
            HomeTabData("秒杀", R.drawable.home_tab_seckill) to { link("seckillList", 0) },
            HomeTabData("签到", R.drawable.home_tab_sign) to { SignActivity.startThis(requireActivity()) },
            HomeTabData("公告", R.drawable.home_tab_notice) to { ArticlesActivity.startThis(requireActivity(), 23) },
            HomeTabData("资讯", R.drawable.home_tab_news) to { NewsActivity.startThis(requireActivity()) },
            HomeTabData("定制", R.drawable.home_tab_custom) to { CustomHouseActivity.startThis(requireActivity()) },
            HomeTabData("店铺", R.drawable.home_tab_store) to { startActivity(Intent(requireActivity(), MoreStoreActivity::class.java)) },
        )
        val tabAdapter = HomeTabAdapter()
        // position indexes tabs directly, which holds because setNewData below is given the same
        // entries in the same order.
        tabAdapter.setOnItemClickListener { _, _, position -> tabs[position].second() }
        recyclerTab.layoutManager = GridLayoutManager(activity, 4)
        recyclerTab.adapter = tabAdapter
        tabAdapter.setNewData(tabs.map { it.first })
    }

    /**
     * Sends every link through the shared banner/module handler with the id as text; for example,
     * the category and seckillList entries pass 0, which becomes "0".
     */
    private fun link(linkType: String, id: Int) {
        IntentActivityUtils.BannerOrModuleIntentManage(mContext, linkType, id.toString())
    }

    private fun horizontal(recyclerView: RecyclerView, adapter: BaseQuickAdapter<*, *>) {
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    /**
     * A row of stores, each opening its store page; idAndName reads the store's id and name.
     */
    private fun <T> storeAdapter(idAndName: (T) -> Pair<Int?, String?>): BaseQuickAdapter<T, BaseViewHolder> {
        val adapter = object : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_home_store) {
            override fun convert(helper: BaseViewHolder, item: T) {
                helper.setText(R.id.tvStoreName, idAndName(item).second)
            }
        }
        // A store whose id is null still shows its name but ignores taps.
        adapter.setOnItemClickListener { _, _, position -> idAndName(adapter.data[position]).first?.let { link("store", it) } }
        return adapter
    }

    private fun <T> request(observable: Observable<BaseUpdateDataBean<T>>, onData: (T) -> Unit) {
        observable.compose(BasePresenter.getTransformer<BaseUpdateDataBean<T>>())
            .subscribe(MyNewSubscriber(requireActivity(), false, object : MyNewListener<BaseUpdateDataBean<T>>() {
                // isAdded stops answers that arrive after the fragment is detached from touching
                // views or calling requireActivity, which would throw then.
                override fun onComplete(data: BaseUpdateDataBean<T>) {
                    // A failed answer carries no Data and changes nothing.
                    if (data.Success && data.Data != null && isAdded) onData(data.Data)
                }
            }))
    }

    private fun initData(tabSelection: TabLayout) {
        val api = RetrofitHelper.getInstance().apiService
        request(api.getAdvertising()) {
            // The banner is hidden for a null or empty list, but create still receives that list,
            // so an empty answer leaves a hidden, empty banner.
            mBanner.visibility = if (it.bannerList.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
            mBanner.create(it.bannerList)
        }
        request(api.getCategoryTab()) { mCategoryTabAdapter.setNewData(it) }
        request(api.getHome3Warehouse()) { mWarehouseAdapter.setNewData(it) }
        request(api.getHome3DigitalStore()) { mDigitalAdapter.setNewData(it) }
        request(api.getHome3SelectionCategory()) {
            // mLabels must be set before any tab is added, because the listener reads
            // mLabels[tab.position] as soon as the first tab goes in. An empty answer adds no tab
            // and leaves the selection grid empty.
            mLabels = it
            // The first tab added is selected, which loads its goods.
            for (label in it) tabSelection.addTab(tabSelection.newTab().setText(label.categoryName))
        }
    }

    private fun doNetSelectionInfo(categoryId: Int) {
        // Always asks for page 1 at the fixed size. The answer replaces the grid, so switching
        // tabs never mixes categories.
        request(RetrofitHelper.getInstance().apiService.getHome3SelectionInfo(1, selectionPageSize, categoryId)) {
            mSelectionAdapter.setNewData(it)
        }
    }

    /**
     * The cart count shows as the badge of the cart tab each time home is shown.
     */
    override fun onFragmentVisibleChange(isVisible: Boolean) {
        if (!isVisible) return
        request(RetrofitHelper.getInstance().apiService.getHome3ShopCartNum()) {
            // The safe call skips the badge when the host activity has no bottom bar with this id.
            requireActivity().findViewById<BottomBarLayout>(R.id.mBottomBarLayout)?.setUnread(3, it)
        }
    }
}

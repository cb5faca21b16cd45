/*
 * Shows a two-pane category browser: a left list of top-level categories, and a right list of
 * their subcategories under a rounded banner for the selected top-level entry. init reads the
 * hosting flag, builds both RecyclerViews and their adapters in initView, then initData requests
 * the category tree from the API. A successful response goes through inflateListData, which
 * selects the first top-level entry. After that, taps on the left list mark one entry as checked
 * and point the right adapter, its level-one id and the banner at that entry. mOuterCategory holds
 * the current top-level selection across these steps.
 */
package com.bralavan.wine.ui.main.category

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.CategoryResponseBean
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListener
import com.bralavan.wine.subscriber.DkSubscriber
import com.bralavan.wine.utils.DkUIUtils
import com.bralavan.wine.utils.StatusBarUtil

class CateGoryFragment : BaseFragment() {

    /**
     * True when the fragment fills a screen of its own; it decides whether the back arrow is shown
     * and is read from the argument that newInstance stores.
     */
    private var isActivity: Boolean = false

    /**
     * 父级目录
     */
    private var mOuterCategory: CategoryResponseBean.CategoryResponse? = null

    /**
     * 子级目录
     */
    private var mInnerCategory: CategoryResponseBean.CategoryResponse? = null

    /**
     * 一级目录列表
     */
    private var mCategoryList: MutableList<CategoryResponseBean.CategoryResponse>? = null

    /**
     * 商品分类1列表适配器
     */
    private var mSortList1Adapter: SortList1Adapter? = null

    /**
     * 商品分类2列表适配器
     */
    private var mSortList2Adapter: SortList2Adapter? = null

    override fun init(savedInstanceState: Bundle?) {
        // initView must run before initData, because the response handler fills the adapters
        // created there; the cast expects the Boolean that newInstance always puts in the
        // arguments.
        isActivity = arguments?.get("isActivity") as Boolean
        initView()
        initData()
    }

    override fun setLayout(): Int {
        return R.layout.fragment_category
    }

    private fun initData() {
            RetrofitHelper.getInstance()
                .getApiService()
                .getCategory()
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriber(requireActivity(), this.javaClass, false, object : DkListener<CategoryResponseBean>() {
                    override fun onSuccess(categoryResponses: CategoryResponseBean) {
                        if (categoryResponses.categoryList == null) return
                        Log.i("分类", "数量" + categoryResponses.categoryList.size)
                        val resonses = categoryResponses.categoryList
                        // An empty list also returns early, so the adapters keep whatever they
                        // already showed.
                        if (null == resonses || resonses!!.isEmpty()) {
                            return
                        }
                        mCategoryList = resonses
                        mOuterCategory = resonses!![0]
                        inflateListData(resonses)
                    }

                    override fun onFailure(t: CategoryResponseBean?) {

                    }
                }))
    }

    private fun inflateListData(categoryResponses: MutableList<CategoryResponseBean.CategoryResponse>?) {
        if (null == categoryResponses || categoryResponses!!.isEmpty()) {
            return
        }
        // The first top-level entry becomes the default selection: it is flagged checked so the
        // left list can highlight it, and its child list fills the right pane.
        val parent = categoryResponses!![0]

        parent.isChecked = true
        mOuterCategory = parent
        setRoundImage(parent)
        mSortList1Adapter?.setNewData(categoryResponses)
        mSortList2Adapter?.setNewData(categoryResponses[0].categoryList)
        // The level-one id is passed on separately because the right adapter adds it to every
        // third-level tap it turns into an Intent.
        mSortList2Adapter?.setCategoryId1(mOuterCategory!!.categoryId)
    }


    private fun initView() {
        StatusBarUtil.setDarkMode(requireActivity())
        requireView().findViewById<AppCompatImageView>(R.id.ivBack).run {
            // The back arrow appears only when hosted as a standalone screen, and tapping it
            // closes the host activity.
            visibility = if (isActivity) View.VISIBLE else View.GONE
            setOnClickListener { requireActivity().finish() }
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text = "分类"
        mSortList1Adapter = SortList1Adapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerParent).run {
            layoutManager = LinearLayoutManager(activity)
            adapter = mSortList1Adapter
        }
        mSortList2Adapter = SortList2Adapter()
        val itemSpace8: Int = DkUIUtils.dpToPx(8)
        val itemSpace20: Int = DkUIUtils.dpToPx(20)
        requireView().findViewById<RecyclerView>(R.id.recyclerChild).run {
            layoutManager = LinearLayoutManager(activity)
            adapter = mSortList2Adapter
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerChild).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every child row gets 8dp on the left, top and right, and only the last row also
                // gets a 20dp bottom gap. With 4 subcategories, position 3 gets a 20dp bottom and
                // positions 0 to 2 get 0.
                val childAdapterPosition: Int = parent.getChildAdapterPosition(view)
                val space: Int = itemSpace8
                val bottom: Int = if (childAdapterPosition == mSortList2Adapter!!.itemCount - 1) itemSpace20 else 0
                outRect[space, space, space] = bottom
            }
        })

        // Single selection: every entry's isChecked is rewritten so only the tapped position stays
        // true, then the whole list is redrawn to move the highlight.
        mSortList1Adapter!!.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until adapter.itemCount) {
                (adapter.data[i] as CategoryResponseBean.CategoryResponse).isChecked = position == i
            }
            mSortList1Adapter!!.notifyDataSetChanged()

            mOuterCategory = adapter.getItem(position) as CategoryResponseBean.CategoryResponse?

            mOuterCategory?.let {
                // The tapped entry's children replace the right pane, and its id becomes the
                // level-one id for later third-level taps.
                val categoryResponses: MutableList<CategoryResponseBean.CategoryResponse> = mOuterCategory!!.categoryList
                mSortList2Adapter!!.setNewData(categoryResponses)
                mSortList2Adapter!!.setCategoryId1(mOuterCategory!!.categoryId)
                setRoundImage(mOuterCategory!!)
            }
            // Scrolls the right pane back to its first row, so a new top-level selection never
            // opens part-way down the list.
            requireView().findViewById<RecyclerView>(R.id.recyclerChild).smoothScrollToPosition(0)
        }
    }

    /**
     * 设置圆角图片
     *
     * @param parent
     */
    private fun setRoundImage(parent: CategoryResponseBean.CategoryResponse) {
        // RoundedCorners takes pixels, so the radius is 10px whatever the screen density.
        val options = RequestOptions.bitmapTransform(RoundedCorners(10))
        Glide.with(mContext)
            .load(parent.appImageUrl)
            .apply(options)
            .into(requireView().findViewById<ImageView>(R.id.ivBanner))
    }

    companion object {
        /**
         * isActivity defaults to false, so an embedded fragment hides its back arrow.
         */
        fun newInstance(isActivity: Boolean = false): CateGoryFragment {
            val args = Bundle()
            args.putBoolean("isActivity", isActivity)
            val cateGoryFragment = CateGoryFragment()
            cateGoryFragment.arguments = args
            return cateGoryFragment
        }
    }
}

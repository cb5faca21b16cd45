/*
 * Shows the shopping cart. The list is fetched from the server on every resume, and when the user
 * is not logged in the request carries the locally stored offline goods as cartData. Each store's
 * SPU groups are flattened into one item list per store, and the result is drawn with a totals bar
 * and a footer of invalid goods. mDataList is the single list shared by the adapter, the totals in
 * notifyData, the select-all toggle, delete and checkout. Every server-side change ends by calling
 * httpGetCartList again. Item actions arrive as EventBus events, registered in init and
 * unregistered in onDestroy.
 */
package com.bralavan.wine.ui.cart

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.AddressListBean
import com.bralavan.wine.bean.BaseDataBean
import com.bralavan.wine.bean.DeleteCartBean
import com.bralavan.wine.bean.OfflineGoodsIBean
import com.bralavan.wine.bean.PlaceOrder1RequestBean
import com.bralavan.wine.bean.ShopCartListResponse
import com.bralavan.wine.bean.ebbean.EventShopCartItemClickBean
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListener
import com.bralavan.wine.subscriber.DkSubscriber
import com.bralavan.wine.ui.coupons.SelectCouponsFragment
import com.bralavan.wine.ui.login.LoginActivity
import com.bralavan.wine.ui.ordercommit.OrderConfirmActivity
import com.bralavan.wine.utils.BusinessUtils
import com.bralavan.wine.utils.DataConvertUtils
import com.bralavan.wine.utils.DataUtils
import com.bralavan.wine.utils.DkSPUtils
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.DkUIUtils
import com.bralavan.wine.utils.Lists
import com.bralavan.wine.view.SwitchView
import com.bralavan.wine.view.dialog.ShopCartDialog
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rx.Subscriber

/**
 * Not logged in, checkout opens a login dialog. Logged in, it passes the chosen items as JSON to
 * OrderConfirmActivity.
 */
class ShopCartFragment : BaseFragment() {
    /**
     * True when the cart fills its own activity. It decides whether the back arrow is shown, and
     * that arrow finishes the host activity.
     */
    private var isActivity = false

    companion object {
        /**
         * init reads the flag back with a non-null Boolean cast, so instances are expected to come
         * from this factory, which always puts the "isActivity" key in the arguments.
         */
        fun newInstance(
            isActivity: Boolean = false
        ): ShopCartFragment {
            val args = Bundle()
            args.putBoolean("isActivity", isActivity)
            val fragment = ShopCartFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setLayout(): Int {
        return R.layout.fragment_shop_cart
    }

    /**
     * The isRegistered guard matters because EventBus throws if the same subscriber registers
     * twice, and init can run again on the same fragment instance.
     */
    override fun init(savedInstanceState: Bundle?) {
        isActivity = arguments?.get("isActivity") as Boolean
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    /**
     * The fetch sits here rather than in init, so the cart is reloaded each time the fragment
     * becomes visible. That includes returning from LoginActivity or the order screen.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun initData() {
        httpGetCartList()
    }

    /**
     * The dialog is kept in a field so its own button callbacks can dismiss the instance that was
     * shown.
     */
    var dialog: ShopCartDialog? = null
    private fun initView() {
        val ivBack = requireView().findViewById<AppCompatImageView>(R.id.ivBack)
        ivBack.visibility = if (isActivity) View.VISIBLE else View.GONE
        ivBack.setOnClickListener { requireActivity().finish() }
        val tvTitle = requireView().findViewById<AppCompatTextView>(R.id.tvTitle)
        tvTitle.text = "购物车"
        val tvRight = requireView().findViewById<AppCompatTextView>(R.id.tvRight)
        tvRight.visibility = View.VISIBLE
        tvRight.text = "删除"
        // initRecycler runs right after this and sets deleteGoods as tvRight's click listener.
        // That replaces this toast handler.
        tvRight.setOnClickListener { ToastUtils.showShort(tvRight.text) }
        initRecycler()
    }

    /**
     * Mirrors the select-all switch. The user flips it in the llSvAll handler, and notifyData
     * recomputes it from the store flags after every redraw.
     */
    var isAllCheck = false
    private fun initRecycler() {
        requireView().findViewById<SwitchView>(R.id.svAll).initState(isAllCheck)
        // The coupon text opens SelectCouponsFragment for that row's storeId, but only when the
        // fragment manager is still attached. The store name only rejects storeId 0 with a toast.
        mShopCartAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.tv_diacounts -> {
                    val datasEntity = mShopCartAdapter.getItem(position)
                    if (datasEntity != null) {
                        val selectCouponsFragment: SelectCouponsFragment =
                            SelectCouponsFragment.newInstance(datasEntity.storeId)
                        if (fragmentManager != null) {
                            selectCouponsFragment.show(fragmentManager!!, "")
                        }
                    }
                }
                R.id.tv_store_name -> {
                    val storeId = mDataList[position].storeId
                    if (storeId == 0) {
                        DkToastUtils.showToast("服务器繁忙,请刷新重试")
                        return@OnItemChildClickListener
                    }
                }
            }
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerParent)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val childAdapterPosition =
                    parent.getChildAdapterPosition(view)
                // Adds a 15dp top gap above every position except the first, and a 15dp bottom gap
                // under the last. Example with three rows: row 0 gets 0/0, row 1 gets 15dp/0, row
                // 2 gets 15dp/15dp.
                outRect.set(0, if (childAdapterPosition == 0) 0 else DkUIUtils.dpToPx(15), 0, if (childAdapterPosition == mShopCartAdapter.itemCount - 1
                    ) DkUIUtils.dpToPx(15) else 0)
            }
        })
        recyclerView.adapter = mShopCartAdapter
        requireView().findViewById<TextView>(R.id.tvToClose).setOnClickListener(object : View.OnClickListener{
            override fun onClick(it: View?) {
                try {
                    if (BusinessUtils.getInstance().isLogin) {

                        val tvPrice = requireView().findViewById<TextView>(R.id.tvPrice)
                        // Returns early only when the displayed total equals this exact text.
                        // Otherwise the empty check on placeOrderData below stops a checkout with
                        // nothing chosen.
                        if ("0.00元" == tvPrice.text.toString().trim { it <= ' ' }) {
                            DkToastUtils.showToast("请先选择商品")
                            return;
                        }
                        // Builds the chosen-item model from mDataList, then converts it into order
                        // request beans. An empty result means no item is ticked.
                        val itemVolistModal = DataConvertUtils.getGoodItemVolistModal1(mDataList)
                        val placeOrderData = DataConvertUtils.getPlaceOrderDataFromCart(itemVolistModal)
                        if (placeOrderData.isEmpty()) {
                            DkToastUtils.showToast("请勾选您要买的商品")
                            return
                        }
                        // The TypeToken keeps the generic list type so Gson serializes each
                        // element as PlaceOrder1RequestBean. The receiving screen gets the JSON
                        // under "key_buy_data", plus is_from_cart set to true.
                        val type = object :
                            TypeToken<List<PlaceOrder1RequestBean?>?>() {}.type
                        val buyData = Gson().toJson(placeOrderData, type)
                        val intent = Intent(activity, OrderConfirmActivity::class.java)
                        intent.putExtra("key_buy_data", buyData)
                        intent.putExtra("is_from_cart", true)
                        startActivity(intent)
                    }else{
                        // The right button starts LoginActivity. When the user comes back,
                        // onResume fetches the cart again under the new login state.
                        dialog = ShopCartDialog(
                            "商品结算前，请先登录",
                            "登录提醒",
                            object : ShopCartDialog.DialogClick {
                                override fun leftClick() {
                                    dialog!!.dismiss()
                                }

                                override fun rightCLick() {
                                    startActivity(
                                        Intent(
                                            activity,
                                            LoginActivity::class.java
                                        )
                                    )
                                    dialog!!.dismiss()
                                }
                            })
                        dialog!!.show(requireActivity().fragmentManager, "ShopCartDialog")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Flips isAllCheck and copies it onto every store and item through setDataIsCheck.
        // notifyData then redraws and recomputes the total.
        requireView().findViewById<LinearLayout>(R.id.llSvAll).setOnClickListener { v ->
            if (isAllCheck) {
                isAllCheck = false
                requireView().findViewById<SwitchView>(R.id.svAll).initState(isAllCheck)
            } else {
                isAllCheck = true
                requireView().findViewById<SwitchView>(R.id.svAll).initState(isAllCheck)
            }
            setDataIsCheck()
            notifyData()
        }

        // This is the final tvRight listener: deleting the chosen goods.
        requireView().findViewById<AppCompatTextView>(R.id.tvRight).setOnClickListener { it: View ->
            deleteGoods() }

        // The spinner is switched on here and turned off again by the request's onFinish or
        // onError callbacks.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
                }
                httpGetCartList()
            }

        })
    }

    /**
     * Total = sum of appPrice0 × buyNum over chosen items only. Example: chosen items at 12.5 × 2
     * and 3.0 × 1 give 28.0, which getTwoNumStr2 formats and the code prefixes with ¥. Select-all
     * ends up true only if every store's isStoreChoose is true. When the list is empty, only the
     * price text is reset, and isAllCheck and the switch keep their last state.
     */
    private fun notifyData() {
        mShopCartAdapter.notifyDataSetChanged()
        if (mDataList.size == 0) {
            val tvPrice = requireView().findViewById<TextView>(R.id.tvPrice)
            tvPrice.text = "¥0.00"
        } else {
            var totalPrice = 0.0
            var goodNumber = 0
            var isStoreAll = true
            for (i in mDataList.indices) {
                val storeVoListBean = mDataList[i]
                val mListBeans = storeVoListBean.cartItemVoListUse
                for (j in mListBeans.indices) {
                    val listBean = mListBeans[j]
                    if (listBean.isGoodChoose) {
                        val appPrice0 = listBean.appPrice0
                        val buyNum = listBean.buyNum
                        val goodPrice = appPrice0 * buyNum
                        totalPrice += goodPrice
                        goodNumber++
                    }
                }
                //有店铺未被选中则不是全选
                if (!storeVoListBean.isStoreChoose) {
                    isStoreAll = false
                }
            }
            val totalTwoNum = DataConvertUtils.getTwoNumStr2(totalPrice)
            val tvPrice = requireView().findViewById<TextView>(R.id.tvPrice)
            tvPrice.text = "¥$totalTwoNum"
            isAllCheck = isStoreAll
            requireView().findViewById<SwitchView>(R.id.svAll).initState(isAllCheck)
        }
    }

    /**
     * Pushes the select-all state down two levels: each store's isStoreChoose and each of its
     * items' isGoodChoose become isAllCheck. It works on cartItemVoListUse, so it relies on the
     * flattening done in httpGetCartList.
     */
    private fun setDataIsCheck() {
        if (mDataList.size == 0) return
        for (i in mDataList.indices) {
            val datasEntity = mDataList[i]
            datasEntity.isStoreChoose = isAllCheck
            val list = datasEntity.cartItemVoListUse
            for (j in list.indices) {
                if (!list.isEmpty()) {
                    val listBean = list[j]
                    listBean.isGoodChoose = isAllCheck
                }
            }
        }
    }

    /**
     * Paints the status-bar placeholder with main_bg. It is public so a host screen can call it
     * after the view exists.
     */
    fun setTitleBackgroundColor() {
        requireView().findViewById<View>(R.id.mFakeStatusBar).setBackgroundColor(requireActivity().resources.getColor(R.color.main_bg))
    }

    var isEditState = false

    /**
     * This same ArrayList instance is handed to the adapter below. It must be cleared and refilled
     * in place; assigning a new list would leave the adapter drawing the old one.
     */
    var mDataList = ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity>()
    var mShopCartAdapter: ShopCartAdapter = ShopCartAdapter(R.layout.item_shop_cart, mDataList)
    /**
     * Snapshot of the list taken at the start of each fetch. It is passed with the new list to
     * DataConvertUtils.resetShopCartState once the response is in.
     */
    var mDataListOld = ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity>()
    /**
     * Stores reported as invalid in the latest response. They are refilled on each success, then
     * passed through clearWholeSaleData.
     */
    var mDataListInValid =
        ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity>()

    /**
     * Logged in, the request body is built from an empty map. Offline, the JSON saved under
     * OFFLINE_GOODID is parsed into OfflineGoodsIBean. A non-empty mapGoods is then re-serialized
     * and sent as cartData.
     */
    fun httpGetCartList() {
        mDataListOld.clear()
        mDataListOld.addAll(mDataList)
        val map = HashMap<String, String>()
        //判断是否登录
        val isLogin: Boolean = BusinessUtils.getInstance().isLogin()
        if (!isLogin) {
            //执行离线操作

            var offlineGoodsJson: String
            offlineGoodsJson = DkSPUtils.getString("OFFLINE_GOODID", "")
            if (!TextUtils.isEmpty(offlineGoodsJson)) {
                val gson = Gson()
                val goodIds =
                    gson.fromJson(offlineGoodsJson, OfflineGoodsIBean::class.java)
                val mapGoods = goodIds.mapGoods

                if (mapGoods != null && mapGoods.size != 0) {
                    val cartData = gson.toJson(mapGoods)
                    // Kept so an offline delete in shopCartEvent can rebuild the goods map. It
                    // always holds the cartData of the most recent offline query.
                    mCartData = cartData
                    map["cartData"] = cartData
                    Log.i("cartDataOffline", "离线查询：$mCartData")
                }
            }
        }

        RetrofitHelper.getInstance().apiService.getCartList(DataUtils.getBody(map))
            .compose(BasePresenter.getTransformer())
            .subscribe(
                DkSubscriber(
                    mContext,
                    javaClass,
                    false,
                    object :
                        DkListener<ShopCartListResponse.DatasEntity>() {
                        override fun onSuccess(data: ShopCartListResponse.DatasEntity) {
                            try {
                                // Gathers the voucher templates of all stores into one flat list.
                                // The list is rebuilt from scratch on every success, and a null
                                // store list yields an empty one.
                                mVoucherTemplateVoList = ArrayList()
                                for (storeIndex in data.cartStoreVoList.orEmpty().indices) {
                                    (mVoucherTemplateVoList as ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.VoucherTemplateVoListEntity>).addAll(data.cartStoreVoList[storeIndex].voucherTemplateVoList.orEmpty())
                                }
                                // Per store, the cartItemVoList of every SPU group is concatenated
                                // into cartItemVoListUse, and groups with null or empty items are
                                // skipped. Example: two SPUs holding 2 and 1 items give a list of
                                // 3. A store with no SPUs gets an empty list rather than null,
                                // which notifyData and setDataIsCheck rely on when iterating.
                                mDataList.clear()
                                val dataList = data.cartStoreVoList
                                if (dataList == null || dataList.isEmpty()) {

                                } else {
                                    for (i in dataList.indices) {
                                        val itemList =
                                            ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity>()
                                        val cartStoreVoList =
                                            dataList[i]
                                        val voListBeans = cartStoreVoList.cartSpuVoList
                                        if (voListBeans != null && !voListBeans.isEmpty()) {
                                            for (j in voListBeans.indices) {
                                                val voListBean = voListBeans[j]
                                                val spuVoListBeans = voListBean.cartItemVoList
                                                if (spuVoListBeans == null || spuVoListBeans.isEmpty()) {
                                                    continue
                                                }

                                                for (k in spuVoListBeans.indices) {
                                                    val spuVoListBean = spuVoListBeans[k]
                                                    itemList.add(spuVoListBean)
                                                }
                                            }
                                        }
                                        cartStoreVoList.cartItemVoListUse = ArrayList()
                                        cartStoreVoList.cartItemVoListUse.addAll(itemList)
                                    }
                                }
                                // A non-empty list shows the submit bar and the delete button, and
                                // an empty list hides both. A null list leaves both as they were.
                                if (dataList != null && !dataList.isEmpty()) {
                                    requireView().findViewById<LinearLayout>(R.id.llSubmit).visibility = View.VISIBLE
                                    mDataList.addAll(dataList)
                                    requireView().findViewById<AppCompatTextView>(R.id.tvRight).visibility = View.VISIBLE
                                } else if (dataList != null && dataList.isEmpty()) {
                                    requireView().findViewById<LinearLayout>(R.id.llSubmit).visibility = View.GONE
                                    requireView().findViewById<AppCompatTextView>(R.id.tvRight).visibility = View.GONE
                                }
                                // Runs only after mDataList is refilled, so the helper sees the
                                // new stores alongside the snapshot taken before the request.
                                DataConvertUtils.resetShopCartState(
                                    mDataList,
                                    mDataListOld
                                )
                                mDataListInValid.clear()
                                // The footer is removed on every success so repeated refreshes do
                                // not stack footers. It is added back only when invalid stores
                                // exist.
                                mShopCartAdapter.removeAllFooterView()
                                val cartInValidList =
                                    data.cartStoreVoListInValid
                                if (!Lists.isEmpty(cartInValidList)) {
                                    mDataListInValid.addAll(cartInValidList)
                                    DataConvertUtils.clearWholeSaleData(
                                        mDataListInValid
                                    )
                                    val footerView =
                                        getInValidFootView(cartInValidList)
                                    mShopCartAdapter.addFooterView(footerView)
                                }
                                // The empty view is installed on each success. The adapter falls
                                // back to it when mDataList has no stores.
                                mShopCartAdapter.setEmptyView(getEmptyView())
                                notifyData()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.i("maina", e.toString())
                            }
                        }

                        // Shows the error text carried in the server's failure body.
                        override fun onFailure(data: ShopCartListResponse.DatasEntity) {
                            DkToastUtils.showToast(data.error)
                        }

                        override fun onFinish() {
                            // Uses a nullable view because the response can arrive after the
                            // fragment's view is gone.
                            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                        }

                        override fun onError(e: Throwable) {
                            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                        }
                    })
            )

    }

    /**
     * Builds the empty-cart view. Its left button opens LoginActivity only when the user is not
     * logged in.
     */
    private fun getEmptyView(): View {
        val view: View = View.inflate(mContext, R.layout.layout_empty_shop_cart, null)
        val tvLeft = view.findViewById<TextView>(R.id.tv_left)
        tvLeft.text = "查看收藏"
        val tvRight = view.findViewById<TextView>(R.id.tv_right)
        tvRight.text = "逛逛热销"
        tvLeft.setOnClickListener {
            val isLogin: Boolean =
                BusinessUtils.getInstance().isLogin
            if (!isLogin) {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
        tvRight.setOnClickListener { }
        return view
    }

    /**
     * Flattens the invalid stores into goods with getGoodList. It shows their count and lists them
     * in a nested RecyclerView using ShopCartInnerSoldOutAdapter.
     */
    private fun getInValidFootView(list: List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity>): View {
        val view: View = View.inflate(mContext, R.layout.layout_vertival_container, null)
        val recyclerSoldOut = view.findViewById<View>(R.id.recyclerView_sold_out) as RecyclerView
        val tvClear = view.findViewById<View>(R.id.tv_clear)
        tvClear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val invalidGoodsList: List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> =
                    DataConvertUtils.getGoodList(list)

                // Joins every invalid item's cartId with a trailing comma, e.g. ids 5 and 9 give
                // "5,9,". All of them go to the server in one delete call, and a success triggers
                // a fresh fetch.
                val goodIds = StringBuilder()
                for (cartItemVoListBean in invalidGoodsList) {
                    val id: Int = cartItemVoListBean.cartId
                    goodIds.append("$id,")
                }
                val map: HashMap<String, String> = DataUtils.getEmptyMap()
                map["cartId"] = goodIds.toString()
                RetrofitHelper.getInstance().apiService.deleteCartSelectedList(map)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(
                        DkSubscriber(
                            activity,
                            javaClass,
                            false,
                            object : DkListener<BaseDataBean>() {
                                override fun onSuccess(baseDataBean: BaseDataBean) {
                                    httpGetCartList()
                                }

                                override fun onFailure(
                                    baseDataBean: BaseDataBean
                                ) {
                                    DkToastUtils.showToast(baseDataBean.error)
                                }
                            })
                    )
                // This toast appears as soon as the request is sent, before its result is known.
                DkToastUtils.showToast("清空失效商品")
            }
        })
        recyclerSoldOut.layoutManager = LinearLayoutManager(mContext)
        val invalidGoodsList: List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> =
            DataConvertUtils.getGoodList(list)
        val soldOutAdapter = ShopCartInnerSoldOutAdapter(R.layout.item_shop_cart_goods_invalide, invalidGoodsList)
        val tvNum = view.findViewById<TextView>(R.id.tv_invalide_num)
        tvNum.text = "失效宝贝${invalidGoodsList.size}件"
        recyclerSoldOut.adapter = soldOutAdapter
        return view
    }

    var type = 0
    private lateinit var mAddressList: List<AddressListBean.AddressListEntity>
    /**
     * Assigned only when a cart fetch succeeds. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mVoucherTemplateVoList: List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.VoucherTemplateVoListEntity>
    /**
     * Collects the cartId of every chosen item and drops the final comma, e.g. ids 5 and 9 give
     * "5,9". Everything goes to the server in one request, and a success reloads the cart. With
     * nothing chosen, only a toast is shown.
     */
    fun deleteGoods() {
        val map = HashMap<String, String>()
        val itemVolist =
            DataConvertUtils.getGoodItemVolist(mDataList)
        val goodIds = StringBuffer()
        for (item in itemVolist) {
            //获取已经选择的商品
            val isGoodChoose = item.isGoodChoose
            if (isGoodChoose) {
                val id = item.cartId
                goodIds.append("$id,")
            }
        }
        if (!TextUtils.isEmpty(goodIds)) {
            val substring = goodIds.substring(0, goodIds.length - 1)
            map["cartId"] = substring
            RetrofitHelper.getInstance().apiService.deleteCartSelectedList(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriber(
                    mContext, javaClass, false,
                    object :
                        DkListener<BaseDataBean>() {
                        override fun onSuccess(baseDataBean: BaseDataBean) {
                            httpGetCartList()
                        }

                        override fun onFailure(baseDataBean: BaseDataBean) {
                            DkToastUtils.showToast(baseDataBean.error)
                        }
                    })
                )
        } else {
            DkToastUtils.showToast("请选择您要删除的商品")
        }
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shopCartEvent(event: EventShopCartItemClickBean) {
        // One event can set several flags, and they are handled in order: quantity change,
        // collect, delete. The quantity edit sends the stored token, cartId, buyNum and clientType
        // through a plain Subscriber, so the response body is not parsed. A failed edit reloads
        // the cart, which restores the server's quantities on screen.
        if (event.dataChange) {
            val param: MutableMap<String, String> = HashMap()
            param["token"] = DkSPUtils.getString("token", "")
            param["cartId"] = "" + event.cartId.toString()
            param["buyNum"] = "" + event.buyNum.toString()
            param["clientType"] = "android"
            RetrofitHelper.getInstance().apiService.editCartList(param)
                .compose(BasePresenter.getTransformer())
                .subscribe(object : Subscriber<ResponseBody>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        httpGetCartList()
                    }

                    // Only the local totals are recomputed here; the list is not refetched after a
                    // successful quantity edit.
                    override fun onNext(responseBody: ResponseBody) {
                        notifyData()
                    }
                })
        }
        // Adds the goods' commonId to the favourites. onError is overridden with an empty body, so
        // network errors produce no message.
        if (event.toCollect) {
            val map: HashMap<String, String> = DataUtils.getEmptyMap()
            map["commonId"] = "" + event.commonId.toString()
            RetrofitHelper.getInstance().apiService.collectAdd(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriber(
                    mContext, javaClass, false,
                    object : DkListener<BaseDataBean>() {
                        override fun onError(e: Throwable?) {}
                        override fun onSuccess(baseDataBean: BaseDataBean) {
                            DkToastUtils.showToast("添加收藏成功")
                        }

                        override fun onFailure(baseDataBean: BaseDataBean) {
                            DkToastUtils.showToast(baseDataBean.error)
                        }
                    }))
        }
        // Logged in, the single cartId is deleted on the server and the cart is reloaded. Offline,
        // the request carries cartData as {cartId: buyNum}. On success, mCartData is parsed, that
        // key is removed, and the rest is saved back under OFFLINE_GOODID. Example:
        // {"12":"2","15":"1"}, deleting 12, saves {"15":"1"}. The reload then leaves the item out
        // of the next offline query.
        if (event.toDelete) {
            val isLogin: Boolean =
                BusinessUtils.getInstance().isLogin
            if (isLogin) {
                val map: HashMap<String, String> = DataUtils.getEmptyMap()
                map["cartId"] = "" + event.cartId.toString()
                RetrofitHelper.getInstance().apiService.deleteCartSelectedList(map)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(DkSubscriber(
                        mContext, javaClass, false,
                        object :
                            DkListener<BaseDataBean>() {
                            override fun onSuccess(baseDataBean: BaseDataBean?) {
                                httpGetCartList()
                            }

                            override fun onFailure(
                                baseDataBean: BaseDataBean
                            ) {
                                DkToastUtils.showToast(baseDataBean.error)
                            }
                        })
                    )
            } else {
                try {
                    val map: HashMap<String, String> = HashMap()
                    map["cartId"] = "" + event.cartId.toString()
                    val jsonObject = JSONObject()
                    jsonObject.put("" + event.cartId.toString(), "" + event.buyNum.toString())
                    map["cartData"] = jsonObject.toString()
                    RetrofitHelper.getInstance().apiService.deleteCartSelectedList1(map)
                        .compose(BasePresenter.getTransformer())
                        .subscribe(DkSubscriber<DeleteCartBean>(
                            mContext,
                            javaClass,
                            false,
                            object :
                                DkListener<DeleteCartBean>() {


                                override fun onSuccess(baseDataBean: DeleteCartBean?) {
                                    val goodsIBean = OfflineGoodsIBean()
                                    var mapGoods: HashMap<String, String>? = null
                                    mapGoods = json2map(mCartData)
                                    mapGoods.remove("" + event.cartId.toString())
                                    goodsIBean.mapGoods = mapGoods
                                    val jsonGoods = Gson().toJson(goodsIBean)
                                    DkSPUtils.saveString("OFFLINE_GOODID", jsonGoods)
                                    httpGetCartList()
                                }

                                override fun onFailure(
                                    baseDataBeane: DeleteCartBean
                                ) {
                                    DkToastUtils.showToast(baseDataBeane.error)
                                }
                            })
                        )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Set only in the offline branch of httpGetCartList. The offline delete path reads it through
     * json2map.
     */
    private lateinit var mCartData: String

    val Type_Normal = 1

    /**
     * Parses a JSON object into a string map. A JsonSyntaxException is swallowed, leaving the
     * empty map created on the first line as the result.
     */
    private fun json2map(mCartData: String?): HashMap<String, String> {
        var res: HashMap<String, String> = HashMap()
        try {
            val gson = Gson()
            res =
                gson.fromJson(mCartData, object : TypeToken<HashMap<String?, String?>?>() {}.type)
        } catch (e: JsonSyntaxException) {
        }
        return res
    }

    /**
     * Mirrors the registration in init, so no events reach this fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}

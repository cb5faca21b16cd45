/*
 * Builds a profile screen made of four tile grids: buyer center, orders, account and functions.
 * Each grid is filled from a fixed list of labels, and each tile click is routed by matching the
 * tile's label text after a login check. On every resume, and on every RefreashUserInfoBus event,
 * it fires five independent network requests. Their responses fill the header (avatar, level,
 * name), the statistic text views, saved preference values and the badge counts on two function
 * tiles. The profile and statistic callbacks check view for null before touching widgets, and
 * their failures go to getUserInfoError, which resets the related widgets. EventBus registration
 * happens in init and is undone in onDestroy.
 */
package com.bralavan.wine.ui.main.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.ShopInnerBean
import com.bralavan.wine.bean.StatStoreOrdersNumBean
import com.bralavan.wine.bean.UNI02SettleinBean
import com.bralavan.wine.bean.UNI02StoreInfoBean
import com.bralavan.wine.bean.UNI02UpLoadResultBean
import com.bralavan.wine.bean.UserInfoBean
import com.bralavan.wine.bean.VInfoBean
import com.bralavan.wine.bean.VTotalBean
import com.bralavan.wine.bean.ebbean.RefreashUserInfoBus
import com.bralavan.wine.bean.UserInfoNew
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.ui.dataflow.DataFlowActivity
import com.bralavan.wine.ui.dataflow.activity.DataFlowMainActivity
import com.bralavan.wine.ui.address.AddressListActivity
import com.bralavan.wine.ui.login.ProtocolActivity
import com.bralavan.wine.ui.mine.SettingActivity
import com.bralavan.wine.ui.mine.businessgroup.MyBusinessGroupActivity
import com.bralavan.wine.ui.mine.coupon.CouponActivity
import com.bralavan.wine.ui.mine.favorate.MyFavoriteActivity
import com.bralavan.wine.ui.mine.footprint.FootPrintActivity
import com.bralavan.wine.ui.mine.guarantee.activity.GuaranteeActivity
import com.bralavan.wine.ui.mine.guarantee.activity.GuaranteeResponsibilityActivity
import com.bralavan.wine.ui.mine.it_service.ITServiceActivity
import com.bralavan.wine.ui.mine.personal.PersonalInfoActivity
import com.bralavan.wine.ui.mine.settlein.uni02.activity.UNI02_1_Activity
import com.bralavan.wine.ui.mine.settlein.uni02.activity.UNI02_6_Activity
import com.bralavan.wine.ui.mine.store.UNI02StoreActivity
import com.bralavan.wine.ui.mine.store.dialog.DaoBaoShengJiDialog
import com.bralavan.wine.ui.mine.tongbao.ProfitAccountActivity
import com.bralavan.wine.ui.msgcenter.MsgCenterActivity
import com.bralavan.wine.ui.order.MyOrderActivity
import com.bralavan.wine.ui.order.RefundListActivity
import com.bralavan.wine.utils.DataUtils
import com.bralavan.wine.utils.DkSPUtils
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.NumberUtils
import com.bralavan.wine.utils.glide.GlideUtils
import com.bralavan.wine.view.SpacesItemDecoration

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_mine.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * refreshInfoBus receives RefreashUserInfoBus events only while registered, which lasts from init
 * until onDestroy.
 */
class MineFragment : BaseFragment() {

    /**
     * Cleared and refilled by initBuyCenter, so calling it again does not duplicate tiles.
     */
    var buyerCenter = ArrayList<ShopInnerBean>()
    lateinit var mBuyerCenterAdapter: MineBuyerCenterAdapter
    var orderData = ArrayList<ShopInnerBean>()
    lateinit var mOrderAdapter: MineOrderAdapter
    var accountData = ArrayList<ShopInnerBean>()
    lateinit var mAccountAdapter: MineAccountAdapter
    /**
     * Order matters: getOrderHint writes badges by fixed index and expects "我的云仓" at 0 and "我的担保"
     * at 1, as initFunction adds them.
     */
    var functionData = ArrayList<ShopInnerBean>()
    lateinit var mFunctionAdapter: MineFunctionAdapter
    /**
     * Assigned only in a successful httpUserInfo response; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mUserInfoBean: UserInfoBean

    override fun setLayout(): Int {
        return R.layout.fragment_mine
    }

    /**
     * ebRegister here is paired with ebUnRegister in onDestroy, so the event handler stays live
     * for the whole fragment lifetime rather than just while it is visible.
     */
    override fun init(savedInstanceState: Bundle?) {
        ebRegister()
        initView()
        initData()
    }

    private fun initData() {

    }

    private fun initView() {
        initClick()
        initRecycler()
    }

    private fun initClick() {
        ivSetting.setOnClickListener {
            // Passing true to checkLogin gates the click: the target screen opens only when the
            // check returns true, and the same gate guards every tile and header click in this
            // class.
            if (DataUtils.checkLogin(requireActivity(), true)) {
                SettingActivity.startThis(requireActivity())
            }
        }
        ivMsg.setOnClickListener {
            if (DataUtils.checkLogin(requireActivity(), true)) {
                MsgCenterActivity.startThis(requireActivity())
            }
        }
        // Head image, name and level icon all share one handler, so changing the target in
        // toPersonalInfoActivity changes all three.
        ivHead.setOnClickListener {
            toPersonalInfoActivity()
        }
        tvName.setOnClickListener {
            toPersonalInfoActivity()
        }

        ivLevel.setOnClickListener {
            toPersonalInfoActivity()
        }
    }

    private fun toPersonalInfoActivity() {
        if (DataUtils.checkLogin(requireActivity(), true)) {
            PersonalInfoActivity.startThis(requireActivity())
        }
    }

    private fun initRecycler() {
        initBuyCenter()
        initOrder()
        initAccount()
        initFunction()
    }

    private fun initFunction() {
        // Clearing first matters because getOrderHint may call this again when the list is empty;
        // without it, tiles would be appended twice.
        functionData.clear()
        functionData.add(ShopInnerBean(R.mipmap.ic_mine_function0, "我的云仓"))
        functionData.add(ShopInnerBean(R.mipmap.ic_mine_function1, "我的担保"))
        functionData.add(ShopInnerBean(R.mipmap.ic_mine_function2, "我的商群"))
        functionData.add(ShopInnerBean(R.mipmap.ic_mine_function3, "入驻云仓"))
        // The click handler below opens the tech-service fee for this label, which had no tile.
        functionData.add(ShopInnerBean(R.mipmap.ic_mine_function4, "技术服务"))
        // A new adapter is created on each call, so rerunning this replaces the adapter on
        // recyclerFunction and the field together.
        mFunctionAdapter = MineFunctionAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as ShopInnerBean
                if (DataUtils.checkLogin(requireActivity(), true)) {
                    // Dispatch is by label text: each string here must equal the one passed to
                    // add() above, or that tile silently does nothing when tapped.
                    when (item.name) {
                        "技术服务" -> {
                            ITServiceActivity.startThis(requireActivity())
                        }

                        "入驻云仓" -> {
                            toUNI02()
                        }

                        "帮助中心" -> {
                            ProtocolActivity.startThis(activity, 6)
                        }
                        "我的商群" -> {
                            MyBusinessGroupActivity.startThis(requireActivity())
                        }
                        "我的云仓" -> {
                            toStore()
                        }

                        "我的担保" -> {
                            startActivity(Intent(activity, GuaranteeActivity::class.java))
                        }

                    }
                }
            }
        }
        // Span 4 holds four function entries a row.
        recyclerFunction.layoutManager = GridLayoutManager(mContext, 4)
        recyclerFunction.adapter = mFunctionAdapter
        mFunctionAdapter.setNewData(functionData)
    }

    //点击我的云仓
    private fun toStore() {
        // Asks the server for store state before navigating; the response code, not a local flag,
        // decides which screen opens.
        RetrofitHelper.getInstance().apiService
            .getUNI02StoreInfo()
            .compose<UNI02StoreInfoBean>(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(requireActivity(), false, object : MyNewListener<UNI02StoreInfoBean>() {
                override fun onComplete(uni02StoreInfoBean: UNI02StoreInfoBean) {
                    // Routing by code: 200 opens the store, 609 opens
                    // GuaranteeResponsibilityActivity with type "2", 611 opens the prefilled
                    // guarantee page, 612 shows the dialog, and any other code toasts msg.
                    when (uni02StoreInfoBean.code) {
                        200 -> {
                            startActivity(Intent(requireActivity(), UNI02StoreActivity::class.java))
                        }
                        609 -> {
                            startActivity(Intent(requireActivity(), GuaranteeResponsibilityActivity::class.java).putExtra("type", "2"))
                        }
                        611 -> {
                            //跳转去担保
                            var uni02UpLoadResultBean = UNI02UpLoadResultBean()
                            uni02UpLoadResultBean.body = UNI02UpLoadResultBean.BodyBean()
                            uni02UpLoadResultBean.body.data = UNI02UpLoadResultBean.BodyBean.DataBean()
                            uni02UpLoadResultBean.body.data.Username=uni02StoreInfoBean.body.Username
                            uni02UpLoadResultBean.body.data.UserId=uni02StoreInfoBean.body.UserId
                            uni02UpLoadResultBean.body.data.Phone=uni02StoreInfoBean.body.Phone
                            mContext.startActivity(Intent(mContext, UNI02_6_Activity::class.java)
                                .putExtra("title", "UNI02")
                                .putExtra("danbaoInfo", uni02UpLoadResultBean))
                        }
                        612 -> {
                            //修改信息
                            openUNI02DaBaoUpDate()
                        }
                        else -> {
                            DkToastUtils.showToast(uni02StoreInfoBean.msg)
                        }
                    }
                }
            }))
    }

    // 612 (the guarantor refused) offers the guarantee upgrade
    private fun openUNI02DaBaoUpDate() {
        DaoBaoShengJiDialog(requireActivity()).show()
    }

    //点击入住我的云仓
    private fun toUNI02() {
        // Read from preferences with a null default and passed unchanged to getUni02Status.
        val memberName = DkSPUtils.getString("member_name",null)
        RetrofitHelper.getInstance()
            .apiService
            .getUni02Status(memberName)
            .compose<UNI02SettleinBean>(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(requireActivity(), false, object : MyNewListener<UNI02SettleinBean>() {

                override fun onComplete(uni02SettleinBean: UNI02SettleinBean) {
                    // Only codes 200 and 999 go on; any other code, such as 500, just shows the
                    // server message.
                    if (uni02SettleinBean.code != 200 && uni02SettleinBean.code != 999) {
                        DkToastUtils.showToast(uni02SettleinBean.msg)

                    } else {
                        // Short-circuit: for code 999 the body is never read and may be null,
                        // while for 200 the body and data must be non-null. For example, code 200
                        // with ensureStatus 0 also opens the first step.
                        if (uni02SettleinBean.code == 999 || uni02SettleinBean.body!!.data!!.ensureStatus == 0) {
                            startActivity(Intent(requireActivity(), UNI02_1_Activity::class.java))
                            return
                        }
                        var uni02UpLoadResultBean = UNI02UpLoadResultBean()
                        uni02UpLoadResultBean.body = UNI02UpLoadResultBean.BodyBean()
                        uni02UpLoadResultBean.body.data = UNI02UpLoadResultBean.BodyBean.DataBean()
                        // On this path storeJoinin must be non-null; its invite id, name, mobile
                        // and pcUrl fill the bean handed to the guarantee screen.
                        uni02UpLoadResultBean.body.data.UserId = uni02SettleinBean.body!!.data!!.storeJoinin!!.vInviteId
                        uni02UpLoadResultBean.body.data.Username = uni02SettleinBean.body!!.data!!.storeJoinin!!.vName
                        uni02UpLoadResultBean.body.data.Phone = uni02SettleinBean.body!!.data!!.storeJoinin!!.vMobile
                        uni02UpLoadResultBean.body.data.pcUrl = uni02SettleinBean.body!!.data!!.storeJoinin!!.pcUrl
                        // For example, ensureStatus 1 adds the "Uni02IntoSuccess" extra, while
                        // ensureStatus 2 opens the same screen without it.
                        if (uni02SettleinBean.body!!.data!!.ensureStatus == 1) {
                            startActivity(Intent(requireActivity(), UNI02_6_Activity::class.java).putExtra("title", "UNI02")
                                .putExtra("danbaoInfo", uni02UpLoadResultBean)
                                .putExtra("Uni02IntoSuccess", "担保成功"))
                        } else {
                            startActivity(Intent(requireActivity(), UNI02_6_Activity::class.java).putExtra("title", "UNI02")
                                .putExtra("danbaoInfo", uni02UpLoadResultBean))
                        }
                    }
                }
            }))
    }

    private fun initAccount() {
        accountData.clear()
        accountData.add(ShopInnerBean(R.mipmap.ic_mine_account, "我的账户"))
        accountData.add(ShopInnerBean(R.mipmap.ic_mine_data_center, "数据确权中心"))
        accountData.add(ShopInnerBean(R.mipmap.ic_mine_data_flow, "数据流量"))
        // As in the other grids, each label in the when below must match its add() string exactly.
        mAccountAdapter = MineAccountAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as ShopInnerBean
                if (DataUtils.checkLogin(requireActivity(), true)) {
                    when (item.name) {
                        "数据流量" -> {
                            startActivity(Intent(this@MineFragment.mContext, DataFlowActivity::class.java))
                        }
                        "我的账户" -> {
                            ProfitAccountActivity.startThis(requireActivity())
                        }

                        "数据确权中心" -> {
                            val intent = Intent(this@MineFragment.mContext, DataFlowMainActivity::class.java)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        // Two columns for three tiles give two rows, with the last tile alone.
        recyclerAccount.layoutManager = GridLayoutManager(mContext, 2)
        recyclerAccount.addItemDecoration(SpacesItemDecoration(20, 2, true))
        recyclerAccount.adapter = mAccountAdapter
        mAccountAdapter.setNewData(accountData)
    }

    private fun initOrder() {
        tvOrderAll.setOnClickListener {
            // Tab 0 opens the full order list; unlike the tiles, this check passes context rather
            // than requireActivity().
            if (DataUtils.checkLogin(context, true)) {
                MyOrderActivity.startThis(requireActivity(), 0)
            }
        }
        orderData.clear()
        orderData.add(ShopInnerBean(R.mipmap.ic_order_pay, "待付款"))
        orderData.add(ShopInnerBean(R.mipmap.ic_order_send, "待发货"))
        orderData.add(ShopInnerBean(R.mipmap.ic_order_reciver, "待收货"))
        orderData.add(ShopInnerBean(R.mipmap.ic_order_comment, "待评价"))
        orderData.add(ShopInnerBean(R.mipmap.ic_order_refund, "退款/售后"))
        mOrderAdapter = MineOrderAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as ShopInnerBean
                if (DataUtils.checkLogin(requireActivity(), true)) {
                    when (item.name) {
                        "待付款" -> {
                            //0 首页进入全部 1 代付款 2 待后发货 3 待收货 4待评价
                            MyOrderActivity.startThis(requireActivity(), 1)
                        }
                        "待发货" -> {
                            MyOrderActivity.startThis(requireActivity(), 2)
                        }
                        "待收货" -> {
                            MyOrderActivity.startThis(requireActivity(), 3)
                        }
                        "待评价" -> {
                            MyOrderActivity.startThis(requireActivity(), 4)
                        }
                        "退款/售后" -> {
                            RefundListActivity.startThis(requireActivity())
                        }
                    }
                }
            }
        }
        // Span 5 places all five order tiles in a single row.
        recyclerOrder.layoutManager = GridLayoutManager(mContext, 5)
        recyclerOrder.adapter = mOrderAdapter
        mOrderAdapter.setNewData(orderData)
    }

    private fun initBuyCenter() {
        buyerCenter.clear()
        buyerCenter.add(ShopInnerBean(R.mipmap.ic_mine_collect, "收藏"))
        buyerCenter.add(ShopInnerBean(R.mipmap.ic_mine_footer, "足迹"))
        buyerCenter.add(ShopInnerBean(R.mipmap.ic_mine_cououp, "优惠券"))
        buyerCenter.add(ShopInnerBean(R.mipmap.ic_mine_address, "地址管理"))
        mBuyerCenterAdapter = MineBuyerCenterAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as ShopInnerBean
                if (DataUtils.checkLogin(requireActivity(), true)) {
                    when (item.name) {
                        "收藏" -> {
                            startActivity(Intent(requireActivity(), MyFavoriteActivity::class.java))
                        }
                        "足迹" -> {
                            startActivity(Intent(requireActivity(), FootPrintActivity::class.java))
                        }
                        "优惠券" -> {
                            CouponActivity.startThis(requireActivity())
                        }
                        "地址管理" -> {
                            AddressListActivity.startThis(requireActivity(), false)
                        }
                    }
                }
            }
        }
        // Span 4 fits the four buyer tiles in one row.
        recyclerBuyerCenter.layoutManager = GridLayoutManager(mContext, 4)
        recyclerBuyerCenter.adapter = mBuyerCenterAdapter
        mBuyerCenterAdapter.setNewData(buyerCenter)
    }


    /**
     * 账户我的数据接口
     */
    private fun httpFourValue() {
        // Fills three of the four statistic views. Any failure resets all four via
        // getUserInfoError(2), including the total written by getVValue.
        RetrofitHelper.getInstance().apiService
                .vInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1<VInfoBean>(mContext, javaClass, false, false, object : DkListenerV1<VInfoBean>() {
                    override fun onSuccess(vInfoBean: VInfoBean, code: String, message: String) {
                        // The response can arrive after the view is torn down, so widgets are
                        // fetched through view rather than the synthetic properties, and only
                        // after this check.
                        if (view == null) return
                        view!!.findViewById<TextView>(R.id.tvDataValue).text = NumberUtils.getTwoNumStr2(vInfoBean.sumV)
                        // Shows shopV and checkV as a single "a/b" text, each formatted by
                        // getTwoNumStr2.
                        view!!.findViewById<TextView>(R.id.tvDataValueMouth).text = String.format("%s/%s", NumberUtils.getTwoNumStr2(vInfoBean.shopV), NumberUtils.getTwoNumStr2(vInfoBean.checkV))
                        view!!.findViewById<TextView>(R.id.tvRevenue).text = NumberUtils.getTwoNumStr2(vInfoBean.balance)
                    }

                    override fun onFailure(vInfoBean: VInfoBean, code: String, message: String) {
                        getUserInfoError(2)
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        getUserInfoError(2)
                    }
                }))
    }

    /**
     * 获取主页总V
     */
    fun getVValue() {
        RetrofitHelper.getInstance().apiService
                .vTotal()
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1<VTotalBean>(mContext, javaClass, false, object : DkListenerV1<VTotalBean>() {
                    override fun onSuccess(vTotalBean: VTotalBean, code: String, message: String) {
                        if (view == null) return
                        // The formatted GroupV gets a trailing "V"; the reset in
                        // getUserInfoError(2) keeps the same suffix with 0.
                        view!!.findViewById<TextView>(R.id.tvDataValueTotal).text = String.format("%sV", NumberUtils.getTwoNumStr2(vTotalBean.GroupV))
                    }

                    // Unlike httpFourValue, this failure path also toasts the server message
                    // before resetting the statistics.
                    override fun onFailure(vTotalBean: VTotalBean, code: String, message: String) {
                        DkToastUtils.showToast(message)
                        getUserInfoError(2)
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        getUserInfoError(2)
                    }
                }))
    }

    /**
     * 获取用户基本信息
     */
    fun httpUserInfo() {
        RetrofitHelper.getInstance().apiService
                .userInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1<UserInfoBean>(mContext, javaClass, false, object : DkListenerV1<UserInfoBean>() {
                    override fun onSuccess(userInfoBean: UserInfoBean, code: String, message: String) {
                        if (view == null) return
                        // Stored before the widgets are touched; skipped entirely when the view is
                        // already gone.
                        mUserInfoBean = userInfoBean
                        GlideUtils.setImageHeader(mContext, userInfoBean.avatarUrl, view!!.findViewById<ImageView>(R.id.ivHead))
                        view!!.findViewById<ImageView>(R.id.ivLevel).visibility = View.VISIBLE
                        GlideUtils.setLevelWithUrl(mContext, userInfoBean.levelPic, view!!.findViewById<ImageView>(R.id.ivLevel))
                        view!!.findViewById<TextView>(R.id.tvName).text = userInfoBean.trueName
                        // doNetGetUserData also writes "key_mobile", so whichever of the two
                        // responses arrives last decides the saved value.
                        DkSPUtils.saveString("key_mobile", userInfoBean.mobile)
                        DkSPUtils.saveInt("key_isReal", userInfoBean.isReal)
                        DkSPUtils.saveString("key_realname", userInfoBean.realName)
                        updateIm(userInfoBean)
                    }

                    override fun onFailure(userInfoBean: UserInfoBean, code: String, message: String) {
                        getUserInfoError(1)
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        getUserInfoError(1)
                    }
                }))
    }

    private fun updateIm(userInfoBean: UserInfoBean) {
    }
    private fun doNetGetUserData() {
        // With false passed to checkLogin, a logged-out user simply gets no request here.
        if (!DataUtils.checkLogin(requireActivity(), false)) {
            return
        }
        RetrofitHelper.getInstance()
                .apiService.getCurrentStore()
                .compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<BaseUpdateDataBean<UserInfoNew>>() {
                    override fun onComplete(dataBean: BaseUpdateDataBean<UserInfoNew>) {
                        // Both the success flag and non-null data are required; otherwise nothing
                        // is saved.
                        if (dataBean.success) {
                            if (dataBean.data != null) {
                                DkSPUtils.saveString("key_mobile", dataBean.data!!.phone)
                                DkSPUtils.saveString("user_id", dataBean.data!!.userid)
                            }
                        }
                    }

                }))
    }


    private fun getUserInfoError(type: Int) {
        //先注销掉
        DkSPUtils.saveString("token", "")
        // The token is overwritten before this check, so it happens even when the response arrives
        // after the view is gone.
        if (view == null) return
        // Type 1 resets the header; any other value, as the statistic requests pass 2, resets the
        // four statistic views.
        if (type == 1) {//请求用户信息失败
            // INVISIBLE keeps the level icon's layout space, so the header does not shift.
            ivLevel.visibility = View.INVISIBLE
            ivHead.setImageResource(R.mipmap.ic_default)
            tvName.text = "点击登录"
        } else {//请求四个统计数出错
            // Each statistic shows 0, and the total keeps its "V" suffix to match getVValue.
            view!!.findViewById<TextView>(R.id.tvDataValueTotal).text = String.format("%sV", 0)
            view!!.findViewById<TextView>(R.id.tvDataValue).text = String.format("%s", 0)
            view!!.findViewById<TextView>(R.id.tvDataValueMouth).text = String.format("%s", 0)
            view!!.findViewById<TextView>(R.id.tvRevenue).text = String.format("%s", 0)
        }
    }

    /**
     * The five requests run independently, and their responses can arrive in any order; each
     * updates only its own widgets or preferences.
     */
    override fun onResume() {
        super.onResume()
        doNetGetUserData()
        httpFourValue()
        httpUserInfo()
        getVValue()
        getOrderHint()
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, and it triggers the same five requests
     * as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshInfoBus(refreshUserInfoBus: RefreashUserInfoBus) {
        doNetGetUserData()
        httpFourValue()
        httpUserInfo()
        getVValue()
        getOrderHint()
    }

    /**
     * Updates the badge counts on the "我的云仓" and "我的担保" function tiles.
     */
    private fun getOrderHint() {
        RetrofitHelper.getInstance().apiService
            .getStoreOrderNum()
            .compose<StatStoreOrdersNumBean>(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(requireActivity(), false, object : MyNewListener<StatStoreOrdersNumBean>() {
                override fun onComplete(bean: StatStoreOrdersNumBean) {
                    // A null code or any code other than 200 leaves the current badges unchanged.
                    if (bean.code == null || bean.code != 200) return
                    // Rebuilds the tiles and adapter if the list is empty, so the index writes
                    // below have targets.
                    if (functionData.isEmpty()) initFunction()
                    functionData.forEach {
                        if (it.name == "我的担保") {
                            // Writes by fixed index rather than through it. For example,
                            // ensureNoticeNum 3 sets the point of functionData[1] to 3, which is
                            // correct only while "我的担保" stays second.
                            functionData[1].point = bean.body!!.ensureNoticeNum
                        }
                        if (it.name == "我的云仓") {
                            functionData[0].point = bean.body!!.storeOrdersNum
                        }
                    }
                    // Resetting the data makes the adapter redraw with the new point values.
                    mFunctionAdapter.setNewData(functionData)
                }

                // On a request error, both badges are cleared to 0 by the same fixed indexes.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    if (functionData.isEmpty()) initFunction()
                    functionData.forEach {
                        if (it.name == "我的担保") {
                            functionData[1].point =  0
                        }
                        if (it.name == "我的云仓") {
                            functionData[0].point =  0
                        }
                    }
                    mFunctionAdapter.setNewData(functionData)
                }
            }))
    }

    override fun onDestroy() {
        super.onDestroy()
        ebUnRegister()
    }

    companion object {
        /**
         * Builds a fragment with no arguments; all content is loaded after init and on resume.
         */
        fun newInstance() = MineFragment()
    }
}

/*
 * Shows the signed-in member's account screen: it loads a home response once, then fills in the
 * avatar, name, the three balances and a grid of account actions. initView builds the toolbar, the
 * action grid and the activation prompt first; initData then fetches the data, and
 * onGetHomeDataSuccess stores it in mTongBaoHomeResponse and mMember. The click handlers read
 * those two fields, so their behaviour depends on whether the response has arrived and on the
 * member's isActivity and mobile values. The password-reset action opens a confirmation dialog and
 * then sends a separate request whose result is only shown as a toast.
 */
package com.bralavan.wine.ui.mine.tongbao

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.qcloud.tim.uikit.component.CircleImageView
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.ShopInnerBean
import com.bralavan.wine.bean.TongBaoHomeResponse
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.ui.mine.personal.PhoneHandlerActivity
import com.bralavan.wine.ui.mine.tongbao.active.AccountActivationActivity
import com.bralavan.wine.ui.mine.tongbao.bill.BillingSettingActivity
import com.bralavan.wine.ui.mine.tongbao.cardlist.MyCardActivity
import com.bralavan.wine.ui.mine.tongbao.modifypwd.TongbaoModifyPwdActivity
import com.bralavan.wine.ui.mine.tongbao.withdrawal.WithDrawActivity
import com.bralavan.wine.ui.web.WebActivity
import com.bralavan.wine.utils.DKAlertHelper
import com.bralavan.wine.utils.DataUtils
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.glide.GlideUtils
import com.bralavan.wine.view.toobar.ToolbarBuilder

import java.math.BigDecimal

class TongBaoActivity : BaseActivity() {
    override fun setLayout(): Int {
        return R.layout.activity_tongbao

    }

    override fun init(savedInstanceState: Bundle?) {
        // initView runs before initData so every listener is attached before any response can
        // update the views or fields.
        initView()
        initData()
    }

    private fun initData() {
        // This is the only place the home data is requested, and init calls it once; binding a
        // phone or activating the account elsewhere is not reflected here until the activity is
        // created again.
        RetrofitHelper.getInstance().apiService.getTongBaoHome().compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1<TongBaoHomeResponse>(mContext, javaClass, object : DkListenerV1<TongBaoHomeResponse?>() {
                    override fun onSuccess(t: TongBaoHomeResponse?, code: String?, message: String?) {
                        // A null body is ignored, so the views keep their layout defaults and
                        // mMember stays the default bean.
                        t?.let {
                            onGetHomeDataSuccess(t)
                        }
                    }

                    override fun onFailure(t: TongBaoHomeResponse?, code: String?, message: String?) {
                        message?.let {
                            DkToastUtils.showToast(message)
                        }
                    }
                }))
    }

    /**
     * 成功获取
     */
    private fun onGetHomeDataSuccess(tongBaoHomeResponse: TongBaoHomeResponse) {
        mTongBaoHomeResponse = tongBaoHomeResponse
        tongBaoHomeResponse.member?.let {
            GlideUtils.setImageHeader(mContext, it.avatar, findViewById<CircleImageView>(R.id.iv_avater))
            findViewById<TextView>(R.id.tv_name).apply {
                this.text = it.memberName
            }
            findViewById<TextView>(R.id.tv_warn).apply {
                // When the member is not activated, both the warning text and the prompt show and
                // the action grid is removed; once activated, both texts become INVISIBLE, so they
                // still take up space.
                this.visibility = if (it.isActivity) View.INVISIBLE else View.VISIBLE
            }
            findViewById<TextView>(R.id.tvActivity).apply {
                this.visibility = if (!it.isActivity) View.VISIBLE else View.INVISIBLE
            }
            findViewById<RecyclerView>(R.id.recycler).visibility = if (it.isActivity) View.VISIBLE else View.GONE
            // The prompt text follows the same empty-mobile test the click handler in initView
            // uses, so the label matches where a tap leads: phone binding first, then activation.
            if (it.mobile.isEmpty()) {
                findViewById<TextView>(R.id.tvActivity).text = "请先绑定手机号"
            } else {
                findViewById<TextView>(R.id.tvActivity).text = "请先激活账号"
            }
            // mMember is replaced only when member is non-null; otherwise it keeps the default
            // bean even though mTongBaoHomeResponse has already been set.
            mMember = it
        }
        tongBaoHomeResponse.balance?.let {
            // Each balance is shown with its own toString, with no extra formatting.
            findViewById<TextView>(R.id.tv_consumeBalance).text = it.consumeBalance.toString()
            findViewById<TextView>(R.id.tv_balance).text = it.balance.toString()
            findViewById<TextView>(R.id.tv_incomeBalance).text = it.incomeBalance.toString()
        }
    }

    private fun initView() {
        setTitleBg2()
        ToolbarBuilder.with(this)
                .setTitle("我的账户")
                .bind()
        initRecycler()
        findViewById<TextView>(R.id.tvActivity).setOnClickListener {
            // Before the first response arrives, this reads the default-constructed MemberBean.
            if (mMember.mobile.isEmpty()) {
                PhoneHandlerActivity.startThis(this, 0)
            } else {
                startActivity(
                        Intent(mContext, AccountActivationActivity::class.java)
                                .apply {
                                    // The member is passed under "key_data", so the receiving
                                    // screen reads the same object this screen used to decide
                                    // where to go.
                                    putExtra("key_data", mMember)
                                }
                )
            }
        }
    }


    companion object {
        fun startThis(activity: Activity) {
            // When checkLogin returns false the screen is not opened; anything else that happens
            // in that case is up to checkLogin.
            if (!DataUtils.checkLogin(activity, true)) {
                return
            }
            activity.startActivity(
                    Intent(activity, TongBaoActivity::class.java)
            )
        }
    }

    /**
     * Returning no presenter means this screen makes its Retrofit calls itself.
     */
    override fun setPresenter(): BasePresenter<*>? {
        return null
    }

    private fun initRecycler() {
        // Three columns place the five tiles in two rows, three and then two.
        val gridLayoutManager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = gridLayoutManager
        val shopInnerBeans = ArrayList<ShopInnerBean>()
        shopInnerBeans.add(ShopInnerBean(R.mipmap.tongbao2, "商群扶持"))
        shopInnerBeans.add(ShopInnerBean(R.mipmap.tongbao3, "银行卡绑定"))
        shopInnerBeans.add(ShopInnerBean(R.mipmap.tongbao4, "找回密码"))
        shopInnerBeans.add(ShopInnerBean(R.mipmap.tongbao5, "修改密码"))
        shopInnerBeans.add(ShopInnerBean(R.mipmap.ic_bill_setting, "分账设置"))

        val adapter = ShopInterFragment.IterAdapter(R.layout.item_inner_shop, shopInnerBeans)
        // Tiles are chosen by comparing label strings, so the labels added above must match these
        // comparisons exactly; changing one on either side leaves that tile with no action.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            if (mMember.isActivity) {
                if (shopInnerBeans[position].name == "手机缴费") {
                    WebActivity.startUrlThis(mContext, "http://m.shop.example/UserCenter/PhoneVoucher/VoucherCenter.aspx", true)
                }

                if (shopInnerBeans[position].name == "找回密码") {
                    alertModifyPwd()
                }
                // This branch reads the lateinit mTongBaoHomeResponse. It is reached only when
                // mMember.isActivity is true, and mMember is replaced only in onGetHomeDataSuccess,
                // after mTongBaoHomeResponse has been assigned.
                if (shopInnerBeans[position].name == "商群扶持") {
                    // The balance is compared as a BigDecimal against 100: a balance of 99.5 gives
                    // compareTo < 0 and shows the toast, while exactly 100 gives 0 and opens the
                    // withdrawal screen.
                    var balance = BigDecimal(mTongBaoHomeResponse.balance.balance)
                    var minBalance = BigDecimal(100)
                    if (balance.compareTo(minBalance) >= 0) {
                        startActivity(
                                Intent(mContext, WithDrawActivity::class.java)
                                        .apply {
                                            putExtra("key_data", mMember)
                                        }
                        )
                    } else {
                        DkToastUtils.showToast("余额不足100,无法提现")
                    }

                }
                if (shopInnerBeans[position].name == "银行卡绑定") {
                    startActivity(Intent(mContext, MyCardActivity::class.java))
                }
                if (shopInnerBeans[position].name == "修改密码") {
                    startActivity(Intent(mContext, TongbaoModifyPwdActivity::class.java))
                }

                if (shopInnerBeans[position].name == "分账设置") {
                    startActivity(Intent(mContext, BillingSettingActivity::class.java))
                }
            } else {
                // Any tile tapped by a member who is not activated opens account activation
                // instead of its own action.
                startActivity(Intent(mContext, AccountActivationActivity::class.java)
                        .apply {
                            putExtra("key_data", mMember)
                        }
                )
            }
        }
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    /**
     * 重置支付密码
     */
    var mDialog: AlertDialog? = null
    /**
     * The dialog is stored in mDialog because both button listeners dismiss it through that field;
     * they read it when clicked, after show() has returned and the assignment has taken place.
     */
    private fun alertModifyPwd() {
        mDialog = DKAlertHelper.DKBuilderHelper(this)
                .setTitle("重置支付密码")
                .setMessage("确定要重置您的支付密码么？")
                .setSureText("去设置")
                .setCancelText("取消")
                .setOnPositiveClickListener(View.OnClickListener {
                    // The request is started before the dialog closes and runs on its own; closing
                    // the dialog does not cancel it.
                    sendPwd()
                    mDialog?.dismiss()
                })
                .setOnNagetiveClickListener(View.OnClickListener {
                    mDialog?.dismiss()
                })
                .show()
    }

    private fun sendPwd() {
        RetrofitHelper.getInstance().apiService.sendPayPwd().compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1<Any>(mContext, javaClass, object : DkListenerV1<Any?>() {
                    override fun onSuccess(t: Any?, code: String?, message: String?) {
                        // Success and failure are handled the same way: the server message is
                        // shown when present, and nothing else on the screen changes.
                        message?.let { DkToastUtils.showToast(message) }
                    }

                    override fun onFailure(t: Any?, code: String?, message: String?) {
                        message?.let { DkToastUtils.showToast(message) }
                    }
                }))
    }


    /**
     * lateinit means any read before the first successful response throws; the branch that reads
     * it is guarded through mMember.isActivity.
     */
    lateinit var mTongBaoHomeResponse: TongBaoHomeResponse

    /**
     * Starts as an empty bean so the click handlers always have an object to read before the
     * response arrives.
     */
    var mMember: TongBaoHomeResponse.MemberBean = TongBaoHomeResponse.MemberBean()
}

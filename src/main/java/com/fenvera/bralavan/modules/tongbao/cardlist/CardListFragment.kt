/*
 * Shows the user's bank cards and lets them set one as default or unbind it, after a confirmation
 * dialog and a payment password. init builds the list, then loads the cards from the API. Tapping
 * a card stores it in mSelectedCard and opens an options dialog; the chosen index goes into mOpt
 * and picks the confirmation text. Confirming opens a password popup whose text watcher debounces
 * typing through mHandler and delayRun. delayRun sends the request for mSelectedCard with
 * strInputPwd and reloads the list on success, so all three fields must be set before it runs.
 */
package com.fenvera.bralavan.modules.tongbao.cardlist

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.BankCard
import com.bralavan.wine.bean.TongBaoPwdRequest
import com.bralavan.wine.bean.updatebean.BaseExtDataBean
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.ui.mine.tongbao.bind.BindCardActivity
import com.bralavan.wine.ui.mine.tongbao.cardlist.CardListAdapter
import com.bralavan.wine.utils.DKAlertHelper
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.DkUIUtils
import com.bralavan.wine.view.helper.PopWindowHelper
import com.yalantis.ucrop.util.ScreenUtils

class CardListFragment : BaseFragment() {
    companion object {
        fun newInstance(): CardListFragment {
            return CardListFragment()
        }
    }

    /**
     * Pixel spacing for the item decoration: 10 dp above every row and 20 dp below the last one.
     */
    val dp10 by lazy { DkUIUtils.dpToPx(10) }
    val dp20 by lazy { DkUIUtils.dpToPx(20) }

    lateinit var mAdapter: CardListAdapter
    lateinit var optsDialog: AlertDialog

    override fun setLayout(): Int {
        return R.layout.common_recycler
    }

    /**
     * initRecycler must run first, because the response handler writes to the lateinit mAdapter.
     */
    override fun init(savedInstanceState: Bundle?) {
        initRecycler()
        getCardList()
    }

    /**
     * A null response is ignored. A response with success false only shows its message. Only a
     * successful one reaches onGetBankList.
     */
    fun getCardList() {
        RetrofitHelper.getInstance().apiService.getUserBankList()
                .compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<BaseExtDataBean<ArrayList<BankCard>, String>>() {
                    override fun onComplete(t: BaseExtDataBean<ArrayList<BankCard>, String>?) {
                        if (t != null) if (t.success) onGetBankList(t.data) else DkToastUtils.showToast(t.message)
                    }
                }))
    }

    /**
     * Null data leaves the list as it is. A non-null list, even an empty one, replaces every row.
     */
    private fun onGetBankList(data: ArrayList<BankCard>?) {
        if (data != null) mAdapter.setNewData(data)
    }

    private fun initRecycler() {
        // Pull-to-refresh is disabled, so the list reloads only through getCardList: from init,
        // after a successful action, or from reDoNet.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = false

        mAdapter = CardListAdapter()
        view!!.findViewById<RecyclerView>(R.id.recycler)?.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val pos = parent.getChildAdapterPosition(view)
                    outRect.top = dp10
                    // mAdapter.itemCount includes the footer, so the footer is the view that gets
                    // the extra bottom space. For example, with 3 cards the count is 4, the footer
                    // at position 3 gets dp20, and cards 0 to 2 get 0.
                    outRect.bottom = if (pos == (mAdapter.itemCount - 1)) dp20 else 0
                }

            })
        }

        // The recycler is passed only for layout params. The adapter attaches the footer itself,
        // so it is not attached here.
        val footerView = layoutInflater.inflate(R.layout.footer_card_list, view!!.findViewById<RecyclerView>(R.id.recycler), false)
        footerView.setOnClickListener {
            activity?.run {
                // Opens the bind-card screen with request code 1.
                startActivityForResult(Intent(this@CardListFragment.activity, BindCardActivity::class.java), 1)
            }
        }
        mAdapter.addFooterView(footerView)
        // onMyItemClickListener is a property set at construction, so it is already non-null here.
        mAdapter.onItemClickListener = onMyItemClickListener
    }

    /**
     * Set by the item click and read later by delayRun. mOpt 0 means set as default and 1 means
     * unbind, matching the titles in warningPop.
     */
    var mSelectedCard: BankCard? = null
    var mOpt = 0
    private fun showOps() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
        builder.setItems(R.array.card_list_opts) { _, which ->
            when (which) {
                // Only indexes 0 and 1 lead to the warning. Any other index just closes the
                // dialog.
                0, 1 -> {
                    mOpt = which
                    warningPop()
                }
            }
            // optsDialog is assigned from builder.show() before any item can be clicked, so the
            // lateinit is initialized by now.
            optsDialog.dismiss()
        }
        optsDialog = builder.show()
    }

    var mDialog: AlertDialog? = null
    private fun warningPop() {
        // Kept in a field so the button listeners can dismiss the dialog they belong to.
        mDialog = DKAlertHelper.DKBuilderHelper(mContext)
                .setTitle(if (mOpt == 0) "设为默认" else "取消绑定")
                .setMessage(if (mOpt == 0) "确定要将这张卡设为默认么？" else "确定要取消这张卡的绑定么？")
                .setSureText("确定")
                .setCancelText("取消")
                .setOnPositiveClickListener(View.OnClickListener {
                    showPwdPop()
                    mDialog?.dismiss()
                })
                .setOnNagetiveClickListener(View.OnClickListener { mDialog?.dismiss() })
                .show()
    }

    private lateinit var pwdInputPopWindow: PopWindowHelper
    private fun showPwdPop() {
        val inputPow = layoutInflater.inflate(R.layout.layout_input_pwd, null)
        // Hides three views of the shared password layout so only the input remains.
        inputPow.findViewById<View>(R.id.tv_des).visibility = View.GONE
        inputPow.findViewById<View>(R.id.tv_money).visibility = View.GONE
        inputPow.findViewById<View>(R.id.textView101).visibility = View.GONE
        // Width is 80% of the screen, for example 1080 px gives 864 px.
        pwdInputPopWindow = PopWindowHelper(inputPow, (ScreenUtils.getScreenWidth(mContext) * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        pwdInputPopWindow.contentView = inputPow
        pwdInputPopWindow.setAnimateStyle(0)
        pwdInputPopWindow.showAtLocation(view!!.findViewById<ConstraintLayout>(R.id.rootChild), Gravity.CENTER, 0, 0)
        pwdInputPopWindow.lightOff(this.activity)
        // Each call builds a new popup and watcher, and pwdInputPopWindow always points to the
        // latest one.
        inputPow.findViewById<EditText>(R.id.et_pwd).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                strInputPwd = s.toString().trim()
                // Debounce: each edit cancels the pending run and reposts it. Typing at 0 s, 1 s
                // and 2 s sends one request at 7 s. An empty trimmed text still triggers a send.
                mHandler.removeCallbacks(delayRun)
                mHandler.postDelayed(delayRun, delayTime)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * Written by the watcher before delayRun is posted, so it is initialized whenever delayRun
     * reads it.
     */
    lateinit var strInputPwd: String
    /**
     * The no-argument Handler binds to the looper of the thread that first reads it, here the main
     * thread in afterTextChanged.
     */
    private val mHandler by lazy { Handler() }
    val delayTime: Long = 5000
    // Sends the chosen card action once the password input has been idle for delayTime
    private val delayRun = object : Runnable {
        override fun run() {
            // With no selected card, nothing is sent.
            mSelectedCard?.run {
                val cardId = id
                RetrofitHelper.getInstance().apiService
                        .run {
                            val pwdRequest = TongBaoPwdRequest()
                            pwdRequest.payPwd = strInputPwd
                            // mOpt picks the endpoint. Both endpoints take the card id and the
                            // password request, and the resulting observable is then composed and
                            // subscribed.
                            if (mOpt == 0) setDefaultCard(cardId, pwdRequest) else deleteCard(cardId, pwdRequest)
                        }
                        .compose(BasePresenter.getTransformer())
                        .subscribe(DkSubscriberV1(mContext, this@CardListFragment.javaClass, object : DkListenerV1<Any>() {
                            override fun onSuccess(data: Any?, code: String?, message: String?) {
                                message?.run { DkToastUtils.showToast(this) }
                                // On success the popup closes and the list reloads.
                                pwdInputPopWindow.dismiss()
                                getCardList()
                            }

                            override fun onFailure(data: Any?, code: String?, message: String?) {
                                // On failure the popup stays open, so editing the password
                                // restarts the debounce and sends again.
                                message?.run { DkToastUtils.showToast(this) }
                            }
                        }))
            }
        }

    }

    val onMyItemClickListener: BaseQuickAdapter.OnItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
            // The clicked card becomes the target of every later step, until another click
            // replaces it.
            mSelectedCard = adapter.getItem(position) as BankCard?
            showOps()
        }
    }

    /**
     * Reloads the list the same way init does.
     */
    fun reDoNet() {
        getCardList()
    }
}

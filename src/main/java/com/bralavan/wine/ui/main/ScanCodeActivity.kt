/*
 * Scans a QR code either from the live camera in CaptureFragment or from an image picked from the
 * gallery, and both sources go to initQRCode. initQRCode accepts only text that parses as a Uri
 * with a non-empty data query parameter, then sends the whole text to ees3DecodeECBForNet. The
 * decoded body is passed to IntentActivityUtils.ScanCodeIntentManage for navigation. lightSwitch
 * flips lightStatus and keeps the label, icon and torch in step. handlerQRCode routes a parsed Uri
 * by its host, or starts invite registration through a sticky EventBus event when checkLogin
 * returns false.
 */
package com.bralavan.wine.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.ToastUtils
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.ScanResultBean
import com.bralavan.wine.bean.ebbean.InviteRegisterBus
import com.bralavan.wine.bean.updatebean.DecodeECBForNetBean
import com.bralavan.wine.ktx.getDrawableResources
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.ui.merchant.MerchantUpdateActivity
import com.bralavan.wine.ui.register.RegisterActivity
import com.bralavan.wine.ui.web.WebActivity
import com.bralavan.wine.utils.DataUtils
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.IntentActivityUtils
import com.bralavan.wine.view.lib_zxing.activity.CaptureFragment
import com.bralavan.wine.view.lib_zxing.activity.CodeUtils

import org.greenrobot.eventbus.EventBus

/**
 * 扫码
 */
class ScanCodeActivity : BaseActivity() {

    var mCaptureFragment: CaptureFragment? = null
    /**
     * false means the torch is off, so the first tap turns it on.
     */
    private var lightStatus: Boolean = false
    override fun setLayout(): Int = R.layout.activity_scan_code_outer1

    override fun init(savedInstanceState: Bundle?) {
        setTitleWhite()
        mCaptureFragment = CaptureFragment()
        // Gives the capture fragment the layout it uses for its camera view.
        CodeUtils.setFragmentArgs(mCaptureFragment, R.layout.activity_scan_code)
        // The callback is set before the fragment is committed, so every camera decode result
        // reaches initQRCode.
        mCaptureFragment!!.setAnalyzeCallback(object : CodeUtils.AnalyzeCallback {
            override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
                initQRCode(mBitmap, result)
            }

            override fun onAnalyzeFailed() {
                ToastUtils.showShort("请扫描有效的二维码")
            }
        })
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, mCaptureFragment!!).commit()
        initView()
    }


    private fun initView() {
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvLight).setOnClickListener {
            lightSwitch()
        }
        findViewById<TextView>(R.id.tvPhoto).setOnClickListener {
            // Request code 1 must match the check in onActivityResult.
            val innerIntent = Intent(Intent.ACTION_GET_CONTENT)
            innerIntent.addCategory(Intent.CATEGORY_OPENABLE)
            innerIntent.type = "image/*"
            startActivityForResult(innerIntent, 1)
        }
    }

    private fun lightSwitch() {
        // The state is flipped first, so the branch below and isLightEnable both see the new
        // value.
        lightStatus = !lightStatus
        val tvLightInner: TextView = findViewById(R.id.tvLight)
        if (lightStatus) {
            tvLightInner.text = "关闭"
            tvLightInner.run {
                setCompoundDrawablesWithIntrinsicBounds(
                        null, resources.getDrawableResources(R.mipmap.ic_scan_light_open), null, null)
            }
        } else {
            tvLightInner.text = "照亮"
            tvLightInner.run {
                setCompoundDrawablesWithIntrinsicBounds(
                        null, resources.getDrawableResources(R.mipmap.ic_scan_light_close), null, null)
            }
        }
        CodeUtils.isLightEnable(lightStatus)
    }

    /**
     * Example: text whose query part is "?data=abc" has data "abc" and is sent whole. "plain text"
     * parses as a relative Uri with no data, which gives the invalid-content toast. An opaque Uri
     * such as "mailto:x" throws in getQueryParameter and falls into the catch.
     */
    fun initQRCode(mBitmap: Bitmap, result: String) {
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showShort("请扫描有效的二维码")
        } else {
            try {
                val parse = Uri.parse(result)
                val data: String? = parse.getQueryParameter("data")
                if (!TextUtils.isEmpty(data)) {
                    // The full scanned text is sent, not just the data parameter.
                    doNetEes3DecodeECB(result)
                } else {
                    ToastUtils.showShort("二维码内容无效")
                }
            } catch (e: Exception) {
                ToastUtils.showShort("请扫描有效的二维码")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the image picker with a non-null data intent are handled.
        if (requestCode == 1 && data != null) {
            val uri = data.data
            try {
                // Failures while loading the image, including a null Uri, are caught below and
                // shown as the invalid-code toast.
                val mBitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                //解析二维码
                CodeUtils.analyzePhoto(mBitmap, object : CodeUtils.AnalyzeCallback {
                    override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
                        initQRCode(mBitmap, result)
                    }

                    override fun onAnalyzeFailed() {
                        ToastUtils.showShort("请扫描有效的二维码")
                    }

                })
                mBitmap?.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("请扫描有效的二维码")
            }
        }
    }


    private fun doNetEes3DecodeECB(url: String) {
        RetrofitHelper.getInstance()
                .apiService
                .ees3DecodeECBForNet(url)
                .compose(BasePresenter.getTransformer<DecodeECBForNetBean>())
                .subscribe(MyNewSubscriber<DecodeECBForNetBean>(this, false,
                        object : MyNewListener<DecodeECBForNetBean>() {
                            // The decoded body, not the scanned text, decides where the user goes
                            // next.
                            override fun onComplete(result: DecodeECBForNetBean) {
                                val content = result.body
                                IntentActivityUtils.ScanCodeIntentManage(this@ScanCodeActivity, content)
                            }

                            override fun onError(throwable: Throwable) {
                                // The base error handling runs first, then the invalid-content
                                // toast is shown.
                                super.onError(throwable)
                                DkToastUtils.showToast("二维码内容无效")
                            }
                        }))
    }

    /**
     * The vStore host is checked before login; the other hosts are handled only when
     * DataUtils.checkLogin returns true.
     */
    private fun handlerQRCode(parse: Uri, host: String?) {
        if ("vStore" == host) {
            val vstoreId = parse.getQueryParameter("vstoreId")
            if (TextUtils.isEmpty(vstoreId)) {
                ToastUtils.showShort("对方暂未开通店铺")
            } else {
                val id = parse.getQueryParameter("vstoreId")
                // The isEmpty check above means vstoreId is non-null here.
                MerchantUpdateActivity.startThis(this, id!!.toInt())
            }
            finish()
        }

        if (DataUtils.checkLogin(mContext, false)) {
            when (host) {
                "store-detail" -> {
                    val storeId = parse.getQueryParameter("storeId")
                    val shareFor: String = parse.getQueryParameter("shareFor")!!
                    // Any shareFor containing "1", such as "1", "01" or "10", opens the store.
                    if (shareFor.contains("1")) {
                        MerchantUpdateActivity.startThis(this, storeId!!.toInt())
                    }
                }
                "goods-detail" -> {
                    var goodsId = 0
                    var inviteId = 0;
                    // Any failure leaves both ids at 0. For example, commonId=12 with no inviteId
                    // throws at the second !!, the catch resets goodsId, and startCommonIdThis
                    // receives 0 and 0.
                    try {
                        goodsId = parse.getQueryParameter("commonId")!!.toInt()
                        inviteId = parse.getQueryParameter("inviteId")!!.toInt()
                    } catch (e: Exception) {
                        goodsId = 0
                    }
                    WebActivity.startCommonIdThis(mContext, goodsId, inviteId)
                }
                "share-article" -> {//文章

                }
                "omyo-table" -> {//扫桌码

                }
                "omyo-merchant" -> {//扫店铺
                }
                "omyoFoodsGoods-detail" -> {//异形产品码
                }
                "chain-merchant" -> {//扫连锁店铺

                }
            }
        } else {
            // When checkLogin returns false, the code is treated as an invitation and needs both
            // inviteName and inviteId.
            val inviteName = parse.getQueryParameter("inviteName")
            val inviteId = parse.getQueryParameter("inviteId")
            if (!TextUtils.isEmpty(inviteName) && !TextUtils.isEmpty(inviteId)) {
                val scanResultBean = ScanResultBean()
                scanResultBean.id = inviteId + "";
                scanResultBean.name = inviteName + "";
                val inviteRegisterBus = InviteRegisterBus()
                inviteRegisterBus.scanResultBean = scanResultBean
                // Posted as sticky so RegisterActivity, started next, still receives the event
                // even though it subscribes after the post.
                EventBus.getDefault().postSticky(inviteRegisterBus)
                startActivity(Intent(this, RegisterActivity::class.java))
                finish()
            }
        }
    }


    companion object {
        fun startThis(context: Context) {
            val intent = Intent(context, ScanCodeActivity::class.java)
            context.startActivity(intent)
        }
    }
}

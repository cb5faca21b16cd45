/*
 * Runs an account-cancellation request screen. On start it fetches the account's cancellation
 * info, then either fills the account name, real name and ID number fields or shows the server's
 * state text and closes. The user types a reason of at most 200 characters and picks one image for
 * each of two ID card slots. Each pick is uploaded at once, and the returned URL goes into the
 * shared body field img1 or img2, chosen by mCurrentSelect. Commit checks the reason, img1 and
 * img2 in that order before posting body, and finishes the screen on success.
 */
package com.bralavan.wine.ui.mine.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.UpImageResponse
import com.bralavan.wine.bean.updatebean.AccountCancelBody
import com.bralavan.wine.bean.updatebean.AccountCancelInfo
import com.bralavan.wine.bean.updatebean.BaseExtDataBean
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListener
import com.bralavan.wine.subscriber.DkSubscriber
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.glide.GlideUtils
import com.bralavan.wine.view.helper.GlideEngine
import com.bralavan.wine.view.toobar.ToolbarBuilder
import kotlinx.android.synthetic.main.activity_account_cancel.*

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AccountCancelActivity : BaseActivity(), View.OnClickListener {
    private lateinit var toolbarBuilder: ToolbarBuilder
    /**
     * Built up across the whole flow: the upload callbacks set img1 and img2, and toCommit sets
     * reason, and this same object is what gets posted.
     */
    var body = AccountCancelBody()
    /**
     * Assigned only when doNetInfo succeeds, so showData must not run before that callback.
     */
    lateinit var info: AccountCancelInfo
    /**
     * Holds the view id of the last tapped ID card slot, and stays 0 until one is tapped;
     * onUploadImageSuccess matches it against the two view ids to decide which slot gets the URL.
     */
    private var mCurrentSelect = 0
    override fun setLayout(): Int {
        return R.layout.activity_account_cancel
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitleImage(true)
        toolbarBuilder = ToolbarBuilder.with(this)
            .setTitle("账号注销").bind()
        tvCommit.setOnClickListener(this)
        ivIdCard0.setOnClickListener(this)
        ivIdCard1.setOnClickListener(this)
        etCancel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
                val MAXCONTENTNUM = 200
                // If a paste makes the text 230 characters long, it is cut to the first 200.
                // setText then fires onTextChanged again with 200 characters, which passes the
                // check, and the counter shows "200/200".
                var content = s.toString()
                if (content.length > MAXCONTENTNUM) {
                    content = content.substring(0, MAXCONTENTNUM)
                    etCancel.setText(content)
                    etCancel.requestFocus()
                    // setText resets the cursor, so it is moved back to the end of the truncated
                    // text.
                    etCancel.setSelection(etCancel.text.length)
                }
                tvCancelContentNum.text = String.format(
                    "%s/%s",
                    content.length,
                    MAXCONTENTNUM
                )
            }

            override fun afterTextChanged(s: Editable) {}
        })
        doNetInfo()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivIdCard0, R.id.ivIdCard1 -> takePhoto(v.id)
            R.id.tvCommit -> toCommit()
            else -> {
            }
        }
    }

    private fun takePhoto(id: Int) {
        // Saved before opening the gallery because the result comes back through onActivityResult
        // without saying which slot asked for it.
        mCurrentSelect = id
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .enableCrop(true)
            .compress(true)
            .rotateEnabled(true) // 是否可旋转图片
            .scaleEnabled(true) // 是否可缩放预览
            .minimumCompressSize(200)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK result is handled as an image pick, whatever its requestCode.
        if (resultCode == RESULT_OK) {
            uploadImage(data)
        }
    }

    private fun uploadImage(data: Intent?) {
        val selectList = PictureSelector.obtainMultipleResult(data)
        var imagePath: String? = null
        // A compressed path is preferred over a cropped path, and a cropped path over the
        // original. Crop and compress are both enabled, so an image that was cropped and then
        // compressed is sent from compressPath.
        imagePath = if (selectList[0].isCompressed) {
            selectList[0].compressPath
        } else if (selectList[0].isCut) {
            selectList[0].cutPath
        } else {
            selectList[0].path
        }
        val file = File(imagePath)
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The upload is a single multipart part named "file" that carries the file's own name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        RetrofitHelper.getInstance().apiService
            .upImage(body)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriber(this, javaClass, true, object : DkListener<UpImageResponse>() {
                override fun onSuccess(response: UpImageResponse) {
                    onUploadImageSuccess(response)
                }

                override fun onFailure(response: UpImageResponse) {
                    DkToastUtils.showToast("图片上传失败")
                }
            }))
    }

    private fun onUploadImageSuccess(response: UpImageResponse) {
        // If mCurrentSelect matches neither slot, for example when it is still 0, the uploaded URL
        // is dropped.
        if (mCurrentSelect == ivIdCard0.id) {
            body.img1 = response.url
            GlideUtils.setImageWithUrl(this, response.url, ivIdCard0, R.mipmap.bg_id_card0)

        } else if (mCurrentSelect == ivIdCard1.id) {
            body.img2 = response.url
            GlideUtils.setImageWithUrl(this, response.url, ivIdCard1, R.mipmap.bg_id_card1)
        }

    }

    private fun toCommit() {
        // Reason is stored in body before validation, so it is kept even when a later check fails.
        // A whitespace-only reason is not empty and passes.
        body.reason = etCancel.text.toString()
        if (body.reason.isEmpty()) {
            DkToastUtils.showToast("请填写注销原因")
            return
        }
        // Each check shows its own toast and returns at the first missing item, so at most one
        // message appears per tap.
        if (body.img1.isEmpty()) {
            DkToastUtils.showToast("请上传身份证正面照片")
            return
        }
        if (body.img2.isEmpty()) {
            DkToastUtils.showToast("请上传身份证反面照片")
            return
        }
        doNetCommit(body)

    }

    private fun doNetCommit(body: AccountCancelBody) {
        apiService.postAccountCancel(body)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                MyNewSubscriber(
                    mContext,
                    true,
                    object : MyNewListener<BaseExtDataBean<String, String>>() {
                        override fun onComplete(bean: BaseExtDataBean<String, String>) {
                            // On success the screen closes. Otherwise the server's message is
                            // shown and all inputs stay in place for another attempt.
                            if (bean.success) {
                                DkToastUtils.showToast("提交成功!")
                                finish()
                            } else {
                                DkToastUtils.showToast(bean.message)
                            }
                        }

                        override fun onError(e: Throwable) {
                            // The base listener's error handling runs first, then a fixed toast is
                            // shown.
                            super.onError(e)
                            DkToastUtils.showToast("创建订单失败")
                        }
                    })
            )
    }

    private fun doNetInfo() {
        apiService.postAccountCancelInfo()
            .compose(BasePresenter.getTransformer())
            .subscribe(
                MyNewSubscriber(
                    mContext,
                    true,
                    object : MyNewListener<BaseExtDataBean<AccountCancelInfo, String>>() {
                        override fun onComplete(bean: BaseExtDataBean<AccountCancelInfo, String>) {
                            if (bean.success) {
                                info = bean.data
                                // If canApply is false, the server's stateContent is shown and the
                                // screen closes. If bean.success is false, only the message is
                                // shown and the fields stay empty.
                                if (info.canApply) {
                                    showData()
                                } else {
                                    DkToastUtils.showToast(info.stateContent)
                                    finish()
                                }
                            } else {
                                DkToastUtils.showToast(bean.message)
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            DkToastUtils.showToast(e.message)
                        }
                    })
            )
    }

    private fun showData() {
        // Fills the three identity fields from the fetched info.
        etAccountName.setText(info.userName)
        etTrueName.setText(info.realName)
        etCardNo.setText(info.idCard)
    }

    companion object {
        /**
         * Starts the screen with no extras; all of its data comes from doNetInfo.
         */
        fun startThis(activity: Activity) {
            val intent = Intent(activity, AccountCancelActivity::class.java)
            activity.startActivity(intent)
        }
    }
}

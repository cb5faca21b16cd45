/*
 * Collects an ID number and five uploaded document images into a HandicappedIn request and posts
 * it. Tapping an image stores that view's id and opens the picker. When the picker returns OK, the
 * first chosen file is uploaded, and the returned URL goes into the Userimg field that matches the
 * stored id and is shown in that view. Submitting checks the number and then each image in turn,
 * and sends the request only when all of them are filled; on success the host activity closes.
 */
package com.bralavan.wine.ui.mine.cjr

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
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.UpImageResponse
import com.bralavan.wine.bean.request.HandicappedIn
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListener
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriber
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.glide.GlideUtils
import com.bralavan.wine.view.helper.GlideEngine
import java.io.File
import kotlinx.android.synthetic.main.fragment_disabled_people.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DisabledFragment : BaseFragment() {

    /**
     * Holds the view id of the image tapped last. A later tap overwrites it, so an upload result
     * always lands in the slot tapped most recently.
     */
    private var mCurrentSelect: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(): DisabledFragment {
            return DisabledFragment()
        }
    }

    override fun setLayout(): Int {
        return R.layout.fragment_disabled_people
    }

    /**
     * Only initData runs here; the click handlers are set up in onViewCreated, once the views they
     * use exist.
     */
    override fun init(savedInstanceState: Bundle?) {
        initData()
    }

    private fun initView() {
        tv_submit.setOnClickListener {
            // The trimmed text is stored before the checks run, so the request carries the latest
            // ID entry even if validation then fails.
            val verifycode = tv_id_num.text.toString().trim()
            verifyNotAuto.Verifycode = verifycode
            // The checks run top to bottom and only the first missing field is reported; submit is
            // reached only when the number and all five image URLs are non-empty.
            when {
                verifyNotAuto.Verifycode.isEmpty() -> {
                    DkToastUtils.showToast("请输入证件上面的号码")
                }
                verifyNotAuto.Userimg1.isEmpty() -> {
                    DkToastUtils.showToast("请上传证件封面")
                }
                verifyNotAuto.Userimg2.isEmpty() -> {
                    DkToastUtils.showToast("请上传证件内页")
                }
                verifyNotAuto.Userimg3.isEmpty() -> {
                    DkToastUtils.showToast("请上传证件内页")
                }
                verifyNotAuto.Userimg4.isEmpty() -> {
                    DkToastUtils.showToast("请上传证件内页")
                }
                verifyNotAuto.Userimg5.isEmpty() -> {
                    DkToastUtils.showToast("请上传证件内页")
                }
                else -> submit()
            }
        }

        image11.setOnClickListener {
            takePhoto(it.id)
        }
        image22.setOnClickListener {
            takePhoto(it.id)
        }
        image33.setOnClickListener {
            takePhoto(it.id)
        }
        image44.setOnClickListener {
            takePhoto(it.id)
        }
        image55.setOnClickListener {
            takePhoto(it.id)
        }

    }

    private fun takePhoto(id: Int) {
        // This must be set before the picker opens, because onUploadImageSuccess reads it after
        // the asynchronous upload to choose the slot.
        mCurrentSelect = id
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .enableCrop(true) // 是否裁剪
            .compress(true)// 是否压缩
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .minimumCompressSize(200)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick changes nothing; any OK result is treated as the picked image.
        if (resultCode == Activity.RESULT_OK) {
            uploadImage(data)
        }
    }

    private fun uploadImage(data: Intent?) {
        val list = PictureSelector.obtainMultipleResult(data)
        // Only the first picked item is used.
        val localMedia = list[0]
        // The compressed file is preferred, then the cropped one, then the original; for example,
        // a cropped image that was not compressed uploads cutPath.
        val path = when {
            localMedia.isCompressed -> {
                localMedia.compressPath
            }
            localMedia.isCut -> {
                localMedia.cutPath
            }
            else -> {
                localMedia.path
            }
        }
        val file = File(path)

        val requestFile: RequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), file)

        // MultipartBody.Part 的partName是用file
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, requestFile)
        // If the upload fails, nothing is stored, so the slot keeps any earlier URL and submit
        // still stops on an empty one.
        RetrofitHelper.getInstance().apiService.upImage(body).compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriber(activity, javaClass, true, object : DkListener<UpImageResponse>() {
                override fun onSuccess(data: UpImageResponse) {
                    onUploadImageSuccess(data)
                }

                override fun onFailure(data: UpImageResponse) {

                }
            }))
    }

    /**
     * 图片上传成功回调
     */
    private fun onUploadImageSuccess(data: UpImageResponse) {
        // The stored view id is compared with each image in turn; if none matches, the URL is
        // dropped.
        if (mCurrentSelect == image11.id) {
            verifyNotAuto.Userimg1 = data.url
            GlideUtils.setImageWithUrl(activity, data.url, image11)
        } else if (mCurrentSelect == image22.id) {
            verifyNotAuto.Userimg2 = data.url
            GlideUtils.setImageWithUrl(activity, data.url, image22)
        } else if (mCurrentSelect == image33.id) {
            verifyNotAuto.Userimg3 = data.url
            GlideUtils.setImageWithUrl(activity, data.url, image33)
        } else if (mCurrentSelect == image44.id) {
            verifyNotAuto.Userimg4 = data.url
            GlideUtils.setImageWithUrl(activity, data.url, image44)
        } else if (mCurrentSelect == image55.id) {
            verifyNotAuto.Userimg5 = data.url
            GlideUtils.setImageWithUrl(activity, data.url, image55)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /***
     * 监听EditText改变事件
     */
    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Submit is enabled only when a name is entered and the ID number has at least 18
        // characters; a 17-character entry keeps the button disabled.
        override fun afterTextChanged(s: Editable?) {
            tv_submit.isEnabled =
                tv_name.text.isNotEmpty() && tv_id_num.text.isNotEmpty() && tv_id_num.text.length >= 18
        }

    }

    /**
     * The ID field and each upload fill in this request over the fragment's life, and submit sends
     * this same object.
     */
    private var verifyNotAuto = HandicappedIn()


    private fun submit() {
        // On success the host activity is finished before the server message is shown; on failure
        // only the message is shown, and the entered data stays for another try.
        RetrofitHelper.getInstance().apiService.memberHandicapped(verifyNotAuto)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1(activity, javaClass, object : DkListenerV1<Any>() {
                override fun onSuccess(data: Any?, code: String?, message: String?) {
                    activity?.finish()
                    DkToastUtils.showToast(message)
                }

                override fun onFailure(data: Any?, code: String?, message: String?) {
                    DkToastUtils.showToast(message)
                }
            }))
    }

    private fun initData() {
    }


}

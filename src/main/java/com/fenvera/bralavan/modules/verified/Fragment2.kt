/*
 * Collects a real-name verification form: a name, an ID number, and front and back ID images, all
 * sent together as one VerifyNotAuto. onViewCreated wires the views. Tapping either image records
 * which one was tapped in mCurrentSelect and opens the picture selector. The picked file is
 * uploaded as multipart data, and the returned URL is stored in idImg1 or idImg2 and shown in the
 * matching ImageView. The submit tap checks each field in turn and posts the object only when all
 * four are filled.
 */
package com.fenvera.bralavan.modules.verified

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.UpImageResponse
import com.fenvera.bralavan.bean.VerifyNotAuto
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListener
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriber
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.glide.GlideUtils
import com.bralavan.wine.view.helper.GlideEngine
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class Fragment2 : BaseFragment() {
    /**
     * Holds the view id of the image last tapped. Any value other than R.id.image1, including the
     * initial 0, routes an upload to idImg2.
     */
    private var mCurrentSelect = 0

    /**
     * Accumulates the form across uploads and submit taps, and only submit sends it.
     */
    private var verifyNotAuto = VerifyNotAuto()

    override fun setLayout(): Int {
        return R.layout.fragment2
    }

    override fun init(savedInstanceState: Bundle?) {
        initData()
    }

    private fun initView() {
        val requireView = requireView()
        val str = SpannableString("*请如实填写本人信息，以确保审核通过")
        val  foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FFC60005"))
        // The span covers index 0 to 1, so only the leading asterisk is colored.
        str.setSpan(foregroundColorSpan,0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        requireView.findViewById<TextView>(R.id.textView32).text = str

        requireView.findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            val name = requireView().findViewById<EditText>(R.id.tv_name).text.toString().trim()
            val num = requireView().findViewById<EditText>(R.id.tv_id_num).text.toString().trim()
            // The fields are written before validation, so a rejected tap still updates the stored
            // name and number.
            verifyNotAuto.idCard = num
            verifyNotAuto.realName = name

            // Checks run in order and only the first missing item is reported. submit runs only
            // when the name, the number and both image URLs are present.
            if (name.isEmpty()) {
                DkToastUtils.showToast("请输入证件上面的名字")
            } else if (num.isEmpty()) {
                DkToastUtils.showToast("请输入证件上面的名字")
            } else if (verifyNotAuto.idImg1.isNullOrEmpty()) {
                DkToastUtils.showToast("请上传证件正面")
            } else if (verifyNotAuto.idImg2.isNullOrEmpty()) {
                DkToastUtils.showToast("请上传至证件背面")
            } else {
                submit()
            }

        }

        requireView.findViewById<ImageView>(R.id.image1).setOnClickListener {
            takePhoto(it.id)
        }
        requireView.findViewById<ImageView>(R.id.image2).setOnClickListener {
            takePhoto(it.id)
        }

    }

    /**
     * Crop and compression are both enabled here, which is why uploadImage looks for the
     * compressed path first.
     */
    private fun takePhoto(id: Int) {
        mCurrentSelect = id
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .enableCrop(true)
            .compress(true)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .minimumCompressSize(200)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result is treated as an image pick for the current selection, whatever the
        // request code.
        if (resultCode == Activity.RESULT_OK) {
            uploadImage(data)
        }
    }

    private fun uploadImage(data: Intent?) {
        val imageList = PictureSelector.obtainMultipleResult(data)
        val localMedia = imageList[0]
        // Takes the compressed path first, then the cropped one, then the original. Example: an
        // image that was cropped but not compressed uploads cutPath.
        var filePath =
            if (localMedia == null) {
                null
            } else {
                if (localMedia.isCompressed) {
                    localMedia.compressPath
                } else {
                    if (localMedia.isCut) {
                        localMedia.cutPath
                    } else {
                        localMedia.path
                    }
                }
            }

        val file = File(filePath)
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.getName(), requestFile)

        RetrofitHelper.getInstance().apiService.upImage(body)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                DkSubscriber(activity, javaClass, true, object : DkListener<UpImageResponse>() {
                    override fun onSuccess(t: UpImageResponse) {
                        onUploadImageSuccess(t)
                    }

                    override fun onFailure(t: UpImageResponse) {

                    }

                })
            )
    }

    private fun onUploadImageSuccess(t: UpImageResponse){
        // Example: tapping image2 sets mCurrentSelect to R.id.image2, so the URL lands in idImg2
        // and is loaded into image2.
        if (mCurrentSelect == R.id.image1) {
            verifyNotAuto.idImg1 = t.url
        }else {
            verifyNotAuto.idImg2 = t.url
        }

        GlideUtils.setImageWithUrl(activity, t.url, requireView().findViewById(if (mCurrentSelect == R.id.image1) R.id.image1 else R.id.image2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initData() {

    }

    /**
     * Enables the submit view only when the name is non-empty and the ID number has at least 18
     * characters. A 17-character number keeps it disabled.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val tvSubmit = requireView().findViewById<TextView>(R.id.tv_submit)
            val canCommit = requireView().findViewById<EditText>(R.id.tv_name).text.isNotEmpty() && requireView().findViewById<EditText>(R.id.tv_id_num).text.length >= 18
            tvSubmit.isEnabled = canCommit
        }
    }

    private fun submit() {
        RetrofitHelper.getInstance().apiService.realNameNotAuto(verifyNotAuto)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1(activity, javaClass, object : DkListenerV1<Any>() {
                override fun onSuccess(t: Any?, code: String?, message: String?) {
                    // The host activity is finished before the server message is toasted. Failures
                    // only show the message and leave the form open.
                    activity?.finish()
                    DkToastUtils.showToast(message)
                }

                override fun onFailure(t: Any?, code: String?, message: String?) {
                    DkToastUtils.showToast(message)
                }
            }))
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment2 {
            return Fragment2()
        }
    }
}

/*
 * Collects four photos for the first step of a company registration. Tapping one of four image
 * views opens a single-image gallery picker with crop and compression. The picked file is uploaded
 * as multipart, and the returned URL goes into the matching img field of body and is shown in that
 * view. mCurrentSelect carries the tapped view's id across the picker round trip, so an upload
 * result is always matched to the most recent takePhoto. Once all four URLs are set, commit hands
 * body to the host activity through OnFragmentChangeListener.
 */
package com.bralavan.wine.ui.mine.register_hf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.HFRegisterCompanyBody
import com.bralavan.wine.bean.UpImageResponse
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListener
import com.bralavan.wine.subscriber.DkSubscriber
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.glide.GlideUtils
import com.bralavan.wine.view.helper.GlideEngine

import java.io.File

import kotlinx.android.synthetic.main.fragment_company_register_step1.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CompanyRegisterStep1Fragment : BaseFragment() {

    /**
     * Holds the id of the image view tapped last; onUploadImageSuccess compares it with each view
     * id to pick the field that gets the URL.
     */
    private var mCurrentSelect = 0

    /**
     * Accumulates the uploaded URLs in img1 to img4 and is passed whole to the listener on commit.
     */
    var body: HFRegisterCompanyBody = HFRegisterCompanyBody()

    private var isLongTerm = true

    private var typeResult = -100

    private var mListener: OnFragmentChangeListener? = null

    override fun setLayout(): Int = R.layout.fragment_company_register_step1

    /**
     * The host context must implement OnFragmentChangeListener; any other host fails at attach
     * with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentChangeListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // While detached, toCommit's safe call on mListener does nothing.
        mListener = null
    }

    override fun init(savedInstanceState: Bundle?) {
        initClick()
    }

    private fun initClick() {
        ivCompany.setOnClickListener { takePhoto(it.id) }
        ivIDCard0.setOnClickListener { takePhoto(it.id) }
        ivIDCard1.setOnClickListener { takePhoto(it.id) }
        ivBankCard.setOnClickListener { takePhoto(it.id) }
        val tvCommit = view?.findViewById<TextView>(R.id.tvCommit)
        tvCommit?.setOnClickListener { toCommit() }
    }

    /**
     * Starts the picker with CHOOSE_REQUEST, but onActivityResult does not check the request code,
     * so any OK result is treated as a picked image.
     */
    private fun takePhoto(id: Int) {
        mCurrentSelect = id
        //图片选择
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .enableCrop(true)
            .compress(true)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .minimumCompressSize(200)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    private fun toCommit() {
        // The checks run in order img1 to img4 and stop at the first missing URL, so each tap
        // shows only one prompt.
        if (body.img1.isNullOrEmpty()) {
            DkToastUtils.showToast("请上传营业执照")
            return
        }
        if (body.img2.isNullOrEmpty()) {
            DkToastUtils.showToast("请上传法人身份证正面照")
            return
        }
        if (body.img3.isNullOrEmpty()) {
            DkToastUtils.showToast("请上传法人身份证反面照")
            return
        }
        if (body.img4.isNullOrEmpty()) {
            DkToastUtils.showToast("请上传银行开户许可证照")
            return
        }

        // Position 1 is sent to the host along with the filled body.
        mListener?.onChange(1, body)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns a non-OK code and leaves body unchanged.
        if (resultCode == Activity.RESULT_OK) {
            uploadImage(data)
        }
    }

    private fun uploadImage(data: Intent?) {
        val selectList = PictureSelector.obtainMultipleResult(data)
        val media = selectList[0]
        // Uses the compressed file first, then the cropped one, then the original, so a cropped
        // image that was also compressed uploads the compressed copy.
        val path: String = when {
            media.isCompressed -> media.compressPath
            media.isCut -> media.cutPath
            else -> media.path
        }
        val file = File(path)
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The upload part is named "file" and carries the local file name.
        val filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile)

        RetrofitHelper.getInstance().apiService.upImage(filePart)
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriber(activity, javaClass, true, object : DkListener<UpImageResponse>() {
                    override fun onSuccess(upImageResponse: UpImageResponse) {
                        onUploadImageSuccess(upImageResponse)
                    }

                    // A failed upload only shows a toast, and any earlier URL for that slot stays
                    // in body.
                    override fun onFailure(upImageResponse: UpImageResponse) {
                        DkToastUtils.showToast("图片上传失败")
                    }
                }))
    }

    private fun onUploadImageSuccess(upImageResponse: UpImageResponse) {
        // If mCurrentSelect matches none of the four view ids, the URL is dropped and nothing is
        // shown.
        when (mCurrentSelect) {
            ivCompany.id -> {
                body.img1 = upImageResponse.url
                GlideUtils.setImageWithUrl(activity, upImageResponse.url, ivCompany, R.mipmap.bg_company_card)
            }
            ivIDCard0.id -> {
                body.img2 = upImageResponse.url
                GlideUtils.setImageWithUrl(activity, upImageResponse.url, ivIDCard0, R.mipmap.bg_id_card0)
            }
            ivIDCard1.id -> {
                body.img3 = upImageResponse.url
                GlideUtils.setImageWithUrl(activity, upImageResponse.url, ivIDCard1, R.mipmap.bg_id_card1)
            }
            ivBankCard.id -> {
                body.img4 = upImageResponse.url
                GlideUtils.setImageWithUrl(activity, upImageResponse.url, ivBankCard, R.mipmap.bg_id_card1)
            }
        }
    }

    companion object {

        /**
         * Takes no arguments, so every new fragment starts with an empty body.
         */
        fun newInstance() = CompanyRegisterStep1Fragment()

        /**
         * The hosting activity implements this to receive the step position and the filled body.
         */
        interface OnFragmentChangeListener {
            fun onChange(position: Int, data: HFRegisterCompanyBody)
        }
    }
}

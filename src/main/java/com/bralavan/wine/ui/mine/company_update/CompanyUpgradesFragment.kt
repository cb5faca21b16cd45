/*
 * A form for a company upgrade application. It collects a business licence photo, company name,
 * credit code and licence validity, plus the legal representative's ID photos, name and ID number,
 * then posts them to the server. Tapping an image opens the gallery picker. The picked file is
 * uploaded, and the returned URL is stored in the shared `body` according to `mCurrentSelect`. On
 * commit, the text fields are copied into `body`, checked in a fixed order, and sent; the host
 * learns of success through the listener. Created with type -1, it first loads the saved
 * application and fills the form from it.
 */
package com.bralavan.wine.ui.mine.company_update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.UpImageResponse
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean
import com.bralavan.wine.bean.updatebean.CompanyDataBean
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListener
import com.bralavan.wine.subscriber.DkSubscriber
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.utils.DkCheckUtils
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.glide.GlideUtils
import com.bralavan.wine.view.helper.GlideEngine

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CompanyUpgradesFragment : BaseFragment() {
    /**
     * Holds everything `doNetApply` sends: upload callbacks fill the three picture URLs,
     * `toCommit` fills the text fields, and a successful query replaces the whole object.
     */
    lateinit var body: CompanyDataBean
    /**
     * Stays -100 when no argument is given; only -1 triggers loading the saved application in
     * `init`.
     */
    private var typeResult = -100
    /**
     * View id of the image last tapped; `onUploadImageSuccess` compares it with the three image
     * ids to pick which URL field receives the upload.
     */
    private var mCurrentSelect = 0
    /**
     * True means the licence has no end date, so `toCommit` sends `dateForever` instead of the
     * picked date.
     */
    private var isLongTerm = true
    private var mListener: CompanyUpgradesResultFragment.Companion.OnFragmentChangeListener? = null

    /**
     * The id is stored before the picker opens because the selection returns later through
     * `onActivityResult` as a single cropped, compressed image.
     */
    private fun takePhoto(id: Int) {
        mCurrentSelect = id
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .enableCrop(true)//是否裁剪
            .compress(true)//是否压缩
            .rotateEnabled(true) //裁剪是否可旋转图片
            .scaleEnabled(true) //裁剪是否可放大缩小图片
            .minimumCompressSize(200)//小于200kB的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * The host activity must implement the change listener, otherwise attaching fails with an
     * exception.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CompanyUpgradesResultFragment.Companion.OnFragmentChangeListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * After this, listener calls written as `mListener?.` do nothing, so responses arriving after
     * detach do not reach the old activity.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun init(savedInstanceState: Bundle?) {
        // With no arguments the field keeps -100; `newInstance` always stores the key.
        typeResult = arguments?.getInt(CompanyUpgradesActivity.typeKey, -100) ?: typeResult
        // With -1, body starts empty and is replaced with the saved application when the query
        // succeeds.
        if (typeResult == -1) {
            body = CompanyDataBean()
            doNetQuery()
        } else {
            body = CompanyDataBean()
        }
        initClick()
    }

    /**
     * Both the limit row and its edit text open the date picker, so either tap sets the validity
     * date.
     */
    private fun initClick() {
        requireView().findViewById<AppCompatImageView>(R.id.ivCompany).setOnClickListener {
            takePhoto(it.id)
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivIdCard0).setOnClickListener {
            takePhoto(it.id)
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivIdCard1).setOnClickListener {
            takePhoto(it.id)
        }
        requireView().findViewById<RadioGroup>(R.id.rgCheck).setOnCheckedChangeListener { _, checkedId ->
            isLongTerm = checkedId == requireView().findViewById<RadioButton>(R.id.rb1).id
            showLimit()
        }
        requireView().findViewById<LinearLayout>(R.id.llCompanyLimit).setOnClickListener {
            onOpenPicker()
        }
        requireView().findViewById<EditText>(R.id.etCompanyLimit).setOnClickListener {
            onOpenPicker()
        }
        requireView().findViewById<TextView>(R.id.tvCommit).setOnClickListener {
            toCommit()
        }
    }

    /**
     * The range starts today and ends 80 years later, and only the year, month and day columns are
     * shown. A pick of 5 March 2030 is written to `etCompanyLimit` as "2030-03-05", which
     * `toCommit` reads back.
     */
    fun onOpenPicker() {
        val startDate: Calendar = Calendar.getInstance()
        val endDate: Calendar = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 80)
        //时间选择器
        val pvTime = TimePickerBuilder(activity, OnTimeSelectListener { date, _ ->
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val dateTime = simpleDateFormat.format(date)
            requireView().findViewById<EditText>(R.id.etCompanyLimit).setText(dateTime)
        })//选中事件回调
            .setRangDate(startDate, endDate)
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2f)
            .setTextXOffset(20, 0, -20, 0, 0, 0)
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isCyclic(true)//是否循环滚动
            .build()
        pvTime.show()
    }

    /**
     * The dated branch checks `rb2` explicitly so the radio group matches a saved dated licence
     * loaded by `showInfo`. Checking it fires the group listener once more, which calls this again
     * with `rb2` already checked, so it stops there.
     */
    private fun showLimit() {
        if (isLongTerm) {
            requireView().findViewById<View>(R.id.vCompany3).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llCompanyLimit).visibility = View.GONE
        } else {
            requireView().findViewById<RadioButton>(R.id.rb2).isChecked = true
            requireView().findViewById<RadioButton>(R.id.rb1).isChecked = false
            requireView().findViewById<View>(R.id.vCompany3).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llCompanyLimit).visibility = View.VISIBLE
        }
    }

    /**
     * Text is copied into `body` before any check, and the checks run in form order. The first
     * failure shows its toast and returns, so nothing is sent until every check passes.
     */
    private fun toCommit() {
        body.companyName = requireView().findViewById<EditText>(R.id.etCompanyName).text.toString().trim()
        body.companyCode = requireView().findViewById<EditText>(R.id.etCompanyCode).text.toString().trim()
        body.companyDate = requireView().findViewById<EditText>(R.id.etCompanyLimit).text.toString().trim()
        body.realName = requireView().findViewById<EditText>(R.id.etUserName).text.toString().trim()
        body.identityCard = requireView().findViewById<EditText>(R.id.etUserCode).text.toString().trim()

        if (body.companyPicUrl.isNullOrEmpty()) {
            DkToastUtils.showToast("请上传公司营业执照图片")
            return
        }

        if (body.companyName.isEmpty()) {
            DkToastUtils.showToast("请输入公司名称")
            return
        }

        if (body.companyCode.isEmpty()) {
            DkToastUtils.showToast("请输入公司信用代码")
            return
        }

        // Long-term overrides any picked value; for example "2030-03-05" in the field is replaced
        // by "2200-01-01" before sending.
        if (isLongTerm) {
            body.companyDate = dateForever
        } else {
            if (body.companyDate.isEmpty()) {
                DkToastUtils.showToast("请选择营业执照有效期")
                return
            }
        }

        if (body.identityCardPicUrl1.isNullOrEmpty()) {
            DkToastUtils.showToast("请上传法人身份证正面图片")
            return
        }

        if (body.identityCardPicUrl2.isNullOrEmpty()) {
            DkToastUtils.showToast("请上传法人身份证反面图片")
            return
        }

        if (body.realName.isEmpty()) {
            DkToastUtils.showToast("请输入法人姓名")
            return
        }

        if (body.identityCard.isEmpty()) {
            DkToastUtils.showToast("请输入法人身份证号")
            return
        }

        // Beyond being non-empty, the number must also pass `DkCheckUtils.isIDCard`.
        if (!DkCheckUtils.isIDCard(body.identityCard)) {
            DkToastUtils.showToast("请输入正确的法人身份证号")
            return
        }

        doNetApply(body)
    }

    /**
     * On success the loaded application replaces `body`, its audit content goes to the host
     * through `onData`, and the form is refilled. An unsuccessful response shows the server
     * message, and a null response is ignored.
     */
    private fun doNetQuery() {
        RetrofitHelper.getInstance().apiService.getCompanyData()
            .compose(BasePresenter.getTransformer())
            .subscribe(
                MyNewSubscriber(
                    mContext, true,
                    object : MyNewListener<BaseUpdateDataBean<CompanyDataBean>>() {
                        override fun onComplete(data: BaseUpdateDataBean<CompanyDataBean>?) {
                            data?.run {
                                if (success) {
                                    body = data.data
                                    mListener?.onData(data.data.auditContent)
                                    showInfo()
                                } else {
                                    DkToastUtils.showToast(data.message)
                                }
                            }
                        }
                    }
                )
            )
    }

    /**
     * Each image falls back to its placeholder drawable. The long-term choice is derived from the
     * saved date, so a stored "2200-01-01" hides the date row again.
     */
    private fun showInfo() {
        GlideUtils.setImageWithUrl(activity, body.companyPicUrl, requireView().findViewById<AppCompatImageView>(R.id.ivCompany), R.mipmap.bg_company_card)
        GlideUtils.setImageWithUrl(activity, body.identityCardPicUrl1, requireView().findViewById<AppCompatImageView>(R.id.ivIdCard0), R.mipmap.bg_id_card0)
        GlideUtils.setImageWithUrl(activity, body.identityCardPicUrl2, requireView().findViewById<AppCompatImageView>(R.id.ivIdCard1), R.mipmap.bg_id_card1)
        requireView().findViewById<EditText>(R.id.etCompanyName).setText(body.companyName)
        requireView().findViewById<EditText>(R.id.etCompanyCode).setText(body.companyCode)
        requireView().findViewById<EditText>(R.id.etCompanyLimit).setText(body.companyDate)
        requireView().findViewById<EditText>(R.id.etUserName).setText(body.realName)
        requireView().findViewById<EditText>(R.id.etUserCode).setText(body.identityCard)
        isLongTerm = body.companyDate.equals(dateForever)
        showLimit()
    }

    /**
     * Success tells the host `onChange(1)`; failure shows the server message and leaves `body` and
     * the form as they were.
     */
    private fun doNetApply(data: CompanyDataBean) {
        RetrofitHelper.getInstance().apiService.postCompanyApply(data)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                MyNewSubscriber(
                    mContext, true,
                    object : MyNewListener<BaseUpdateDataBean<String>>() {
                        override fun onComplete(data: BaseUpdateDataBean<String>) {
                            data.run {
                                if (success) {
                                    mListener?.onChange(1)
                                } else {
                                    DkToastUtils.showToast(message)
                                }
                            }
                        }
                    }
                )
            )
    }

    /**
     * Only the first selected item is used. Its path is taken from the compressed copy first, then
     * the cropped copy, then the original file, and sent as a multipart part named "file".
     */
    private fun uploadImage(data: Intent?) {
        val list = PictureSelector.obtainMultipleResult(data)
        val localMedia = list[0]
        val path =
            if (localMedia.isCompressed) {
                localMedia.compressPath//压缩后的路径
            } else {
                if (localMedia.isCut) {
                    localMedia.cutPath
                } else {
                    localMedia.path
                }
            }
        val file = File(path)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val call = RetrofitHelper.getInstance().apiService.upImage(part)
        call.compose(BasePresenter.getTransformer())
            .subscribe(
                DkSubscriber<UpImageResponse>(
                    activity,
                    CompanyUpgradesFragment::class.java,
                    true,
                    object : DkListener<UpImageResponse>() {
                        // The returned URL is routed by `mCurrentSelect`, so a second pick before
                        // this arrives redirects the result to the newer image.
                        override fun onSuccess(upImageResponse: UpImageResponse) {
                            onUploadImageSuccess(upImageResponse)
                        }

                        // On failure the matching URL field in `body` stays as it was, so commit
                        // still reports that picture as missing if it was never set.
                        override fun onFailure(upImageResponse: UpImageResponse) {
                            DkToastUtils.showToast("图片上传失败")
                        }
                    }
                )
            )
    }

    override fun setLayout(): Int {
        return R.layout.fragment_company_upgrades
    }

    /**
     * Any OK result is treated as a picker result and uploaded; the request code is not compared.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            uploadImage(data)
        }
    }

    /**
     * A selection id matching none of the three images leaves `body` unchanged.
     */
    private fun onUploadImageSuccess(upImageResponse: UpImageResponse) {
        if (mCurrentSelect == requireView().findViewById<AppCompatImageView>(R.id.ivCompany).id) {
            body.companyPicUrl = upImageResponse.url
            GlideUtils.setImageWithUrl(activity, upImageResponse.url, requireView().findViewById<AppCompatImageView>(R.id.ivCompany), R.mipmap.bg_company_card)
        } else if (mCurrentSelect == requireView().findViewById<AppCompatImageView>(R.id.ivIdCard0).id) {
            body.identityCardPicUrl1 = upImageResponse.url
            GlideUtils.setImageWithUrl(activity, upImageResponse.url, requireView().findViewById<AppCompatImageView>(R.id.ivIdCard0), R.mipmap.bg_id_card0)
        } else if (mCurrentSelect == requireView().findViewById<AppCompatImageView>(R.id.ivIdCard1).id) {
            body.identityCardPicUrl2 = upImageResponse.url
            GlideUtils.setImageWithUrl(activity, upImageResponse.url, requireView().findViewById<AppCompatImageView>(R.id.ivIdCard1), R.mipmap.bg_id_card1)
        }
    }

    companion object {
        /**
         * Sentinel date meaning "no expiry"; `toCommit` sends it for long-term licences and
         * `showInfo` compares against it to restore the radio choice.
         */
        const val dateForever = "2200-01-01"
        /**
         * The type is stored under `typeKey`, which `init` reads to decide whether to load the
         * saved application.
         */
        fun newInstance(type: Int): CompanyUpgradesFragment {
            return CompanyUpgradesFragment().apply {
                arguments = bundleOf(CompanyUpgradesActivity.typeKey to type)
            }
        }
    }
}

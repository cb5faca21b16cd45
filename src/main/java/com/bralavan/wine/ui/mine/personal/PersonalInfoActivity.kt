/*
 * Profile screen that keeps one UserInfoUpdateRequest as its working copy. loadInfo fills it from
 * userInfo, and the avatar picker uploads an image and stores the returned url in it. The name,
 * sex and intro editors send values back to the event handlers, which write them into it and
 * redraw the rows through show. Nothing reaches the server until tv_save runs save, which sends
 * the whole request with update, posts RefreashUserInfoBus and closes the screen.
 */
package com.bralavan.wine.ui.mine.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.UpImageResponse
import com.bralavan.wine.bean.UserInfoBean
import com.bralavan.wine.bean.ebbean.RefreashUserInfoBus
import com.bralavan.wine.bean.eventbus.UserUpdateItroBus
import com.bralavan.wine.bean.eventbus.UserUpdateSexBus
import com.bralavan.wine.bean.eventbus.UserUpdateTrueNameBus
import com.bralavan.wine.bean.request.UserInfoUpdateRequest
import com.bralavan.wine.subscriber.DkListener
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriber
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.glide.GlideUtils
import com.bralavan.wine.view.helper.GlideEngine
import com.bralavan.wine.view.toobar.ToolbarBuilder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import java.io.File
import kotlinx.android.synthetic.main.activity_personal_info.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The member's profile: loads userInfo, edits the avatar (upload), nickname, sex and intro (through
 * UpdateInfoEditActivity, answered on EventBus) and saves them with update.
 */
class PersonalInfoActivity : BaseActivity() {

    /**
     * Working copy shared by loadInfo, the event handlers, the avatar upload and save. Until
     * loadInfo succeeds it holds whatever UserInfoUpdateRequest's constructor sets, and those
     * values are what save would send.
     */
    private val request = UserInfoUpdateRequest()

    companion object {
        @JvmStatic
        fun startThis(activity: Activity) {
            activity.startActivity(Intent(activity, PersonalInfoActivity::class.java))
        }
    }

    override fun setLayout(): Int = R.layout.activity_personal_info

    override fun init(savedInstanceState: Bundle?) {
        setTitleWhite()
        ToolbarBuilder.with(this).setTitle("个人信息").bind()
        // Paired with ebUnRegister in onDestroy; together they bracket the screen's lifetime for
        // the @Subscribe handlers below.
        ebRegister()
        ll_avatar.setOnClickListener {
            // Opens the gallery for images only, with at most one pick, compressed. Request code
            // 188 must match the check in onActivityResult or the pick is ignored.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .compress(true)
                .forResult(188)
        }
        user_nickname.setOnClickListener {
            // Each editor receives the working copy's current value. memberSex is passed as text,
            // so 2 travels as "2".
            UpdateInfoEditActivity.startThis(this, UpdateInfoEditActivity.Edit_Name, request.trueName)
        }
        user_sex.setOnClickListener {
            UpdateInfoEditActivity.startThis(this, UpdateInfoEditActivity.Edit_Sex, request.memberSex.toString())
        }
        user_intro.setOnClickListener {
            UpdateInfoEditActivity.startThis(this, UpdateInfoEditActivity.Edit_Introduce, request.introduction)
        }
        user_phone.setOnClickListener { PhoneDetailsActivity.startThis(this) }
        user_cancel.setOnClickListener { AccountCancelActivity.startThis(this) }
        tv_save.setOnClickListener { save() }
        loadInfo()
    }

    private fun loadInfo() {
        apiService.userInfo().compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1(this, javaClass, object : DkListenerV1<UserInfoBean>() {
                override fun onSuccess(t: UserInfoBean, code: String?, msg: String?) {
                    // Copies the editable fields into request so that save resends untouched
                    // values as they came. The avatar field keeps t.avatar even when the picture
                    // shown comes from avatarUrl.
                    request.avatar = t.avatar
                    request.trueName = t.trueName
                    request.memeberName = t.memberName
                    request.memberSex = t.memberSex
                    request.introduction = t.introduction
                    GlideUtils.setImageHeader(this@PersonalInfoActivity, t.avatarUrl ?: t.avatar, iv_avatar)
                    user_phone.setRightText(t.mobile)
                    show()
                }

                override fun onFailure(t: UserInfoBean?, code: String?, msg: String?) {
                    DkToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * Redraws the three editable rows from request alone, so every handler that changes request
     * calls it afterwards. The phone row is set only in loadInfo.
     */
    private fun show() {
        user_nickname.setRightText(request.trueName)
        user_sex.setRightText(
            when (request.memberSex) {
                1 -> "男"
                2 -> "女"
                else -> "保密"
            }
        )
        user_intro.setRightText(request.introduction)
    }

    private fun save() {
        apiService.update(request).compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1(this, javaClass, object : DkListenerV1<UserInfoBean>() {
                override fun onSuccess(t: UserInfoBean?, code: String?, msg: String?) {
                    DkToastUtils.showToast("保存成功")
                    // Posted before finish so subscribers of RefreashUserInfoBus can reload. On
                    // failure the screen stays open, showing the server message, with request
                    // untouched.
                    EventBus.getDefault().post(RefreashUserInfoBus())
                    finish()
                }

                override fun onFailure(t: UserInfoBean?, code: String?, msg: String?) {
                    DkToastUtils.showToast(msg)
                }
            }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled pick, returns here with request unchanged.
        if (requestCode != 188 || resultCode != Activity.RESULT_OK) return
        // With maxSelectNum(1), the result holds the single picked image, taken at index 0.
        val media = PictureSelector.obtainMultipleResult(data)[0]
        // Uses the compressed copy when the selector marks the media compressed, and the original
        // file otherwise.
        val file = File(if (media.isCompressed) media.compressPath else media.path)
        val body = MultipartBody.Part.createFormData(
            "file", file.name, RequestBody.create(MediaType.parse("multipart/form-data"), file)
        )
        apiService.upImage(body).compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriber(this, javaClass, true, object : DkListener<UpImageResponse>() {
                override fun onSuccess(data: UpImageResponse) {
                    // Only request and the preview change here; the new avatar reaches the server
                    // when save runs. A failed upload leaves both as they were, with no message.
                    request.avatar = data.url
                    GlideUtils.setImageHeader(this@PersonalInfoActivity, data.url, iv_avatar)
                }

                override fun onFailure(data: UpImageResponse) {}
            }))
    }

    /**
     * Handlers run on the main thread, so show can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onName(bus: UserUpdateTrueNameBus) {
        request.trueName = bus.trueName
        show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntro(bus: UserUpdateItroBus) {
        request.introduction = bus.intro
        show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSex(bus: UserUpdateSexBus) {
        // memberSex takes sexDes from the chosen SexSelectBean, and show then maps it to a label
        // by the 1/2 rule.
        request.memberSex = bus.sexSelectBean.sexDes
        show()
    }

    override fun onDestroy() {
        super.onDestroy()
        ebUnRegister()
    }
}

/*
 * Shows the user's QR code and invited ID. The code image is downloaded as raw bytes and decoded
 * into a bitmap, and the ID is read from shared preferences. A toolbar share icon opens
 * ShareStoreQrActivity. The views come from the ButterKnife binding made in onCreate.
 */
package com.bralavan.wine.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UserInfoBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.web.ShareStoreQrActivity;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;
import com.bralavan.wine.view.toobar.ToolbarRightlistener;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class CodeShowActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView imageView;
    @BindView(R.id.tv_invited_id)
    TextView tvInvitedId;

    /**
     * Starts the screen with no extras; everything it shows is fetched or read from preferences in
     * init.
     */
    public static void startThis(Context context){
        Intent intent = new Intent(context,CodeShowActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_code_show1;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        // A transparent toolbar with a share icon on the right; the share screen is opened with
        // mContext, not with this listener.
        ToolbarBuilder.with(this)
                .setBgColor(ContextCompat.getColor(this,R.color.transparent))
                .setTitle("链接二维码")
                .setRightImage(R.mipmap.ic_share2, new ToolbarRightlistener() {
                    @Override
                    public void rightClick() {
                        ShareStoreQrActivity.openActivity(mContext);
                    }
                })
                .bind();

        // The response is image bytes rather than JSON, so it goes through a plain Subscriber.
        // On error a short message is shown and the ImageView stays empty.
        RetrofitHelper.getInstance().getApiService().myQrcode2()
                .compose(BasePresenter.getTransformer())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(CodeShowActivity.this, "二维码加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            byte[] bytes = responseBody.bytes();
                            // BitmapFactory returns null when the bytes are not a decodable image,
                            // and setImageBitmap(null) then leaves the view blank with no message.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            imageView.setImageBitmap(bitmap);
                        } catch (IOException e) {
                            // A failure reading the body is only printed, so unlike onError no
                            // toast is shown.
                            e.printStackTrace();
                        }
                    }
                });

        // Two spans go into one TextView: a bold 18sp label in dark grey, then a bold 25sp ID in a
        // separate colour. The ID is read from the "key_invitedid" preference, so with nothing
        // saved only the label appears.
        SpanUtils.with(tvInvitedId)
                .append("企业商户数字ID:")
                .setFontSize(18,true)
                .setBold()
                .setForegroundColor(Color.parseColor("#333333"))
                .append(DkSPUtils.getString("key_invitedid",""))
                .setFontSize(25,true)
                .setBold()
                .setForegroundColor(Color.parseColor("#FFE90858"))
                .create();


    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is used; network calls go straight through RetrofitHelper.
        return null;
    }

    /**
     * Requests user info through DkSubscriberV1, but both callbacks are empty, so the result
     * changes nothing on screen.
     */
    public void httpUserInfo() {
        RetrofitHelper.getInstance().getApiService().userInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<UserInfoBean>(this, getClass(), false, new DkListenerV1<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data, String code, String message) {
                    }

                    @Override
                    public void onFailure(UserInfoBean data, String code, String message) {
                    }
                }));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate and fills imageView and tvInvitedId through
        // CodeShowActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}

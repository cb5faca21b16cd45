/*
 * Shows the outcome after a store sign-up. It displays guarantor details from the danbaoInfo
 * extra, a title-dependent instruction text and address, and optional status text from the
 * Uni02IntoSuccess extra. The title extra drives both the page heading and whether the
 * cannot-connect request is sent. Buttons let the user go back, dial the guarantor, copy the
 * address or report that the connection failed. UNI02_5_Activity starts it with a "title" of
 * "UNI02" and the upload result as danbaoInfo.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.RequestResutleBaseBean;
import com.bralavan.wine.bean.UNI02UpLoadResultBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

public class UNI02_6_Activity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_urltitle)
    TextView tvUrltitle;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.iv_wait)
    ImageView ivWait;
    @BindView(R.id.ll_userphone)
    LinearLayout llUserphone;
    @BindView(R.id.cd_copyurl)
    CardView cdCopyurl;
    @BindView(R.id.tv_fuzhuwangzhi)
    TextView tvFuzhuwangzhi;
    @BindView(R.id.tv_guaranteephone)
    TextView tvGuaranteephone;
    @BindView(R.id.tv_guaranteeid)
    TextView tvGuaranteeid;
    @BindView(R.id.tv_guarantee_name)
    TextView tvGuaranteeName;
    @BindView(R.id.ll_realname)
    LinearLayout llRealname;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.cd_notconnet)
    CardView cdNotconnet;
    @BindView(R.id.tv_notconnect)
    TextView tvNotconnect;
    @BindView(R.id.ll_infomore)
    LinearLayout llInfomore;
    /**
     * Title extra. When it is null, the instruction block is not filled and the cannot-connect
     * request is not sent.
     */
    private String mTitle;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_6;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Only danbaoInfo itself is checked for null; when it is present, its body and data must
        // be present too.
        UNI02UpLoadResultBean danbaoInfo = (UNI02UpLoadResultBean) getIntent().getSerializableExtra("danbaoInfo");
        if (danbaoInfo != null) {
            tvGuaranteephone.setText(danbaoInfo.body.data.Phone);
            tvGuaranteeid.setText(danbaoInfo.body.data.UserId + "");
            tvGuaranteeName.setText(danbaoInfo.body.data.Username);
            // The real-name text is emptied here, and its row is hidden further down.
            tvRealname.setText("");
        }

        mTitle = getIntent().getStringExtra("title");
        // With a title, the page shows the post-sign-up instructions, the address that cd_copyurl
        // copies, and a fixed image.
        if (mTitle != null) {
            setTitleImage(true);
            tvUrltitle.setText("店铺入住成功\n请到app-我的-云仓店铺-uni02店铺激活\n成功后登录电脑端商家后台上传产品");
            tvUrl.setText("http://merchant.example");
            ivWait.setImageResource(R.mipmap.uni02_img5);
        }

        // The heading is the title placed after the fixed prefix, so "UNI02" gives "入驻UNI02"; the
        // left button runs onBackPressed.
        ToolbarBuilder.with(this)
                .setTitle(String.format("入驻%s", mTitle))
                .setLeftListener(this::onBackPressed)
                .bind();

        llRealname.setVisibility(View.GONE);

        // When the page is started from UNI02_5_Activity this extra is absent, so the message and
        // card visibility stay as the layout defines them.
        String uni02IntoSuccess = getIntent().getStringExtra("Uni02IntoSuccess");
        if (uni02IntoSuccess != null) {
            tvMessage.setText(uni02IntoSuccess);

            // A message containing 成功 (success) hides the cannot-connect card and shows the extra
            // info, except when the title contains 链物, where the info is hidden too. Any other
            // message shows the card and hides the info.
            if (uni02IntoSuccess.contains("成功")) {
                cdNotconnet.setVisibility(View.GONE);
                llInfomore.setVisibility(View.VISIBLE);

                //是否是链物
                if (mTitle != null && mTitle.contains("链物")) {
                    llInfomore.setVisibility(View.GONE);
                }

            } else {
                cdNotconnet.setVisibility(View.VISIBLE);
                llInfomore.setVisibility(View.GONE);
            }
        }

    }

    @OnClick({R.id.cd_notconnet, R.id.fl_toobar_left, R.id.ll_userphone, R.id.cd_copyurl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_toobar_left:
                finish();
                break;
            case R.id.cd_notconnet://无法连接点击
                if (mTitle != null) {
                    cannotConectUNI02Ensure();
                }

                break;
            case R.id.ll_userphone://拨打担保人电话
                // ACTION_DIAL opens the dialer with the guarantor number filled in; it does not
                // place the call by itself.
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + tvGuaranteephone.getText().toString())));
                break;
            case R.id.cd_copyurl:
                // The toast appears only when the copy returned true; a failed copy gives no
                // message.
                if (copy(tvUrl.getText().toString()))
                    DkToastUtils.showToast("复制成功");
                break;
        }
    }

    //UNI02
    public void cannotConectUNI02Ensure() {
        // Reports the failed connection. The server's msg is always toasted, and the page closes
        // only when code is 200.
        RetrofitHelper.getInstance().getApiService().cannotConectUNI02Ensure()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(UNI02_6_Activity.this, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean bean) {
                        DkToastUtils.showToast(bean.msg);
                        if (bean.code == 200) {
                            finish();
                        }
                    }
                }));
    }

    //OMYO
    public void cannotConectOMYOEnsure() {
        RetrofitHelper.getInstance().getApiService().cannotConectOMYOEnsure()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(UNI02_6_Activity.this, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean bean) {
                        DkToastUtils.showToast(bean.msg);
                        if (bean.code == 200) {
                            finish();
                        }
                    }
                }));
    }

    //链物事件
    public void cannotConectChainThingEnsure() {
    }

    /**
     * 复制
     */
    private boolean copy(String copyStr) {
        // Puts the text on the system clipboard as plain text; any exception is caught and
        // reported as false.
        try {
            //获取剪贴板管理器：
            android.content.ClipboardManager cm = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}

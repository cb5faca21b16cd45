/*
 * Shows the details of a guarantee request for one member and lets the user refuse or agree to it.
 * init takes the member id and name from the starting Intent. setDetailData fills the views from a
 * ChainMerchantBean and decides whether the refuse and agree cards appear. Agreeing opens
 * GuaranteeResponsibilityActivity with type "1"; refusing goes through a dialog whose callback
 * calls chooseChainThingGuarantee with type "3". getChainThingDetail is called from init and again
 * on every resume.
 */
package com.bralavan.wine.ui.mine.guarantee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.bean.ChainThingGuarateeDetailBean;
import com.bralavan.wine.ui.mine.guarantee.util.JuJueDanBaoDialog;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DkCheckUtils;
import com.bralavan.wine.utils.PhotoUtil;
import com.bralavan.wine.view.helper.GlideEngine;

public class ChainThingDetailActivity extends BaseActivity {


    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_storephone)
    TextView tvStorephone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_addressdetail)
    TextView tvAddressdetail;
    @BindView(R.id.tv_mapflag)
    TextView tvMapflag;
    @BindView(R.id.ll_mapflag)
    LinearLayout llMapflag;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.iv_mentou)
    ImageView ivMentou;
    @BindView(R.id.cd_jujue)
    CardView cdJujue;
    @BindView(R.id.cd_agree)
    CardView cdAgree;

    private int mMemeberId;
    private String mMemeberName;


    @Override
    protected int setLayout() {
        return R.layout.activity_chainthing_detail;

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
        tvToolbarCenter.setText("担保详情");
        // The extras are read under the keys "memeberId" and "memeberName", so the starting Intent
        // must use the same spelling. A missing id reads as 0 and a missing name as null.
        mMemeberId = getIntent().getIntExtra("memeberId", 0);
        mMemeberName = getIntent().getStringExtra("memeberName");
        getChainThingDetail();
    }


    public void getChainThingDetail() {

    }

    public void setDetailData(ChainThingGuarateeDetailBean.BodyBean.ChainMerchantBean body) {


        // contains tests for a substring, so "1" and any status holding the digit 1, such as "10",
        // counts as guaranteeing and hides both action cards. Every other status shows the refuse
        // and agree cards.
        if (body.ensureStatus.contains("1")) {
            tvStatus.setText("正在担保");
            cdJujue.setVisibility(View.GONE);
            cdAgree.setVisibility(View.GONE);
        } else {
            tvStatus.setText("待担保");
            cdJujue.setVisibility(View.VISIBLE);
            cdAgree.setVisibility(View.VISIBLE);
        }
        // The URL is empty, so Glide falls back to the error image and the head shows
        // header_default.
        Glide.with(mContext).load("").error(R.mipmap.header_default).into(ivHead);
        tvName.setText(body.name);
        tvTime.setText(body.createdDate);
        tvStorename.setText(body.name);
        tvStorephone.setText(body.linkPhone);
        // Joined with dashes in the order province, city, area.
        tvAddress.setText(body.province + "-" + body.city + "-" + body.area);
        tvAddressdetail.setText(body.address);
        // Longitude is written before latitude, separated by a comma.
        tvMapflag.setText(body.longitude + "," + body.latitude);
        // A rate of 20 reads "20%".
        tvProportion.setText(body.rate + "%");
        GlideEngine.createGlideEngine().loadImage(this, DkCheckUtils.checkErrorUrl(body.logoUrl), ivMentou);
        ivMentou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enlarged preview opens only when the logo field is non-empty; what it shows
                // is logoUrl passed through checkErrorUrl.
                if (!TextUtils.isEmpty(body.logo)) {
                    PhotoUtil.CheckBigPhoto(ChainThingDetailActivity.this, DkCheckUtils.checkErrorUrl(body.logoUrl), ivMentou);

                }
            }
        });
    }

    @OnClick({R.id.ll_toolbar_left, R.id.cd_jujue, R.id.cd_agree})
    public void onClick(View view) {
        // isFastClick(500) filters repeated taps; a rejected tap is only logged and does nothing
        // else.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.cd_jujue:
                refuseDialog(mMemeberName);
                break;
            case R.id.cd_agree:
                // The member name is passed on under the same "memeberName" key, with type "1"
                // here, while the refuse path uses "3".
                startActivity(new Intent(this, GuaranteeResponsibilityActivity.class)
                        .putExtra("memeberName", mMemeberName)
                        .putExtra("type", "1")
                );
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, in addition to the call in init.
        getChainThingDetail();
    }

    private void refuseDialog(String memberName) {

        final JuJueDanBaoDialog dialog = new JuJueDanBaoDialog(this);
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        // The callback is registered after show(); when the dialog fires it,
        // chooseChainThingGuarantee gets the member name captured when the dialog was opened and
        // type "3".
        dialog.getClick(new JuJueDanBaoDialog.DiaLogClickCallBack() {
            @Override
            public void clickCallBack() {
                chooseChainThingGuarantee(memberName, "3");
            }
        });
    }

    public void chooseChainThingGuarantee(String memberName, String type) {

    }
}

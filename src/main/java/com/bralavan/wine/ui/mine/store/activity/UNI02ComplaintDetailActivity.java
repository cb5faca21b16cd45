/*
 * Shows one complaint. init reads the complainId extra and requests its detail; on a 200 response
 * it stores the result in mBean and fills the views. complainState decides both the layout and
 * what the action button does: 20 offers an appeal, 30 and 40 show the history panel and open the
 * negotiation history, and any other value hides both panels. onClick reads mBean, so every action
 * that depends on the response does nothing until the response has arrived.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02ComplaintDetailBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.view.helper.GlideEngine;

public class UNI02ComplaintDetailActivity extends BaseActivity {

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

  @BindView(R.id.tv_status)
  TextView tvStatus;

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.tv_anniu)
  TextView tvAnniu;

  @BindView(R.id.ll_daizhongcai)
  LinearLayout llDaizhongcai;

  @BindView(R.id.ll_xieshanglishi)
  LinearLayout llXieshanglishi;

  @BindView(R.id.iv_goodsicon)
  ImageView ivGoodsicon;

  @BindView(R.id.tv_goods_name)
  TextView tvGoodsName;

  @BindView(R.id.tv_goods_sku)
  TextView tvGoodsSku;

  @BindView(R.id.tv_tuikuanstatus)
  TextView tvTuikuanstatus;

  @BindView(R.id.et_tuikuanid)
  TextView etTuikuanid;

  @BindView(R.id.tv_season)
  TextView tvSeason;

  @BindView(R.id.tv_money)
  TextView tvMoney;

  @BindView(R.id.tv_shuoming)
  TextView tvShuoming;


  /**
   * Read from the intent extra, 0 when the extra is absent, and sent to the server as is.
   */
  private int mComplainId;
  /**
   * Stays null until a response with code 200 arrives; onClick returns early while it is null.
   */
  private UNI02ComplaintDetailBean mBean = null;

  @Override
  protected int setLayout() {
    return R.layout.activity_uni02_complaint_detail;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    setTitleWhite();

    tvToolbarCenter.setText("投诉详情");
    tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
    ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
    toolbar.setBackgroundColor(getResources().getColor(R.color.white));

    mComplainId = getIntent().getIntExtra("complainId", 0);
    getComplaintDetail();
  }


  /*获取投诉详情*/
  public void getComplaintDetail() {
    RetrofitHelper.getInstance()
            .getApiService()
            .getUNI02ComplaintDetail(mComplainId)
            .compose(BasePresenter.getTransformer())
            .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02ComplaintDetailBean>() {
              @Override
              public void onComplete(UNI02ComplaintDetailBean bean) {
                // This listener ignores any other code, which leaves mBean and the views
                // unchanged.
                if (bean.code == 200) {
                  mBean = bean;
                  setComplaintDetail();
                }
              }
            }));
  }


  @OnClick({R.id.ll_toolbar_left, R.id.ll_xieshanglishi, R.id.tv_anniu})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_toolbar_left:
        finish();
        break;
      case R.id.tv_anniu:
        if (mBean == null)
          return;
        // Mirrors the states in setComplaintDetail. State 20 opens the appeal screen and passes
        // complainId under the refundId key, 30 or 40 opens the history, and any other state does
        // nothing.
        if (mBean.body.complain.complainState == 20) {
          startActivity(new Intent(UNI02ComplaintDetailActivity.this,
                  UNI02ComplaintAppealActivity.class).
                  putExtra("refundId", mBean.body.complain.complainId));
        } else if (mBean.body.complain.complainState == 30 || mBean.body.complain.complainState == 40) {//发起对话
          // The complaint id is prefixed with an empty string because startThis takes a String.
          UNI02ConsultativeHistoryActivity.startThis(mContext, "" + mBean.body.complain.complainId);
        }
        break;
      case R.id.ll_xieshanglishi:
        if (mBean == null)
          return;
        // Opens the history for any state; setComplaintDetail keeps this panel visible only for
        // states 30 and 40.
        UNI02ConsultativeHistoryActivity.startThis(mContext, "" + mBean.body.complain.complainId);
        break;
    }
  }

  /*设置投诉详情*/
  public void setComplaintDetail() {

    // For example, state 30 shows both panels, the waiting title and the dialogue button label.
    // State 50 hides both panels and leaves tvTitle and tvAnniu with whatever text they already
    // had.
    UNI02ComplaintDetailBean.BodyBean.ComplainBean complain = mBean.body.complain;
    if (complain.complainState == 20) {
      llDaizhongcai.setVisibility(View.VISIBLE);
      llXieshanglishi.setVisibility(View.GONE);
      tvTitle.setText("请提交申诉凭证");
      tvAnniu.setText("申诉");
    } else if (complain.complainState == 30 || complain.complainState == 40) {
      llDaizhongcai.setVisibility(View.VISIBLE);
      llXieshanglishi.setVisibility(View.VISIBLE);
      tvTitle.setText("等待云仓仲裁，您可发起对话");
      tvAnniu.setText("发起对话");
    } else {
      llXieshanglishi.setVisibility(View.GONE);
      llDaizhongcai.setVisibility(View.GONE);
    }
    // Set for every state, including those whose panels are hidden.
    tvStatus.setText(complain.complainStateName);


    GlideEngine
            .createGlideEngine()
            .loadRoundImage(this, complain.imageSrc, 10, ivGoodsicon);
    tvGoodsName.setText(complain.goodsName);


    // The SKU line is hidden for every complaint.
    tvGoodsSku.setVisibility(View.GONE);
    tvTuikuanstatus.setText(complain.resultText);

    // String concatenation turns the value into text, so a null refundSn would show as the word
    // null. This method expects body.ordersVo.refundItemVo in every 200 response.
    etTuikuanid.setText("" + mBean.body.ordersVo.refundItemVo.refundSn);
    tvSeason.setText(mBean.body.ordersVo.refundItemVo.reasonInfo);
    tvMoney.setText("" + mBean.body.ordersVo.refundItemVo.refundAmount);
    tvShuoming.setText(mBean.body.ordersVo.refundItemVo.buyerMessage);
  }

}

/*
 * Lists the negotiation history for one refund id, which startThis delivers as a string extra.
 * init sets the toolbar, reads the id and attaches the adapter, built over mListData, with an
 * empty-state view. It then requests the list if the id is non-empty. Each successful response
 * replaces the contents of mListData and notifies the adapter, so refetches never stack entries. A
 * matching event triggers the same request again, and tapping the image card opens the appeal
 * screen for the same id, which must parse as an int.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.ServiceIDBean;
import com.bralavan.wine.bean.TalkListBean;
import com.bralavan.wine.bean.ebbean.EBModel;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.ui.order.ConsultativeMessageActivity;
import com.bralavan.wine.ui.order.adapter.ConsultativeHistoryAdapter;
import com.bralavan.wine.utils.EmptyViewUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DKHybridCallback;

public class UNI02ConsultativeHistoryActivity extends BaseActivity
        implements DKHybridCallback, View.OnClickListener {

  /**
   * Replaced in init by the intent extra, which is null when the extra is absent; the TextUtils
   * check in init covers both null and empty.
   */
  public java.lang.String httpParamRefundId = "";
  @BindView(R.id.cv_image)
  CardView mCvImage;

  /**
   * Handed to the adapter at construction; the fetch updates this same list in place rather than
   * assigning a new one.
   */
  private ArrayList<TalkListBean.TalkListEntity> mListData = new ArrayList<>();
  @BindView(R.id.recycler)
  RecyclerView mRecycler;
  ConsultativeHistoryAdapter myAdapter =
          new ConsultativeHistoryAdapter(R.layout.item_my_shop_evaluation,
                  mListData);

  public void initWebview() {
    ToolbarBuilder.with(this).setTitle("协商历史").bind();

    httpParamRefundId = getIntent().getStringExtra("httpParamRefundId");
    if (!TextUtils.isEmpty(httpParamRefundId)) {
      httpGetComplainTalkList();
    }
  }

  /**
   * The extra key written here must match the one init reads.
   */
  public static void startThis(Context context, java.lang.String httpParamRefundId) {
    Intent intent = new Intent(context, UNI02ConsultativeHistoryActivity.class);
    intent.putExtra("httpParamRefundId", httpParamRefundId);
    context.startActivity(intent);
  }

  public void httpGetComplainTalkList() {
    HashMap<java.lang.String, java.lang.String> map = new HashMap<>();
    // The id goes to the server as the string it arrived as.
    map.put("refundId", httpParamRefundId);
    getApiService()
            .getComplainTalkList(map)
            .compose(BasePresenter.getTransformer())
            .subscribe(new DkSubscriber(mContext, getClass(), true,
                    new DkListener<TalkListBean>() {
                      @Override
                      public void onSuccess(TalkListBean talkListBean) {
                        Gson gson = new Gson();
                        gson.toJson(talkListBean);
                        // Clearing before adding makes each response replace the list. For
                        // example, two refreshes that each return three entries still show three.
                        mListData.clear();
                        mListData.addAll(talkListBean.talkList);
                        myAdapter.notifyDataSetChanged();
                      }
                      @Override
                      public void onFailure(TalkListBean talkListBean) { }
                    }));
  }

  @JavascriptInterface
  public void CallMerchant(Object value) {
  }

  private void getService(java.lang.String storeid) {
    HashMap<java.lang.String, java.lang.String> map = getHashmap();
    map.put("storeId", storeid);

    getApiService().getStoreServiceId(map)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                    new DkSubscriber(
                            mContext,
                            getClass(),
                            false,
                            new DkListener<ServiceIDBean>() {
                              @Override
                              public void onSuccess(ServiceIDBean s) {
                              }

                              @Override
                              public void onFailure(ServiceIDBean s) {
                              }
                            }));
  }


  /**
   * 仲裁聊天
   */
  @JavascriptInterface
  public void CallMessage(Object value) {
    Intent intent = new Intent(mContext, ConsultativeMessageActivity.class);
    // Passes the string id under refundId, whereas SubmitProof converts it to an int.
    intent.putExtra("refundId", httpParamRefundId);
    startActivity(intent);
  }

  // eb--------------------------------------------------------------------------------------
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called once at creation and matched by ebUnRegister in onDestroy.
    ebRegister();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ebUnRegister();

  }

  /**
   * Runs on the main thread, so the refetch may update the adapter. Only the exact content string
   * below triggers a refresh, and any other event is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void eventCome(EBModel bean) {
    if (bean.content.equals("refreash_complain_talk_list")) {
      //刷新聊天记录
      httpGetComplainTalkList();

    }
  }


  @Override
  protected int setLayout() {
    return R.layout.activity_consultative_history2;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    setTitleBg2();
    ToolbarBuilder.with(this).setTitle("协商历史").bind();

    httpParamRefundId = getIntent().getStringExtra("httpParamRefundId");

    // Gives the list a placeholder for the case with no history.
    myAdapter.setEmptyView(getEmptyView());
    mRecycler.setAdapter(myAdapter);
    mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    mRecycler.setNestedScrollingEnabled(false);

    // The activity is the card's listener, and its onClick dispatches by view id.
    mCvImage.setOnClickListener(this);

    // With no id, no request is sent and the list stays empty.
    if (!TextUtils.isEmpty(httpParamRefundId)) {
      httpGetComplainTalkList();
    }


  }

  public View getEmptyView() {
    return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无协商历史", R.mipmap.no_fav_img);
  }

  @Override
  public BasePresenter<?> setPresenter() {
    // No presenter is used; requests go straight through getApiService.
    return null;
  }

  @Override
  public void execute(Object webViewKey, Object result) {

  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.cv_image:
        SubmitProof(httpParamRefundId);
        break;
    }
  }

  /**
   * 调提交凭证页面
   */
  public void SubmitProof(Object value) {
    Intent intent = new Intent(mContext, UNI02ComplaintAppealActivity.class);
    // Uses the field, not the argument. The field must parse as a decimal int, or nothing is
    // opened. isTalk is always true from this entry point.
    int refundId;
    try {
      refundId = Integer.valueOf(httpParamRefundId);
    } catch (NumberFormatException e) {
      return;
    }
    // Sent as an int extra; for example, the string "57" is sent as the int 57.
    intent.putExtra("refundId", refundId);
    intent.putExtra("isTalk", true);
    startActivity(intent);
  }
}

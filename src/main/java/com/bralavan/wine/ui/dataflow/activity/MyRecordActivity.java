/*
 * Shows a paged list of the user's records in a RecyclerView inside a SmartRefreshLayout. init
 * styles the toolbar and requests page 1. Each successful response either replaces the held body
 * (page 1) or appends its items to it, then shows the list, or hides the refresh layout when no
 * items remain. Refresh resets page to 1 and load-more increments it, and both call the same
 * request method.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.MyRecordBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.adapter.MyRecordAdapter;

/**
 * 我的记录
 */
public class MyRecordActivity extends BaseActivity {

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
  @BindView(R.id.rv_myrecord)
  RecyclerView rvMyrecord;
  @BindView(R.id.smart_refresh)
  SmartRefreshLayout smartRefresh;
  /**
   * A 1-based page index sent to the server; the refresh and load-more callbacks move it, and it
   * steps back when a later page returns a non-200 code.
   */
  private int page=1;
  private int limit=10;
  /**
   * Holds the accumulated response; for pages after the first, new items are appended to its data
   * list, which is the list handed to the adapter.
   */
  private MyRecordBean.BodyBean mBodyBean=null;
  private MyRecordAdapter mMyRecordAdapter=null;
  @Override
  protected int setLayout() {
    return R.layout.activity_my_record;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
    tvToolbarCenter.setText("我的记录");
    tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
    ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
    getMyRecord();
  }

  @OnClick(R.id.ll_toolbar_left)
  public void onClick() {
    finish();
  }
  /**
   *  我的记录
   */
  public void getMyRecord() {
    RetrofitHelper.getInstance().getApiService()
        .getMyRecord(page, limit)
        .compose(BasePresenter.getTransformer())
        .subscribe(new MyNewSubscriber(this, true, new MyNewListener<MyRecordBean>() {
          @Override
          public void onComplete(MyRecordBean bean) {
            // Both finish calls run on every response, so whichever indicator started this request
            // stops whatever the result.
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
            if (bean.code==200){
              if (page==1){
                mBodyBean=bean.body;
              }else {
                // Appends rather than replaces, so loading page 3 after two pages of 10 leaves 30
                // items in the list.
                mBodyBean.data.addAll(bean.body.data);
              }
              if (mBodyBean.data.size() < 1){
                smartRefresh.setVisibility(View.GONE);
              }else {
                smartRefresh.setVisibility(View.VISIBLE);
                initRecycleVeiw();
              }
            }else if (page>1){
              // Undoes the increment made by onLoadMore so the next load-more asks for the same
              // page again; a failed page 1 leaves page unchanged.
              page--;
            }
          }
        }));
  }
  public void initRecycleVeiw(){
    // The layout manager and adapter are created once; later calls reuse them and push the current
    // list, which also covers a refresh that replaced mBodyBean.
    if (mMyRecordAdapter == null){
      rvMyrecord.setLayoutManager(new LinearLayoutManager(this));
      mMyRecordAdapter = new MyRecordAdapter(mBodyBean.data);
      rvMyrecord.setAdapter(mMyRecordAdapter);
    }else {
      mMyRecordAdapter.setNewData(mBodyBean.data);
      mMyRecordAdapter.notifyDataSetChanged();
    }
    // Set here rather than in init, so no refresh or load-more callback is attached before the
    // first non-empty list has appeared.
    smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        getMyRecord();
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        page=1;
        getMyRecord();
      }
    });
  }
}

/*
 * Shows a paged, pull-to-refresh list of articles for one category id, which startThis passes in
 * and init reads. init styles the toolbar, builds the RecyclerView and adapter, and then loads
 * page 1. The refresh layout's pull-down resets page to 1 and its pull-up increments it, and both
 * then call getFeaturedArticlesList. That method is the only place where results enter the
 * adapter. The page field is shared between those listeners and the response handler, which rolls
 * it back when a later page fails.
 */
package com.bralavan.wine.ui.main.featuredarticles.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.bralavan.wine.bean.ArticlesListBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.main.home.FeaturedArticlesAdapter;

import java.util.ArrayList;

public class ArticlesActivity extends BaseActivity {
  /**
   * Intent extra key used by both startThis and init; if they differ, init falls back to its
   * default.
   */
  private static final String KEY_CATEGORY_ID = "categoryId";


  /**
   * 启动当前Activity
   */

  public static void startThis(Activity activity, int categoryId) {

    Intent intent = new Intent(activity, ArticlesActivity.class);
    intent.putExtra(KEY_CATEGORY_ID, categoryId);
    activity.startActivity(intent);
  }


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
  @BindView(R.id.rv_fearured)
  RecyclerView rvFearured;
  @BindView(R.id.smart_refresh)
  SmartRefreshLayout smartRefresh;
  private FeaturedArticlesAdapter mArticlesAdapter = null;
  /**
   * 1-based page index that the refresh listeners change before each request and that the response
   * handler reads again when the response arrives.
   */
  private int page = 1;
  private int pageSize = 10;
  private int categoryId = -1;

  @Override
  protected int setLayout() {
    return R.layout.activity_featured_articles;
  }

  @Override
  protected void init(Bundle savedInstanceState) {

    setTitleBg2();
    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg2));
    tvToolbarCenter.setText("公告列表");
    tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.white));
    ivToolbarLeft.setImageResource(R.mipmap.ic_back_white);
    // A missing extra yields 23, so the field's initial -1 is never sent in a request.
    categoryId = getIntent().getIntExtra(KEY_CATEGORY_ID, 23);

    // The adapter must exist before the first request, because onComplete writes into it.
    initRecyclerView();
    getFeaturedArticlesList();
  }


  @OnClick(R.id.ll_toolbar_left)
  public void onClick() {
    finish();
  }

  /**
   * 获取公告列表
   */
  public void getFeaturedArticlesList() {
    RetrofitHelper.getInstance().getApiService()
        .getFeaturedArticlesList(categoryId, page, pageSize)
        .compose(BasePresenter.getTransformer())
        .subscribe(
            new MyNewSubscriber(this, false, new MyNewListener<ArticlesListBean>() {
              @Override
              public void onComplete(ArticlesListBean bean) {
                // Both spinners are stopped whichever gesture started the request and whatever the
                // result code.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();

                if (bean.code == 200) {
                  // Page 1 replaces the list (first load or pull-down) and later pages append; for
                  // example, after two load-mores page is 3 and up to ten more rows are appended.
                  if (page == 1) {
                    mArticlesAdapter.setNewData(bean.body.page.list);
                  } else {
                    mArticlesAdapter.addData(bean.body.page.list);
                  }
                  // The footer is set on every non-empty response, including appended pages; an
                  // empty page leaves any earlier footer in place.
                  if (!bean.body.page.list.isEmpty()) {
                    View footerView = LayoutInflater.from(mContext).inflate(R.layout.goods_list_footer,
                        rvFearured, false);
                    mArticlesAdapter.setFooterView(footerView);
                  }
                  // Visibility follows the adapter's total data, not this response, so an empty
                  // later page keeps a populated list visible.
                  if (mArticlesAdapter.getData().size() > 0) {
                    smartRefresh.setVisibility(View.VISIBLE);
                  } else {
                    smartRefresh.setVisibility(View.GONE);
                  }
                } else if (page > 1) {
                  page = page - 1;
                }
              }
            })
        );
  }


  public void initRecyclerView() {
    rvFearured.setLayoutManager(new LinearLayoutManager(this));
    mArticlesAdapter = new FeaturedArticlesAdapter(new ArrayList<>());
    rvFearured.setAdapter(mArticlesAdapter);

    // Items are cast to ArticlesBean, so the adapter must hold only that type; the click passes
    // its category and article ids on.
    mArticlesAdapter.setOnItemClickListener(((adapter, view, position) -> {
      ArticlesListBean.BodyBean.PageBean.ArticlesBean articlesBean =
          (ArticlesListBean.BodyBean.PageBean.ArticlesBean) adapter.getItem(position);
      ArticlesWebActivity.startThis(mContext, articlesBean.categoryId, articlesBean.articleId);
    }));


    smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // page is incremented before the request so the call fetches the next page; a non-200
        // response undoes this.
        page = page + 1;
        getFeaturedArticlesList();
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getFeaturedArticlesList();
      }
    });


  }
}

/*
 * Shows the goods of one category: the launch intent supplies a title and category ids, the
 * toolbar gets that title, and a SecondCategoryFragment built from the third id fills the content
 * area. When no title arrives, doNetGetCategory looks the category up by that same id and replaces
 * the toolbar title with the returned name once the response completes. startThis packs the extras
 * that init reads back.
 */
package com.bralavan.wine.ui.search.secondcategory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.bean.updatebean.CategoryBean;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

/**
 * 二级类目——二级类目分类界面
 */
public class SecondCategoryActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Extra keys shared by startThis and init; a sender must use these exact constants, because
     * each value is looked up by its key string.
     */
    public static final String KEY_CATEGORY_NAME = "key_category_name";
    public static final String KEY_CATEGORY_ID_1 = "key_catefory_1";
    public static final String KEY_CATEGORY_ID_2 = "key_category_2";
    public static final String KEY_CATEGORY_ID_3 = "key_catefory_3";
    private int mCategory1;
    private int mCategory2;
    private int mCatogory3;
    ToolbarBuilder toolbarBuilder;


    public static void startThis(Context cxt, String mTitle, int mCategoryId) {
        Intent intent = new Intent(cxt, SecondCategoryActivity.class);
        intent.putExtra(KEY_CATEGORY_NAME, mTitle);
        intent.putExtra(KEY_CATEGORY_ID_1, mCategoryId);
        // The one id is stored under both the first and third keys and nothing goes under
        // KEY_CATEGORY_ID_2, so init reads -1 for mCategory2 when launched from here.
        intent.putExtra(KEY_CATEGORY_ID_3, mCategoryId);
        cxt.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_second_category;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        Intent intent = getIntent();
        if (intent != null) {
            String mTitle = intent.getStringExtra(KEY_CATEGORY_NAME);
            mCategory1 = intent.getIntExtra(KEY_CATEGORY_ID_1, -1);
            mCategory2 = intent.getIntExtra(KEY_CATEGORY_ID_2, -1);
            mCatogory3 = intent.getIntExtra(KEY_CATEGORY_ID_3, -1);

            toolbarBuilder = ToolbarBuilder.with(this)
                    .setTitle(mTitle)
                    .bind();
            tvTitle.setTextColor(Color.WHITE);


            // A missing or empty title triggers the lookup, which must come after the toolbar is
            // built because its callback writes into toolbarBuilder.
            if (mTitle == null || mTitle.isEmpty()) {
                doNetGetCategory(mCatogory3);
            }

        }

        // This runs even when there is no intent, and then mCatogory3 keeps its field default of 0
        // rather than -1.
        SecondCategoryFragment fragment = SecondCategoryFragment.newInstance(mCatogory3);
        getSupportFragmentManager().beginTransaction().add(R.id.ll_content,fragment).commit();

    }

    private void doNetGetCategory(int mCatogoryId) {
        getApiService().getCategoryInfo(mCatogoryId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseUpdateDataBean<CategoryBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<CategoryBean> dataBean) {
                        if (dataBean != null && dataBean.getData() != null) {
                            toolbarBuilder.setTitle(dataBean.getData().getCategoryName());
                        }
                    }
                }));
    }


    @Override
    public BasePresenter setPresenter() {
        return null;
    }

}

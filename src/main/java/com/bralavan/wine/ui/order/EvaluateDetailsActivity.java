/*
 * Shows a single evaluation handed over whole in the intent, so nothing is fetched: the goods
 * name, text and time go into three TextViews and the image list feeds a three-column grid.
 */
package com.bralavan.wine.ui.order;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.bean.AddAgainPageBean;
import com.bralavan.wine.ui.order.adapter.EvaluateDetailsAdapter;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

/**
 * 评价详情: one evaluated goods item (the extra "content_data"), its text, time and photos.
 */
public class EvaluateDetailsActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_evaluate_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ToolbarBuilder.with(this).setTitle("评价详情").bind();
        // The extra must be the serializable evaluation bean itself; a missing extra yields null,
        // and an extra of another type would fail this cast.
        AddAgainPageBean.EvaluateGoodsOrderVoListBean bean =
                (AddAgainPageBean.EvaluateGoodsOrderVoListBean) getIntent().getSerializableExtra("content_data");
        // Without a bean there is nothing to show, so the screen closes instead of filling views
        // with nulls.
        if (bean == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(bean.goodsName);
        ((TextView) findViewById(R.id.tv_content)).setText(bean.evaluateContent);
        ((TextView) findViewById(R.id.tv_time)).setText(bean.evaluateTime);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets the bean's image list as is; each entry becomes one grid cell.
        recyclerView.setAdapter(new EvaluateDetailsAdapter(bean.imageList));
    }
}

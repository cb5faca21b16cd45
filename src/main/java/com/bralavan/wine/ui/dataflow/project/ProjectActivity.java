/*
 * Shows a fixed project page: an empty-list adapter whose only header is the inflated
 * layout_project_main. Both buy buttons in that header open ProjectDetailsActivity and close this
 * screen. The toolbar gets a background image and title; its right text opens
 * ProjectSelectedActivity and its left icon finishes the activity.
 */
package com.bralavan.wine.ui.dataflow.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;

import java.util.ArrayList;

public class ProjectActivity extends BaseActivity {




    @BindView(R.id.ivToolbarLeft)
    ImageView ivToolbarLeft;
    @BindView(R.id.tvToolbarCenter)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    /**
     * Bound by an id from the com.luck.picture.lib resource class rather than the app's own R.
     */
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;


    EmptyDataAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_project;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        setToolBar("战略布局");

        initRecycle();
    }

    private void initRecycle() {
        // Starts with an empty list, so the recycler shows nothing except the header added next.
        mAdapter = new EmptyDataAdapter(new ArrayList<>());

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);

        addHeadView();
        mRecycler.setAdapter(mAdapter);
    }

    private void addHeadView() {
        // Inflated with the application context and no parent, so the inflater does not apply the
        // root's layout parameters from the XML.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_project_main, null, false);

        AppCompatImageView btnBuy = view.findViewById(R.id.btnToBuy);
        AppCompatImageView btnBuy1 = view.findViewById(R.id.btnToBuy1);
        btnBuy.setOnClickListener(v -> toBuyProject());
        btnBuy1.setOnClickListener(v -> toBuyProject());

        mAdapter.addHeaderView(view);
    }

    public void setToolBar(String title) {
        toolbar.setBackgroundResource(R.mipmap.bg_project_toolbar_title);
        tvToolbarCenter.setText(title);
        tvToolbarRight.setText("定单列表");
        ivToolbarLeft.setOnClickListener(v -> finish());
        tvToolbarRight.setOnClickListener(v -> startActivity(new Intent(this, ProjectSelectedActivity.class)));
    }

    public void toBuyProject() {
        startActivity(new Intent(this, ProjectDetailsActivity.class));
        // Finishing here takes this page off the back stack, so going back from the details screen
        // does not return to it.
        finish();
    }

}

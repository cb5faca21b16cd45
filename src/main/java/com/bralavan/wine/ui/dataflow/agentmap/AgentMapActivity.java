/*
 * Loads the region tree once in init and flattens it depth first into two parallel lists. A tap
 * then acts on a row by its index. rows holds every region in display order, and parents holds, at
 * the same index, the region above it or null at top level. The two lists must always be cleared
 * and filled together. The adapter wraps rows itself, so it sees changes only after
 * notifyDataSetChanged.
 */
package com.bralavan.wine.ui.dataflow.agentmap;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.updatebean.AddressBean;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.DkToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the region to apply for: the agency map's provinces, cities and counties as one indented
 * list. A region that is not yet taken opens AgentMapEditActivity with it ("bean") and, below
 * province level, its parent ("prent_bean").
 */
public class AgentMapActivity extends BaseActivity {
    /**
     * This list is the adapter's data. It is only cleared and refilled, never replaced by a new
     * list.
     */
    private final List<AddressBean> rows = new ArrayList<>();
    /**
     * Always the same length as rows; null at an index marks a top-level region.
     */
    private final List<AddressBean> parents = new ArrayList<>();
    private RegionAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_agent_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_toolbar_center)).setText("选择链接区");
        findViewById(R.id.iv_toolbar_left).setOnClickListener(v -> finish());
        RecyclerView recycler = findViewById(R.id.rv_region);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RegionAdapter(rows);
        mAdapter.setOnItemClickListener((adapter, view, position) -> pick(position));
        recycler.setAdapter(mAdapter);
        RetrofitHelper.getInstance().getApiService().getAgentMap(10).compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseExtDataBean<ArrayList<AddressBean>, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<ArrayList<AddressBean>, String> dataBean) {
                        // On failure or missing data the lists stay as they were, so the screen
                        // keeps its previous rows.
                        if (dataBean.getSuccess() && dataBean.getData() != null) {
                            // Cleared first so a repeated load doesn't append a second copy of the
                            // tree.
                            rows.clear();
                            parents.clear();
                            flatten(dataBean.getData(), null);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * Pre-order walk: a region is added before its children. Example: province P holding city C
     * holding county X gives rows P, C, X and parents null, P, C.
     */
    private void flatten(List<AddressBean> list, AddressBean parent) {
        for (AddressBean bean : list) {
            rows.add(bean);
            parents.add(parent);
            if (bean.getChild() != null) flatten(bean.getChild(), bean);
        }
    }

    private void pick(int position) {
        AddressBean bean = rows.get(position);
        // Boolean.TRUE.equals treats a null buy flag as not taken.
        if (Boolean.TRUE.equals(bean.getBuy())) {
            DkToastUtils.showToast("该区域已被链接");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        // Top-level regions send only the "bean" extra.
        if (parents.get(position) != null) bundle.putSerializable("prent_bean", parents.get(position));
        startActivity(new Intent(this, AgentMapEditActivity.class).putExtras(bundle));
    }

    static class RegionAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
        RegionAdapter(List<AddressBean> data) {
            super(R.layout.item_agent_map_region, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressBean item) {
            // Example: agent type 30 gives depth 2, so 64 pixels of left padding. Type 10, any
            // smaller value, or null gives depth 0, and max keeps types under 10 from going
            // negative. The padding is raw pixels.
            int depth = item.getAgentType() == null ? 0 : Math.max(0, item.getAgentType() / 10 - 1);
            helper.getView(R.id.tv_name).setPadding(depth * 32, 0, 0, 0);
            helper.setText(R.id.tv_name, item.getAgentName());
            helper.setText(R.id.tv_state, Boolean.TRUE.equals(item.getBuy()) ? "已链接" : "可申请");
        }
    }
}

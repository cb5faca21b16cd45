/*
 * Shows a screen of five tiered tabs above a list of text entries, with an apply footer and a
 * draggable note button that opens an introduction dialog. On init it asks the server for the
 * province, city and area names already taken. On success it parses a bundled nodes.json into
 * nodeBean, writes those names into the first province, city and area entries, and fills the list
 * with the region entries. Selecting a tab copies that tier's entries into mDataList, the list the
 * adapter reads, while the last tab opens ProjectActivity instead. The tab strip lives in the
 * adapter header and the apply button in its footer.
 */
package com.bralavan.wine.ui.dataflow.agentmap;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvera.bralavan.modules.agentmap.bean.NodeBean;
import com.google.android.material.tabs.TabLayout;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.AgentHasBean;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.project.ProjectActivity;
import com.bralavan.wine.utils.DKAlertHelper;
import com.bralavan.wine.utils.LocalJsonResolutionUtils;
import com.bralavan.wine.view.DragView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AgentMapMainActivity extends BaseActivity {
    @BindView(R.id.dvNote)
    DragView dragView;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Set from the inflated header and footer in initRecycle rather than by view binding, so both
     * are null until that runs.
     */
    TabLayout mTab;
    TextView tvApply;
    private NodeBean nodeBean;
    private MyAdapter mAdapter;
    /**
     * Tab labels; index i pairs with tabImg[i], and a tab's position in the strip equals this
     * index, which onTabSelected switches on.
     */
    private final String[] tabStr = {
            "大区链接区",
            "省链接区",
            "市链接区",
            "县(区)链接区",
            "乡镇链接服务节点"
    };
    private final int[] tabImg = {
            R.mipmap.tab_agent_map_main_region,
            R.mipmap.tab_agent_map_main_province,
            R.mipmap.tab_agent_map_main_city,
            R.mipmap.tab_agent_map_main_area,
            R.mipmap.tab_agent_map_main_town
    };
    /**
     * Handed to MyAdapter once and then cleared and refilled in place before each notify, so the
     * adapter keeps reading this same list object.
     */
    private final ArrayList<NodeBean.NodeItemDTO> mDataList = new ArrayList<>();
    private String hintContent = "星海公司一直秉持以“打造公平贸易，推动社会诚信”为企业核心使命、理念；" +
            "为各行各业的经营者、创业者赋能加持，提供整套解决方案的战略定位。以“去平台中心化、分布式经营，以星海数字店为中心，以Uni系列星海云仓作为后盾。" +
            "运用不可篡改的区块链底层数据溯源技术原理，从架构的根本上帮助星海数字店解决经营和数据安全问题”为经营策略；" +
            "打造全球无边界公平贸易时空链诚信生态，帮助全球的经营者、创业者实现无边界经营、无边界创业为共同愿景。\n" +
            "现正式隆重启动“链接区”合作计划！各地链接区的设立，将为更好的服务当地的合作星海数字店长与各行各业的商户，" +
            "更好的完善公司管理体系与服务体系，打下坚实的基础，我们愿意与更多有着巨大社会责任感的优秀企业共同携手，" +
            "帮助各行各业数字化转型升级，协同打造数据流量价值体系，构建商群诚信生态，实现无边界经营创业。\n";
    /**
     * Registered only after every tab is added, so the first tab's automatic selection never
     * reaches it; addTab styles tab 0 as selected by hand instead.
     */
    private final TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> onTabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The list is cleared before the tier is chosen; if nodeBean is still null, the method
            // returns below without notifying the adapter.
            mDataList.clear();
            // The apply footer shows only on tabs 1 to 3.
            if (tab.getPosition() == 0 || tab.getPosition() == 4) tvApply.setVisibility(View.GONE);
            else tvApply.setVisibility(View.VISIBLE);
            // The last tab has no list of its own: it opens another screen and leaves mDataList
            // empty, and onRestart moves the selection off it when the user comes back.
            if (tab.getPosition() == 4) {
                startActivity(new Intent(AgentMapMainActivity.this, ProjectActivity.class));
                mAdapter.notifyDataSetChanged();
            } else {
                TextView tvTab = tab.getCustomView().findViewById(R.id.tvTab);
                tvTab.setTextSize(15);
                tvTab.setTypeface(Typeface.DEFAULT_BOLD);
                tvTab.setTextColor(getResources().getColor(R.color.main_color2));
                // nodeBean is set only in dealData, after a successful server response.
                if (nodeBean == null) return;
                switch (tab.getPosition()) {
                    case 0:
                        mDataList.addAll(nodeBean.getRegion());
                        break;
                    case 1:
                        mDataList.addAll(nodeBean.getProvince());
                        break;
                    case 2:
                        mDataList.addAll(nodeBean.getCity());
                        break;
                    case 3:
                        mDataList.addAll(nodeBean.getArea());
                        break;
                }
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TextView tvTab = tab.getCustomView().findViewById(R.id.tvTab);
            tvTab.setTextSize(13);
            tvTab.setTypeface(Typeface.DEFAULT);
            tvTab.setTextColor(getResources().getColor(R.color.tv_black_all));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Scrolls to the last adapter position, the end of the list.
            mRecycler.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    };
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Positive dy hides the note button; zero or negative dy, including a callback that
            // reports no movement, shows it again.
            if (dy > 0) dragView.setVisibility(View.GONE);
            else dragView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_agent_map_main;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from ProjectActivity would otherwise leave tab 4 selected over an empty
        // list; selecting tab 3 runs onTabSelected and refills the list with the area entries.
        if (mTab != null && mTab.getSelectedTabPosition() == 4) mTab.getTabAt(3).select();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBg2();
        setToolBar("链接区");
        // The response handler dealData uses mAdapter, which initRecycle creates below, so the
        // response must arrive after init returns.
        initData();
        initRecycle();

    }

    @OnClick(R.id.dvNote)
    public void onClick(View view) {
        showHintDialog();
    }

    private void initTab() {
        for (int i = 0; i < tabStr.length; i++) {
            addTab(i);
        }
        mTab.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Tab 0 gets the selected style (15sp bold) here because no listener is attached yet, and the
     * others 14sp regular; after a later unselection a tab drops to 13sp.
     */
    private void addTab(int i) {
        TabLayout.Tab tab = mTab.newTab();
        View view = LayoutInflater.from(this).inflate(R.layout.tab_text_img, null);
        ImageView ivTab = view.findViewById(R.id.ivTab);
        TextView tvTab = view.findViewById(R.id.tvTab);
        tvTab.setText(tabStr[i]);
        ivTab.setBackground(mContext.getResources().getDrawable(tabImg[i]));
        if (i == 0) {
            tvTab.setTextSize(15);
            tvTab.setTypeface(Typeface.DEFAULT_BOLD);
            tvTab.setTextColor(getResources().getColor(R.color.main_color2));
        } else {
            tvTab.setTextSize(14);
            tvTab.setTypeface(Typeface.DEFAULT);
            tvTab.setTextColor(getResources().getColor(R.color.tv_black_all));
        }
        tab.setCustomView(view);
        mTab.addTab(tab);
    }

    private void initRecycle() {
        // The color scheme is set, but the pull gesture stays disabled.
        mRefresh.setEnabled(false);
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        // The adapter must exist before addHeadView and addFootView, which attach their views to
        // it.
        mAdapter = new MyAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        addHeadView();
        addFootView();
        // Added before setAdapter; it only toggles dragView's visibility.
        mRecycler.addOnScrollListener(onScrollListener);
        mRecycler.setAdapter(mAdapter);
    }

    private void addHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.head_agent_map_main, null);
        mTab = view.findViewById(R.id.tab_layout);
        initTab();
        mAdapter.addHeaderView(view);
    }

    private void addFootView() {
        View view = LayoutInflater.from(this).inflate(R.layout.footer_agent_main, null);
        tvApply = view.findViewById(R.id.tvClick);
        tvApply.setText("申请合作");
        tvApply.setTextSize(15);
        tvApply.setTextColor(getResources().getColor(R.color.tv_white));
        tvApply.setOnClickListener(view1 -> {
            startActivity(new Intent(this, AgentMapActivity.class));
        });
        mAdapter.addFooterView(view);
    }


    private void initData() {
        //查看省市县地址
        RetrofitHelper.getInstance().getApiService().AgentHasBeenAgent(-99).compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseExtDataBean<AgentHasBean,String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<AgentHasBean, String> dataBean) {
                        if (dataBean.getSuccess()){
                            dealData(dataBean.getData());
                        }
                    }
                }));
    }

    private void dealData(AgentHasBean bean) {
        // The tier entries are re-read from the bundled nodes.json on each call; only the first
        // entry of the province, city and area lists receives server data.
        nodeBean = LocalJsonResolutionUtils.JsonToObject(LocalJsonResolutionUtils.getJson("nodes.json", mContext), NodeBean.class);
        // Each server string must be non-null and each of these three lists must hold at least one
        // entry; an empty string is swapped for a fixed placeholder.
        nodeBean.getProvince().get(0).setContent(
                bean.getShowHasBeenAgentProvince().isEmpty() ? "暂无":bean.getShowHasBeenAgentProvince());
        nodeBean.getCity().get(0).setContent(
                bean.getShowHasBeenAgentCity().isEmpty() ? "暂无":bean.getShowHasBeenAgentCity());
        nodeBean.getArea().get(0).setContent(
                bean.getShowHasBeenAgentArea().isEmpty() ? "暂无":bean.getShowHasBeenAgentArea());
        // Shows the region tier to match tab 0, which is selected at startup.
        mDataList.clear();
        mDataList.addAll(nodeBean.getRegion());
        mAdapter.notifyDataSetChanged();
    }

    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        tvToolbarRight.setText("订单列表");
        ivToolbarLeft.setOnClickListener(view -> finish());
        // The left icon closes this screen, while the right text opens AgentMapListActivity.
        tvToolbarRight.setOnClickListener(view -> {
            startActivity(new Intent(this, AgentMapListActivity.class));
        });
    }

    Dialog dialog;

    /**
     * The click lambdas read the dialog field only when tapped, by which time show has assigned
     * it; both buttons just dismiss, and the cancel text is left empty.
     */
    private void showHintDialog() {
        dialog = new DKAlertHelper.DKBuilderHelper(mContext, false)
                .setTitle("介绍")
                .setMessage(hintContent)
                .setSureText("确定")
                .setSureTextColor(Color.parseColor("#FFA0CE3B"))
                .setCancelText("")
                .setOnPositiveClickListener(view -> dialog.dismiss())
                .setOnNagetiveClickListener(view -> dialog.dismiss())
                .show(300);
    }

    /**
     * Binds each NodeItemDTO into item_agent_map_main: three fixed section titles appear as image
     * banners with no text, and any other title appears as text with a leading icon.
     */
    static class MyAdapter extends BaseQuickAdapter<NodeBean.NodeItemDTO, BaseViewHolder> {

        public MyAdapter(List<NodeBean.NodeItemDTO> data) {
            super(R.layout.item_agent_map_main, data);
        }

        @Override

        protected void convert(BaseViewHolder helper, NodeBean.NodeItemDTO item) {
            // Row views are recycled, so the background, icon and text are reset first; without
            // this a text row could keep a banner from an earlier binding, or a banner row could
            // keep old text.
            TextView tvTitle = helper.getView(R.id.tvTitle);
            tvTitle.setBackgroundResource(0);
            tvTitle.setCompoundDrawables(null, null, null, null);
            tvTitle.setText("");
            // A switch on a String throws NullPointerException when the title is null.
            switch (item.getTitle()) {
                case "区域划分":tvTitle.setBackgroundResource(R.mipmap.bg_agent_item_title0);break;
                case "合作条件":tvTitle.setBackgroundResource(R.mipmap.bg_agent_item_title1);break;
                case "合作权益":tvTitle.setBackgroundResource(R.mipmap.bg_agent_item_title2);break;
                default:
                    Drawable drawable;
                    // The icon is picked by substring in order: the province marker first, then
                    // the region marker, and the city icon for anything else.
                    if (item.getTitle().contains("省级"))
                        drawable = mContext.getResources().getDrawable(R.mipmap.ic_agnet_province);
                    else if (item.getTitle().contains("大区"))
                        drawable = mContext.getResources().getDrawable(R.mipmap.ic_agent_region1);
                    else drawable = mContext.getResources().getDrawable(R.mipmap.ic_agent_city);
                    // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                    // minimum size or the icon would not draw.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTitle.setCompoundDrawables(drawable, null, null, null);
                    tvTitle.setCompoundDrawablePadding(10);
                    tvTitle.setText(item.getTitle());
            }
            // Content is set for every row, banner or text.
            helper.setText(R.id.tvContent, item.getContent());
        }
    }
}

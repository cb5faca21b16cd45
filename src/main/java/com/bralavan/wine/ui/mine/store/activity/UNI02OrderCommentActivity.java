/*
 * Shows a store's customer comments, filtered by three status tabs, and lets the user reply to
 * unanswered ones. init styles the toolbar, adds the tabs and loads the list. Each tab selection
 * sets mStatus to "default", "new" or "finish" and reloads through getCommetDate. A code-200
 * response is kept in mUni02CommentBean. The first such response creates the adapter and its reply
 * listener, and later ones only swap the data. A reply tap on a "new" item opens a bottom dialog;
 * the entered text is posted with that item's evaluateId, and a successful post reloads the list
 * under the current status.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.RequestResutleBaseBean;
import com.bralavan.wine.bean.UNI02CommentBean;
import com.bralavan.wine.bean.UNI02ReplyCommentRequestBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.adapter.UNI02CommentListAdapter;
import com.bralavan.wine.ui.mine.store.dialog.ReplyCommentDialog;
import com.bralavan.wine.utils.DkToastUtils;

public class UNI02OrderCommentActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.tl_pingjia)
    TabLayout tlPingjia;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;


    /**
     * Stays null until the first successful load; initRecycleView uses this to decide between
     * creating the list and refreshing it.
     */
    private UNI02CommentListAdapter mAdapter = null;
    /**
     * The latest successful response. The reply click handler looks up items in its body by
     * adapter position, so it must hold the same list the adapter shows.
     */
    private UNI02CommentBean mUni02CommentBean = null;
    /**
     * Starts as "default" to match the first tab. The tab listener is attached only after the tabs
     * are added, so the automatic selection of the first tab triggers no load; init loads once
     * itself.
     */
    private String mStatus = "default";

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_pingjia;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("评价中心");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // Tabs are set up before the first request, so a tab change can't be lost before the
        // listener exists.
        initTabLayout();
        getCommetDate();

    }

    public void initTabLayout() {
        tlPingjia.addTab(tlPingjia.newTab().setText("全部"));
        tlPingjia.addTab(tlPingjia.newTab().setText("未回复"));
        tlPingjia.addTab(tlPingjia.newTab().setText("已回复"));
        tlPingjia.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0, 1 and 2 map to "default", "new" and "finish". Any position other
                // than 0 or 1 takes the "finish" branch.
                if (tab.getPosition() == 0) {
                    mStatus = "default";
                    getCommetDate();
                } else if (tab.getPosition() == 1) {
                    mStatus = "new";
                    getCommetDate();
                } else {
                    mStatus = "finish";
                    getCommetDate();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onClick() {
        finish();
    }


    /**
     * Sends the current mStatus. A response whose code is not 200 leaves the shown list and the
     * stored bean unchanged.
     */
    public void getCommetDate() {
        RetrofitHelper.getInstance().getApiService().getUNI02Comment(mStatus).compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02CommentBean>() {
                    @Override
                    public void onComplete(UNI02CommentBean uni02CommentBean) {
                        if (uni02CommentBean.code == 200) {
                            mUni02CommentBean = uni02CommentBean;
                            initRecycleView();
                        }
                    }
                }));
    }

    public void initRecycleView() {
        if (mAdapter == null) {
            mAdapter = new UNI02CommentListAdapter(mUni02CommentBean.body);
            rvComment.setLayoutManager(new LinearLayoutManager(this));
            rvComment.setAdapter(mAdapter);
            // Registered only when the adapter is created. The adapter object is then reused, and
            // the handler reads mUni02CommentBean at click time, so it sees later reloads.
            replyComment();
        } else {
            // Later loads replace the adapter's data in place, and the notify call redraws every
            // row.
            mAdapter.setNewData(mUni02CommentBean.body);
            mAdapter.notifyDataSetChanged();
        }
    }


    public void replyComment() {

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                 case R.id.tv_huifu:
                     // Only items whose state contains "new" open the dialog; taps on other items
                     // are ignored. Because this uses contains, any state text that includes "new"
                     // qualifies.
                     if (mUni02CommentBean.body.get(position).state.contains("new")){
                         openReplyDialog(mUni02CommentBean.body.get(position).evaluateId);
                     }

                     break;
                default:
                    break;
            }
        });
    }

    /**
     * The dialog can't be dismissed by touching outside it. It sits at the bottom with the menu
     * animation, and the text callback is attached after show.
     */
    private void openReplyDialog(int evaluateId) {
        ReplyCommentDialog dialog = new ReplyCommentDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        //此处可以设置dialog显示的位置
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        //添加动画
        dialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        dialog.show();
        dialog.getCommentStr(comment -> {
            // Each text the dialog hands back sends one reply request for the evaluateId captured
            // when the dialog was opened.
            replyComment(comment, evaluateId);
        });
    }

    public void replyComment(String comment, int evaluateId) {
        UNI02ReplyCommentRequestBody requestBody = new UNI02ReplyCommentRequestBody();
        requestBody.evaluateId = evaluateId;
        requestBody.explainContent = comment;
        RetrofitHelper.getInstance().getApiService().replyComment(requestBody).compose(BasePresenter.getTransformer()).subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<RequestResutleBaseBean>() {
            @Override
            public void onComplete(RequestResutleBaseBean requestResutleBaseBean) {
                // The server message is toasted for every response that reaches onComplete,
                // success or not; only code 200 reloads the list.
                DkToastUtils.showToast(requestResutleBaseBean.msg);
                if (requestResutleBaseBean.code == 200) {
                    getCommetDate();
                }
            }
        }));
    }

}

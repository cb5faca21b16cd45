package com.bralavan.wine.ui.msgcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

public class MsgCenterFragment extends BaseFragment implements ConversationManagerKit.MessageUnreadWatcher, View.OnClickListener {

    @BindView(R.id.fl_toobar_left)
    FrameLayout fl_toobar_left;

    @BindView(R.id.tv_liaotianliebiao_num)
    TextView tv_liaotianliebiao_num;

    @BindView(R.id.tv_xitongxiaoxi_num)
    TextView tv_xitongxiaoxi_num;
    @BindView(R.id.tv_jiaoyixiaoxi_num)
    TextView tv_jiaoyixiaoxi_num;

    @BindView(R.id.cons_system)
    ConstraintLayout cons_system;

    @BindView(R.id.cons_transcation)
    ConstraintLayout cons_transcation;

    @BindView(R.id.cons_im)
    ConstraintLayout cons_im;

    Unbinder unbinder;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_msg_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        ToolbarBuilder.with(mContext, rootView)
                .setTitle("消息中心")
                .bind(); // 绑定ToolBar
        fl_toobar_left.setVisibility(View.GONE);
        cons_system.setOnClickListener(this);
        cons_transcation.setOnClickListener(this);
        cons_im.setOnClickListener(this);
        tv_xitongxiaoxi_num.setVisibility(View.GONE);
        tv_jiaoyixiaoxi_num.setVisibility(View.GONE);
        tv_liaotianliebiao_num.setVisibility(View.GONE);

    }

    @Override
    public void onStart() {
        super.onStart();
        if (DataUtils.checkLogin(mContext, false)) {
            ConversationManagerKit.getInstance().addUnreadWatcher(this);
            ConversationManagerKit.getInstance().loadConversation(null);
        }
    }

    @Override
    public void updateUnread(int count) {
        if (count > 0) {
            tv_liaotianliebiao_num.setVisibility(View.VISIBLE);
        } else {
            tv_liaotianliebiao_num.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ConversationManagerKit.getInstance().destroyConversation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cons_system:
                Intent intent2 = new Intent(mContext, MsgListActivity.class);
                intent2.putExtra("key_data", "system");
                startActivity(intent2);
                break;
            case R.id.cons_transcation:
                Intent intent = new Intent(mContext, MsgListActivity.class);
                intent.putExtra("key_data", "transaction");
                startActivity(intent);
                break;
            case R.id.cons_im:
                DkToastUtils.showToast("开发中");
                break;
        }
    }
}

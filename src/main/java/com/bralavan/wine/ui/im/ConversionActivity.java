/*
 * Shows the "my messages" conversation list. After setting the toolbar title, it checks the IM
 * SDK's login status: if logged in, a ConversationFragment fills fl_content; if not, it shows a
 * session-expired toast, opens LoginActivity and finishes, so Back does not return to an empty
 * screen.
 */
package com.bralavan.wine.ui.im;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.imsdk.TIMManager;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.ui.login.LoginActivity;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

public class ConversionActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_conversion_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ToolbarBuilder.with(this)
                .setTitle("我的消息")
                .bind();

        ConversationFragment conversationFragment;
        // 登录成功后加载会话面板
        if (TIMManager.getInstance().getLoginStatus() == TIMManager.TIM_STATUS_LOGINED) {
            conversationFragment = new ConversationFragment();
            FragmentManager fragmentManager = getFragmentManager();
            // replace swaps out any fragment already in fl_content instead of stacking another on
            // top.
            fragmentManager.beginTransaction().replace(R.id.fl_content, conversationFragment).commit();
        } else {
            DkToastUtils.showToast("登录过期，请重新登录");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public BasePresenter<?> setPresenter() {
        // The screen has no presenter, so null is returned.
        return null;
    }

}

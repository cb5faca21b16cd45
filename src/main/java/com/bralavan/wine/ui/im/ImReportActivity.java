/*
 * A chat complaint form. startThis packs a ChatInfo into the intent, and init reads it back, shows
 * "@name" and mirrors the blacklist checkbox into a field. On submit, an empty reason only shows a
 * toast. With the box checked, the peer's id is added to the IM blacklist, and the screen closes
 * only when that call succeeds. Otherwise the screen shows a success toast and closes straight
 * away.
 */
package com.bralavan.wine.ui.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：聊天投诉
 */
public class ImReportActivity extends BaseActivity {

    /**
     * The extras key shared by startThis when writing the ChatInfo and by init when reading it.
     */
    public final static String contentKey = "ImReport";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarCenter)
    TextView tvToolbarCenter;
    @BindView(R.id.tvContentName)
    TextView tvContentName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.cbAddBlackList)
    CheckBox cbAddBlackList;

    private ChatInfo mChatInfo;

    /**
     * Callers such as the chat fragment's report dialog open this screen here, so the ChatInfo is
     * always stored under contentKey.
     */
    public static void startThis(Activity activity, ChatInfo chatInfo) {
        Intent intent = new Intent(activity, ImReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(contentKey, chatInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_report_im;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
        tvToolbarCenter.setText("聊天投诉");
        tvContentName.setText("投诉账号");

        // This assumes launch through startThis; without those extras the lookup fails here.
        mChatInfo = (ChatInfo) getIntent().getExtras().getSerializable(contentKey);
        // For example, a chat name of "Tom" shows as "@Tom".
        tvContent.setText(String.format("@%s", mChatInfo.getChatName()));


        // The checkbox state is copied into isAddBlackList and read only when submit is pressed.
        cbAddBlackList.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isAddBlackList = isChecked;
        });
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }


    /**
     * It starts false until the checkbox reports a change.
     */
    boolean isAddBlackList = false;

    @OnClick({R.id.button5, R.id.ll_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.button5:
                // The length check does not trim, so a reason made only of spaces passes.
                if (etInput.getText().toString().isEmpty()) {
                    DkToastUtils.showToast("请输入投诉理由说明");
                } else if (isAddBlackList) {
                    // This branch does not finish here; the callback finishes only on success, so
                    // the form stays open while the SDK answers.
                    addBlackList();
                } else {
                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }

                break;
        }
    }

    private void addBlackList() {
        // A one-element list holding the id of the conversation's peer.
        List<String> userList = new ArrayList<>();
        userList.add(mChatInfo.getId());
        DkLogUtils.e("userList", userList.toString());
        TIMFriendshipManager.getInstance().addBlackList(userList, new TIMValueCallBack<List<TIMFriendResult>>() {
            // On failure a message is shown and the screen stays open, so the user can press
            // submit again.
            @Override
            public void onError(int i, String s) {
                DkLogUtils.e("addBlackList", i + " " + s);
                DkToastUtils.showToast("提交失败，请重试");
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                // The qualified this is needed because the code runs inside an anonymous callback
                // class.
                ImReportActivity.this.finish();
            }
        });
    }
}

/*
 * Hosts a one-to-one chat screen built on the chat UI kit. onCreateView inflates the layout; each
 * onResume reads the ChatInfo from the arguments, sets up the ChatLayout and its title bar, and
 * applies the ChatLayoutHelper customisations. If the arguments also carry goods JSON under
 * IMHelper.GOODS_INFO, a product card pops up below the title bar at most once per fragment
 * instance, and its send button posts that JSON as a custom message. onPause stops audio playback,
 * and onDestroy leaves the chat and dismisses the card.
 */
package com.bralavan.wine.ui.im;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SearchResponse;
import com.bralavan.wine.ui.im.helper.ChatLayoutHelper;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkUIUtils;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.view.dialog.BottomReportDialog;
import com.bralavan.wine.view.helper.PopWindowHelper;

import java.util.Objects;

public class ChatFragment extends BaseFragment {

    /**
     * 获取到当前会话对象
     */
    private ChatInfo mChatInfo;

    /**
     * 视图层布局
     */
    private ChatLayout mChatLayout;

    private View mBaseView;

    private TitleBarLayout mTitleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return mBaseView;
    }

    /**
     * Needs mBaseView from onCreateView and mChatInfo from onResume. It runs on every resume, so
     * initDefault and all listeners are applied again each time.
     */
    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        // 单聊组件的默认UI和交互初始化
        mChatLayout.initDefault();
        // 传入ChatInfo对象给聊天面板组件
        mChatLayout.setChatInfo(mChatInfo);

        mTitleBar = mChatLayout.getTitleBar();
        // The back arrow closes the whole host activity, not just this fragment.
        mTitleBar.setOnLeftClickListener(view -> getActivity().finish());

        mTitleBar.getRightIcon().setVisibility(View.VISIBLE);
        mTitleBar.setRightIcon(R.mipmap.more_chat);
        // The "more" icon opens the report dialog for the current conversation.
        mTitleBar.setOnRightClickListener(view -> showHintDialog(mChatInfo));

        // The ARGB value gives an opaque red bar, so the left icon and the title are tinted white
        // to stay readable.
        mTitleBar.setBackgroundColor(Color.parseColor("#FFC60005"));
        mTitleBar.getLeftIcon().setColorFilter(Color.WHITE);
        mTitleBar.getMiddleTitle().setTextColor(Color.WHITE);


        //设置长按监听
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                //因为adapter中第一条为加载条目，位置需减1
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = getArguments();
        // The caller must store the conversation under "chatInfo". If it is absent, nothing is
        // initialised and mChatLayout can stay null, which onDestroy guards against.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }

        DkLogUtils.d("mChatInfo", mChatInfo.toString());

        initView();

        // This comes after initView because it customises a layout that initDefault has already
        // set up.
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.customizeChatLayout(mChatLayout);

        // One Gson instance is created on first use and reused on later resumes.
        if(gson==null) {
            gson=new Gson();
        }
        // Example: the first resume with non-empty data shows the card and clears the flag, so
        // later resumes skip it. With empty data the flag stays true and the next resume checks
        // again.
        if(isShowRecommandGoods){
            data = bundle.getString(IMHelper.GOODS_INFO);
            if (!TextUtils.isEmpty(data)) {
                showRecommandGoods();
                isShowRecommandGoods = false;
            }
        }
    }

    PopWindowHelper popWindowHelper;
    boolean isShowRecommandGoods = true;
    String data;
    private Gson gson;

    /**
     * The JSON is parsed at once. Building and showing the card is posted to mChatLayout's UI
     * queue, so it runs after work already queued there; the title bar's height is used later as
     * the vertical offset.
     */
    private void showRecommandGoods(){
        final SearchResponse.ContentBean item = gson.fromJson(data, SearchResponse.ContentBean.class);
        mChatLayout.post(() -> {
            Context context = mChatLayout.getContext();
            // The input layout is passed only so the card gets layout params; false keeps it
            // detached, because the popup hosts it.
            View inflate = LayoutInflater.from(context).inflate(R.layout.chat_goods_layout, mChatLayout.getInputLayout(), false);
            TextView tv_goodsName = (TextView) inflate.findViewById(R.id.tv_goodsName);
            TextView tv_goodsPrice = (TextView) inflate.findViewById(R.id.tv_goodsPrice);
            View tv_send = inflate.findViewById(R.id.tv_send);
            // Send closes the card, then sends the raw goods JSON string as a custom message.
            tv_send.setOnClickListener(v -> {
                popWindowHelper.dismiss();
                MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(data);
                mChatLayout.sendMessage(messageInfo, false);
            });
            tv_goodsName.setText(item.goodsName);
            // For example, a price of "99" shows as "¥99".
            tv_goodsPrice.setText(String.format("¥%s", item.goodsPrice));
            GlideUtils.setImageWithUrl(context,item.imageSrc,(ImageView) inflate.findViewById(R.id.iv_imageSrc));
            // Width is the screen width minus a 20dp margin on each side. On a 1080px screen where
            // 20dp is 60px, that gives 1080 - 120 = 960px.
            popWindowHelper = new PopWindowHelper(inflate,
                    DkUIUtils.getWidthPixes(context) - 2 * DkUIUtils.dpToPx(20), ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowHelper.setAnimateStyle(0);
            // The 20dp x offset matches the left margin, so the card sits centred, shifted down by
            // the title bar's height.
            popWindowHelper.showAsDropDown(mChatLayout.getTitleBar(), DkUIUtils.dpToPx(20), mChatLayout.getTitleBar().getHeight());

        });
    }
    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null is possible when onResume returned early before initView ran.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
        if (popWindowHelper != null) {
            popWindowHelper.dismiss();
        }
    }

    private void showHintDialog(ChatInfo chatInfo) {
        BottomReportDialog dialog = new BottomReportDialog(() -> ImReportActivity.startThis(getActivity(), chatInfo));
        // The dialog is shown through the platform (android.app) fragment manager of the host
        // activity.
        dialog.show(Objects.requireNonNull(getActivity()).getFragmentManager(), "common_confirm_dialog");
    }
}

package com.bralavan.wine.ui.im;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.bralavan.wine.R;

/**
 * Conversation list of the logged-in IM user (hosted by ConversionActivity). While the list can't
 * be loaded, the reason is shown in its place.
 */
public class ConversationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_fragment, container, false);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                tvEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                tvEmpty.setText(errMsg);
            }
        });
        return view;
    }
}

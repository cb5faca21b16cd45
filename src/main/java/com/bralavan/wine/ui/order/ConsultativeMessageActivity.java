/*
 * All the work happens in the tv_send click handler that init installs: the trimmed text is
 * checked, put with the refundId extra into the base map from getHashmap, and posted to
 * complainTalkSave. Success broadcasts on EventBus and finishes the screen; failure leaves it
 * open.
 */
package com.bralavan.wine.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.BaseResponseBean;
import com.bralavan.wine.bean.ebbean.EBModel;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 协商留言: writes one message into the negotiation of a complaint (extra "refundId", as text),
 * then tells the negotiation history to reload.
 */
public class ConsultativeMessageActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_consultative_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ToolbarBuilder.with(this).setTitle("协商留言").bind();
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Trimming first makes input of only spaces count as empty, and "  hi " is sent as
            // "hi".
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                DkToastUtils.showToast("消息内容不能为空");
                return;
            }
            // The two keys are put on top of the map from getHashmap, replacing any entries of the
            // same name.
            HashMap<String, String> map = getHashmap();
            // The extra is read at click time; if it is missing, null is stored under refundId.
            map.put("refundId", getIntent().getStringExtra("refundId"));
            map.put("talkContent", content);
            getApiService().complainTalkSave(map)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<BaseResponseBean<String>>() {
                        @Override
                        public void onSuccess(BaseResponseBean<String> bean) {
                            // The event carries the string refreash_complain_talk_list, which
                            // subscribers must match exactly, spelling included.
                            EventBus.getDefault().post(new EBModel("refreash_complain_talk_list"));
                            finish();
                        }

                        @Override
                        public void onFailure(BaseResponseBean<String> bean) {
                        }
                    }));
        });
    }
}

/*
 * Lists messages of the type carried in the key_data extra: init titles the screen from that type,
 * sets up a list whose rows show each message's title, content and creation time, then makes one
 * request and fills the list when it answers.
 */
package com.bralavan.wine.ui.msgcenter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.MsgListResponse;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * The member's messages of one type ("system" or "transaction", in the key_data extra).
 */
public class MsgListActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        // type feeds both the title and the request; any value other than "system", null included,
        // gets the title 交易消息, since "system".equals(null) is false.
        String type = getIntent().getStringExtra("key_data");
        ToolbarBuilder.with(this).setTitle("system".equals(type) ? "系统消息" : "交易消息").bind();
        BaseQuickAdapter<MsgListResponse.Msg, BaseViewHolder> adapter =
                new BaseQuickAdapter<MsgListResponse.Msg, BaseViewHolder>(R.layout.item_msg, new ArrayList<>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, MsgListResponse.Msg item) {
                        helper.setText(R.id.tv_msg_title, item.title)
                                .setText(R.id.tv_msg_content, item.content)
                                .setText(R.id.tv_msg_time, item.createTime);
                    }
                };
        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // The same type string, null or not, is sent as the first argument of getMsgList.
        RetrofitHelper.getInstance().getApiService().getMsgList(type, 1, 50)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(this, getClass(), new DkListenerV1<MsgListResponse>() {
                    @Override
                    public void onSuccess(MsgListResponse data, String code, String msg) {
                        // setNewData replaces whatever the adapter held with the response's list.
                        adapter.setNewData(data.list);
                    }

                    @Override
                    public void onFailure(MsgListResponse data, String code, String msg) {
                        // On failure only the server's message is toasted, and the list keeps its
                        // empty start.
                        DkToastUtils.showToast(msg);
                    }
                }));
    }
}

/*
 * Shows one guarantee request's cloud-store application. The member name from the intent is
 * displayed at once and sent to getUni02Status, and the store name, phone and submit time from the
 * answer fill the layout. If the answer fails or is incomplete, the server's message is shown
 * instead and those fields stay unchanged.
 */
package com.bralavan.wine.ui.mine.guarantee.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02SettleinBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

/**
 * Detail of a guarantee request: the asking member's cloud-store application (getUni02Status by
 * the memeberName extra).
 */
public class UNI02DetailActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        ToolbarBuilder.with(this).setTitle("担保详情").bind();
        // Callers must put the name under this exact key, "memeberName", or memberName is null
        // here and is both shown and sent as null.
        String memberName = getIntent().getStringExtra("memeberName");
        ((TextView) findViewById(R.id.tv_member_name)).setText(memberName);
        RetrofitHelper.getInstance().getApiService().getUni02Status(memberName)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<UNI02SettleinBean>(this, true, new MyNewListener<UNI02SettleinBean>() {
                    @Override
                    public void onComplete(UNI02SettleinBean bean) {
                        // Every level is checked before storeJoinin is read, so a code other than
                        // 200 or any null level ends in a toast of bean.msg instead of a
                        // NullPointerException.
                        if (bean.code != 200 || bean.body == null || bean.body.data == null || bean.body.data.storeJoinin == null) {
                            DkToastUtils.showToast(bean.msg);
                            return;
                        }
                        UNI02SettleinBean.BodyBean.DataBean.StoreJoininBean s = bean.body.data.storeJoinin;
                        ((TextView) findViewById(R.id.tv_store_name)).setText(s.storeName);
                        ((TextView) findViewById(R.id.tv_phone)).setText(s.phone);
                        ((TextView) findViewById(R.id.tv_submit_time)).setText(s.joininSubmitTime);
                    }
                }));
    }
}

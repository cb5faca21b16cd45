/*
 * Dialog with one button that calls the uni02DanBaoShengji endpoint and moves on to
 * UNI02_6_Activity. When the response completes, Username, UserId and Phone are copied into a
 * newly built UNI02UpLoadResultBean, which is sent as the "danbaoInfo" extra alongside a "title"
 * extra, and then the dialog closes. A fast-click check drops repeated taps before any request is
 * made. All three constructors store the context, which both the subscriber and startActivity
 * need.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02DanBaoShengJiBean;
import com.bralavan.wine.bean.UNI02UpLoadResultBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.settlein.uni02.activity.UNI02_6_Activity;
import com.bralavan.wine.utils.ClickUtil;

public class DaoBaoShengJiDialog extends Dialog {

    @BindView(R.id.tv_dabaoshengji)
    TextView tvDabaoshengji;
    /**
     * Assigned by every constructor. It is used by the request subscriber and to start the next
     * activity.
     */
    private Context mContext;

    public DaoBaoShengJiDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
    }

    public DaoBaoShengJiDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected DaoBaoShengJiDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_danbaoshengji_dialog);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_dabaoshengji)
    public void onClick() {
        // When isFastClick(500) reports a repeat tap, the tap is only logged and no request is
        // sent.
        if (ClickUtil.isFastClick(500)){
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        danBaoShengJi();
    }

    public void danBaoShengJi(){
        RetrofitHelper.getInstance().getApiService().uni02DanBaoShengji().compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<UNI02DanBaoShengJiBean>() {
                    @Override
                    public void onComplete(UNI02DanBaoShengJiBean uni02DanBaoShengJiBean) {
                        // UNI02_6_Activity receives a UNI02UpLoadResultBean, not the response
                        // type. Its nested body and data objects are therefore created here before
                        // the three fields are copied over from the response.
                        UNI02UpLoadResultBean uni02UpLoadResultBean = new UNI02UpLoadResultBean();
                        uni02UpLoadResultBean.body = new UNI02UpLoadResultBean.BodyBean();
                        uni02UpLoadResultBean.body.data = new UNI02UpLoadResultBean.BodyBean.DataBean();
                        uni02UpLoadResultBean.body.data.Username = uni02DanBaoShengJiBean.body.data.Username;
                        uni02UpLoadResultBean.body.data.UserId = uni02DanBaoShengJiBean.body.data.UserId;
                        uni02UpLoadResultBean.body.data.Phone = uni02DanBaoShengJiBean.body.data.Phone;
                        // putExtra with a bean compiles only because UNI02UpLoadResultBean is
                        // Serializable or Parcelable. The activity reads it back under the
                        // "danbaoInfo" key.
                        mContext.startActivity(new Intent(mContext, UNI02_6_Activity.class).putExtra("title","UNI02").putExtra("danbaoInfo", uni02UpLoadResultBean));
                        // The dialog closes only after onComplete runs. If the request never
                        // reaches onComplete, the dialog stays open and the button can be tapped
                        // again.
                        dismiss();
                    }
                }));
    }
}

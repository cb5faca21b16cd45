/*
 * Shows the outcome of a payment passed in as a serialized PayResultEventBusBean under KEY_DATA.
 * init reads the bean first and then fills the title, status, method and amount, hiding method and
 * amount on failure. After a successful payment, onStart shows a popup once, anchored under the
 * second button, and plays a sound. The check-order button needs a login and opens the order list.
 * The second button returns to a fresh MainActivity on success, or simply closes on failure.
 */
package com.bralavan.wine.ui.pay;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.eventbus.PayResultEventBusBean;
import com.bralavan.wine.ui.main.MainActivity;
import com.bralavan.wine.ui.order.MyOrderActivity;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkUIUtils;
import com.bralavan.wine.view.helper.PopWindowHelper;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

/**
 * 支付结果
 */
public class PayResultActivity extends BaseActivity {

    /**
     * Intent extra key that callers such as SDPayResultActivity use to pass the result bean.
     */
    public static final String KEY_DATA = "key_data";
    @BindView(R.id.tv_pay_result)
    TextView tvPayRecult;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_btn2)
    TextView tvBtn2;
    /**
     * Read from the intent in initData; initView, onStart and the click handler all read it.
     */
    private PayResultEventBusBean mPayResult;
    /**
     * Keeps the popup from showing again each time onStart runs, for example after returning from
     * the background.
     */
    private boolean mPopShown;
    /**
     * Kept so onDestroy can dismiss a popup that is still showing.
     */
    private PopWindowHelper mPopWindowHelper;

    /**
     * Method and amount are filled in on failure too but stay hidden; the second button reads
     * continue-browsing on success and pay-again on failure.
     */
    public void initView() {
        setTitleBg2();
        String payResult = mPayResult.isSuccess ? "支付成功" : "支付失败";
        ToolbarBuilder.with(PayResultActivity.this).setTitle("支付结果").bind();
        tvPayRecult.setText(payResult);
        tvPayType.setVisibility(mPayResult.isSuccess ?  View.VISIBLE : View.GONE);
        tvPayMoney.setVisibility(mPayResult.isSuccess ?  View.VISIBLE : View.GONE);
        tvPayType.setText(String.format("支付方式：%s",mPayResult.isOnLinePay ? "在线支付" : "余额支付"));
        tvPayMoney.setText(String.format("支付金额：￥%s",mPayResult.money));
        tvBtn2.setText(mPayResult.isSuccess ? "继续逛逛" : "重新支付");
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    void backPressed() {
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.layout_pay_result;
    }

    /**
     * initData must run before initView because initView reads mPayResult.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            mPayResult = (PayResultEventBusBean) intent.getSerializableExtra(KEY_DATA);
        }
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing a popup that is still showing before the activity goes away avoids a leaked
        // window.
        if (mPopWindowHelper != null && mPopWindowHelper.isShowing()) {
            mPopWindowHelper.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting to tvBtn2 delays the popup until the anchor view is attached and laid out, which
        // showAsDropDown needs.
        tvBtn2.post(new Runnable() {
            @Override
            public void run() {
                //TODO 此处代码控制显示妖精消息提示。不要删除
                if(mPayResult.isSuccess && !mPopShown){
                    mPopShown = true;
                    showPop();
                }
            }
        });
    }

    private void showPop() {
        View elvesPopView = getLayoutInflater().inflate(R.layout.layout_elves_pop,null);
        final PopWindowHelper popWindowHelper = new PopWindowHelper(elvesPopView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindowHelper.setContentView(elvesPopView);
        // Measuring with unspecified specs (0, 0) sizes the WRAP_CONTENT content before it is
        // shown.
        popWindowHelper.getContentView().measure(0, 0);
        // Drops the popup 57dp below the second button.
        popWindowHelper.showAsDropDown(tvBtn2,0,DkUIUtils.dpToPx(57));
        mPopWindowHelper = popWindowHelper;
        final MediaPlayer mediaPlayer =  MediaPlayer.create(this,R.raw.elves_voice);
        mediaPlayer.start();
        // The player releases itself when the sound finishes, so no reference is kept.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
    }

    @OnClick({R.id.tv_check_order, R.id.tv_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_order:
                if(!DataUtils.checkLogin(mContext,true)){
                    return;
                }
                MyOrderActivity.startThis(mContext);
                finish();
                break;
            case R.id.tv_btn2:
                // On success the stack is cleared and MainActivity starts fresh; on failure
                // finishing returns to the screen that launched this one.
                if(mPayResult.isSuccess){
                    Intent  intent = new Intent(this,MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else{
                    finish();
                }


                break;
        }
    }
}

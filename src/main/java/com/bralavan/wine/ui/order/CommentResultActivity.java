/*
 * Shows the outcome of a payment, passed in as a serialized PayResultEventBusBean under KEY_DATA,
 * and offers follow-up navigation. init reads the extra before filling the views, since initView,
 * the click handler and onStart all read mPayResult. After a successful payment, the screen shows
 * a popup below the second button and plays a bundled sound.
 */
package com.bralavan.wine.ui.order;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.eventbus.PayResultEventBusBean;
import com.bralavan.wine.ui.main.MainActivity;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkUIUtils;
import com.bralavan.wine.view.helper.PopWindowHelper;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.io.IOException;

public class CommentResultActivity extends BaseActivity {

    public static final String KEY_DATA = "key_data";
    @BindView(R.id.tv_pay_result)
    TextView tvPayRecult;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_btn2)
    TextView tvBtn2;
    private PayResultEventBusBean mPayResult;

    public void initView() {
        // The payment type and amount rows are hidden on failure, and the second button's label
        // switches between continuing to browse and paying again.
        final String payResult = mPayResult.isSuccess ? "支付成功" : "支付失败";
        ToolbarBuilder.with(this).setTitle("支付结果").bind();
        tvPayRecult.setText(payResult);
        tvPayType.setVisibility(mPayResult.isSuccess ? View.VISIBLE : View.GONE);
        tvPayMoney.setVisibility(mPayResult.isSuccess ? View.VISIBLE : View.GONE);
        tvPayType.setText(String.format("支付方式：%s", mPayResult.isOnLinePay ? "在线支付" : "余额支付"));
        tvPayMoney.setText(String.format("支付金额：￥%s", mPayResult.money));
        tvBtn2.setText(mPayResult.isSuccess ? "继续逛逛" : "重新支付");
    }


    @Override
    public void onBackPressed() {
        backPressed();
    }

    /**
     * Back only closes this screen and opens nothing else.
     */
    void backPressed() {
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.layout_pay_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mPayResult = (PayResultEventBusBean) intent.getSerializableExtra(KEY_DATA);
        }
    }


    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * Checking orders needs a logged-in user and closes this screen. After success, the second
     * button restarts MainActivity in a new task that replaces the old stack; after failure it
     * returns to the previous screen so payment can be tried again.
     */
    @OnClick({R.id.tv_btn2, R.id.tv_check_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_order:
                if (!DataUtils.checkLogin(mContext, true)) return;

                MyOrderActivity.startThis(mContext);
                finish();
                break;
            case R.id.tv_btn2:
                if (mPayResult.isSuccess) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting to the button waits until the view is attached and laid out, which
        // showAsDropDown needs for its anchor; onStart runs on each return to the screen, so the
        // popup and sound can repeat.
        tvBtn2.post(() -> {
            if (mPayResult.isSuccess) {
                showPop();
            }
        });
    }

    private void showPop() {
        View elvesPopView = getLayoutInflater().inflate(R.layout.layout_elves_pop, null);
        PopWindowHelper popupWindow = new PopWindowHelper(elvesPopView, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(elvesPopView);
        // Measuring with unspecified size (0) gives the popup content its natural size before it
        // is shown.
        popupWindow.getContentView().measure(0, 0);
        popupWindow.showAsDropDown(tvBtn2, 0, DkUIUtils.dpToPx(57));


        MediaPlayer mp = new MediaPlayer();
        AssetManager assetManager = getResources().getAssets();
        // The asset descriptor is closed when the try block ends; the player releases itself when
        // playback completes, or right away if the asset cannot be read.
        try (AssetFileDescriptor afd = assetManager.openFd("elves_voice.mp3")) {
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.prepare();
            mp.start();
        } catch (IOException e) {
            e.printStackTrace();
            mp.release();
        }
    }
}

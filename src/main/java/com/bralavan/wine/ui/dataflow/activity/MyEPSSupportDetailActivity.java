/*
 * Shows the breakdown of one support record chosen in the list screen. init reads the record id
 * from the launching intent, then getMyESPSupportDetail fetches that record once and copies its
 * amounts into the bound text views as text. The toolbar's left area closes the screen. Nothing is
 * reloaded later, and a reply that is not code 200 or has no data leaves the layout's own text in
 * place.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.MyEPSSupportDetailBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;

public class MyEPSSupportDetailActivity extends BaseActivity {


    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_gudingedu)
    TextView tvGudingedu;
    @BindView(R.id.tv_guanlijiang)
    TextView tvGuanlijiang;
    @BindView(R.id.tv_fanhuan)
    TextView tvFanhuan;
    @BindView(R.id.tv_zankou)
    TextView tvZankou;
    @BindView(R.id.tv_qitaheji)
    TextView tvQitaheji;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_shangquanguanli)
    TextView tvShangquanguanli;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.tv_danbaokuan)
    TextView tvDanbaokuan;
    @BindView(R.id.tv_fuchihuankuan)
    TextView tvFuchihuankuan;
    @BindView(R.id.tv_fuchishouxufei)
    TextView tvFuchishouxufei;
    @BindView(R.id.tv_bukouqiankuan)
    TextView tvBukouqiankuan;
    @BindView(R.id.tv_qitakoukuan)
    TextView tvQitakoukuan;
    @BindView(R.id.textView148)
    TextView textView148;
    @BindView(R.id.tv_mingxiheji)
    TextView tvMingxiheji;
    @BindView(R.id.textView150)
    TextView textView150;
    @BindView(R.id.tv_kefajine)
    TextView tvKefajine;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView149)
    TextView textView149;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.textView151)
    TextView textView151;
    @BindView(R.id.textView152)
    TextView textView152;
    @BindView(R.id.textView153)
    TextView textView153;
    @BindView(R.id.textView154)
    TextView textView154;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    /**
     * Record id from the intent extra "id"; it is -1 when the extra is absent and is still sent to
     * the server as is.
     */
    private int mSupportId;

    @Override
    protected int setLayout() {
        return R.layout.activity_myepssupport_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
         setTitleWhite();

        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("明细");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        // Must be read before the request below, since that request sends this value.
        mSupportId = getIntent().getIntExtra("id", -1);
        // One request per creation of the screen; the code here offers no refresh gesture.
        getMyESPSupportDetail();
    }

    @OnClick({R.id.ll_toolbar_left})
    public void onClick(View view) {
        // Only the toolbar's left area is bound to this handler, so the single case covers every
        // click it receives.
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
        }
    }

    public void getMyESPSupportDetail() {
        RetrofitHelper.getInstance().getApiService().getMyEPSSupportDetail(mSupportId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(MyEPSSupportDetailActivity.this, true, new MyNewListener<MyEPSSupportDetailBean>() {
                    @Override
                    public void onComplete(MyEPSSupportDetailBean bean) {

                        // Both checks must pass before any field is read, so a success code whose
                        // data is null changes no view.
                        if (bean.code==200 && bean.body.data!=null){
                            // The month name from the record is placed ahead of the fixed title
                            // text in the heading.
                            tvDate.setText(bean.body.data.TjMonName+"我的商群创业扶持");
                            // Adding an empty string turns each value into its text form, so
                            // numbers appear without formatting and a null object field would show
                            // as the word null.
                            tvGudingedu.setText(bean.body.data.Amt+"");
                            tvGuanlijiang.setText(bean.body.data.SameFanLi+"");
                            tvFanhuan.setText(bean.body.data.RtDanBao+"");
                            tvZankou.setText(bean.body.data.RtQianQiFanLi+"");
                            tvQitaheji.setText(bean.body.data.OtherIncome+"");
                            tvShangquanguanli.setText(bean.body.data.SameFanLi_Kou+"");
                            tvShouxufei.setText(bean.body.data.Tax+"");
                            tvDanbaokuan.setText(bean.body.data.KouDanBao+"");
                            tvFuchihuankuan.setText(bean.body.data.DaiKuanAmt+"");
                            tvFuchishouxufei.setText(bean.body.data.LiXi+"");
                            tvBukouqiankuan.setText(bean.body.data.BkQianQiAmt+"");
                            tvQitakoukuan.setText(bean.body.data.OtherKouAmt+"");
                            // DeductMoney and LastAmt are shown exactly as the server sends them;
                            // no total is computed from the fields above.
                            tvMingxiheji.setText(bean.body.data.DeductMoney+"");
                            tvKefajine.setText(bean.body.data.LastAmt+"");

                        }

                    }
                }));
    }
}

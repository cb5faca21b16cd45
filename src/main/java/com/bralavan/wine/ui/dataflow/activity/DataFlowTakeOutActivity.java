/*
 * Lets the user send a fixed amount, supplied by the caller, to a selected corporate bank card.
 * startThis launches the screen for a result with request code 17, and initData reads id, amt and
 * type from the intent to show the amount under a title chosen by type. Each onResume reloads
 * bankCardList, and both the card picker and the no-card hint depend on that list. To submit, the
 * user must have picked a card and must then enter a non-empty payment password, which sends the
 * withdrawal request. On success a hint dialog sets result 18 and closes the screen.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.BankCard;
import com.bralavan.wine.bean.BySupportAmtWithdrawBody;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.tongbao.bind.BindCardActivity;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.DkUIUtils;
import com.bralavan.wine.view.dialog.DataFlowHintDialog;
import com.bralavan.wine.view.dialog.OMYOInputPassWordDialog;
import com.bralavan.wine.view.dialog.SelectBankCardDialog;

import java.util.ArrayList;

import rx.Observable;

public class DataFlowTakeOutActivity extends BaseActivity {

    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;

    /**
     * These defaults are overwritten in initData; there, type falls back to 1 rather than this 0
     * when the extra is absent.
     */
    private String amt = "0.00";
    private int serviceId = 0;
    private int type = 0;
    private BankCard card;
    private ArrayList<BankCard> bankCardList = new ArrayList<>();
    /**
     * A value of -1 means no card has been picked yet. onItemClick updates it, and it is passed
     * back to the picker each time the picker opens.
     */
    private int selectBankCardDialogPosition = -1;
    @BindView(R.id.tvBankBranch)
    TextView tvBankBranch;
    @BindView(R.id.tvBankType)
    TextView tvBankType;
    @BindView(R.id.tvBankCardNo)
    TextView tvBankCardNo;
    @BindView(R.id.cardInfo)
    CardView cardInfo;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvTakeOutNum)
    TextView tvTakeOutNum;
    @BindView(R.id.tvTakeOutNumHint)
    TextView tvTakeOutNumHint;
    /**
     * Created lazily on the first submit and then reused, so the callback registered at creation
     * stays in effect for every later show.
     */
    private OMYOInputPassWordDialog dialog;

    /**
     * Example: startThis(act, 5, "120.00", 2) shows ￥120.00 under the deposit title, and a
     * successful transfer sends serviceId 5. The caller receives result code 18 only after the
     * success dialog is confirmed.
     */
    public static void startThis(Activity context, int id, String amt, int type) {
        Intent intent = new Intent(context, DataFlowTakeOutActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("amt", amt);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 17);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_eps_take_out;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("转出");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        initData();
    }

    private void initData() {
        // When the "type" extra is missing, the default 1 selects the first title, not the default
        // branch.
        serviceId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 1);
        amt = getIntent().getStringExtra("amt");
        // The hint is built from two 13sp spans, and the second one, in red, marks the amount as
        // read-only.
        SpanUtils.with(tvTakeOutNumHint)
                .append(getTakeoutTitle()).setFontSize(13, true)
                .append("（不可填写）").setFontSize(13, true).setForegroundColor(Color.parseColor("#F14647"))
                .create();
        // The currency sign is drawn at 13sp and the amount at 25sp; amt is displayed exactly as
        // received, without reformatting.
        SpanUtils.with(tvTakeOutNum)
                .append("￥").setFontSize(13, true)
                .append(amt).setFontSize(25, true)
                .create();
    }

    /**
     * Types 1 and 2 have their own titles; any other value, including 0, falls to the default
     * text.
     */
    private String getTakeoutTitle() {
        switch (type) {
            case 1:
                return "可申请实发商群创业扶持金额";
            case 2:
                return "转出预定数据流量定金";
            default:
                return "货款转出";
        }
    }

    @OnClick({R.id.ll_toolbar_left, R.id.cardInfo, R.id.tvTakeOut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.cardInfo:
                // If no cards are loaded, a hint offers BindCardActivity instead of an empty
                // picker. Because onResume reloads the list, a newly added card shows up on the
                // next tap.
                if (bankCardList.isEmpty()) {
                    openHintDialog(2, "您还未添加对公银行账号,请添加对公银行账号后执行转出操作", "去添加", new DataFlowHintDialog.DialogClick() {
                        @Override
                        public void onCommit() {
                            BindCardActivity.Companion.startThis(DataFlowTakeOutActivity.this);
                        }
                    });
                    return;
                }
                openBankCardDialog();
                break;
            case R.id.tvTakeOut:
                initTakeOutData();
                break;
        }
    }

    /**
     * card is set only by the picker's onItemClick, so this check keeps takeout from reading
     * card.id while no card is chosen.
     */
    public void initTakeOutData() {
        if (card == null) {
            DkToastUtils.showToast("请选择到款的对公银行卡");
            return;
        }
        openPasswordDialog();
    }

    /**
     * On selection, the handler stores the position and the card, shows the card's bank and
     * account, hides the add icon, and puts the default bank icon 4dp to the left of the bank
     * name.
     */
    private final SelectBankCardDialog.DialogClick mDialogClick = new SelectBankCardDialog.DialogClick() {
        @Override
        public void onItemClick(int position, BankCard item) {
            selectBankCardDialogPosition = position;
            card = item;
            tvBankBranch.setText(card.bank);
            tvBankType.setText("储蓄卡");
            tvBankCardNo.setText(card.bankAccount);
            ivAdd.setVisibility(View.GONE);
            tvBankCardNo.setVisibility(View.VISIBLE);
            tvBankBranch.setCompoundDrawablePadding(DkUIUtils.dip2px(4));
            tvBankBranch.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(DataFlowTakeOutActivity.this, R.mipmap.ic_bank_default), null, null, null);
        }

        @Override
        public void onAddCard() {
            BindCardActivity.Companion.startThis(DataFlowTakeOutActivity.this);
        }
    };
    private SelectBankCardDialog selectBankCardDialog;

    public void openBankCardDialog() {
        // A new dialog is built on every open, using the shared bankCardList and the last picked
        // position, and it is shown through the platform fragment manager.
        SelectBankCardDialog selectBankCardDialog = new SelectBankCardDialog(DataFlowTakeOutActivity.this, mDialogClick, bankCardList, selectBankCardDialogPosition);
        selectBankCardDialog.show(getFragmentManager(), "SelectBankCardDialog");
    }

    public void openPasswordDialog() {
        if (dialog == null) {
            dialog = new OMYOInputPassWordDialog(amt, false, llRoot, this);
            // An empty password shows a toast and leaves the dialog open. Otherwise the request is
            // sent and the dialog is dismissed at once, without waiting for the server.
            dialog.getCallback(s -> {
                if (TextUtils.isEmpty(s)) {
                    DkToastUtils.showToast("请输入支付密码");
                    return;
                }
                takeout(s);
                dialog.dismiss();
            });
            dialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * The type parameter hides the field of the same name: it is the dialog's own mode, 1 after a
     * successful transfer and 2 for the missing-card hint. The dialog is centered and is not
     * cancelled by an outside touch.
     */
    private void openHintDialog(int type, String content, String commit, DataFlowHintDialog.DialogClick click) {
        DataFlowHintDialog dialog = new DataFlowHintDialog(this, type, content, commit, click);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * On success the contents are swapped in place with clear then addAll, so the list object the
     * picker is given stays the same. On failure the toast shows the message and the old contents
     * are kept.
     */
    public void getBankCardList() {
        Observable<BaseUpdateDataBean<ArrayList<BankCard>>> observable = RetrofitHelper.getInstance().getApiService()
                .getPaymentOfGoodBankList()
                .compose(BasePresenter.<BaseUpdateDataBean<ArrayList<BankCard>>>getTransformer());
        observable.subscribe(new MyNewSubscriber<>(DataFlowTakeOutActivity.this, false, new MyNewListener<BaseUpdateDataBean<ArrayList<BankCard>>>() {
            @Override
            public void onComplete(BaseUpdateDataBean<ArrayList<BankCard>> arrayListBaseBean) {
                if (arrayListBaseBean.getSuccess()) {
                    bankCardList.clear();
                    bankCardList.addAll(arrayListBaseBean.getData());
                } else {
                    DkToastUtils.showToast(arrayListBaseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                DkToastUtils.showToast(throwable.getMessage());
            }
        }));
    }

    /**
     * The body carries only the chosen card's id, the serviceId from the intent and the password;
     * amt is not part of it.
     */
    public void takeout(String pwd) {
        BySupportAmtWithdrawBody body = new BySupportAmtWithdrawBody();
        body.merDrawId = card.id;
        body.serviceId = serviceId;
        body.pwd = pwd;
        DkLogUtils.e("body", body.toString());
        Observable<BaseUpdateDataBean<String>> observable = RetrofitHelper.getInstance().getApiService()
                .postPaymentOfGoodTakeout(body)
                .compose(BasePresenter.<BaseUpdateDataBean<String>>getTransformer());
        observable.compose(BasePresenter.<BaseUpdateDataBean<String>>getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseUpdateDataBean<String>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<String> stringBaseBean) {
                        // The success text joins getDialogTitle with a fixed suffix; for example,
                        // type 2 gives "预定数据流量定金,正在转出中，请耐心等待".
                        if (stringBaseBean.Success) {
                            openHintDialog(1, String.format("%s,正在转出中，请耐心等待", getDialogTitle()), "我知道了", finishDialogClick);
                        } else {
                            DkToastUtils.showToast(stringBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DkToastUtils.showToast(throwable.getMessage());
                    }
                }));
    }


    /**
     * Uses the same type mapping as getTakeoutTitle but with shorter wording for type 1, for use
     * inside the success message.
     */
    private String getDialogTitle() {
        switch (type) {
            case 1:
                return "商群创业扶持金额";
            case 2:
                return "预定数据流量定金";
            default:
                return "货款转出";
        }
    }

    private DataFlowHintDialog.DialogClick finishDialogClick = new DataFlowHintDialog.DialogClick() {
        @Override
        public void onCommit() {
            // Result code 18 tells the launcher, which used request code 17, that the transfer was
            // accepted.
            setResult(18);
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in init means cards added in BindCardActivity are present
        // once the user comes back to this screen.
        getBankCardList();
    }
}

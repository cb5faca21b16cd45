/*
 * Final step of the HF registration flow. It takes a member or company request body built by an
 * earlier screen, collects the bank type, card number and account holder name, and submits the
 * completed body. The bank list is fetched on start and reused by the picker. The picker's
 * callback stores the chosen code in bankCode, which toCommit checks first. A successful
 * submission shows a result dialog whose action closes the screen, and a failed one shows the
 * server's message.
 */
package com.bralavan.wine.ui.mine.register_hf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.HFRegisterCompanyBody;
import com.bralavan.wine.bean.HFRegisterMemberBody;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.adapay.AdaPayBank;
import com.bralavan.wine.view.adapay.BankSelectPicker;
import com.bralavan.wine.view.dialog.CommitResultDialog;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.ArrayList;

/**
 * 绑定银行卡
 */
public class RegisterHfBindBankCardActivity extends BaseActivity {

    /**
     * Values of the "type" extra. init treats every value other than memberFlag as a company
     * registration. A missing extra reads as 0, which equals memberFlag.
     */
    public static int memberFlag = 0;
    public static int companyFlag = 1;

    /**
     * Finishes the calling screen before starting this one, so back navigation does not return to
     * it. init reads the body back with getSerializableExtra and casts it.
     */
    public static void startThis(Activity context, HFRegisterMemberBody memberBody) {
        Intent intent = new Intent(context, RegisterHfBindBankCardActivity.class);
        intent.putExtra("type", memberFlag);
        intent.putExtra("memberBody", memberBody);
        context.finish();
        context.startActivity(intent);
    }

    public static void startThis(Activity context, HFRegisterCompanyBody companyBody) {
        Intent intent = new Intent(context, RegisterHfBindBankCardActivity.class);
        intent.putExtra("type", companyFlag);
        intent.putExtra("companyBody", companyBody);
        context.finish();
        context.startActivity(intent);
    }

    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvBankType)
    TextView tvBankType;
    @BindView(R.id.rgBankAccountType)
    RadioGroup rgBankAccountType;
    @BindView(R.id.etBankCardNo)
    EditText etBankCardNo;
    @BindView(R.id.etBankCardAccount)
    EditText etBankCardAccount;
    @BindView(R.id.llBankCardAccountType)
    LinearLayout llBankCardAccountType;
    @BindView(R.id.LineBankCardAccountType)
    View LineBankCardAccountType;
    @BindView(R.id.tvCompanyHint)
    TextView tvCompanyHint;

    private ToolbarBuilder toolbarBuilder;
    private int type = -1;
    private HFRegisterCompanyBody companyBody;
    private HFRegisterMemberBody memberBody;
    private BankSelectPicker bankSelectPicker;
    /**
     * Filled by doNetGetBankCode. It stays empty until a successful fetch returns entries.
     */
    private ArrayList<AdaPayBank> adaPayBanks = new ArrayList<>();

    /**
     * Empty until the picker reports a choice. toCommit refuses to submit while it is empty.
     */
    private String bankCode = "";
    private String bankCardAccount = "";

    @Override
    protected int setLayout() {
        return R.layout.activity_user_register_hf_bank_bind;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);

        type = getIntent().getIntExtra("type", 0);
        if (type == memberFlag) {
            toolbarBuilder = ToolbarBuilder.with(this).setTitle("汇付个人注册").bind();
            memberBody = (HFRegisterMemberBody) getIntent().getSerializableExtra("memberBody");
        } else {
            toolbarBuilder = ToolbarBuilder.with(this).setTitle("汇付企业注册").bind();
            companyBody = (HFRegisterCompanyBody) getIntent().getSerializableExtra("companyBody");
        }

        if (type == companyFlag) {
            tvCompanyHint.setVisibility(View.VISIBLE);
        } else {
            tvCompanyHint.setVisibility(View.GONE);
        }

        // Prefetches the bank list without opening the picker, so a later tap on the bank field
        // can show it at once.
        doNetGetBankCode(false);
    }

    @OnClick({R.id.tvBankType, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBankType://银行类型
                showBankDialog();
                break;

            case R.id.tvCommit://提交
                toCommit();
                break;
        }
    }

    private void showBankDialog() {
        if (bankSelectPicker == null) {
            bankSelectPicker = new BankSelectPicker();
        }
        // The listener is set again on every call. The lambda's bankCode parameter shadows the
        // field, hence the explicit this.bankCode.
        bankSelectPicker.setListener((bankName, bankCode) -> {
            this.bankCode = bankCode;
        });
        // If the list has not loaded yet, it is fetched with isShow true, which calls back into
        // this method once a non-empty list arrives.
        if (adaPayBanks.isEmpty()) {
            doNetGetBankCode(true);
        } else {
            bankSelectPicker.getInstance(this, tvBankType, adaPayBanks);
        }
    }

    /**
     * Checks run in the order bank type, card number, account name. The first failure shows its
     * toast and stops, so each tap shows at most one message.
     */
    private void toCommit() {
        String bankCardNo = etBankCardNo.getText().toString().trim();
        bankCardAccount = etBankCardAccount.getText().toString().trim();

        if (bankCode.isEmpty()) {
            DkToastUtils.showToast("请选择银行类型");
            return;
        }
        if (bankCardNo.isEmpty()) {
            DkToastUtils.showToast("请输入银行卡号");
            return;
        }
        if (bankCardAccount.isEmpty()) {
            DkToastUtils.showToast("请输入银行卡账户名");
            return;
        }

        // The validated values go into whichever body init loaded. The member body takes the card
        // number in cartId, the company body in cardNo.
        if (type == memberFlag) {
            memberBody.bankCode = bankCode;
            memberBody.cartId = bankCardNo;
            memberBody.cardName = bankCardAccount;
            doNetCommitMember();
        } else {
            companyBody.bankCode = bankCode;
            companyBody.cardNo = bankCardNo;
            companyBody.cardName = bankCardAccount;
            doNetCommitCompany();
        }
    }

    /**
     * On success the result dialog is shown. On a failed response the server message is toasted
     * and the screen stays open for another try.
     */
    private void doNetCommitMember() {
        getApiService().postCreateMember(memberBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BaseUpdateDataBean<String>>(this, true, new MyNewListener<BaseUpdateDataBean<String>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<String> result) {
                        if (result.getSuccess()) {
                            showCommitResultDialog();
                        } else {
                            DkToastUtils.showToast(result.getMessage());
                        }

                    }
                }));
    }

    private void doNetCommitCompany() {
        getApiService().postCreateCompany(companyBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BaseUpdateDataBean<String>>(this, true, new MyNewListener<BaseUpdateDataBean<String>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<String> result) {
                        if (result.getSuccess()) {
                            showCommitResultDialog();
                        } else {
                            DkToastUtils.showToast(result.getMessage());
                        }

                    }
                }));
    }

    private void showCommitResultDialog() {
        // The dialog's action closes this screen, which ends the flow.
        CommitResultDialog commitResultDialog = new CommitResultDialog(this, "请耐心等待审核结果", () -> finish());
        commitResultDialog.show(getFragmentManager(), "commitResultDialog");
    }

    private void doNetGetBankCode(boolean isShow) {
        getApiService().getHFBankCode()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BaseUpdateDataBean<ArrayList<AdaPayBank>>>(this, false, new MyNewListener<BaseUpdateDataBean<ArrayList<AdaPayBank>>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<ArrayList<AdaPayBank>> result) {
                        // A failed response leaves any earlier list in place, and a successful one
                        // replaces it entirely.
                        if (result.Success) {
                            adaPayBanks.clear();
                            adaPayBanks.addAll(result.Data);
                        }

                        // A picker request opens the picker only once the list holds entries.
                        if (isShow && !adaPayBanks.isEmpty()) {
                            showBankDialog();
                        }
                    }
                }));
    }

}

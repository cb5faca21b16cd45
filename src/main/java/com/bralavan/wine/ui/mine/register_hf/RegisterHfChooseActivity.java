/*
 * Lets the user pick a personal or a company registration, then opens the matching registration
 * screen. Tapping an option stores it in mode and restyles both option views so only the tapped
 * one looks selected. The commit button reads mode and opens the personal screen only when mode is
 * 1, and the company screen in every other case.
 */
package com.bralavan.wine.ui.mine.register_hf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.ui.mine.company_update.CompanyUpgradesActivity;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

public class RegisterHfChooseActivity extends BaseActivity {

    @BindView(R.id.tvPerson)
    TextView tvPerson;

    @BindView(R.id.tvCompany)
    TextView tvCompany;

    @BindView(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Starts at -1 with nothing chosen; because commit tests only for 1, committing before any
     * choice opens the company screen.
     */
    private int mode = -1;//1、个人；2、企业
    private ToolbarBuilder toolbarBuilder;

    /**
     * Accepts any Context; the Activity overload below builds the same explicit intent.
     */
    public static void startThis(Context mContext) {
        Intent intent = new Intent(mContext, RegisterHfChooseActivity.class);
        mContext.startActivity(intent);
    }

    public static void startThis(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterHfChooseActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_user_register_hf_choose;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        toolbarBuilder = ToolbarBuilder.with(this)
                .setTitle("汇付注册")
                .bind();
    }

    @OnClick({R.id.tvCompany, R.id.tvPerson, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                // Any mode other than 1, including the initial -1, falls through to the company
                // flow.
                if (mode == 1) {
                    RegisterHfPersonActivity.startThis(this);
                } else {
                    RegisterHfCompanyActivity.startThis(this);
                }
                break;
            case R.id.tvCompany:
                mode = 2;
                doCheck((TextView) view);
                break;
            case R.id.tvPerson:
                mode = 1;
                doCheck((TextView) view);
                break;
        }
    }

    /**
     * Resets both options to the unchecked colour and background first, then highlights the passed
     * view; the reset must come first or a previously chosen option would stay highlighted next to
     * the new one.
     */
    private void doCheck(TextView view) {
        tvPerson.setTextColor(getResources().getColor(R.color.text_color_main));
        tvPerson.setBackground(getResources().getDrawable(R.drawable.shape_register_uncheck));
        tvCompany.setTextColor(getResources().getColor(R.color.text_color_main));
        tvCompany.setBackground(getResources().getDrawable(R.drawable.shape_register_uncheck));
        view.setTextColor(getResources().getColor(R.color.white));
        view.setBackground(getResources().getDrawable(R.drawable.shape_register_check));
    }

}

/*
 * Runs a two-step company registration inside one container. Two step fragments are added to
 * flContent under fixed tags and shown one at a time: every switch hides both and then shows the
 * requested one. The step fragments report through the onChange listener; moving to step 1 hands
 * the body gathered so far to the step-2 fragment before it is shown. When the activity is
 * recreated, the fragments are found again by tag and reused instead of being added a second time.
 */
package com.bralavan.wine.ui.mine.register_hf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.bean.HFRegisterCompanyBody;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.ArrayList;

public class RegisterHfCompanyActivity extends BaseActivity implements CompanyRegisterStep1Fragment.Companion.OnFragmentChangeListener {

    public HFRegisterCompanyBody companyBody = new HFRegisterCompanyBody();
    Dialog hintDialog;
    private ToolbarBuilder toolbarBuilder;
    private ArrayList<BaseFragment> fragments;
    private CompanyRegisterStep1Fragment step1Fragment;
    private CompanyRegisterStep2Fragment step2Fragment;

    public static void startThis(Context context) {
        Intent intent = new Intent(context, RegisterHfCompanyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_user_company_upgrades;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        toolbarBuilder = ToolbarBuilder.with(this)
                .setTitle("汇付企业注册")
                .bind();
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // The tags looked up here must match the tags used in the add transaction below, or
        // recreation would add a second pair of fragments on top of the restored ones.
        step1Fragment = (CompanyRegisterStep1Fragment) getSupportFragmentManager().findFragmentByTag("步骤一");
        step2Fragment = (CompanyRegisterStep2Fragment) getSupportFragmentManager().findFragmentByTag("步骤二");
        // Counts as restored only when both tags resolve; otherwise two fresh instances are
        // created and added.
        boolean restored = step1Fragment != null && step2Fragment != null;
        if (!restored) {
            step1Fragment = CompanyRegisterStep1Fragment.Companion.newInstance();
            step2Fragment = CompanyRegisterStep2Fragment.Companion.newInstance();
        }
        // The list order fixes the positions used by switchContent and onChange: index 0 is step
        // one, index 1 is step two.
        fragments.add(step1Fragment);
        fragments.add(step2Fragment);
        // Restored fragments are already attached with the visibility the fragment manager kept,
        // so neither the add transaction nor the initial switch runs again.
        if (restored) {
            return;
        }

        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContent, fragments.get(0), "步骤一")
                .add(R.id.flContent, fragments.get(1), "步骤二")
                .commit();
        switchContent(0);
    }

    /**
     * Position must be 0 or 1, since ArrayList.get throws for any other index; hiding both before
     * showing one leaves exactly one step visible.
     */
    private void switchContent(int position) {
        getSupportFragmentManager().beginTransaction()
                .hide(fragments.get(0))
                .hide(fragments.get(1))
                .show(fragments.get(position))
                .commit();
    }

    @Override
    public void onChange(int position, HFRegisterCompanyBody body) {
        // Positions other than 0 and 1 are ignored.
        switch (position) {
            case 0:
                switchContent(0);
                break;
            case 1:
                if (step2Fragment != null) {
                    // The same body object is handed over, not a copy, so step two sees what step
                    // one filled in.
                    step2Fragment.body = body;
                }
                switchContent(1);
                break;
        }
    }


}

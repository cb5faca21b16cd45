/*
 * Hosts two pages in one container and shows one at a time: a form page at list index 0 and an
 * audit result page at index 1. Both are added once under fixed tags and then toggled with hide
 * and show, so each keeps its state while hidden. The launch type decides which page shows first.
 * The result page reports back through onData and onChange. The audit text stored by onData is
 * shown in a dialog, with a toolbar shortcut, only if it is non-empty when onChange(0) arrives, so
 * onData has to come first.
 */
package com.bralavan.wine.ui.mine.company_update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.utils.DKAlertHelper;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.ArrayList;

public class CompanyUpgradesActivity extends BaseActivity implements CompanyUpgradesResultFragment.Companion.OnFragmentChangeListener {
    /**
     * Index 0 is the form fragment and index 1 the result fragment; switchContent and onChange
     * both rely on this order.
     */
    private ArrayList<BaseFragment> fragments;

    private ToolbarBuilder toolbarBuilder;
    public static String typeKey = "type";
    /**
     * Static, so every instance of this activity shares it and the last launch overwrites it; -100
     * stands for no type supplied.
     */
    public static int type = -100;
    /**
     * Starts empty so that onChange(0) opens no dialog until onData has stored text.
     */
    public String auditContent = "";

    public static void startThis(Context mContext, int type) {
        Intent intent = new Intent(mContext, CompanyUpgradesActivity.class);
        intent.putExtra(typeKey, type);
        mContext.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_user_company_upgrades;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        toolbarBuilder = ToolbarBuilder.with(this).setTitle("企业升级").bind();
        // A missing extra also yields -100, which initFragment treats as a request for the form
        // page.
        type = getIntent().getIntExtra(typeKey, -100);
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // These tags must match the ones used in the add calls below, or restored fragments are
        // not found and duplicates get added.
        BaseFragment restoredForm = (BaseFragment) getSupportFragmentManager().findFragmentByTag("企业升级");
        BaseFragment restoredResult = (BaseFragment) getSupportFragmentManager().findFragmentByTag("审核结果");
        if (restoredForm != null && restoredResult != null) {
            // After recreation the fragment manager has restored both pages with their visibility.
            fragments.add(restoredForm);
            fragments.add(restoredResult);
            return;
        }
        fragments.add(CompanyUpgradesFragment.Companion.newInstance(type));
        fragments.add(CompanyUpgradesResultFragment.Companion.newInstance(type));
        // Both pages sit in the same container; only the hide and show calls in switchContent keep
        // one of them visible.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContent, fragments.get(0), "企业升级")
                .add(R.id.flContent, fragments.get(1), "审核结果")
                .commit();

        // For example, startThis(ctx, 2) opens on the result page, while -100 opens on the form.
        if (type == -100) {
            switchContent(0);
        } else {
            switchContent(1);
        }
    }

    private void switchContent(int position) {
        // Hiding both before showing one means any earlier visibility is overwritten; position
        // must be 0 or 1, or the list lookup throws.
        getSupportFragmentManager().beginTransaction()
                .hide(fragments.get(0))
                .hide(fragments.get(1))
                .show(fragments.get(position))
                .commit();
    }

    /**
     * Kept so that a second call to showHintDialog dismisses the open dialog first instead of
     * stacking two.
     */
    Dialog hintDialog;

    private void showHintDialog() {
        if (hintDialog != null) {
            hintDialog.dismiss();
        }
        // Both buttons only dismiss the dialog, so the text stays stored and can be reopened from
        // the toolbar.
        hintDialog = new DKAlertHelper.DKBuilderHelper(this, false)
                .setTitle("修改意见")
                .setMessage(auditContent)
                .setSureText("确定")
                .setCancelText("取消")
                .setOnPositiveClickListener(v -> hintDialog.dismiss())
                .setOnNagetiveClickListener(v -> hintDialog.dismiss())
                .show(300);
    }

    @Override
    public void onChange(int position) {
        // Positions other than 0 and 1 fall through and change nothing.
        switch (position) {
            case 0:
                switchContent(0);
                // With audit text such as "fix address", switching to the form pops the dialog at
                // once and adds a toolbar action to reopen it.
                if (!auditContent.isEmpty()) {
                    showHintDialog();
                    if (toolbarBuilder != null) {
                        toolbarBuilder.setRightText("修改意见", () -> showHintDialog());
                    }
                }
                break;
            case 1:
                if (toolbarBuilder != null) {
                    toolbarBuilder.hideRight();
                }
                // The cast holds only while index 1 is the result fragment; its result type is
                // reset to 0 before it is shown.
                CompanyUpgradesResultFragment companyUpgradesResultFragment = (CompanyUpgradesResultFragment) fragments.get(1);
                companyUpgradesResultFragment.setTypeResult(0);
                switchContent(1);
                break;
        }

    }

    @Override
    public void onData(String auditContent) {
        this.auditContent = auditContent;
    }
}

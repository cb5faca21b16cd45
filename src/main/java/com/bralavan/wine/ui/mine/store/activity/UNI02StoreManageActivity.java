/*
 * Runs a four-tab store management screen in which every tab's fragment is added to one container
 * at once and switched with show and hide rather than replaced. The mFragments array is the state
 * that ties it together: an index names the same page as tab position, as fragment tag suffix and
 * as the target of forwarded results, so tab switching, restore lookup and result forwarding all
 * go through that one index.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.ui.mine.store.fragment.UNI02DianPuDanBaoRenFragment;
import com.bralavan.wine.ui.mine.store.fragment.UNI02DianPuSheZhiFragment;
import com.bralavan.wine.ui.mine.store.fragment.UNI02HeTongGuanLiFragment;
import com.bralavan.wine.ui.mine.store.fragment.UNI02RuZhuXinXiFragment;
import com.bralavan.wine.view.toobar.ToolbarBuilder;
import com.google.android.material.tabs.TabLayout;

/**
 * 店铺管理: tabs for the store settings, settle-in info, contract and guarantor pages.
 */
public class UNI02StoreManageActivity extends BaseActivity {
    /**
     * Fresh instances are built with the activity; after recreation init swaps in the copies the
     * fragment manager restored, so index i must stay paired with tag storemanage+i and with the
     * i-th tab title.
     */
    private final Fragment[] mFragments = {new UNI02DianPuSheZhiFragment(), new UNI02RuZhuXinXiFragment(),
            new UNI02HeTongGuanLiFragment(), new UNI02DianPuDanBaoRenFragment()};

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_store_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        ToolbarBuilder.with(this).setTitle("店铺管理").bind();
        TabLayout tabs = findViewById(R.id.tl_storemanage);
        for (String title : new String[]{"店铺设置", "入驻信息", "合同管理", "店铺担保人"}) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        // On recreation the fragment manager has already re-added the old fragments, so they are
        // found by tag and replace the new, never-added instances; without this each slot would be
        // added again beside the restored one.
        if (savedInstanceState != null) {
            for (int i = 0; i < mFragments.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("storemanage" + i);
                if (restored != null) {
                    mFragments[i] = restored;
                }
            }
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // Only fragments not yet attached are added, so a restored fragment is not added a
            // second time under the same tag.
            if (!mFragments[i].isAdded()) {
                ft.add(R.id.fl_storemanage, mFragments[i], "storemanage" + i);
            }
        }
        // The first addTab selects tab 0 before any listener exists, so no callback fires for it;
        // this explicit show of index 0 and hide of the rest sets the starting page.
        ft.show(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]).commit();
        // Moving from tab 0 to tab 2 calls onTabUnselected(0), hiding mFragments[0], and
        // onTabSelected(2), showing mFragments[2], each in its own transaction.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction().show(mFragments[tab.getPosition()]).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction().hide(mFragments[tab.getPosition()]).commit();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The settings page picks its photos with PhotoUtil.phototSelect(getActivity()), so the result
     * (request 188) lands here and is handed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings fragment at index 0 receives this request code; any other result stops
        // at the base class.
        if (requestCode == 188) {
            mFragments[0].onActivityResult(requestCode, resultCode, data);
        }
    }
}

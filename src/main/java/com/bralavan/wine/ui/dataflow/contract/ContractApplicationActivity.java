/*
 * Shows a web preview of one contract and lets the user sign it. startThis launches it for result
 * with the contract id and a title. init sets the toolbar, builds a token-carrying address and
 * places a PlayFragment in R.id.content. doNetApplication sends the sign request and, on success,
 * returns resultCode 18 so the caller can reload. The back key is first offered to a WebFragment
 * hosted in this activity.
 */
package com.bralavan.wine.ui.dataflow.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.socialize.UMShareAPI;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.net.NetConstant;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.web.PlayFragment;
import com.bralavan.wine.ui.web.WebFragment;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.List;

/**
 * 合同预览
 */

public class ContractApplicationActivity extends BaseActivity {
    /**
     * Set in init and read again by onKeyDown to walk the hosted fragments.
     */
    private FragmentManager mFragmentManager;
    public static final String KEY_ID = "key_id";
    private ToolbarBuilder toolbarBuilder;
    /**
     * Contract id from the launching intent, 0 when absent; used by both the preview address and
     * the sign call.
     */
    private int Id;
    /**
     * startThis uses this request code, and a successful sign sets resultCode;
     * ContractListActivity checks both in onActivityResult.
     */
    public static final int requestCode = 17;
    public static final int resultCode = 18;

    @Override
    protected int setLayout() {
        return R.layout.activity_contract_application;
    }

    /**
     * 跳转
     *
     * @param context
     * @param id
     * @param title
     */
    public static void startThis(Activity context, int id, String title) {
        // Because startActivityForResult is used, the caller must be an Activity, and it receives
        // resultCode after a successful signing.
        Intent intent = new Intent(context, ContractApplicationActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra("title", title);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        ToolbarBuilder.with(ContractApplicationActivity.this)
                .setTitle(title)
                .bind();
        Intent intent = getIntent();
        if (intent != null) {
            Id = intent.getIntExtra(KEY_ID, 0);
            String url = getUrl(Id);
            mFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.replace(R.id.content, PlayFragment.newInstance("" + url)).commit();
        }
    }

    private String getUrl(int id) {
        return String.format("%s/api/settoken?token=%s&url=%s", NetConstant.H5HostUrl.Companion.getBaseUrl()
                , DkSPUtils.getString("token_bralavan", ""),
                String.format("http://vshop.example/Contract/PreviewByUniApp?id=%s", id));
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is used; the sign request calls the API service directly.
        return null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so share flows started from this screen receive
        // their callbacks.
        UMShareAPI.get(ContractApplicationActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //重写返回键 让WebView返回上一层
        List<Fragment> fragments = mFragmentManager.getFragments();
        // Only the first WebFragment found decides. If its onKeyDown returns true the key is
        // consumed; otherwise default handling runs and no further fragments are checked.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof WebFragment) {
                if (((WebFragment) fragment).onKeyDown(keyCode, event)) {
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Creates and binds a builder on first use, then only updates its title; the builder bound in
     * init is not stored in toolbarBuilder.
     */
    public void setToolBarTitle(String tit) {
        if (toolbarBuilder == null)
            toolbarBuilder = ToolbarBuilder.with(ContractApplicationActivity.this).bind();
        toolbarBuilder.setTitle(tit);
    }

    /**
     * 签署合同
     *
     * @param view
     */
    public void doNetApplication(View view) {
        DkToastUtils.showToast("合同id" + Id);

        // The server message is toasted on every completion. Only when getSuccess() is true does
        // the activity set resultCode and finish, so a failed sign leaves the user on the preview.
        RetrofitHelper.getInstance().getApiService()
                .contractSign(Id)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(mContext, true,
                        new MyNewListener<BaseExtDataBean<String, String>>() {
                            @Override
                            public void onComplete(BaseExtDataBean<String, String> baseDataBean) {
                                DkToastUtils.showToast(baseDataBean.getMessage());
                                if (baseDataBean.getSuccess() == true) {
                                    setResult(resultCode);
                                    finish();
                                }
                            }
                        }));
    }
}

/*
 * Runs a goods-only search screen holding one SearchFragment page and a right-side platform
 * category drawer. The intent keyword prefills the search box and is passed to the fragment when
 * it is created. The search icon or the keyboard's search action then sends the trimmed text to
 * that fragment. Non-empty words are appended to the same comma-separated history preference the
 * main search screen reads. The delete icon clears the box, and the text watcher only toggles that
 * icon.
 */
package com.bralavan.wine.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvera.bralavan.modules.search.platformsort.PlatformCategoryFrament;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.utils.DkCommonUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkSPUtils;

public class SearchGoodsActivity extends BaseActivity {

    public static String KEY_WORD = "KEY_WORD";

    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerlayout;
    @BindView(R.id.delete_search)
    View llVerDeleteSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private SearchFragment mGoodsFrag;

    public String key;

    public static final int SPAN_COUNT = 4;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.layout_search_good;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this instance.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_search, R.id.delete_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Unlike the main search screen, the arrow always finishes, because there is no
            // history panel to step back to.
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_search:
                actionSearch();
                break;
            case R.id.delete_search:
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String key = intent.getStringExtra(KEY_WORD);
            this.key = key == null ? "" : intent.getStringExtra(KEY_WORD);
            // This runs before initView adds the watcher, so prefilling the box here does not
            // toggle the delete button.
            etSearch.setText(this.key);
        }
    }

    private void initView() {
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        etSearch.setOnEditorActionListener(onEditorActionListener);
        etSearch.addTextChangedListener(watcher);
        // After recreation the fragment manager already holds the page in ll_content. Reusing it
        // avoids adding a second copy on top.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.ll_content);
        if (restored instanceof SearchFragment) {
            mGoodsFrag = (SearchFragment) restored;
        } else {
            // A new page is created with the intent keyword and added to ll_content.
            mGoodsFrag = SearchFragment.newInstance(SearchEnum.goods, key);
            getSupportFragmentManager().beginTransaction().add(R.id.ll_content, mGoodsFrag).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s)) {
                resetKeyWord();
                llVerDeleteSearch.setVisibility(View.INVISIBLE);
            } else {
                llVerDeleteSearch.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Same flow as the main screen, minus the panel switch: search even when empty, hide the
     * keyboard, save only non-empty words. Example: stored "red" plus a search for "white" becomes
     * "red,white".
     */
    private void actionSearch() {
        String keyWord = etSearch.getText().toString().trim();
        search(keyWord);
        DkCommonUtils.hideKeyboard(etSearch);
        if (!TextUtils.isEmpty(keyWord)) {
            String strHis = DkSPUtils.getString("key_search_history", "");
            DkSPUtils.saveString("key_search_history", strHis + (TextUtils.isEmpty(strHis) ? keyWord : "," + keyWord));
        }
    }

    /**
     * Only the keyboard's search action is consumed. Any other action returns false, so the
     * default handling applies.
     */
    TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            actionSearch();
            return true;
        }
        return false;
    };

    private void search(String searchContent) {
        DkLogUtils.e("searchContent", searchContent);
        if (mGoodsFrag != null) {
            mGoodsFrag.onSearch(searchContent);
        }
    }

    public void hideFilterLayout() {
        mGoodsFrag.hideFilterLayout();
    }

    /**
     * Does nothing, so clearing the box only hides the delete icon.
     */
    private void resetKeyWord() {
    }

    /**
     * Toggles the end drawer. The platform category fragment is created only on the first open and
     * reused after that.
     */
    public void openDrawerLayout() {
        if (mDrawerlayout.isDrawerOpen(Gravity.END)) {
            mDrawerlayout.closeDrawers();
        } else {
            mDrawerlayout.openDrawer(Gravity.END);
            if (categoryFragment == null) {
                categoryFragment = PlatformCategoryFrament.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, categoryFragment, TAG_STORE_CATOGORY_FRAGMENT).commit();
            }
        }
    }

    private Fragment categoryFragment;
    public static final String TAG_STORE_CATOGORY_FRAGMENT = "tag_store_catogory_fragment";
}

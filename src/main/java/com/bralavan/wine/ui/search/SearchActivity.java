/*
 * Runs the keyword search screen: a history and hot-word panel, and a pager of SearchFragment
 * result pages with a right-side category drawer. Intent extras choose between a store search (one
 * goods page, no tabs) and a platform search (goods and store pages under a tab indicator). Every
 * search goes through actionSearch, whether it starts from the icon, the keyboard action or a
 * tapped word. actionSearch sends the text to each page, swaps the history panel for the results,
 * and appends the word to a comma-separated history preference. Store mode, store id and label ids
 * are static fields shared by all instances.
 */
package com.bralavan.wine.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.bralavan.modules.search.platformsort.PlatformCategoryFrament;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.HotWordBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.ui.search.storesort.FilterData;
import com.bralavan.wine.ui.search.storesort.StoreCategoryFragment;
import com.bralavan.wine.utils.DkCommonUtils;
import com.bralavan.wine.utils.DkSPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SearchActivity extends BaseActivity implements OnDrawerOpenListener {

    /**
     * Intent extra holding the page index that onStart opens. When it is absent the value is -1,
     * which ViewPager clamps to the first page.
     */
    public static final String KEY_TAB = "key_tab_secondhand";
    public static String KEY_WORD = "KEY_WORD";
    /**
     * Intent extra holding the store id. A value of -1, or no extra, means a platform-wide search.
     */
    public static final String KEY_STORE_ID = "key_store_id";
    /**
     * Intent extra. When true, the screen opens with the results shown and the history hidden.
     */
    public static final String KEY_HIDE_HIS = "key_hide_his";
    /**
     * Set in initData as mStoreId != -1. Because it is static, the screen that read its intent
     * most recently decides the value for every instance.
     */
    public static boolean mIsSearchInStore;
    public static final String TAG_STORE_CATOGORY_FRAGMENT = "tag_store_catogory_fragment";
    static int mStoreId;
    public static final int SPAN_COUNT = 4;
    /**
     * Label ids chosen in the drawer filter. onSelectLabel replaces them, and they are cleared
     * when the screen exits by the toolbar arrow or back.
     */
    public static List<Integer> mLabelIds = new ArrayList<>();

    @BindView(R.id.discovery_recycler)
    RecyclerView mDiscoveryRecycler;
    @BindView(R.id.delete_search)
    View llVerDeleteSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.his_recycler)
    RecyclerView mHisRecycler;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.ll_history)
    View llHistory;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerlayout;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @BindArray(R.array.search_tabs)
    String[] searchTabs;

    @BindDimen(R.dimen.dp_10)
    int dp10;

    private boolean mHideHis;

    /**
     * Both grids use HistoryAdapter and share onItemClickListener, so tapping a past word or a hot
     * word runs the same search.
     */
    private HistoryAdapter mHistoryAdapter;
    private SearchFragment mGoodsFrag;
    private SearchFragment mStoreFrag;
    private SearchFragment mSecondFrag;
    private ArrayList<SearchFragment> frags;
    private HistoryAdapter mDiscoveryAdapter;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.layout_search;
    }

    /**
     * The toolbar arrow first steps back from the results to the history panel. Only when the
     * results are hidden does it clear the labels and finish.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.iv_search, R.id.delete_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                if (llContent.getVisibility() == View.VISIBLE) {
                    hideHistory(false);
                    break;
                }
                mLabelIds.clear();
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
        mLabelIds.clear();
        finish();
    }

    /**
     * The store mode and store id are static, so a search screen opened on top may have changed
     * them; this screen takes its own back from its intent.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * Toggles the end drawer. The category fragment is created once, on the first open: a store
     * category list in store mode, otherwise the platform one. Later opens reuse it.
     */
    @Override
    public void openDrawerLayout() {
        if (mDrawerlayout.isDrawerOpen(Gravity.END)) {
            mDrawerlayout.closeDrawers();
        } else {
            mDrawerlayout.openDrawer(Gravity.END);
            if (categoryFragment == null) {
                categoryFragment = mIsSearchInStore ? StoreCategoryFragment.newInstance(mStoreId) : PlatformCategoryFrament.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, categoryFragment, TAG_STORE_CATOGORY_FRAGMENT).commit();
            }
        }
    }

    /**
     * Forwards to every page, not only the one on screen.
     */
    public void hideFilterLayout() {
        for (SearchFragment frag : frags) {
            frag.hideFilterLayout();
        }
    }

    /**
     * Created lazily by openDrawerLayout and null until the drawer is first opened.
     */
    private Fragment categoryFragment;

    @Override
    protected void init(Bundle savedInstanceState) {
        // initData must run first, because initView builds the pages and the indicator from
        // mIsSearchInStore. hideHistory(mHideHis) then picks which panel starts visible.
        setTitleBg2();
        initData();
        initView();
        hideHistory(mHideHis);
    }

    /**
     * Rereads all intent-derived state. It is also called from onRestart, which does not rebuild
     * the pages, so only the static mode, the store id and key change then.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mStoreId = intent.getIntExtra(KEY_STORE_ID, -1);
            mIsSearchInStore = mStoreId != -1;

            mHideHis = intent.getBooleanExtra(KEY_HIDE_HIS, false);

            String key = intent.getStringExtra(KEY_WORD);
            // A missing keyword becomes an empty string, so key is never null once an intent has
            // been read.
            this.key = key == null ? "" : intent.getStringExtra(KEY_WORD);
        }
    }

    public String key;

    private void initView() {
        // Locked closed so a swipe cannot open the drawer. openDrawerLayout can still open it from
        // code.
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        initViewPager();
        // The tab indicator exists only for a platform search, since a store search has a single
        // page.
        if (!mIsSearchInStore) {
            initIndicator();
        } else {
            magicIndicator.setVisibility(View.GONE);
        }
        etSearch.setOnEditorActionListener(onEditorActionListener);
        mHistoryAdapter = new HistoryAdapter();
        mHisRecycler.setAdapter(mHistoryAdapter);
        // Both grids use SPAN_COUNT columns, which the decor offsets also assume.
        GridLayoutManager mHisLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        mHisRecycler.setLayoutManager(mHisLayoutManager);
        mHisRecycler.addItemDecoration(decor);
        mHistoryAdapter.setOnItemClickListener(onItemClickListener);
        etSearch.addTextChangedListener(watcher);

        mDiscoveryAdapter = new HistoryAdapter();
        mDiscoveryRecycler.setAdapter(mDiscoveryAdapter);
        GridLayoutManager mDiscoveryManager = new GridLayoutManager(this, SPAN_COUNT);
        mDiscoveryRecycler.setLayoutManager(mDiscoveryManager);
        mDiscoveryRecycler.addItemDecoration(decor);
        mDiscoveryAdapter.setOnItemClickListener(onItemClickListener);
        getHotWord();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The adapter is attached lazily, either here or in actionSearch, whichever runs first.
        // The null check stops a second adapter from replacing it.
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), frags));
        }
        int tab = getIntent().getIntExtra(KEY_TAB, -1);
        mViewPager.setCurrentItem(tab);
    }

    private void initViewPager() {
        frags = new ArrayList<>();
        if (mIsSearchInStore) {
            mGoodsFrag = SearchFragment.newInstance(SearchEnum.goods);
            frags.add(mGoodsFrag);
        } else {
            mGoodsFrag = SearchFragment.newInstance(SearchEnum.goods);
            frags.add(mGoodsFrag);
            mStoreFrag = SearchFragment.newInstance(SearchEnum.store);
            frags.add(mStoreFrag);
        }
        // The limit equals the page count, so no page's view is destroyed while another page is
        // shown.
        mViewPager.setOffscreenPageLimit(frags.size());
    }

    /**
     * Fetches the hot words once. On success they fill the discovery grid; on failure nothing
     * happens and the grid stays empty.
     */
    private void getHotWord() {
        RetrofitHelper.getInstance().getApiService().hotWord()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<HotWordBean>() {
                    @Override
                    public void onSuccess(HotWordBean o) {
                        onGetHotWord(o);
                    }

                    @Override
                    public void onFailure(HotWordBean o) {
                    }
                }));
    }

    private void onGetHotWord(HotWordBean hotWordBean) {
        mDiscoveryAdapter.setNewData(hotWordBean.keywordList);
    }

    @Override
    public void onSelectLabel(FilterData filterData) {
        // Replaces the shared label ids, reruns the search on every page with an empty keyword,
        // then closes the drawer.
        mLabelIds = filterData.getLabelIds();
        search("");
        mDrawerlayout.closeDrawer(Gravity.END);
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
            // Clearing the box returns to a refreshed history panel and resets the keyword on the
            // current page. Any text in the box shows the delete button.
            if (TextUtils.isEmpty(s)) {
                hideHistory(false);
                resetKeyWord();
                llVerDeleteSearch.setVisibility(View.INVISIBLE);
            } else {
                llVerDeleteSearch.setVisibility(View.VISIBLE);
            }
        }
    };

    private void actionSearch() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), frags));
        }
        // Even an empty keyword is searched, but only a non-empty one is saved. Example: stored
        // "wine" plus a search for "red" saves "wine,red". A keyword containing a comma is later
        // split into separate entries.
        String keyWord = etSearch.getText().toString().trim();
        search(keyWord);
        DkCommonUtils.hideKeyboard(etSearch);
        hideHistory(true);
        if (!TextUtils.isEmpty(keyWord)) {
            String strHis = DkSPUtils.getString("key_search_history", "");
            DkSPUtils.saveString("key_search_history", strHis + (TextUtils.isEmpty(strHis) ? keyWord : "," + keyWord));
        }
    }

    /**
     * true shows the results and hides the history. false does the reverse and rebuilds the
     * history list from preferences.
     */
    private void hideHistory(boolean hideHistory) {
        llHistory.setVisibility(hideHistory ? View.INVISIBLE : View.VISIBLE);
        llContent.setVisibility(hideHistory ? View.VISIBLE : View.INVISIBLE);
        if (!hideHistory) {
            ArrayList<String> strings = new ArrayList<>();
            // Splitting an empty preference gives one empty string, which the isEmpty check drops.
            // A repeated word keeps the position of its first occurrence.
            for (String history : getHisArray()) {
                if (!history.isEmpty() && !strings.contains(history)) {
                    strings.add(history);
                }
            }
            // Reversing puts the later entries first, and at most six are shown. Example:
            // "a,b,a,c" dedupes to [a,b,c] and reverses to [c,b,a].
            Collections.reverse(strings);
            int size = strings.size();
            mHistoryAdapter.setNewData(strings.subList(0, Math.min(6, size)));
        }
    }

    /**
     * Putting the word in the box also fires the text watcher, which shows the delete button,
     * before the search runs.
     */
    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        String his = (String) adapter.getItem(position);
        etSearch.setText(his);
        if (his != null) {
            etSearch.setSelection(his.length());
            actionSearch();
        }
    };

    private String[] getHisArray() {
        String strHis = DkSPUtils.getString("key_search_history", "");
        return strHis.split(",");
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

    /**
     * Each existing page gets the same text and null pages are skipped, so in store mode only the
     * goods page is reached.
     */
    private void search(String searchContent) {
        if (mGoodsFrag != null) {
            mGoodsFrag.onSearch(searchContent);
        }
        if (mSecondFrag != null) {
            mSecondFrag.onSearch(searchContent);
        }
        if (mStoreFrag != null) {
            mStoreFrag.onSearch(searchContent);
        }
    }

    /**
     * Maps the pager index to its fragment: 0 is goods, 1 and 2 are store. Any other index does
     * nothing.
     */
    private void resetKeyWord() {
        SearchFragment mCurrentFrag = null;
        switch (mViewPager.getCurrentItem()) {
            case 0:
                mCurrentFrag = mGoodsFrag;
                break;
            case 1:
                mCurrentFrag = mStoreFrag;
                break;
            case 2:
                mCurrentFrag = mStoreFrag;
                break;
        }
        if (mCurrentFrag != null) {
            mCurrentFrag.resetKeyWord();
        }
    }

    /**
     * Serves pages straight from the list given at construction, so position n is frags.get(n).
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<SearchFragment> datas;

        MyPagerAdapter(FragmentManager fm, ArrayList<SearchFragment> datas) {
            super(fm);
            this.datas = datas;
        }

        @Override
        public Fragment getItem(int position) {
            return datas.get(position);
        }

        @Override
        public int getCount() {
            return datas.size();
        }
    }

    private void initIndicator() {
        // Visible here, because initIndicator runs only when the store id is -1. The bind further
        // down follows this visibility.
        magicIndicator.setVisibility(mStoreId == -1 ? View.VISIBLE : View.GONE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the search_tabs array, not from the page list.
                return searchTabs == null ? 0 : searchTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setText(searchTabs[index]);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                // Tapping a title selects the page with the same index.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    mViewPager.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.white));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        if (magicIndicator.getVisibility() == View.VISIBLE) {
            // Binding keeps the indicator's selection and scroll in step with the pager.
            ViewPagerHelper.bind(magicIndicator, mViewPager);
        }
    }

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;

    RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Every item gets dp10 of top space. Only the first column (positions 0, 4, 8, ...)
            // also gets dp10 on its right; position 3, for example, gets top space only.
            if (position % SPAN_COUNT == 0) {
                outRect.set(0, dp10, dp10, 0);
            } else if (position % SPAN_COUNT == SPAN_COUNT - 1) {
                outRect.set(0, dp10, 0, 0);
            } else {
                outRect.set(0, dp10, 0, 0);
            }
        }
    };
}

/*
 * Lets the user search orders and shows past search terms as clickable tags. The history is stored
 * as a JSON string array in SPUtils under "UNI02SearchHistory". searchHistory() reads it, passes
 * it through ListUtils.joinList, keeps the result in mList and rebuilds the tag adapter. Tapping a
 * tag or the search button opens UNI02SearchResultActivity with a "searchKey" extra. Searching
 * adds a new term and the clear button deletes the stored entry, and each is followed by
 * searchHistory() so the tags match what is stored.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.ListUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class UNI02OrderSearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.iv_qingchu)
    ImageView ivQingchu;
    @BindView(R.id.fl_search)
    TagFlowLayout flSearch;
    @BindView(R.id.linearLayout11)
    LinearLayout linearLayout11;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Stays null until init() runs searchHistory(), and onClick's search branch depends on it
     * having been set.
     */
    private List<String> mList = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_ordersearch;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();

        searchHistory();
    }

    public void searchHistory() {
        String searchhistory = SPUtils.getInstance().getString("UNI02SearchHistory");

        // TextUtils.isEmpty is true for both null and empty text, so a missing entry falls through
        // to a new empty list.
        if (!TextUtils.isEmpty(searchhistory)) {
            Gson gson = new Gson();
            // For example, the stored text ["a","b"] becomes a list of two strings that appear as
            // two tags.
            mList = gson.fromJson(searchhistory, new TypeToken<List<String>>(){}.getType());
        } else {
            mList = new ArrayList<>();
        }

        mList = ListUtils.joinList(mList, true);

        // A new adapter is built on each call around the current mList, which is how the tags
        // refresh after a change.
        flSearch.setAdapter(new TagAdapter<String>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                // Each tag is a new single-line TextView, at most 8 ems wide and cut off with an
                // ellipsis at the end, with padding given in pixels.
                TextView tv = new TextView(UNI02OrderSearchActivity.this);
                tv.setGravity(Gravity.CENTER);
                tv.setMaxEms(8);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setBackgroundResource(R.drawable.round_editview_gray);
                tv.setPadding(20, 7, 20, 7);
                tv.setText(s);
                return tv;
            }
        });

        flSearch.setOnTagClickListener(((view, position, parent) -> {
            // The term is read from mList when the tag is clicked, using the tag's position in the
            // list.
            startActivity(new Intent(UNI02OrderSearchActivity.this, UNI02SearchResultActivity.class).putExtra("searchKey", mList.get(position)));
            return true;
        }));
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_qingchu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // With empty input the method shows a toast and returns, so nothing is saved and
                // no search starts.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    DkToastUtils.showToast("请输入搜索内容");
                    return;
                }
                // A term that is already in the history is not added again. A new term goes at the
                // end, and the whole list is written back as JSON.
                if (!mList.contains(etSearch.getText().toString())) {
                    mList.add(etSearch.getText().toString());
                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(mList);
                    SPUtils.getInstance().put("UNI02SearchHistory", jsonStr);
                }
                // The history is reloaded from storage so the new term shows as a tag right away.
                searchHistory();
                startActivity(new Intent(UNI02OrderSearchActivity.this, UNI02SearchResultActivity.class).putExtra("searchKey", etSearch.getText().toString()));
                break;
            case R.id.iv_qingchu:
                // Passing true makes SPUtils commit the removal at once, so the reload that
                // follows finds no entry and shows an empty history.
                SPUtils.getInstance().remove("UNI02SearchHistory", true);
                searchHistory();
                break;
            default:
                break;
        }
    }
}

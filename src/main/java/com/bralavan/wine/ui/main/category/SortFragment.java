/*
 * Shows a two-level category browser. The left list holds top categories, the right list holds the
 * children of the selected one, and an image shows the selected category's picture. The tree is
 * requested from the API and kept in mCategoryList, so a later init reuses it without a new
 * request. inflateListData selects the first top category and a tap moves the selection. Both
 * update mOuterCategory, the isChecked flags, the right adapter's data and category id, and the
 * image together. Butter Knife binds the views in onCreateView and clears them in onDestroyView.
 */
package com.bralavan.wine.ui.main.category;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.CategoryResponseBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.utils.DkUIUtils;

import java.util.List;

public class SortFragment extends BaseFragment {

    @BindView(R.id.recyclerview1)
    RecyclerView mRecyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView mRecyclerview2;
    @BindView(R.id.cons_content)
    View consContent;
    @BindView(R.id.iv_banner)
    ImageView ivBranner;

    private Unbinder unbinder;
    private SortList1Adapter mSortList1Adapter;
    private SortList2Adapter mSortList2Adapter;
    /**
     * Last non-empty list received. The unbinder clears only view fields, so this list outlives
     * the views.
     */
    private List<CategoryResponseBean.CategoryResponse> mCategoryList;
    /**
     * Currently selected top category; its categoryId is passed to the right-hand adapter.
     */
    private CategoryResponseBean.CategoryResponse mOuterCategory;
    private CategoryResponseBean.CategoryResponse mInnerCategory;


    @Override
    protected int setLayout() {
        return R.layout.layout_main_sort;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mSortList1Adapter = new SortList1Adapter();
        mRecyclerview1.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview1.setAdapter(mSortList1Adapter);
        mSortList2Adapter = new SortList2Adapter();
        // Converted to pixels once and captured by the decoration below.
        final int dp_8 = DkUIUtils.dpToPx(8);
        final int dp_20 = DkUIUtils.dpToPx(20);
        mRecyclerview2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview2.setAdapter(mSortList2Adapter);
        mRecyclerview2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int adapterPosition = parent.getChildAdapterPosition(view);
                // Every right-hand row gets 8dp on the left, top and right. The bottom gap is 20dp
                // only for the last row and 0 otherwise; with 5 children, only position 4 gets
                // 20dp.
                outRect.set(dp_8, dp_8, dp_8, adapterPosition == mSortList2Adapter.getItemCount() - 1 ? dp_20 : 0);
            }
        });

        mSortList1Adapter.setOnItemClickListener((adapter, view, position) -> {

            // Marks only the tapped row as checked. Every row is then redrawn, because the left
            // adapter styles each row by this flag.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ((CategoryResponseBean.CategoryResponse)adapter.getData().get(i)).isChecked = position == i;
            }
            mSortList1Adapter.notifyDataSetChanged();
            mOuterCategory = (CategoryResponseBean.CategoryResponse) adapter.getItem(position);
            if(mOuterCategory!= null) {
                List<CategoryResponseBean.CategoryResponse> categoryList = mOuterCategory.categoryList;
                // The right list switches to the tapped category's children, and its adapter is
                // given the parent's id.
                mSortList2Adapter.setNewData(categoryList);
                mSortList2Adapter.setCategoryId1(mOuterCategory.categoryId);
                setRoundImage(mOuterCategory);
            }
            // Scrolls back so the new children start from the top.
            mRecyclerview2.smoothScrollToPosition(0);

        });
        // A cached list is shown straight away; only when there is none is the tree requested.
        if(mCategoryList != null && !mCategoryList.isEmpty()) {
            consContent.setVisibility(View.VISIBLE);
            mOuterCategory = mCategoryList.get(0);
            inflateListData(mCategoryList);
        }else {
            initData();
        }
    }

    private void initData() {
        RetrofitHelper.getInstance()
                .getApiService()
                .getCategory()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<>(getActivity(), getClass(), new DkListener<CategoryResponseBean>() {


                    @Override
                    public void onSuccess(CategoryResponseBean categoryResponses) {
                        // A null list ends quietly without changing visibility.
                        if (categoryResponses.categoryList == null) return;
                        // consContent is set to null by unbind, so null here means the views are
                        // gone and nothing may be touched.
                        if (getActivity() == null || getActivity().isFinishing() || consContent == null)
                            return;
                        Log.i("分类", "数量" + categoryResponses.categoryList.size());
                        final List<CategoryResponseBean.CategoryResponse> categoryList = categoryResponses.categoryList;
                        // A non-empty list is cached and shown; an empty list hides the content
                        // area.
                        if (categoryList != null && categoryList.size() > 0) {
                            SortFragment.this.mCategoryList = categoryList;
                            consContent.setVisibility(View.VISIBLE);
                            mOuterCategory = categoryList.get(0);
                            inflateListData(categoryList);
                        } else {
                            consContent.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(CategoryResponseBean categoryResponses) {
                        if (getActivity() == null || getActivity().isFinishing() || consContent == null)
                            return;
                        consContent.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Runs the listener's default error handling before hiding the content.
                        super.onError(throwable);
                        if (getActivity() == null || getActivity().isFinishing() || consContent == null)
                            return;
                        consContent.setVisibility(View.GONE);
                    }
                }));

    }

    /**
     * Clears every isChecked flag and selects the first category. It then shows that category's
     * picture, fills the left list with all categories and fills the right list with the first
     * category's children. An empty or null list changes nothing.
     */
    private void inflateListData(List<CategoryResponseBean.CategoryResponse> categoryList) {
        if (categoryList != null && categoryList.size() >= 1) {
            for (CategoryResponseBean.CategoryResponse item : categoryList) {
                item.isChecked = false;
            }
            CategoryResponseBean.CategoryResponse categoryResponse = categoryList.get(0);
            categoryResponse.isChecked = true;
            mOuterCategory = categoryResponse;
            setRoundImage(categoryResponse);
            mSortList1Adapter.setNewData(categoryList);
            mSortList2Adapter.setNewData(categoryList.get(0).categoryList);
            mSortList2Adapter.setCategoryId1(mOuterCategory.categoryId);
        }
    }

    /**
     * 图片按照圆角填充
      */
    private void setRoundImage(CategoryResponseBean.CategoryResponse categoryResponse) {
        // RoundedCorners takes its radius in pixels, here 10, applied as a bitmap transform.
        RequestOptions requestOptions
                = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(mContext)
                .load(categoryResponse.appImageUrl)
                .apply(requestOptions)
                .into(ivBranner);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the same bindings.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; the binding class throws if unbind runs twice.
        unbinder.unbind();
    }

}

/*
 * Binds one consultation history entry per row: the speaker, time, text and avatar, plus a
 * three-column grid of proof images taken from the comma-separated proofUrl. Each bind builds a
 * new gallery adapter and spacing decoration for the row's nested RecyclerView, replacing whatever
 * a recycled row had. Taps on cons_store_info go to the adapter's child click listener.
 */
package com.bralavan.wine.ui.order.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.TalkListBean;
import com.bralavan.wine.utils.DkUIUtils;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultativeHistoryAdapter extends BaseQuickAdapter<TalkListBean.TalkListEntity, BaseViewHolder> {

    public ConsultativeHistoryAdapter(int layoutResId, @Nullable List<TalkListBean.TalkListEntity> data) {
        super(R.layout.item_consultative_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkListBean.TalkListEntity item) {

        helper.setText(R.id.addContentTv, item.talkUser);
        helper.setText(R.id.tv_date, "" + item.talkTime);
        helper.setText(R.id.tv_content, item.talkContent);

        ImageView iv_avatar = helper.getView(R.id.iv_avatar);

        GlideUtils.setImageHeader(mContext, item.avatar, iv_avatar);

        OmyoShopDetailGalleryAdapter mGalleryAdapter = new OmyoShopDetailGalleryAdapter();

        final int dp7 = DkUIUtils.dpToPx(7);
        final int dp15 = DkUIUtils.dpToPx(15);
        final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Offsets follow adapter position, not grid column: for five images, position 3
                // starts the second row yet still gets dp7 on its left, and only position 4 gets
                // dp15 on its right.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = dp7;
                }
                if (pos == mGalleryAdapter.getItemCount() - 1) {
                    outRect.right = dp15;
                } else {
                    outRect.right = 0;
                }
            }
        };
        RecyclerView recyclerView = helper.getView(R.id.recyclerView2);
        // Old decorations are removed first because recycled rows reuse the nested RecyclerView,
        // and the offsets of every added decoration would otherwise add up.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(itemDecoration);

        final LinearLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mGalleryAdapter);

        if (item.proofUrl == null) {
            recyclerView.setVisibility(View.GONE);
        } else {
            // split drops trailing empty strings: a.jpg,b.jpg gives two images, a lone comma gives
            // an empty array and hides the grid, and an empty proofUrl gives one empty entry.
            String images[] = item.proofUrl.split(",");
            ArrayList<String> imagList = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                imagList.add("" + images[i]);
            }
            if (images != null && images.length != 0) {
                mGalleryAdapter.setNewData(imagList);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

        helper.addOnClickListener(R.id.cons_store_info);

    }

}

/*
 * Binds one goods line of an order to a review row: product picture and details, a three-column
 * grid of pictures to upload, a comment box limited to 100 characters and a five-star score. Every
 * edit is written back into the bound item (imagUploadListShow, goodsComment, goodsScore), so when
 * RecyclerView recycles a row the next bind restores that item's own state from it. Picking a
 * picture is handed to PictureSelector on the hosting activity with CHOOSE_REQUEST.
 * currentInnerAdapterPos records which row asked, so the activity can find that row when the
 * result arrives.
 */
package com.bralavan.wine.ui.order;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.OrderListResponse;
import com.bralavan.wine.ui.order.adapter.CommandOrderInnerPicAdapter;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.view.SwitchView;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class CommandOrderListAdapter extends BaseQuickAdapter<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity, BaseViewHolder> {
    /**
     * Length of the latest non-empty comment text; it is unboxed when compared with max.
     */
    Integer current = 0;
    /**
     * Character limit that onTextChanged enforces on the comment box.
     */
    int max = 100;
    /**
     * Outer adapter position of the row whose picture slot was last tapped; it is set before the
     * gallery opens.
     */
    public int currentInnerAdapterPos = 0;

    public CommandOrderListAdapter(int layoutResId, List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> data) {
        super(R.layout.layout_item_order_comment, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity item) {
        // The whole bind is in one try block, so an exception prints a stack trace and leaves the
        // row partly bound.
        try {
            RecyclerView rvUpImage = helper.getView(R.id.rv_up_image);
            GlideUtils.setImageWithUrl(mContext, item.imageSrc, (ImageView) helper.getView(R.id.imageView1));
            // The list is created once with the "0" slot and stored on the item, so later binds
            // reuse the same list and keep the chosen pictures.
            if (item.imagUploadListShow == null) {
                // "0" marks the add-picture slot
                ArrayList<String> listImage = new ArrayList<>();
                listImage.add("0");
                item.imagUploadListShow = listImage;
            }
            rvUpImage.setNestedScrollingEnabled(false);
            rvUpImage.setLayoutManager(new GridLayoutManager(mContext, 3));
            // A new inner adapter is built on each bind but shares the item's list by reference,
            // so removals in the listener change the item's data directly.
            CommandOrderInnerPicAdapter commandOrderInnerPicAdapter = new CommandOrderInnerPicAdapter(R.layout.order_item_pic_inner, item.imagUploadListShow);
            // Here position is the tapped cell's index in the inner grid, not the outer row.
            BaseQuickAdapter.OnItemChildClickListener listener = (adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.iv_add:
                        // getPosition is read at click time, so it reflects the row's position
                        // when the tap happens.
                        currentInnerAdapterPos = helper.getPosition();
                        ArrayList<String> imagUploadList = item.imagUploadListShow;
                        // The count includes the "0" slot; a list of 10 entries shows a toast and
                        // opens nothing.
                        if (imagUploadList.size() > 9) {
                            DkToastUtils.showToast("\u7167\u7247\u6700\u591a\u4e0d\u80fd\u8d85\u8fc7\u4e5d\u5f20");
                            break;
                        }
                        // Only the "0" slot opens the picker; tapping iv_add on an existing
                        // picture just records the row position.
                        String s = imagUploadList.get(position);
                        if (s.equals("0")) {
                            Activity activity = null;
                            // PictureSelector needs an Activity; with any other kind of host
                            // context nothing opens.
                            if (mContext instanceof CommentOrderListActivity) {
                                activity = (CommentOrderListActivity)mContext;
                            } else if (mContext instanceof CommentOrderActivity) {
                                activity = (CommentOrderActivity)mContext;
                            }
                            if (activity != null) {
                                // Asks for one image, with the camera, cropping and compression
                                // enabled. The result goes to the activity's onActivityResult
                                // under CHOOSE_REQUEST.
                                PictureSelector.create(activity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .theme(R.style.picture_default_style)
                                        .imageSpanCount(3)
                                        .selectionMode(PictureConfig.SINGLE)
                                        .previewImage(true)
                                        .isCamera(true)
                                        .enableCrop(true)
                                        .compress(true)
                                        .freeStyleCropEnabled(false)
                                        .circleDimmedLayer(false)
                                        .showCropFrame(true)
                                        .showCropGrid(true)
                                        .openClickSound(false)
                                        .freeStyleCropEnabled(true)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }

                        }
                        break;
                    case R.id.iv_delete:
                        ArrayList<String> imagUploadList2 = item.imagUploadListShow;
                        String s2 = imagUploadList2.get(position);
                        // The "0" slot is never removed, so the add cell always stays in the grid.
                        if (!s2.equals("0")) {
                            imagUploadList2.remove(position);
                        }
                        // A full refresh is used because removing an entry shifts the position of
                        // every later cell.
                        commandOrderInnerPicAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            };
            commandOrderInnerPicAdapter.setOnItemChildClickListener(listener);
            rvUpImage.setAdapter(commandOrderInnerPicAdapter);
            // Registers iv_add on the outer row for the outer adapter's child-click listener.
            helper.addOnClickListener(R.id.iv_add);
            helper.setText(R.id.tv_title, item.goodsName);
            // For example, buyNum 2 shows "x2" and vnum 5 shows "5V".
            helper.setText(R.id.tv_num_size, String.format("x%s", item.buyNum));
            helper.setText(R.id.tv_vnum, String.format("%sV", item.vnum));
            helper.setText(R.id.tv_spec, item.goodsFullSpecs);

            SwitchView view = helper.getView(R.id.sv);
            view.initState(false);
            EditText editTextView = helper.getView(R.id.et_content);
            TextView tvNum = helper.getView(R.id.tv_num);
            // The previous watcher is kept in the view tag. It must be detached before setText, or
            // the old item's watcher would overwrite that item's goodsComment with this item's
            // text when a view is recycled.
            Object oldWatcher = editTextView.getTag(R.id.et_content);
            if (oldWatcher instanceof TextWatcher) {
                editTextView.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            editTextView.setText(item.goodsComment);
            // The counter starts at the stored comment's length; a null comment gives 0.
            tvNum.setText(String.format("%s", editTextView.getText().length()));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Empty text skips the limit check.
                        if (s != null && !TextUtils.isEmpty(s.toString())) {
                            String content = s.toString();
                            current = content.length();
                            // For example, pasting 105 characters gives current 105 > 100. The box
                            // is reset to the first 100 characters with the cursor at the end, and
                            // a toast is shown. That setText calls the watcher again with 100
                            // characters, which passes.
                            if (current > max) {
                                char[] chars = content.toCharArray();
                                editTextView.setText(chars, 0, max);
                                editTextView.setSelection(max);
                                DkToastUtils.showToast("\u5b57\u6570\u4e0d\u80fd\u8d85\u8fc7100\u5b57");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the view rather than s, so after trimming the stored text is the
                    // trimmed one.
                    String text = editTextView.getText().toString();
                    int length = text.length();
                    if (length <= 200) {
                        tvNum.setText(String.format("%s", length));
                    }
                    // Copies every edit into the item so a later bind restores it.
                    item.goodsComment = text;
                }
            };
            editTextView.addTextChangedListener(watcher);
            // Stores the watcher under the same key so the next bind of this view can remove it.
            editTextView.setTag(R.id.et_content, watcher);
            ImageView ivFL1, ivFl2, ivFl3, ivFl4, ivFl5;
            ivFL1 = helper.getView(R.id.iv_fl1);
            ivFl2 = helper.getView(R.id.iv_fl2);
            ivFl3 = helper.getView(R.id.iv_fl3);
            ivFl4 = helper.getView(R.id.iv_fl4);
            ivFl5 = helper.getView(R.id.iv_fl5);
            TextView hintText = helper.getView(R.id.tv_hit);
            // Each star's listener sets goodsScore to its rank (1 to 5), fills the stars up to
            // that rank, empties the rest and sets the matching hint text.
            ivFL1.setOnClickListener(v -> {
                item.goodsScore=1;
                ivFL1.setImageResource(R.mipmap.ic_star);
                ivFl2.setImageResource(R.mipmap.ic_star_empty);
                ivFl3.setImageResource(R.mipmap.ic_star_empty);
                ivFl4.setImageResource(R.mipmap.ic_star_empty);
                ivFl5.setImageResource(R.mipmap.ic_star_empty);
                hintText.setText("\u5f88\u5dee");


            });
            ivFl2.setOnClickListener(v -> {
                item.goodsScore=2;
                ivFL1.setImageResource(R.mipmap.ic_star);
                ivFl2.setImageResource(R.mipmap.ic_star);
                ivFl3.setImageResource(R.mipmap.ic_star_empty);
                ivFl4.setImageResource(R.mipmap.ic_star_empty);
                ivFl5.setImageResource(R.mipmap.ic_star_empty);
                hintText.setText("\u5dee");

            });
            ivFl3.setOnClickListener(v -> {
                item.goodsScore=3;
                ivFL1.setImageResource(R.mipmap.ic_star);
                ivFl2.setImageResource(R.mipmap.ic_star);
                ivFl3.setImageResource(R.mipmap.ic_star);
                ivFl4.setImageResource(R.mipmap.ic_star_empty);
                ivFl5.setImageResource(R.mipmap.ic_star_empty);
                hintText.setText("\u4e0d\u9519");

            });
            ivFl4.setOnClickListener(v -> {
                item.goodsScore=4;
                ivFL1.setImageResource(R.mipmap.ic_star);
                ivFl2.setImageResource(R.mipmap.ic_star);
                ivFl3.setImageResource(R.mipmap.ic_star);
                ivFl4.setImageResource(R.mipmap.ic_star);
                ivFl5.setImageResource(R.mipmap.ic_star_empty);
                hintText.setText("\u597d");

            });
            ivFl5.setOnClickListener(v -> {
                item.goodsScore=5;
                ivFL1.setImageResource(R.mipmap.ic_star);
                ivFl2.setImageResource(R.mipmap.ic_star);
                ivFl3.setImageResource(R.mipmap.ic_star);
                ivFl4.setImageResource(R.mipmap.ic_star);
                ivFl5.setImageResource(R.mipmap.ic_star);
                hintText.setText("\u5f88\u597d");

            });
            // A rebound row shows its own item's score; an unrated item shows empty stars.
            ImageView[] stars = {ivFL1, ivFl2, ivFl3, ivFl4, ivFl5};
            // Replays the stored score through the same click listener to redraw the stars; for
            // score 3, stars[2] fills three stars. The replay writes the same score back.
            if (item.goodsScore >= 1 && item.goodsScore <= 5) {
                stars[item.goodsScore - 1].callOnClick();
            } else {
                // Any other score clears the stars and hint, because a recycled view may still
                // show the previous item's rating.
                for (ImageView star : stars) {
                    star.setImageResource(R.mipmap.ic_star_empty);
                }
                hintText.setText("");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

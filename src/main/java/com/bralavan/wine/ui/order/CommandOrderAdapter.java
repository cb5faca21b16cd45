package com.bralavan.wine.ui.order;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.bralavan.wine.bean.OrderDetailOuterBean;
import com.bralavan.wine.ui.order.adapter.CommandOrderInnerPicAdapter;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.view.SwitchView;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class CommandOrderAdapter extends BaseQuickAdapter<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity, BaseViewHolder> {


    Integer current = 0;
    int max = 100;

    public int currentInnerAdapterPos = 0;

    public CommandOrderAdapter(int layoutResId, List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> data) {
        super(R.layout.layout_item_order_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item) {
        try {
            RecyclerView recyclerView = helper.getView(R.id.rv_up_image);
            GlideUtils.setImageWithUrl(mContext, item.imageSrc, (ImageView) helper.getView(R.id.imageView1));
            if (null == item.imagUploadListShow) {
                ArrayList<String> listImage = new ArrayList<>();
                listImage.add("0");
                item.imagUploadListShow = listImage;
            }
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            CommandOrderInnerPicAdapter commandOrderInnerPicAdapter = new CommandOrderInnerPicAdapter(R.layout.order_item_pic_inner, item.imagUploadListShow);

            commandOrderInnerPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {// 按钮点击监听
                    case R.id.iv_add: {
                        currentInnerAdapterPos = helper.getPosition();
                        ArrayList<String> imageList = item.imagUploadListShow;
                        if (imageList.size() > 9) {
                            DkToastUtils.showToast("照片最多不能超过九张");
                            return;
                        }
                        String s = imageList.get(position);
                        if (s.equals("0")) {
                            PictureSelector.create((CommentOrderActivity) mContext)
                                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .theme(R.style.picture_default_style)
                                    .imageSpanCount(3)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .previewImage(true)
                                    .isCamera(true)
                                    .enableCrop(true)// 是否裁剪
                                    .compress(true)
                                    .freeStyleCropEnabled(false)
                                    .circleDimmedLayer(false)
                                    .showCropFrame(true)
                                    .showCropGrid(true)
                                    .openClickSound(false)
                                    .freeStyleCropEnabled(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                        break;
                    }
                    case R.id.iv_delete:
                        ArrayList<String> imageList = item.imagUploadListShow;
                        String s = imageList.get(position);
                        if (!s.equals("0")) {
                            imageList.remove(position);
                        }
                        commandOrderInnerPicAdapter.notifyDataSetChanged();
                        break;
                }
            });
            recyclerView.setAdapter(commandOrderInnerPicAdapter);
            helper.addOnClickListener(R.id.iv_add);
            helper.setText(R.id.tv_title, item.goodsName);
            helper.setText(R.id.tv_num_size, String.format("x%s", item.buyNum));
            helper.setText(R.id.tv_vnum, String.format("%sV", item.vnum));
            helper.setText(R.id.tv_spec, item.goodsFullSpecs);
            SwitchView view = helper.getView(R.id.sv);
            view.initState(false);
            final EditText editTextView = helper.getView(R.id.et_content);
            final TextView tvNum = helper.getView(R.id.tv_num);
            Object oldWatcher = editTextView.getTag(R.id.et_content);
            if (oldWatcher instanceof TextWatcher) {
                editTextView.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            editTextView.setText(item.goodsComment);
            tvNum.setText(String.format("%s", (editTextView.length() + "")));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (s != null && !TextUtils.isEmpty(s.toString())) {
                            String str = s.toString();
                            current = str.length();
                            if (current > max) {
                                editTextView.setText(str.toCharArray(), 0, max);
                                editTextView.setSelection(max);
                                DkToastUtils.showToast("字数不能超过100字");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String content = editTextView.getText().toString();
                    int length = content.length();
                    if (length <= max * 2) {
                        tvNum.setText(String.format("%s", (length + "")));
                    }
                    item.goodsComment = (content);
                }
            };
            editTextView.addTextChangedListener(watcher);
            editTextView.setTag(R.id.et_content, watcher);
            final ImageView iv1 = helper.getView(R.id.iv_fl1);
            final ImageView iv2 = helper.getView(R.id.iv_fl2);
            final ImageView iv3 = helper.getView(R.id.iv_fl3);
            final ImageView iv4 = helper.getView(R.id.iv_fl4);
            final ImageView iv5 = helper.getView(R.id.iv_fl5);
            final TextView tvHint = helper.getView(R.id.tv_hit);
            iv1.setOnClickListener(v -> {
                item.goodsScore = (1);
                iv1.setImageResource(R.mipmap.ic_star);
                iv2.setImageResource(R.mipmap.ic_star_empty);
                iv3.setImageResource(R.mipmap.ic_star_empty);
                iv4.setImageResource(R.mipmap.ic_star_empty);
                iv5.setImageResource(R.mipmap.ic_star_empty);
                tvHint.setText("很差");
            });
            iv2.setOnClickListener(v -> {
                item.goodsScore = (2);
                iv1.setImageResource(R.mipmap.ic_star);
                iv2.setImageResource(R.mipmap.ic_star);
                iv3.setImageResource(R.mipmap.ic_star_empty);
                iv4.setImageResource(R.mipmap.ic_star_empty);
                iv5.setImageResource(R.mipmap.ic_star_empty);
                tvHint.setText("差");
            });
            iv3.setOnClickListener(v -> {
                item.goodsScore = (3);
                iv1.setImageResource(R.mipmap.ic_star);
                iv2.setImageResource(R.mipmap.ic_star);
                iv3.setImageResource(R.mipmap.ic_star);
                iv4.setImageResource(R.mipmap.ic_star_empty);
                iv5.setImageResource(R.mipmap.ic_star_empty);
                tvHint.setText("不错");
            });
            iv4.setOnClickListener(v -> {
                item.goodsScore = (4);
                iv1.setImageResource(R.mipmap.ic_star);
                iv2.setImageResource(R.mipmap.ic_star);
                iv3.setImageResource(R.mipmap.ic_star);
                iv4.setImageResource(R.mipmap.ic_star);
                iv5.setImageResource(R.mipmap.ic_star_empty);
                tvHint.setText("好");
            });
            iv5.setOnClickListener(v -> {
                item.goodsScore = (5);
                iv1.setImageResource(R.mipmap.ic_star);
                iv2.setImageResource(R.mipmap.ic_star);
                iv3.setImageResource(R.mipmap.ic_star);
                iv4.setImageResource(R.mipmap.ic_star);
                iv5.setImageResource(R.mipmap.ic_star);
                tvHint.setText("很好");
            });
            // A rebound row shows its own item's score; an unrated item shows empty stars.
            ImageView[] stars = {iv1, iv2, iv3, iv4, iv5};
            if (item.goodsScore >= 1 && item.goodsScore <= 5) {
                stars[item.goodsScore - 1].callOnClick();
            } else {
                for (ImageView star : stars) {
                    star.setImageResource(R.mipmap.ic_star_empty);
                }
                tvHint.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

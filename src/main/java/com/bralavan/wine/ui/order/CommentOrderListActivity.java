/*
 * Lets a user rate and review each goods item of one order and send the review to the server. The
 * order arrives as a JSON string through startThis and is parsed in init. Its goods list is copied
 * into mOrdersGoodsVoList, which the adapter shows and edits in place. Photos reach a goods item
 * either through an EBModel EventBus message or through onActivityResult uploading a picked image;
 * both insert into the item at the adapter's currentInnerAdapterPos. The commit button runs
 * httpOrdersComment, which flattens the list into comma-joined form fields and, on success, posts
 * refresh events and closes the screen.
 */
package com.bralavan.wine.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.OrderListResponse;
import com.bralavan.wine.bean.UpImageResponse;
import com.bralavan.wine.bean.ebbean.EBModel;
import com.bralavan.wine.bean.ebbean.RefreashOrderDetailBus;
import com.bralavan.wine.bean.ebbean.RefreashOrderListBus;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentOrderListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter holds this same list object, so refilling it in init or inserting images into
     * its entries changes what is shown once notifyDataSetChanged runs.
     */
    List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> mOrdersGoodsVoList = new ArrayList<>();
    OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity orderDetailBean;
    /**
     * Built at field initialization around mOrdersGoodsVoList; its currentInnerAdapterPos decides
     * which goods item receives a new picture.
     */
    CommandOrderListAdapter commandOrderAdapter = new CommandOrderListAdapter(R.layout.order_item_order_comment, mOrdersGoodsVoList);
     /**
      * Shop-level ratings sent as descriptionCredit, serviceCredit and deliveryCredit; each starts
      * at 5, and setFootView sets them back to 5.
      */
     int scoreA = 5;
     int scoreB = 5;
     int scoreC = 5;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Points at the image list of the goods item last changed by eventCome or an upload; it is
     * that item's own list, not a copy.
     */
    ArrayList<String> imagUploadList;

    @Override
    protected int setLayout() {
        return R.layout.order_activity_comment_order;
    }

    /**
     * The order travels as JSON under the "data" extra, which init parses; a failure to start is
     * caught and shown as a toast.
     */
    public static void startThis(Context mContext, String ordersVoEntityStr) {
        try {
            Intent it = new Intent(mContext, CommentOrderListActivity.class);
            it.putExtra("data", ordersVoEntityStr);
            mContext.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
            DkToastUtils.showToast("数据错误");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitleImage(true);
        ToolbarBuilder.with(this).setTitle("发表评价").bind();

        // EventBus rejects registering the same subscriber twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A missing or malformed extra is only printed; the list then stays empty, and
        // httpOrdersComment returns at once because goodSize is 0.
        try {
            String data = getIntent().getStringExtra("data");
            Gson gson = new Gson();
            orderDetailBean = gson.fromJson(data, OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.class);
            List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> ordersGoodsVoList = orderDetailBean.ordersGoodsVoList;
            // Clearing and refilling keeps the list object the adapter already holds, instead of
            // replacing it.
            mOrdersGoodsVoList.clear();
            mOrdersGoodsVoList.addAll(ordersGoodsVoList);
        } catch (Exception e) {
            e.printStackTrace();
        }


        recyclerView.setAdapter(commandOrderAdapter);

        tvCommit.setOnClickListener(view -> {
            httpOrdersComment();
        });

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * Builds the form on top of getHashmap, adding the order ids and one comma-joined field per
     * goods attribute; it sends nothing unless every goods item has a non-empty comment.
     */
    public void httpOrdersComment() {
        HashMap<String, String> map = getHashmap();


        int goodSize = mOrdersGoodsVoList.size();
        if (goodSize == 0)
            return;


        map.put("ordersId", orderDetailBean.ordersId + "");
        map.put("ordersType", orderDetailBean.ordersType + "");


        String orderGoodsIdString = getOrderGoodsIdString();
        map.put("ordersGoodsIdList", orderGoodsIdString);

        ArrayList<String> orderGoodsCommentList = getOrderGoodsCommentList();
        String orderGoodsCommentString = getOrderGoodsCommentString();
        map.put("contentList", orderGoodsCommentString);
        // With 3 goods items and only 2 comments, the sizes 3 and 2 differ, so a toast asks for
        // content and the request is not sent.
        if (goodSize != orderGoodsCommentList.size()) {
            DkToastUtils.showToast("请输入评论内容");
            return;
        }


        String orderGoodsScoreString = getOrderGoodsScoreString();
        map.put("scoreList", orderGoodsScoreString);

        String imageString = getImageString();
        map.put("imageList", imageString);

        map.put("descriptionCredit", scoreA + "");
        map.put("serviceCredit", scoreB + "");
        map.put("deliveryCredit", scoreC + "");



        // On success, the two refresh events let open order list and detail screens reload, then
        // the success screen opens and this one finishes; on failure the user stays here with the
        // input kept.
        RetrofitHelper.getInstance().getApiService().ordersComment(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<Object>(mContext, getClass(), new DkListener<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        DkToastUtils.showToast("评价成功");
                        EvaluateSuccessActivity.startThis(mContext);
                        EventBus.getDefault().post(new RefreashOrderListBus());
                        EventBus.getDefault().post(new RefreashOrderDetailBus());
                        finish();
                    }

                    @Override
                    public void onFailure(Object o) {
                        DkToastUtils.showToast("评价失败");
                    }
                }));
    }


    /**
     * Gives each item's goodsId as text, in list order.
     */
    public ArrayList<String> getOrderGoodsIdList() {
        ArrayList<String> orderIdList = new ArrayList<>();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            if (!TextUtils.isEmpty(String.format("%s", mOrdersGoodsVoList.get(i).goodsId))) {
                orderIdList.add(String.format("%s", mOrdersGoodsVoList.get(i).goodsId));
            }
        }
        return orderIdList;
    }
    /**
     * Joins each item's ordersGoodsId with "," in list order; for example, ids 11 and 12 give
     * "11,12". The comment, score and image strings follow the same item order.
     */
    public String getOrderGoodsIdString() {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            if (!TextUtils.isEmpty(String.format("%s", mOrdersGoodsVoList.get(i).ordersGoodsId))) {
                if (i == 0) {
                    str.append(mOrdersGoodsVoList.get(i).ordersGoodsId);
                } else {
                    str.append(",");
                    str.append(mOrdersGoodsVoList.get(i).ordersGoodsId);
                }
            }
        }
        return str.toString();
    }


    /**
     * httpOrdersComment compares the size of this list with the goods count to require a comment
     * on every item.
     */
    public ArrayList<String> getOrderGoodsCommentList() {
        ArrayList<String> orderCommentList = new ArrayList<>();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            if (!TextUtils.isEmpty(mOrdersGoodsVoList.get(i).goodsComment)) {
                orderCommentList.add(mOrdersGoodsVoList.get(i).goodsComment + "");
            }
        }
        return orderCommentList;
    }

    /**
     * The server splits this string at each ",", so a comma typed in a comment is sent as the
     * full-width "，" and the comments stay one per item.
     */
    public String getOrderGoodsCommentString() {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            if (!TextUtils.isEmpty(mOrdersGoodsVoList.get(i).goodsComment)) {
                if (i == 0) {
                    str.append(mOrdersGoodsVoList.get(i).goodsComment.replace(",", "，"));
                } else {
                    str.append(",");
                    str.append(mOrdersGoodsVoList.get(i).goodsComment.replace(",", "，"));
                }
            }
        }
        return str.toString();
    }

    /**
     * Appending "" to the score never yields an empty string, so every item adds an entry; unlike
     * getOrderGoodsScoreString, a 0 is kept as "0".
     */
    public ArrayList<String> getOrderGoodsScoreList() {
        ArrayList<String> orderScoreList = new ArrayList<>();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            if (!TextUtils.isEmpty(mOrdersGoodsVoList.get(i).goodsScore + "")) {
                orderScoreList.add(mOrdersGoodsVoList.get(i).goodsScore + "");

            }

        }
        return orderScoreList;
    }

    public String getOrderGoodsScoreString() {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {

            if (!TextUtils.isEmpty(mOrdersGoodsVoList.get(i).goodsScore + "")) {
                if (i == 0) {
                    // A score of 0 is sent as 5, so the scores 0 and 3 give "5,3".
                    str.append(mOrdersGoodsVoList.get(i).goodsScore == 0 ? 5 : mOrdersGoodsVoList.get(i).goodsScore);
                } else {
                    str.append(",");
                    str.append(mOrdersGoodsVoList.get(i).goodsScore == 0 ? 5 : mOrdersGoodsVoList.get(i).goodsScore);
                }
            }

        }
        return str.toString();
    }

    /**
     * Builds one "_"-joined string per item that has images; "0" entries are kept and items
     * without images are left out, so indexes here need not match the goods list.
     */
    public ArrayList<String> getImageList() {
        ArrayList<String> imageList = new ArrayList<>();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            ArrayList<String> imagUploadList = mOrdersGoodsVoList.get(i).imagUploadListShow;
            StringBuilder str = new StringBuilder();
            for (int j = 0; j < imagUploadList.size(); j++) {
                String imageUrl = imagUploadList.get(j);

                if (!TextUtils.isEmpty(imageUrl)) {
                    str.append(imageUrl);
                    str.append("_");
                }

            }

            String msgImgUrls = str.toString();

            if (!TextUtils.isEmpty(msgImgUrls)) {
                imageList.add(msgImgUrls);
            }
        }
        return imageList;
    }

    /**
     * Each item's URLs are written with a "_" after every URL, skipping empty and "0" entries.
     * Items are separated by "," even when an item adds nothing, so the Nth segment belongs to the
     * Nth goods item. Example: items ["a","b","0"] and ["0"] give "a_b_,".
     */
    public String getImageString() {


        StringBuilder imgUrl = new StringBuilder();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            ArrayList<String> imagUploadList = mOrdersGoodsVoList.get(i).imagUploadListShow;
            StringBuilder str = new StringBuilder();
            for (int j = 0; j < imagUploadList.size(); j++) {
                String imageUrl = imagUploadList.get(j);

                if (!TextUtils.isEmpty(imageUrl) && !"0".equals(imageUrl)) {
                    str.append(imageUrl);
                    str.append("_");
                }
            }

            String msgImgUrls = str.toString();

            if (i > 0) {
                imgUrl.append(",");
            }
            if (!TextUtils.isEmpty(msgImgUrls)) {
                imgUrl.append(msgImgUrls);
            }
        }

        return imgUrl.toString();
    }


    /**
     * Resets the three shop ratings to their default of 5 and inflates the footer layout without a
     * parent.
     */
    private View setFootView() {


        scoreA = 5;
        scoreB = 5;
        scoreC = 5;
        return View.inflate(mContext, R.layout.order_layout_order_comment_footer, null);
    }

    /**
     * Runs on the main thread because it edits the adapter's list and calls notifyDataSetChanged;
     * any message whose content is not "order_comment" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCome(EBModel eventBean) {

        Log.i("CommentOrder11", "收到消息");

        String content = eventBean.content;
        if (content.equals("order_comment")) {
            EBModel.Data data = eventBean.data;
            String pic = data.pic;
            // The picture goes to the goods item the adapter last marked in
            // currentInnerAdapterPos.
            OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity ordersGoodsVoListEntity = mOrdersGoodsVoList.get(commandOrderAdapter.currentInnerAdapterPos);
            imagUploadList = ordersGoodsVoListEntity.imagUploadListShow;
            if (imagUploadList != null && imagUploadList.size() != 0) {
                // 插入到最后一项之前，最后一项保持在末尾
                int position = imagUploadList.size();
                // Example: a list of size 2 gets the picture at index 1, and its former last entry
                // moves to index 2.
                imagUploadList.add(position - 1, pic);
                Log.i("CommentOrder11", "添加数据");
            }

            // The adapter is refreshed even when nothing was inserted because the list was null or
            // empty.
            commandOrderAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the destroyed activity receives no further
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful image pick is handled; the first selected item's cropped file is
        // uploaded as the multipart field "file".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    File file = new File(localMedia.get(0).getCutPath());
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    RetrofitHelper.getInstance().getApiService().upImage(body)
                            .compose(BasePresenter.getTransformer())
                            .subscribe(new DkSubscriber<UpImageResponse>(this, getClass(), true, new DkListener<UpImageResponse>() {
                                @Override
                                public void onSuccess(UpImageResponse upImageResponse) {
                                    // An empty url adds nothing; otherwise the url is inserted
                                    // into the current goods item just as eventCome does.
                                    if (!TextUtils.isEmpty(upImageResponse.url)) {
                                        String filePath = upImageResponse.url;
                                        String pic = upImageResponse.url;

                                        OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity ordersGoodsVoListEntity = mOrdersGoodsVoList.get(commandOrderAdapter.currentInnerAdapterPos);
                                        imagUploadList = ordersGoodsVoListEntity.imagUploadListShow;

                                        ArrayList<String> imagUploadList = ordersGoodsVoListEntity.imagUploadListShow;

                                        if (imagUploadList != null && imagUploadList.size() != 0) {
                                            int position = imagUploadList.size();
                                            imagUploadList.add(position - 1, pic);
                                            Log.i("CommentOrder11", "添加数据");
                                        }

                                        commandOrderAdapter.notifyDataSetChanged();

                                    }
                                    Log.i("upImage", "成功啦啦啦");
                                }

                                @Override
                                public void onFailure(UpImageResponse upImageResponse) {
                                    DkToastUtils.showToast("图片上传失败,请重新上传");
                                }


                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    DkToastUtils.showToast("图片上传失败,请重新上传");
                                }
                            }));

                    break;
            }
        }
    }
}

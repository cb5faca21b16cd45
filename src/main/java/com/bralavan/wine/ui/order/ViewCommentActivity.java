/*
 * Shows the evaluations already submitted for one order. init parses the order passed as JSON in
 * the "data" extra and copies its goods rows into mOrdersGoodsVoList. It then requests the order's
 * evaluations with httpOrdersComment, whose response replaces mEvaluateGoodsOrderVoList and the
 * adapter's data together. Tapping a row's tv_look_evaluate opens EvaluateDetailsActivity with
 * that row's evaluation. The getOrderGoods* and getImageList methods derive flat lists or strings
 * from the parsed goods rows.
 */
package com.bralavan.wine.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.AddAgainPageBean;
import com.bralavan.wine.bean.OrderListResponse;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.ui.order.adapter.ViewCommandOrderAdapter;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewCommentActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Goods rows of the order parsed in init; empty until then, and it stays empty if parsing
     * fails.
     */
    List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> mOrdersGoodsVoList = new ArrayList<>();
    /**
     * 评价商品
     */
    List<AddAgainPageBean.EvaluateGoodsOrderVoListBean> mEvaluateGoodsOrderVoList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.order_activity_view_comment;
    }

    OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity ordersVoListEntity;

    /**
     * Field initializers run in order, so mEvaluateGoodsOrderVoList already exists when the
     * adapter is built around it.
     */
    ViewCommandOrderAdapter commandOrderAdapter = new ViewCommandOrderAdapter(R.layout.order_item_view_comment, mEvaluateGoodsOrderVoList);


    int scoreA = 5;
    int scoreB = 5;
    int scoreC = 5;


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBg2();

        ToolbarBuilder.with(this).setTitle("查看评价").bind();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        try {
            // Any parse failure lands in the catch and closes the activity, including a missing
            // extra, which leaves ordersVoListEntity null and throws on the next line.
            final String data = getIntent().getStringExtra("data");
            Gson gson = new Gson();
            ordersVoListEntity = gson.fromJson(data, OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.class);
            List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> ordersGoodsVoList = ordersVoListEntity.ordersGoodsVoList;
            mOrdersGoodsVoList.clear();
            mOrdersGoodsVoList.addAll(ordersGoodsVoList);
        } catch (Exception e) {
            e.printStackTrace();
            // finish() does not stop init: the code below still runs, and httpOrdersComment
            // returns early because the goods list is still empty.
            finish();
        }

        httpOrdersComment();
        recyclerView.setAdapter(commandOrderAdapter);
        // Positions index mEvaluateGoodsOrderVoList, which onSuccess keeps as the same list the
        // adapter shows.
        commandOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_look_evaluate:
                    if(mEvaluateGoodsOrderVoList == null) return;
                    Intent intent = new Intent(this, EvaluateDetailsActivity.class);
                    intent.putExtra("content_data",mEvaluateGoodsOrderVoList.get(position));
                    startActivity(intent);
                    break;
            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    public void httpOrdersComment() {

        HashMap<String, String> map = DataUtils.getMapWithToken();
        int goodSize = mOrdersGoodsVoList.size();
        // Returning on an empty goods list also keeps ordersVoListEntity from being read when init
        // failed to parse it.
        if (goodSize == 0) {
            return;
        }
        map.put("ordersId", String.format("%s", ordersVoListEntity.ordersId));
        map.put("ordersType", "0");
        DkLogUtils.d("map", map.toString());
        DkLogUtils.d("DataUtils.getBody(map)", DataUtils.getBody(map).toString());

        RetrofitHelper.getInstance().getApiJavaService().evaluateAddAgainPage(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<>(mContext, getClass(), false, new DkListener<AddAgainPageBean>() {
                    @Override
                    public void onSuccess(AddAgainPageBean addAgainPageBean) {
                        // The field and the adapter get the same list object, so a tapped position
                        // picks the evaluation shown in that row.
                        mEvaluateGoodsOrderVoList = addAgainPageBean.evaluateGoodsOrderVoList;
                        commandOrderAdapter.setNewData(addAgainPageBean.evaluateGoodsOrderVoList);
                    }

                    @Override
                    public void onFailure(AddAgainPageBean addAgainPageBean) {
                        // On failure only a toast of the response's error is shown, and the list
                        // keeps its previous content.
                        DkToastUtils.showToast(addAgainPageBean.error);
                    }
                }));

    }

    public ArrayList<String> getOrderGoodsIdList() {
        ArrayList<String> itemList = new ArrayList<>();
        for (int j = 0; j < mOrdersGoodsVoList.size(); j++) {
            // The test runs on the id's string form, so only an id whose text is empty is skipped;
            // a null id becomes the text null and is kept.
            if (!TextUtils.isEmpty("" + mOrdersGoodsVoList.get(j).goodsId)) {
                itemList.add("" + mOrdersGoodsVoList.get(j).goodsId);
            }
        }
        return itemList;
    }

    public String getOrderGoodsIdString() {
        StringBuilder itemList = new StringBuilder();
        // Ids are appended with no separator: ids 12 and 34 give 1234.
        for (int j = 0; j < mOrdersGoodsVoList.size(); j++) {
            if (!TextUtils.isEmpty("" + mOrdersGoodsVoList.get(j).goodsId)) {
                itemList.append(mOrdersGoodsVoList.get(j).goodsId);
            }
        }
        return itemList.toString();
    }

    public ArrayList<String> getOrderGoodsCommentList() {
        ArrayList<String> itemList = new ArrayList<>();
        for (int j = 0; j < mOrdersGoodsVoList.size(); j++) {
            // Null or empty comments are skipped, so the result can be shorter than the goods list
            // and its indices need not match goods rows.
            if (!TextUtils.isEmpty(mOrdersGoodsVoList.get(j).goodsComment)) {
                itemList.add("" + mOrdersGoodsVoList.get(j).goodsComment);
            }
        }
        return itemList;
    }

    public ArrayList<String> getOrderGoodsScoreList() {
        ArrayList<String> itemList = new ArrayList<>();
        for (int j = 0; j < mOrdersGoodsVoList.size(); j++) {
            if (!TextUtils.isEmpty("" + mOrdersGoodsVoList.get(j).goodsScore)) {
                itemList.add("" + mOrdersGoodsVoList.get(j).goodsScore);
            }
        }
        return itemList;
    }

    public String getOrderGoodsScoreString() {
        StringBuilder itemList = new StringBuilder();
        // Scores are joined with no separator: scores 5 and 3 give 53.
        for (int j = 0; j < mOrdersGoodsVoList.size(); j++) {
            if (!TextUtils.isEmpty("" + mOrdersGoodsVoList.get(j).goodsScore)) {
                itemList.append(mOrdersGoodsVoList.get(j).goodsScore);
            }
        }
        return itemList.toString();
    }

    /**
     * 多个sku放一个图片列表
     */
    public ArrayList<String> getImageList() {
        ArrayList<String> imageList = new ArrayList<>();
        for (int j = 0; j < mOrdersGoodsVoList.size(); j++) {//销售sku

            // Each goods row's images become one string. Rows whose images are all empty add
            // nothing, so positions in the result may not line up with goods rows.
            ArrayList<String> imagUploadList = mOrdersGoodsVoList.get(j).imagUploadListShow;

            StringBuilder images = new StringBuilder();

            for (int i = 0; i < imagUploadList.size(); i++) {//图片列表
                String image = imagUploadList.get(i);
                // Empty entries are dropped and each kept image is followed by an underscore: a,
                // empty, b gives a_b_.
                if (TextUtils.isEmpty(image)) {
                    continue;
                }
                images.append(image);
                images.append("_");
            }
            String allImages = images.toString();

            if(TextUtils.isEmpty(allImages)) continue;

            imageList.add(allImages);
        }
        return imageList;
    }

    ArrayList<String> imagUploadList;
    ImageView iv_fl_a1;
    ImageView iv_fl_a2;
    ImageView iv_fl_a3;
    ImageView iv_fl_a4;
    ImageView iv_fl_a5;
    ImageView iv_fl_b1;
    ImageView iv_fl_b2;
    ImageView iv_fl_b3;
    ImageView iv_fl_b4;
    ImageView iv_fl_b5;
    ImageView iv_fl_c1;
    ImageView iv_fl_c2;
    ImageView iv_fl_c3;
    ImageView iv_fl_c4;
    ImageView iv_fl_c5;


}

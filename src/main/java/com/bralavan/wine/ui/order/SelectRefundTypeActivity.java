/*
 * Lets the user pick a refund type for one ordered item and shows that item's summary. init reads
 * the ids from the intent and wires both cards to OrderRefundActivity with the same ids and a
 * differing boolean. It then hides the second card when the order is DaiFaHuo and requests the
 * item data. The response fills the image, name, specs and vnum views bound by
 * SelectRefundTypeActivity_ViewBinding.
 */
package com.bralavan.wine.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.OrderGoodsRefundBean;
import com.bralavan.wine.ui.order.bean.OrdersState;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.HashMap;

public class SelectRefundTypeActivity extends BaseActivity {

    /**
     * The three extra keys written here are the ones init reads back. ordersState travels as a
     * Serializable and is compared by identity with DaiFaHuo.
     */
    public static void startThis(Context mContext, String orderId, String goodsId, OrdersState ordersState) {
        Intent mIntent = new Intent(mContext, SelectRefundTypeActivity.class);
        mIntent.putExtra("ORDERS_ID", orderId);
        mIntent.putExtra("ORDERS_GOODS_ID", goodsId);
        mIntent.putExtra("state", ordersState);
        mContext.startActivity(mIntent);
    }

    /**
     * These views are assigned by SelectRefundTypeActivity_ViewBinding, which looks each id up in
     * the layout.
     */
    @BindView(R.id.iv_imageSrc)
    ImageView iv_imageSrc;

    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;

    @BindView(R.id.tv_goods_sub_title)
    TextView tv_goods_sub_title;

    @BindView(R.id.tv_vnum)
    TextView tv_vnum;

    @BindView(R.id.cv_select1)
    CardView cv_select1;

    @BindView(R.id.cv_select2)
    CardView cv_select2;


    @Override
    protected int setLayout() {
        return R.layout.activity_select_refund_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        ToolbarBuilder.with(this).setTitle("选择服务类型").bind();
        String ordersId = getIntent().getStringExtra("ORDERS_ID");
        String ordersGoodsId = getIntent().getStringExtra("ORDERS_GOODS_ID");

        // The first card opens the refund screen with false and the second with true; otherwise
        // the two calls are identical.
        cv_select1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.format with %s turns a missing extra into the text "null" rather than
                // passing null on.
                OrderRefundActivity.singleRefundMoneyGoodsActivity(SelectRefundTypeActivity.this, String.format("%s", ordersId), String.format("%s", ordersGoodsId),false);
            }
        });
        cv_select2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderRefundActivity.singleRefundMoneyGoodsActivity(SelectRefundTypeActivity.this, String.format("%s", ordersId), String.format("%s", ordersGoodsId),true);
            }
        });

        OrdersState ordersState = (OrdersState) getIntent().getSerializableExtra("state");
        // For DaiFaHuo the second card becomes INVISIBLE and keeps its space in the layout, so
        // only the false path is reachable. Any other state, or a missing one, shows the card.
        if (ordersState == OrdersState.DaiFaHuo) {
            cv_select2.setVisibility(View.INVISIBLE);
        } else {
            cv_select2.setVisibility(View.VISIBLE);
        }
        // Runs after the listeners are set, so the cards respond before the item data arrives.
        httpRefundGoods(ordersId, ordersGoodsId);

    }

    @Override
    public BasePresenter<?> setPresenter() {
        // No presenter is used; the network call goes through getApiService() directly.
        return null;
    }

    private void httpRefundGoods(String ordersId, String ordersGoodsId) {

        HashMap<String, String> mapWithToken = new HashMap<>();
        mapWithToken.put("ordersId", ordersId);
        mapWithToken.put("ordersGoodsId", ordersGoodsId);
        // allRefundFlag is always sent as 1 along with the order and item ids.
        mapWithToken.put("allRefundFlag", "1");
        getApiService()
                .refundGoods(mapWithToken)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(SelectRefundTypeActivity.this, getClass(),
                        new DkListener<OrderGoodsRefundBean>() {
                            @Override
                            public void onSuccess(OrderGoodsRefundBean item) {
                                GlideUtils.setImageWithUrl(mContext, item.ordersGoodsVo.imageSrc, iv_imageSrc);
                                tv_goodsName.setText(String.format("%s", item.ordersGoodsVo.goodsName));
                                // Strips the spec label from the text, so a value of 规格：750ml
                                // shows as 750ml.
                                tv_goods_sub_title.setText(String.format("%s", item.ordersGoodsVo.goodsFullSpecs.replace("规格：", "")));
                                // A vnum of 0 hides the badge; any other value is shown with a V
                                // suffix, so 5 becomes 5V.
                                if (item.ordersGoodsVo.vnum == 0) {
                                    tv_vnum.setVisibility(View.GONE);
                                } else {
                                    tv_vnum.setVisibility(View.VISIBLE);
                                    tv_vnum.setText(String.format("%sV", item.ordersGoodsVo.vnum));
                                }
                            }

                            @Override
                            public void onFailure(OrderGoodsRefundBean orderGoodsRefundBean) {
                                // On failure only the server's error text is shown, and the views
                                // keep their layout defaults.
                                DkToastUtils.showToast(orderGoodsRefundBean.error);

                            }
                        }));
    }
}

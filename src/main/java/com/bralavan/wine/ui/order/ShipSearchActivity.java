/*
 * Shows shipment tracking in a web page and answers the page's requests for fresh tracking data.
 * initWebview reads the shipment and order ids from the intent and calls httpShipSeach with
 * isRefresh true. That converts the response into ExpressBean JSON and loads it into Express.html.
 * When the page calls CheckNewExpress over the dsbridge, the same request runs with isRefresh
 * false, and the JSON goes back through that call's CompletionHandler. httpOrdersSubscribe fetches
 * the order's subscription list and reloads the page with the first entry's shipment ids.
 */
package com.bralavan.wine.ui.order;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.base.BaseWebviewActivity;
import com.bralavan.wine.bean.ExpressBean;
import com.bralavan.wine.bean.OrdersSubscribeBean;
import com.bralavan.wine.bean.ShipSearchBean;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class ShipSearchActivity extends BaseWebviewActivity {

    /**
     * These empty defaults are replaced in initWebview by the intent extras, which are null if the
     * intent was not built by startThis.
     */
    String shipSn = "";
    String shipCode = "";
    String ordersId;
    /**
     * Handler from the latest CheckNewExpress call; httpShipSeach copies it when a request starts.
     */
    CompletionHandler<String> mCompletionHandler;
    /**
     * Holds the last subscription response received by httpOrdersSubscribe.
     */
    OrdersSubscribeBean mOrdersSubscribeBean;

    @Override
    public void initWebview() {
        Intent mIntent = getIntent();
        shipSn = mIntent.getStringExtra("shipSn");
        shipCode = mIntent.getStringExtra("shipCode");
        ordersId = mIntent.getStringExtra("ordersId");
        setTitleBg2();
        ToolbarBuilder.with(this).setTitle("查看物流").bind();
        //初始化时刷新
        httpShipSeach(shipSn, shipCode, ordersId, true);
    }

    /**
     * @param mContext
     * @param shipSn   物流订单号
     * @param shipCode 物流公司编码
     * @param ordersId 订单ID
     */
    public static void startThis(Context mContext, String shipSn, String shipCode, String ordersId) {
        Intent mIntent = new Intent(mContext, ShipSearchActivity.class);
        mIntent.putExtra("shipSn", shipSn);
        mIntent.putExtra("shipCode", shipCode);
        mIntent.putExtra("ordersId", ordersId);
        mContext.startActivity(mIntent);
    }

    public void httpShipSeach(String shipSn, String shipCode, String ordersId, boolean isRefresh) {
        // Taken when the request starts, so a later CheckNewExpress replacing the field does not
        // redirect this response. The refresh path does not use it.
        final CompletionHandler<String> handler = mCompletionHandler;
        HashMap<String, String> map = new HashMap<>();
        map.put("shipSn", shipSn);
        map.put("shipCode", shipCode);
        map.put("ordersId", ordersId);
        getApiService().shipSearch(map).compose(BasePresenter.getTransformer()).subscribe
                (new DkSubscriber(mContext, getClass(), new DkListener<ShipSearchBean>() {
                    @Override
                    public void onSuccess(ShipSearchBean shipSearchBean) {
                        // A null bean leaves both the page and the handler untouched.
                        if (shipSearchBean != null) {
                            ExpressBean expressBean = new ExpressBean();
                            List<ExpressBean.ExpressVoListEntity.ExpressVoListEntity1> expressVoList = new ArrayList<>();
                            // Only context and time are copied from each tracking entry into the
                            // structure the page reads.
                            for (int j = 0; j < shipSearchBean.expressVoList.size(); j++) {
                                ExpressBean.ExpressVoListEntity.ExpressVoListEntity1 expressVoListEntity = new ExpressBean.ExpressVoListEntity.ExpressVoListEntity1();
                                expressVoListEntity.context = shipSearchBean.expressVoList.get(j).context;
                                expressVoListEntity.time = shipSearchBean.expressVoList.get(j).time;
                                expressVoList.add(expressVoListEntity);
                            }
                            ExpressBean.ExpressVoListEntity expressVo = new ExpressBean.ExpressVoListEntity();
                            expressVo.expressVoList = expressVoList;
                            expressVo.shipName = shipSearchBean.shipName;
                            expressVo.shipSn = shipSearchBean.shipSn;
                            // Replaces the literal text "null" for the tracking number, not a Java
                            // null, with 无.
                            if ("null".equals(expressVo.shipSn)) {
                                expressVo.shipSn = "无";
                            }
                            expressBean.expressVoList = expressVo;
                            // isSubscribe is always 0 in the JSON this method produces.
                            expressBean.isSubscribe = 0;
                            // Refresh reloads Express.html with the JSON; otherwise the JSON
                            // answers the page's pending CheckNewExpress call.
                            if (isRefresh) {
                                showH5(new Gson().toJson(expressBean), "Express.html");
                            } else {
                                handler.complete(new Gson().toJson(expressBean));
                            }
                        }
                    }

                    @Override
                    public void onFailure(ShipSearchBean shipSearchBean) {
                        // On the bridge path a failure still completes the handler, with null, so
                        // the page's call gets a reply. A refresh failure shows nothing.
                        if (!isRefresh && handler != null) {
                            handler.complete(null);
                        }
                    }
                }));
    }

    public void httpOrdersSubscribe() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", ordersId);
        getApiService().ordersSubscribe(map).compose(BasePresenter.getTransformer()).subscribe
                (new DkSubscriber(mContext, getClass(), new DkListener<OrdersSubscribeBean>() {
                    @Override
                    public void onSuccess(OrdersSubscribeBean ordersSubscribeBean) {
                        mOrdersSubscribeBean = ordersSubscribeBean;
                        // Only the first subscription entry is used; its shipSn and shipCode
                        // reload the page through the refresh path.
                        httpShipSeach(ordersSubscribeBean.ordersSubscribeItemVoList.get(0).shipSn, ordersSubscribeBean.ordersSubscribeItemVoList.get(0).shipCode, ordersId, true);

                    }

                    @Override
                    public void onFailure(OrdersSubscribeBean ordersSubscribeBean) {
                    }
                }));
    }

    /**
     * H5交互
     */
    @JavascriptInterface
    public void CheckNewExpress(Object args, CompletionHandler<String> handler) {
        // Called by the page over the dsbridge. The handler is stored so the request started below
        // captures it and its asynchronous response completes this call's handler.
        mCompletionHandler = handler;
        try {
            // args is read as JSON text. optString gives an empty string for a missing key, and
            // that empty string is then sent as the request parameter.
            JSONObject jsonObject = new JSONObject(args.toString());
            String shipSn = jsonObject.optString("shipSn");
            String shipCode = jsonObject.optString("shipCode");
            String ordersId = jsonObject.optString("ordersId");
            httpShipSeach(shipSn, shipCode, ordersId, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

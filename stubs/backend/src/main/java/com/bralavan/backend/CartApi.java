// Stand-in for the shop server: the cart (a member's cart in ShopState, or the logged-out cart that
// the app keeps itself and sends as cartData), moving goods to the favourites, and store coupons.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.num;
import static com.bralavan.backend.BackendServer.success;
import static com.bralavan.backend.BackendServer.datas;
import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the cart, favourite and store-coupon routes, finding the caller from the token header. A
 * signed-in member's cart lines and coupon claims live in the shared ShopState. A signed-out
 * caller sends the whole cart as cartData, a JSON object of goods id to count, which is priced or
 * trimmed and sent back but never stored. A token that matches no member gets 401 from the cart
 * list. The list groups lines by store: goods with stock above zero go in the valid list, and
 * sold-out or unknown goods, the latter under store 0, go in the invalid one.
 */
final class CartApi {

    static void register(BackendServer s) {
        // BaseResponseBean<ShopCartListResponse.DatasEntity>; logged out, the goods of cartData
        // ({goodsId: buyNum}) are priced, each under its goods id as cartId
        s.on("POST", "/cart/list", r -> {
            ShopState.Member m = signedIn(r);
            String token = r.headers.getFirst("token");
            if (m == null && token != null && !token.isEmpty()) return failed("401", "登录已失效，请重新登录");
            List<int[]> lines = new ArrayList<>();
            if (m != null) {
                for (ShopState.CartLine l : r.state.cart(m.memberId)) lines.add(new int[]{l.cartId, l.goodsId, l.buyNum});
            } else if (r.str("cartData") != null) {
                for (Map.Entry<String, JsonElement> e : offline(r).entrySet()) {
                    int id = Integer.parseInt(e.getKey());
                    lines.add(new int[]{id, id, e.getValue().getAsInt()});
                }
            }
            Map<Integer, Map<String, Object>> valid = new LinkedHashMap<>(), invalid = new LinkedHashMap<>();
            for (int[] l : lines) {
                JsonObject g = goods(r, l[1]);
                boolean ok = g != null && g.get("stock").getAsInt() > 0;
                addItem(r, m, ok ? valid : invalid, g, l);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("cartStoreVoList", new ArrayList<>(valid.values()));
            d.put("cartStoreVoListInValid", new ArrayList<>(invalid.values()));
            return datas(d);
        });
        // cartId, buyNum: the answer body is not read by the app
        s.on("POST", "/cart/edit", r -> {
            ShopState.Member m = signedIn(r);
            if (m == null) return failed("401", "请先登录");
            int num = num(r.str("buyNum"));
            for (ShopState.CartLine l : r.state.cart(m.memberId)) {
                if (l.cartId == num(r.str("cartId"))) {
                    if (num < 1) return failed("400", "购买数量不能小于1");
                    l.buyNum = num;
                    return datas(success());
                }
            }
            return failed("400", "购物车中没有该商品");
        });
        // cartId "12,15" (a trailing comma allowed); logged out, cartData is the local cart and
        // what is left of it comes back in cartData (DeleteCartBean)
        s.on("POST", "/cart/del/batch/sku", r -> {
            List<String> ids = new ArrayList<>(Arrays.asList(String.valueOf(r.str("cartId")).split(",")));
            ids.removeIf(String::isEmpty);
            ShopState.Member m = signedIn(r);
            if (m == null && r.str("cartData") != null) {
                JsonObject left = offline(r);
                for (String id : ids) left.remove(id);
                Map<String, Object> d = success();
                d.put("cartData", left.toString());
                return datas(d);
            }
            if (m == null) return failed("401", "请先登录");
            if (ids.isEmpty() || !r.state.cart(m.memberId).removeIf(l -> ids.contains(String.valueOf(l.cartId)))) {
                return failed("400", "请选择您要删除的商品");
            }
            return datas(success());
        });
        // commonId
        s.on("POST", "/member/goods/favorite/add", r -> {
            ShopState.Member m = signedIn(r);
            if (m == null) return failed("401", "请先登录");
            int commonId = num(r.str("commonId"));
            if (goods(r, commonId) == null) return failed("400", "商品不存在");
            List<Integer> fav = r.state.favoriteGoods.computeIfAbsent(m.memberId, k -> new ArrayList<>());
            if (!fav.contains(commonId)) fav.add(commonId);
            return datas(success());
        });
        // BaseResponseBeanV1<ArrayList<CouponListBean>>: receive is true while the member may claim it
        s.on("GET", "/v1/store/{storeId}/coupon", r -> {
            ShopState.Member m = signedIn(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (ShopState.CouponTemplate t : templates(r, num(r.args.get(0)))) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("templateId", t.templateId);
                c.put("templatePrice", plain(t.templatePrice));
                c.put("limitAmount", plain(t.limitAmount));
                c.put("useStartTime", t.useStartTime);
                c.put("useEndTime", t.useEndTime);
                c.put("receive", m == null || !t.claimedBy.contains(m.memberId));
                out.add(c);
            }
            return ok(out);
        });
        // RequestCouponBody {templateId}
        s.on("POST", "/v1/store/receive-coupon", r -> {
            ShopState.Member m = r.member();
            for (ShopState.CouponTemplate t : r.state.couponTemplates) {
                if (t.templateId != num(r.str("templateId"))) continue;
                if (t.claimedBy.contains(m.memberId)) throw fail("400", "您已领取过该优惠券");
                t.claimedBy.add(m.memberId);
                Map<String, Object> res = ok(null);
                res.put("msg", "领取成功");
                return res;
            }
            throw fail("400", "优惠券不存在");
        });
    }

    /** The member of the token header, or null. */
    private static ShopState.Member signedIn(BackendServer.Req r) {
        return r.state.byToken(r.headers.getFirst("token"));
    }

    private static JsonObject offline(BackendServer.Req r) {
        try {
            return JsonParser.parseString(r.str("cartData")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail("400", "cartData 格式错误");
        }
    }

    /** Adds one cart line to its store (a new store entry the first time), one SPU per goods. */
    private static void addItem(BackendServer.Req r, ShopState.Member m, Map<Integer, Map<String, Object>> stores, JsonObject g, int[] l) {
        int storeId = g == null ? 0 : g.get("storeId").getAsInt();
        Map<String, Object> store = stores.get(storeId);
        if (store == null) {
            store = new LinkedHashMap<>();
            store.put("storeId", storeId);
            store.put("storeName", storeName(r, storeId));
            store.put("conformList", new ArrayList<>());
            List<Object> vouchers = new ArrayList<>();
            for (ShopState.CouponTemplate t : templates(r, storeId)) {
                if (m == null || !t.claimedBy.contains(m.memberId)) vouchers.add(Collections.singletonMap("templateId", t.templateId));
            }
            store.put("voucherTemplateVoList", vouchers);
            store.put("cartSpuVoList", new ArrayList<>());
            stores.put(storeId, store);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("cartId", l[0]);
        item.put("goodsId", l[1]);
        item.put("commonId", l[1]);
        item.put("buyNum", l[2]);
        if (g != null) {
            item.put("goodsName", g.get("goodsName").getAsString());
            item.put("goodsFullSpecs", g.has("specs") ? g.get("specs").getAsString() : "");
            item.put("imageSrc", g.has("imageSrc") ? g.get("imageSrc").getAsString() : "");
            item.put("appPrice0", g.get("price").getAsDouble());
            item.put("goodsStorage", g.get("stock").getAsInt());
            item.put("vnum", g.has("vnum") ? g.get("vnum").getAsDouble() : 0);
        }
        item.put("batchNum0", 1);
        item.put("goodsModal", 1);
        Map<String, Object> spu = new LinkedHashMap<>();
        spu.put("cartItemVoList", new ArrayList<>(Arrays.asList(item)));
        @SuppressWarnings("unchecked")
        List<Object> spus = (List<Object>) store.get("cartSpuVoList");
        spus.add(spu);
    }

    private static JsonObject goods(BackendServer.Req r, int goodsId) {
        if (!r.state.catalogue.has("goods")) return null;
        for (JsonElement e : r.state.catalogue.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goodsId").getAsInt() == goodsId) return e.getAsJsonObject();
        }
        return null;
    }

    private static String storeName(BackendServer.Req r, int storeId) {
        if (r.state.catalogue.has("stores")) {
            for (JsonElement e : r.state.catalogue.getAsJsonArray("stores")) {
                JsonObject st = e.getAsJsonObject();
                if (st.get("storeId").getAsInt() == storeId) return st.get("storeName").getAsString();
            }
        }
        return "失效宝贝";
    }

    private static List<ShopState.CouponTemplate> templates(BackendServer.Req r, int storeId) {
        List<ShopState.CouponTemplate> out = new ArrayList<>();
        for (ShopState.CouponTemplate t : r.state.couponTemplates) if (t.storeId == storeId) out.add(t);
        return out;
    }

    private static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** A BaseResponseBean failure: the message in datas.error, which the cart shows. */
    private static Map<String, Object> failed(String code, String msg) {
        Map<String, Object> m = datas(null);
        m.put("code", code);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("error", msg);
        m.put("datas", d);
        return m;
    }
}

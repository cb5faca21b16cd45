// Stand-in for the shop server: the search screen's hot words and the store search (stores of the
// catalogue by name), and the all-stores page's recommended and hot stores.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.list;
import static com.bralavan.backend.BackendServer.text;
import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SearchApi {

    static void register(BackendServer s) {
        // BaseResponseBean<HotWordBean>: the shop's hot words
        s.on("GET", "/search/default/keyword", r -> {
            List<String> words = new ArrayList<>();
            if (r.state.catalogue.has("hotWords")) for (JsonElement e : r.state.catalogue.getAsJsonArray("hotWords")) words.add(e.getAsString());
            Map<String, Object> hot = new LinkedHashMap<>();
            hot.put("keywordList", words);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", "200");
            m.put("datas", hot);
            return m;
        });
        // BaseResponseBeanV1<SearchResponse>: the stores whose name holds storeName, a page of size
        s.on("GET", "/v1/store", r -> {
            String name = r.str("storeName");
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonObject st : list(r, "stores")) if (name == null || st.get("storeName").getAsString().contains(name)) found.add(bean(r, st));
            int page = num(r.str("page"), 1), size = num(r.str("size"), 20);
            if (page < 1 || size < 1) throw fail("400", "分页参数错误");
            int from = Math.min(found.size(), (page - 1) * size);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("content", new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
            return ok(body);
        });
        // BaseResponseBeanV1<StoreRecommandResponse>: every store as recommended, the ones with
        // the most goods first as hot
        s.on("GET", "/v1/store/more-recommend", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (JsonObject st : list(r, "stores")) all.add(bean(r, st));
            List<Map<String, Object>> hot = new ArrayList<>(all);
            hot.sort(Comparator.comparingInt(m -> -(Integer) m.get("goodsCount")));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("recommendStore", all);
            body.put("hotStore", hot.subList(0, Math.min(3, hot.size())));
            return ok(body);
        });
    }

    /** A store in the shape of SearchResponse.ContentBean / StoreRecommandResponse.StoreBean. */
    private static Map<String, Object> bean(BackendServer.Req r, JsonObject st) {
        int id = st.get("storeId").getAsInt();
        int goods = 0;
        for (JsonElement g : r.state.catalogue.getAsJsonArray("goods")) if (g.getAsJsonObject().get("storeId").getAsInt() == id) goods++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("storeId", id);
        m.put("storeName", st.get("storeName").getAsString());
        m.put("storeCollect", st.has("collect") ? st.get("collect").getAsInt() : 0);
        m.put("storeAvatarUrl", text(st, "image"));
        m.put("storeBannerUrl", text(st, "banner"));
        m.put("storeSeoDescription", text(st, "desc"));
        m.put("goodsCount", goods);
        return m;
    }

    private static int num(String s, int dflt) {
        if (s == null) return dflt;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw fail("400", "参数错误: " + s);
        }
    }
}

// Stand-in for the shop server: what the home and category tabs read from the catalogue (banner,
// category tree, category tabs, selection, cloud-warehouse and digital stores, the cart count) and
// the goods of a category.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.page;
import static com.bralavan.backend.BackendServer.list;
import static com.bralavan.backend.BackendServer.data;
import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds GET routes on the given server, each one reading the catalogue lists (categories, goods,
 * stores, banners) through list and reshaping the records into insertion-ordered maps under the
 * field names the app's beans read. Categories carry a parentId; children filters one level, tree
 * recurses on each child's id to nest categoryList, and goodsUnder collects a subtree by appending
 * child ids to the same list it is walking and then keeps the goods whose categoryId is in it.
 * Every numeric request parameter goes through num, so a missing or non-numeric one ends in fail
 * with code 400. The goods search merges comma-separated categories without duplicates, filters by
 * name substring, optionally sorts by price, then pages.
 */
final class HomeApi {

    static void register(BackendServer s) {
        // BaseResponseBean<CategoryResponseBean>: the tree, each level in categoryList
        s.on("GET", "/category/list", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", "200");
            m.put("datas", tree(r, 0));
            return m;
        });
        // BaseUpdateDataBean<CategoryBean>
        s.on("GET", "/category/{id}", r -> data(category(r, num(r.args.get(0)))));
        // HomeCategoryTabBean list: the top-level categories
        s.on("GET", "/v1/index/category/tab", r -> data(children(r, 0)));
        // HomeLabelBean list: the top-level categories as selection labels
        s.on("GET", "/v1/index/selection/category", r -> data(children(r, 0)));
        // HomeSelectionInfo list: one page of the goods under the category
        s.on("GET", "/v1/index/selection/info", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject g : page(goodsUnder(r, num(r.str("categoryId"))), num(r.str("page")), num(r.str("pageSize")))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("commonId", g.get("goodsId").getAsInt());
                m.put("goodsName", g.get("goodsName").getAsString());
                m.put("goodsPrice", g.get("price").getAsDouble());
                m.put("imageUrl", str(g, "image"));
                out.add(m);
            }
            return data(out);
        });
        // BaseUpdateDataBean<Int>: how many goods the signed-in member's cart holds
        s.on("GET", "/v1/index-v3/car-count", r -> {
            int n = 0;
            for (ShopState.CartLine l : r.state.cart(r.member().memberId)) n += l.buyNum;
            return data(n);
        });
        // BaseUpdateDataBean<HomeBanner>: the home banner's pages, each with its link
        s.on("GET", "/activity/advertising/find", r -> {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("bannerList", list(r, "banners"));
            return data(banner);
        });
        // Home3WarehouseBean / DigitalStoreBean lists: the stores of that kind with their goods
        s.on("GET", "/v1/index-v3/cloud-warehouse", r -> data(stores(r, "warehouse")));
        s.on("GET", "/v1/index-v3/digital-store", r -> data(stores(r, "digital")));
        // BaseResponseBeanV1<SearchResponse>: goods by categoryId (its whole subtree) and/or
        // goodsName, a page of size, sorted by sort ("goodsPrice,asc"...)
        s.on("GET", "/v1/goods", r -> {
            String cat = r.str("categoryId"), name = r.str("goodsName"), sort = r.str("sort");
            // categoryId may name several categories, comma-separated (the search drawer's choice)
            List<JsonObject> found = cat == null ? all(r) : new ArrayList<>();
            if (cat != null) for (String c : cat.split(",")) for (JsonObject g : goodsUnder(r, num(c))) if (!found.contains(g)) found.add(g);
            if (name != null) found.removeIf(g -> !g.get("goodsName").getAsString().contains(name));
            if (sort != null && sort.startsWith("goodsPrice")) {
                Comparator<JsonObject> c = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
                found.sort(sort.endsWith("desc") ? c.reversed() : c);
            }
            List<Map<String, Object>> content = new ArrayList<>();
            for (JsonObject g : page(found, num(r.str("page")), num(r.str("size")))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("commonId", g.get("goodsId").getAsString());
                m.put("goodsName", g.get("goodsName").getAsString());
                m.put("goodsPrice", g.get("price").getAsDouble());
                m.put("vnum", g.has("vnum") ? g.get("vnum").getAsDouble() : -1);
                m.put("goodsSaleNum", g.has("sales") ? g.get("sales").getAsInt() : 0);
                m.put("imageSrc", str(g, "image"));
                m.put("storeId", g.get("storeId").getAsInt());
                content.add(m);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("content", content);
            return ok(body);
        });
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            throw fail("400", "参数错误: " + s);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<JsonObject> all(BackendServer.Req r) {
        return list(r, "goods");
    }

    /** A category in the shape the app's category beans read. */
    private static Map<String, Object> bean(JsonObject c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("categoryId", c.get("id").getAsInt());
        m.put("categoryName", c.get("name").getAsString());
        m.put("parentId", c.get("parentId").getAsInt());
        m.put("appImageUrl", str(c, "image"));
        m.put("specialImageUrl", str(c, "image"));
        return m;
    }

    private static List<Map<String, Object>> children(BackendServer.Req r, int parentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : list(r, "categories")) if (c.get("parentId").getAsInt() == parentId) out.add(bean(c));
        return out;
    }

    /** {categoryList: [...]} with every level's children nested under it. */
    private static Map<String, Object> tree(BackendServer.Req r, int parentId) {
        List<Map<String, Object>> level = children(r, parentId);
        for (Map<String, Object> c : level) c.put("categoryList", tree(r, (Integer) c.get("categoryId")).get("categoryList"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("categoryList", level);
        return m;
    }

    private static Map<String, Object> category(BackendServer.Req r, int id) {
        for (JsonObject c : list(r, "categories")) if (c.get("id").getAsInt() == id) return bean(c);
        throw fail("404", "分类不存在");
    }

    /** The goods whose category is id or lies below it. */
    private static List<JsonObject> goodsUnder(BackendServer.Req r, int id) {
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++)
            for (JsonObject c : list(r, "categories")) if (c.get("parentId").getAsInt() == ids.get(i)) ids.add(c.get("id").getAsInt());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : all(r)) if (ids.contains(g.get("categoryId").getAsInt())) out.add(g);
        return out;
    }

    private static List<Map<String, Object>> stores(BackendServer.Req r, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject st : list(r, "stores")) {
            if (!kind.equals(str(st, "kind"))) continue;
            int id = st.get("storeId").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("storeId", id);
            m.put("storeName", st.get("storeName").getAsString());
            m.put("storeAvatarUrl", str(st, "image"));
            m.put("storeDesc", str(st, "desc"));
            List<Map<String, Object>> products = new ArrayList<>();
            for (JsonObject g : all(r)) {
                if (g.get("storeId").getAsInt() != id) continue;
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("commonId", g.get("goodsId").getAsInt());
                p.put("goodsName", g.get("goodsName").getAsString());
                p.put("goodsPrice", g.get("price").getAsDouble());
                p.put("imageUrl", str(g, "image"));
                products.add(p);
            }
            m.put("productList", products);
            out.add(m);
        }
        return out;
    }
}

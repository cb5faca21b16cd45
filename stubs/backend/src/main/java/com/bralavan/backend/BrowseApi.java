// Stand-in for the shop server: special (promo) pages built from the catalogue, the platform's and
// stores', flash-sale sessions and their goods, and the shared articles (categories, lists, detail,
// likes, share QR).
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.list;
import static com.bralavan.backend.BackendServer.datas;
import static com.bralavan.backend.BackendServer.data;
import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BrowseApi {

    static void register(BackendServer s) {
        // BaseResponseBean<SpecialResponse>: the page's title and its modules
        s.on("POST", "/special", r -> {
            JsonObject sp = find(r, "specials", "specialId", num(r.str("specialId")));
            if (sp == null) throw fail("404", "专题不存在");
            Map<String, Object> special = new LinkedHashMap<>();
            special.put("specialDesc", sp.get("specialDesc").getAsString());
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("special", special);
            page.put("itemList", items(r, sp));
            return datas(page);
        });
        // BaseUpdateDataBean<StoreSpecialBean>: a store's special page (a special that names its store)
        s.on("GET", "/store/special", r -> {
            JsonObject sp = find(r, "specials", "specialId", num(r.str("specialId")));
            if (sp == null || !sp.has("storeId")) throw fail("404", "专题不存在");
            Map<String, Object> special = new LinkedHashMap<>();
            special.put("specialId", sp.get("specialId").getAsInt());
            special.put("storeId", sp.get("storeId").getAsInt());
            special.put("specialDesc", sp.get("specialDesc").getAsString());
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("special", special);
            page.put("itemList", items(r, sp));
            return data(page);
        });
        // BaseResponseBean<SeckillBean>: the sessions not yet over, with their times and state
        s.on("POST", "/seckill", r -> {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            List<Map<String, Object>> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonObject sc : list(r, "seckill")) {
                long start = at(r, sc, "startMinutes"), end = at(r, sc, "endMinutes");
                if (end <= now) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("scheduleId", sc.get("scheduleId").getAsInt());
                m.put("scheduleStateText", now < start ? "即将开场" : "抢购中");
                m.put("startTime", f.format(new Date(start)));
                m.put("endTime", f.format(new Date(end)));
                list.add(m);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("seckillScheduleList", list);
            return datas(body);
        });
        // BaseResponseBeanV1<SeckillGoodsBean>: a session's goods, their flash price and sales
        s.on("GET", "/v1/seckill/goods", r -> {
            JsonObject sc = find(r, "seckill", "scheduleId", num(r.str("seckillId")));
            if (sc == null) throw fail("404", "秒杀场次不存在");
            boolean started = at(r, sc, "startMinutes") <= System.currentTimeMillis();
            List<Map<String, Object>> content = new ArrayList<>();
            for (JsonElement e : sc.getAsJsonArray("goods")) {
                JsonObject sg = e.getAsJsonObject();
                int sold = sg.get("sold").getAsInt(), stock = sg.get("stock").getAsInt();
                Map<String, Object> m = goods(goodsById(r, sg.get("goodsId").getAsInt()));
                m.put("seckillGoodsPrice", sg.get("price").getAsDouble());
                m.put("goodsSaleNum", sold);
                m.put("scheduleState", !started ? 0 : sold >= stock ? 2 : 1);
                m.put("salesPercentage", stock == 0 ? 100 : sold * 100 / stock);
                content.add(m);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("content", content);
            return ok(body);
        });
        // FeaturedArticlesCategoryBean
        s.on("GET", "/v1/shareArticle/categoryList", r -> ok(list(r, "articleCategories")));
        // ArticlesListBean: one page of a category's articles; likesFlag for the signed-in member
        s.on("GET", "/v1/shareArticle/list", r -> {
            int cat = num(r.str("categoryId"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : list(r, "articles")) if (a.get("categoryId").getAsInt() == cat) found.add(a);
            return articlePage(r, found);
        });
        // ArticlesListBean: the newest articles of every category
        s.on("GET", "/v1/shareArticle/new/list", r -> {
            List<JsonObject> found = list(r, "articles");
            found.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            return articlePage(r, found);
        });
        // FearturedArticlesDetailBean: the article and the others of its category
        s.on("GET", "/v1/shareArticle/detail/{articleId}", r -> {
            JsonObject a = find(r, "articles", "articleId", num(r.args.get(0)));
            if (a == null) throw fail("404", "文章不存在");
            List<Map<String, Object>> more = new ArrayList<>();
            for (JsonObject o : list(r, "articles"))
                if (o != a && o.get("categoryId").equals(a.get("categoryId"))) more.add(article(r, o, null));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("article", article(r, a, null));
            body.put("tuiJianlist", more);
            return ok(body);
        });
        // BaseUpdateDataBean<String>: likes the article for the member, or takes the like back;
        // Data is the new number of likes
        s.on("POST", "/v1/shareArticle/likes/{articleId}", r -> {
            int id = num(r.args.get(0));
            JsonObject a = find(r, "articles", "articleId", id);
            if (a == null) throw fail("404", "文章不存在");
            Integer member = r.member().memberId;
            List<Integer> likedBy = r.state.articleLikes.computeIfAbsent(id, k -> new ArrayList<>());
            if (!likedBy.remove(member)) likedBy.add(member);
            return data(String.valueOf(likes(r, a)));
        });
        // The article's share QR as a PNG: a link to the decode endpoint whose data token stands for
        // the article's wine:// link
        s.on("GET", "/v1/qr/shareArticle/{articleId}", r -> {
            JsonObject a = find(r, "articles", "articleId", num(r.args.get(0)));
            if (a == null) throw fail("404", "文章不存在");
            String token = r.state.qrToken("wine://share-article?categoryId=" + a.get("categoryId").getAsInt() + "&articleId=" + a.get("articleId").getAsInt());
            return StoreApi.png("http://" + r.headers.getFirst("Host") + "/v1/qr/decode?data=" + token);
        });
    }

    /**
     * The modules of a special page or a decorated store as StoreItemListBean, each module's
     * content (itemData) a JSON string: ads as they are, goods looked up in the catalogue; storeId
     * that of the page's store, if it names one.
     */
    static List<Map<String, Object>> items(BackendServer.Req r, JsonObject page) {
        List<Map<String, Object>> items = new ArrayList<>();
        if (!page.has("modules")) return items;
        for (JsonElement e : page.getAsJsonArray("modules")) {
            JsonObject mod = e.getAsJsonObject();
            Object content;
            if (mod.has("goodsIds")) {
                List<Map<String, Object>> goods = new ArrayList<>();
                for (JsonElement id : mod.getAsJsonArray("goodsIds")) goods.add(goods(goodsById(r, id.getAsInt())));
                if (mod.has("category")) {
                    Map<String, Object> g1 = new LinkedHashMap<>();
                    g1.put("category", mod.get("category").getAsString());
                    g1.put("goodsList", goods);
                    content = g1;
                } else content = goods;
            } else content = mod.get("ads");
            Map<String, Object> item = new LinkedHashMap<>();
            if (page.has("storeId")) item.put("storeId", page.get("storeId").getAsInt());
            item.put("itemType", mod.get("itemType").getAsString());
            item.put("itemData", BackendServer.GSON.toJson(content));
            items.add(item);
        }
        return items;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            throw fail("400", "参数错误: " + s);
        }
    }

    private static JsonObject find(BackendServer.Req r, String key, String idField, int id) {
        for (JsonObject o : list(r, key)) if (o.get(idField).getAsInt() == id) return o;
        return null;
    }

    private static JsonObject goodsById(BackendServer.Req r, int goodsId) {
        JsonObject g = find(r, "goods", "goodsId", goodsId);
        if (g == null) throw fail("404", "商品不存在: " + goodsId);
        return g;
    }

    /** A catalogue goods in the shape of SpecialResponse.ItemTypeGoods / SeckillGoodsBean.ContentBean. */
    private static Map<String, Object> goods(JsonObject g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("commonId", g.get("goodsId").getAsInt());
        m.put("goodsName", g.get("goodsName").getAsString());
        m.put("goodsPrice", g.get("price").getAsDouble());
        m.put("vnum", g.has("vnum") ? g.get("vnum").getAsDouble() : 0);
        m.put("imageUrl", g.has("image") ? g.get("image").getAsString() : "");
        return m;
    }

    /** A session's start or end: minutes from when the shop started. */
    private static long at(BackendServer.Req r, JsonObject schedule, String key) {
        return r.state.seckillBase + schedule.get(key).getAsLong() * 60_000;
    }

    private static int likes(BackendServer.Req r, JsonObject a) {
        List<Integer> likedBy = r.state.articleLikes.get(a.get("articleId").getAsInt());
        return a.get("likes").getAsInt() + (likedBy == null ? 0 : likedBy.size());
    }

    /** An article as ArticlesBean / ArticleBean read it; likesFlag only for a known member. */
    private static Map<String, Object> article(BackendServer.Req r, JsonObject a, Integer memberId) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"articleId", "categoryId", "title", "secTitle", "createTime", "content"}) m.put(k, a.get(k));
        m.put("titleImageUrl", "");
        m.put("titleLargeImageUrl", "");
        m.put("commentsNumber", a.get("comments").getAsInt());
        m.put("likesNumber", likes(r, a));
        List<Integer> likedBy = r.state.articleLikes.get(a.get("articleId").getAsInt());
        m.put("likesFlag", memberId != null && likedBy != null && likedBy.contains(memberId));
        return m;
    }

    /** ArticlesListBean: page (1-based) of pageSize from the found articles. */
    private static Map<String, Object> articlePage(BackendServer.Req r, List<JsonObject> found) {
        int page = num(r.str("page")), size = num(r.str("pageSize"));
        if (page < 1 || size < 1) throw fail("400", "分页参数错误");
        Integer memberId = null;
        try {
            memberId = r.member().memberId;
        } catch (BackendServer.ApiError signedOut) {
            // the list is public; only likesFlag needs the member
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) out.add(article(r, found.get(i), memberId));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("currPage", page);
        p.put("pageSize", size);
        p.put("totalCount", found.size());
        p.put("totalPage", (found.size() + size - 1) / size);
        p.put("list", out);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("page", p);
        return ok(body);
    }
}

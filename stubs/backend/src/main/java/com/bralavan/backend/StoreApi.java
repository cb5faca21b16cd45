// Stand-in for the shop server: store pages (info, labels, goods, certificate, share QR and its
// decoding, shelving onto the member's V-shop), the furniture cloud warehouse, and the daily
// sign-in with its task bonuses.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.text;
import static com.bralavan.backend.BackendServer.page;
import static com.bralavan.backend.BackendServer.list;
import static com.bralavan.backend.BackendServer.data;
import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class StoreApi {
    /** The salt the app appends before hashing the activity requests (utils/Md5Utils). */
    private static final String SALT = "salt:uni-activity";

    static void register(BackendServer s) {
        // BaseUpdateDataBean<MerchantStoreInfo>; favourite state for the signed-in member
        s.on("GET", "/v1/store/v2/{storeId}", r -> data(info(r, store(r, r.args.get(0)))));
        // MyLabel lists: a store's labels are the categories of its goods; v2 starts with "全部" (id 0)
        s.on("GET", "/v1/store/{storeId}/label/v2", r -> {
            List<Map<String, Object>> labels = labels(r, store(r, r.args.get(0)));
            labels.add(0, label(0, "全部"));
            return data(labels);
        });
        s.on("GET", "/v1/store/{storeId}/label", r -> ok(labels(r, store(r, r.args.get(0)))));
        // BaseResponseBeanV1<SearchResponse>: a page of the store's goods, narrowed by labelId
        // (repeatable), goodsName, price and V bounds, sorted by sort ("goodsPrice,desc"...)
        s.on("GET", "/v1/store/{storeId}/goods", r -> {
            int storeId = store(r, r.args.get(0)).get("storeId").getAsInt();
            List<Integer> labelIds = new ArrayList<>();
            if (r.query != null) for (String p : r.query.split("&")) if (p.startsWith("labelId=")) labelIds.add(num(p.substring(8)));
            labelIds.remove(Integer.valueOf(0));
            String name = r.str("goodsName");
            double low = dbl(r.str("lowestPrice"), -1), high = dbl(r.str("highestPrice"), Double.MAX_VALUE);
            double lowV = dbl(r.str("lowestv"), -1), highV = dbl(r.str("highestv"), Double.MAX_VALUE);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : list(r, "goods")) {
                double price = g.get("price").getAsDouble(), v = g.has("vnum") ? g.get("vnum").getAsDouble() : 0;
                if (g.get("storeId").getAsInt() != storeId || price < low || price > high || v < lowV || v > highV) continue;
                if (!labelIds.isEmpty() && !labelIds.contains(g.get("categoryId").getAsInt())) continue;
                if (name != null && !g.get("goodsName").getAsString().contains(name)) continue;
                found.add(g);
            }
            String sort = r.str("sort");
            if (sort != null && sort.contains(",")) {
                String field = sort.substring(0, sort.indexOf(','));
                Comparator<JsonObject> c = Comparator.comparingDouble(g -> field.equals("goodsPrice") ? g.get("price").getAsDouble()
                        : field.equals("vnum") ? (g.has("vnum") ? g.get("vnum").getAsDouble() : 0)
                        : field.equals("goodsSaleNum") ? (g.has("sales") ? g.get("sales").getAsDouble() : 0) : g.get("goodsId").getAsDouble());
                found.sort(sort.endsWith("desc") ? c.reversed() : c);
            }
            ShopState.Member m = signedIn(r);
            List<Map<String, Object>> content = new ArrayList<>();
            for (JsonObject g : page(found, num(def(r.str("page"), "1")), num(def(r.str("size"), "10")))) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("commonId", g.get("goodsId").getAsString());
                b.put("goodsName", g.get("goodsName").getAsString());
                b.put("goodsPrice", g.get("price").getAsDouble());
                b.put("vnum", g.has("vnum") ? g.get("vnum").getAsDouble() : -1);
                b.put("goodsSaleNum", g.has("sales") ? g.get("sales").getAsInt() : 0);
                b.put("imageSrc", text(g, "image"));
                b.put("storeId", storeId);
                b.put("inStore", m != null && shelved(r, m, g.get("goodsId").getAsInt()) != null);
                content.add(b);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("content", content);
            return ok(body);
        });
        // BaseUpdateDataBean<StoreCertificateInfoBean>
        s.on("GET", "/v1/store/certificate/{storeId}", r -> {
            JsonObject st = store(r, r.args.get(0));
            if (text(st, "licenceImage").isEmpty()) throw fail("404", "暂无证件信息");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("companyName", text(st, "companyName"));
            c.put("businessLicenceNumber", text(st, "licenceNumber"));
            c.put("legalName", text(st, "legalName"));
            c.put("businessLicenceImage", text(st, "licenceImage"));
            return data(c);
        });
        // The store's share QR as a PNG: a link to the decode endpoint whose data token stands for
        // the store's wine:// link
        s.on("GET", "/v1/qr/store/{storeId}", r -> {
            // a cloud store (UNI02) has no catalogue page: its code stands for its web address
            ShopState.Uni02Store cloud = null;
            for (ShopState.Uni02Store u : r.state.uni02Stores) if (String.valueOf(u.storeId).equals(r.args.get(0))) cloud = u;
            String token = r.state.qrToken(cloud != null ? StoreManageApi.pcUrl(r, cloud)
                    : "wine://store-detail?storeId=" + store(r, r.args.get(0)).get("storeId").getAsInt() + "&shareFor=1");
            return png("http://" + r.headers.getFirst("Host") + "/v1/qr/decode?data=" + token);
        });
        // DecodeECBForNetBean: the link behind a QR code this server handed out
        s.on("GET", "/v1/qr/decode", r -> {
            String link = r.str("data") == null ? null : r.state.qrLinks.get(r.str("data"));
            if (link == null) throw fail("400", "二维码内容无效");
            return ok(link);
        });
        // BaseResponseBeanV1<ArrayList<MyLabel>>: the labels of the member's V-shop
        s.on("GET", "/v1/member/store/label", r -> ok(r.state.vShopLabels.getOrDefault(r.member().memberId, new ArrayList<>())));
        // MemberStoreLabelAddRequest {name}
        s.on("POST", "/v1/member/store/label", r -> {
            String name = r.str("name") == null ? "" : r.str("name").trim();
            if (name.isEmpty()) throw fail("400", "请输入分类名称");
            List<ShopState.VShopLabel> labels = r.state.vShopLabels.computeIfAbsent(r.member().memberId, k -> new ArrayList<>());
            for (ShopState.VShopLabel l : labels) if (l.name.equals(name)) throw fail("400", "分类已存在");
            ShopState.VShopLabel l = new ShopState.VShopLabel();
            l.id = ++r.state.vShopNextLabelId;
            l.name = name;
            labels.add(l);
            Map<String, Object> res = ok(null);
            res.put("msg", "添加成功");
            return res;
        });
        // Shelves {goodsCommonId, labelId}: only a member with real name checked (isReal 1) may shelve
        s.on("POST", "/v1/member/store/goods/shelves", r -> {
            ShopState.Member m = r.member();
            if (m.isReal != 1) throw fail("400", "当前未实名认证，请先认证");
            int goodsId = num(r.str("goodsCommonId")), labelId = num(r.str("labelId"));
            if (goods(r, goodsId) == null) throw fail("400", "商品不存在");
            boolean own = false;
            for (ShopState.VShopLabel l : r.state.vShopLabels.getOrDefault(m.memberId, new ArrayList<>())) own |= l.id == labelId;
            if (!own) throw fail("400", "分类不存在");
            if (shelved(r, m, goodsId) != null) throw fail("400", "该商品已上架");
            ShopState.ShelvedGoods sg = new ShopState.ShelvedGoods();
            sg.goodsCommonId = goodsId;
            sg.labelId = labelId;
            r.state.vShopGoods.computeIfAbsent(m.memberId, k -> new ArrayList<>()).add(sg);
            Map<String, Object> res = ok(null);
            res.put("msg", "上架成功");
            return res;
        });
        // BaseUpdateDataBean<CloudStoreList<CloudStoreBean>>: the cloud warehouse's stores
        s.on("GET", "/v2/api/cloudStore/list/{cloudStoreId}", r -> {
            List<Map<String, Object>> stores = new ArrayList<>();
            for (JsonObject st : list(r, "stores")) {
                if (!"warehouse".equals(text(st, "kind"))) continue;
                List<String> cats = new ArrayList<>();
                for (Map<String, Object> l : labels(r, st)) cats.add((String) l.get("name"));
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("storeId", st.get("storeId").getAsInt());
                b.put("storeZy", String.join("、", cats));
                b.put("storeName", st.get("storeName").getAsString());
                b.put("storeLogo", text(st, "image"));
                b.put("cloudDomain", text(st, "domain"));
                stores.add(b);
            }
            return data(cloudPage(stores, r));
        });
        // BaseUpdateDataBean<CloudStoreList<CloudStoreGoodsBean>>: the warehouse stores' goods;
        // store is the sort: 1/2 V, 3/4 newest (0 too), 5/6 price, 7/8 sales, ascending/descending
        s.on("GET", "/v2/api/cloudStore/goods/list", r -> {
            List<Integer> storeIds = new ArrayList<>();
            for (JsonObject st : list(r, "stores")) if ("warehouse".equals(text(st, "kind"))) storeIds.add(st.get("storeId").getAsInt());
            List<Map<String, Object>> goods = new ArrayList<>();
            for (JsonObject g : list(r, "goods")) {
                if (!storeIds.contains(g.get("storeId").getAsInt())) continue;
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("commonId", g.get("goodsId").getAsInt());
                b.put("goodsName", g.get("goodsName").getAsString());
                b.put("goodsPrice", g.get("price").getAsDouble());
                b.put("v", g.has("vnum") ? g.get("vnum").getAsDouble() : 0);
                b.put("goodsSaleNum", g.has("sales") ? g.get("sales").getAsInt() : 0);
                b.put("goodsImage", text(g, "image"));
                goods.add(b);
            }
            int sort = num(def(r.str("store"), "0"));
            String key = sort <= 2 && sort > 0 ? "v" : sort >= 5 && sort <= 6 ? "goodsPrice" : sort >= 7 ? "goodsSaleNum" : "commonId";
            Comparator<Map<String, Object>> c = Comparator.comparingDouble(b -> ((Number) b.get(key)).doubleValue());
            goods.sort(sort % 2 == 0 ? c.reversed() : c);
            return data(cloudPage(goods, r));
        });
        // BaseUpdateDataBean<SignInfo>: days signed in a row, today's flag, this week Monday to Sunday
        s.on("GET", "/api/activity/sign-in/detail", r -> {
            List<String> days = r.state.signIns.getOrDefault(r.member().memberId, new ArrayList<>());
            LocalDate today = LocalDate.now();
            int row = 0;
            for (LocalDate d = days.contains(today.toString()) ? today : today.minusDays(1); days.contains(d.toString()); d = d.minusDays(1)) row++;
            List<Boolean> week = new ArrayList<>();
            for (LocalDate d = today.with(DayOfWeek.MONDAY); week.size() < 7; d = d.plusDays(1)) week.add(days.contains(d.toString()));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("consecutiveSignDay", row);
            info.put("todaySignInFlag", days.contains(today.toString()));
            info.put("signInStatusList", week);
            return data(info);
        });
        // SignBody {currentDate, encryption}: once a day; it counts as the day's sign-in task (type "1")
        s.on("POST", "/api/activity/sign-in", r -> {
            ShopState.Member m = r.member();
            signed(r, "currentDate:" + r.str("currentDate"));
            String today = LocalDate.now().toString();
            List<String> days = r.state.signIns.computeIfAbsent(m.memberId, k -> new ArrayList<>());
            if (days.contains(today)) throw fail("400", "今日已签到");
            days.add(today);
            r.state.taskEvents.computeIfAbsent(m.memberId, k -> new ArrayList<>()).add(today + "|1");
            return data("签到成功");
        });
        // TaskEventBody {currentDate, taskType, adsType, adsId, encryption}: one step of a task today
        s.on("POST", "/api/activity/task/event", r -> {
            ShopState.Member m = r.member();
            signed(r, "adsId:" + r.str("adsId") + "adsType:" + r.str("adsType") + "currentDate:" + r.str("currentDate") + "taskType:" + r.str("taskType"));
            r.state.taskEvents.computeIfAbsent(m.memberId, k -> new ArrayList<>()).add(LocalDate.now() + "|" + r.str("taskType"));
            return data(null);
        });
        // BaseUpdateDataBean<ArrayList<MyTaskInfo>>: today's progress; taskState 0 claimed, 1 to claim, 2 to do
        s.on("GET", "/api/activity/task/list", r -> {
            ShopState.Member m = r.member();
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject t : list(r, "tasks")) {
                Map<String, Object> b = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : t.entrySet()) b.put(e.getKey(), e.getValue().getAsString());
                int done = done(r, m, t), need = t.get("frequency").getAsInt();
                b.put("id", t.get("id").getAsInt());
                b.put("frequency", need);
                b.put("currentFrequency", Math.min(done, need));
                b.put("taskState", claimed(r, m, t) ? 0 : done >= need ? 1 : 2);
                out.add(b);
            }
            return data(out);
        });
        // TaskBonusBody {currentDate, taskId, encryption}: the bonus of a task done today, once,
        // credited to the member's other V
        s.on("POST", "/api/activity/task/bonus", r -> {
            ShopState.Member m = r.member();
            signed(r, "currentDate:" + r.str("currentDate") + "taskId:" + r.str("taskId"));
            JsonObject task = null;
            for (JsonObject t : list(r, "tasks")) if (t.get("id").getAsString().equals(r.str("taskId"))) task = t;
            if (task == null) throw fail("400", "任务不存在");
            if (claimed(r, m, task)) throw fail("400", "今日已领取");
            if (done(r, m, task) < task.get("frequency").getAsInt()) throw fail("400", "任务未完成");
            r.state.taskClaims.computeIfAbsent(m.memberId, k -> new ArrayList<>()).add(LocalDate.now() + "|" + task.get("id").getAsInt());
            r.state.vAccount(m.memberId).otherV += task.get("revenueValue").getAsDouble();
            return data(task.get("revenueValue").getAsString());
        });
    }

    /** MerchantStoreInfo of the store; favourite and selfStore as the signed-in member sees them. */
    private static Map<String, Object> info(BackendServer.Req r, JsonObject st) {
        int id = st.get("storeId").getAsInt();
        ShopState.Member me = signedIn(r), owner = null;
        for (ShopState.Member m : r.state.members) if (st.has("memberId") && m.memberId == st.get("memberId").getAsInt()) owner = m;
        int fans = 0;
        for (List<Integer> l : r.state.favoriteStores.values()) if (l.contains(id)) fans++;
        Map<String, Object> store = new LinkedHashMap<>();
        store.put("storeId", id);
        store.put("storeName", st.get("storeName").getAsString());
        store.put("storeAvatarUrl", text(st, "image"));
        store.put("storeSeoDescription", text(st, "desc"));
        store.put("storeCreateTime", text(st, "createTime"));
        store.put("businessLicenceImage", text(st, "licenceImage"));
        Map<String, Object> about = new LinkedHashMap<>();
        about.put("manager", text(st, "manager"));
        about.put("companyArea", text(st, "area"));
        about.put("companyCity", text(st, "city"));
        about.put("storePhone", text(st, "phone"));
        Map<String, Object> mobile = new LinkedHashMap<>();
        mobile.put("storeId", id);
        mobile.put("decorationState", st.has("decorationState") ? st.get("decorationState").getAsInt() : 0);
        double credit = st.has("credit") ? st.get("credit").getAsDouble() : 5;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("store", store);
        info.put("about", about);
        info.put("memberId", owner == null ? "" : String.valueOf(owner.memberId));
        info.put("memberName", owner == null ? "" : owner.memberName);
        info.put("levelPic", "");
        info.put("selfStore", me != null && me == owner);
        info.put("favorite", me != null && r.state.favoriteStores.getOrDefault(me.memberId, new ArrayList<>()).contains(id));
        info.put("favoriteNum", fans);
        for (String k : new String[]{"storeCredit", "descriptionCredit", "serviceCredit", "deliveryCredit"}) info.put(k, credit);
        info.put("storeMobile", mobile);
        // a decorated store's recommend page: its modules
        info.put("itemList", BrowseApi.items(r, st));
        return info;
    }

    /** The store's labels: the categories of its goods, in catalogue order. */
    private static List<Map<String, Object>> labels(BackendServer.Req r, JsonObject st) {
        List<Integer> cats = new ArrayList<>();
        for (JsonObject g : list(r, "goods")) if (g.get("storeId").getAsInt() == st.get("storeId").getAsInt()) cats.add(g.get("categoryId").getAsInt());
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : list(r, "categories")) if (cats.contains(c.get("id").getAsInt())) out.add(label(c.get("id").getAsInt(), c.get("name").getAsString()));
        return out;
    }

    private static Map<String, Object> label(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }

    private static ShopState.ShelvedGoods shelved(BackendServer.Req r, ShopState.Member m, int goodsId) {
        for (ShopState.ShelvedGoods g : r.state.vShopGoods.getOrDefault(m.memberId, new ArrayList<>())) if (g.goodsCommonId == goodsId) return g;
        return null;
    }

    /** How often the member did the task's step today. */
    private static int done(BackendServer.Req r, ShopState.Member m, JsonObject task) {
        int n = 0;
        for (String e : r.state.taskEvents.getOrDefault(m.memberId, new ArrayList<>())) if (e.equals(LocalDate.now() + "|" + text(task, "taskType"))) n++;
        return n;
    }

    private static boolean claimed(BackendServer.Req r, ShopState.Member m, JsonObject task) {
        return r.state.taskClaims.getOrDefault(m.memberId, new ArrayList<>()).contains(LocalDate.now() + "|" + task.get("id").getAsInt());
    }

    /** Checks the request's encryption: the MD5 of its fields and the app's salt, in upper-case hex. */
    private static void signed(BackendServer.Req r, String fields) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest((fields + SALT).getBytes(StandardCharsets.UTF_8));
        if (!String.format("%032X", new BigInteger(1, md5)).equals(r.str("encryption"))) throw fail("400", "签名错误");
    }

    /** CloudStoreList {hasNext, list} of page PageIndex (1-based), PageSize rows. */
    private static Map<String, Object> cloudPage(List<Map<String, Object>> all, BackendServer.Req r) {
        int page = num(def(r.str("PageIndex"), "1")), size = num(def(r.str("PageSize"), "20"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", page(all, page, size));
        m.put("hasNext", all.size() > page * size);
        return m;
    }

    static byte[] png(String text) throws Exception {
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < bits.getWidth(); x++) for (int y = 0; y < bits.getHeight(); y++) img.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Only the signed-in member (token or vUserBaseInfo header), or null. */
    private static ShopState.Member signedIn(BackendServer.Req r) {
        ShopState.Member m = r.state.byToken(r.headers.getFirst("token"));
        return m != null ? m : r.state.byToken(r.headers.getFirst("vUserBaseInfo"));
    }

    private static JsonObject store(BackendServer.Req r, String id) {
        for (JsonObject st : list(r, "stores")) if (st.get("storeId").getAsString().equals(id)) return st;
        throw fail("404", "店铺不存在");
    }

    private static JsonObject goods(BackendServer.Req r, int id) {
        for (JsonObject g : list(r, "goods")) if (g.get("goodsId").getAsInt() == id) return g;
        return null;
    }

    private static String def(String s, String dflt) {
        return s == null || s.isEmpty() ? dflt : s;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(URLDecoder.decode(s, "UTF-8"));
        } catch (Exception e) {
            throw fail("400", "参数错误: " + s);
        }
    }

    private static double dbl(String s, double dflt) {
        if (s == null || s.trim().isEmpty()) return dflt;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw fail("400", "参数错误: " + s);
        }
    }
}

// Stand-in for the shop server: the member's own pages (profile update, logout, avatar upload,
// favourite stores, message centre, version check, guarantee requests), working on ShopState.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.data;
import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MemberApi {

    static void register(BackendServer s) {
        // UserInfoUpdateRequest -> BaseResponseBeanV1<UserInfoBean>
        s.on("POST", "/v1/member/info", r -> {
            ShopState.Member m = r.member();
            String name = r.str("trueName");
            if (name == null || name.trim().isEmpty()) throw fail("400", "昵称不能为空");
            int sex = num(r.str("memberSex"));
            if (sex < 0 || sex > 2) throw fail("400", "性别不正确");
            m.trueName = name.trim();
            m.memberSex = sex;
            m.introduction = r.str("introduction");
            if (r.str("avatar") != null) m.avatar = m.avatarUrl = r.str("avatar");
            JsonObject info = BackendServer.GSON.toJsonTree(m).getAsJsonObject();
            info.remove("password");
            return ok(info);
        });
        // form token -> BaseUpdateDataBean<String>: the session ends
        s.on("POST", "/v1/login/logout", r -> {
            if (!r.state.logout(r.str("token"))) throw fail("401", "登录已失效");
            return data("");
        });
        // multipart file -> BaseResponseBean<UpImageResponse>: the stored image's path
        s.on("POST", "/member/image/upload", r -> {
            r.member();
            if (r.params.get("file") == null) throw fail("400", "请选择图片");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("url", "/upload/" + UUID.randomUUID().toString().replace("-", "") + ".jpg");
            return datas(d);
        });
        // form storeId -> BaseResponseBean<BaseErrorBean>
        s.on("POST", "/member/store/favorite/add", r -> {
            int storeId = num(r.str("storeId"));
            if (store(r, storeId) == null) throw fail("400", "店铺不存在");
            List<Integer> fav = r.state.favoriteStores.computeIfAbsent(r.member().memberId, k -> new ArrayList<>());
            if (!fav.contains(storeId)) fav.add(storeId);
            return datas(new LinkedHashMap<>());
        });
        s.on("POST", "/member/store/favorite/delete", r -> {
            List<Integer> fav = r.state.favoriteStores.get(r.member().memberId);
            if (fav != null) fav.remove(Integer.valueOf(num(r.str("storeId"))));
            return datas(new LinkedHashMap<>());
        });
        // form page -> BaseResponseBean<MyFavoriteStoreResponse>, 10 a page
        s.on("POST", "/member/store/favorite/list", r -> {
            List<Integer> fav = r.state.favoriteStores.getOrDefault(r.member().memberId, new ArrayList<>());
            int page = Math.max(1, num(r.str("page")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * 10; i < Math.min(fav.size(), page * 10); i++) {
                JsonObject st = store(r, fav.get(i));
                if (st == null) continue;
                Map<String, Object> store = new LinkedHashMap<>();
                store.put("storeId", fav.get(i));
                store.put("storeName", st.get("storeName").getAsString());
                store.put("storeLogoUrl", st.has("storeLogoUrl") ? st.get("storeLogoUrl").getAsString() : "");
                int collect = 0;
                for (List<Integer> l : r.state.favoriteStores.values()) if (l.contains(fav.get(i))) collect++;
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("storeCollect", collect);
                e.put("store", store);
                list.add(e);
            }
            Map<String, Object> pageEntity = new LinkedHashMap<>();
            pageEntity.put("hasMore", fav.size() > page * 10);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("pageEntity", pageEntity);
            d.put("storeFavList", list);
            return datas(d);
        });
        // BaseResponseBeanV1<MsgListResponse>: the member's messages of the type, newest first
        s.on("GET", "/v1/member/message/{type}", r -> {
            int memberId = r.member().memberId;
            int page = Math.max(1, num(r.str("page"))), size = Math.max(1, num(r.str("size")));
            List<ShopState.Message> all = new ArrayList<>();
            for (ShopState.Message msg : r.state.messages) {
                if (msg.memberId == memberId && msg.type.equals(r.args.get(0))) all.add(0, msg);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
            d.put("hasMore", all.size() > page * size);
            return ok(d);
        });
        // form version -> BaseResponseBean<VersionBean>: the newest release
        s.on("POST", "/api/procedure/androidVersionInspect", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("version", r.state.appVersion);
            d.put("url", r.state.appUrl);
            d.put("status", r.state.appVersion.equals(r.str("version")) ? 0 : 1);
            return datas(d);
        });
        // DanBaoDataBean: the requests to the member, by ensureStatus (0 all, 2 waiting, 1 agreed)
        s.on("POST", "/v1/myEnsure/uni02List/{ensureStatus}", r -> {
            int memberId = r.member().memberId, status = num(r.args.get(0));
            List<Map<String, Object>> body = new ArrayList<>();
            for (ShopState.GuaranteeRequest g : r.state.guaranteeRequests) {
                if (g.guarantorId != memberId || g.ensureStatus == 3 || (status != 0 && g.ensureStatus != status)) continue;
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("memberName", g.memberName);
                body.add(e);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("code", 200);
            d.put("body", body);
            return d;
        });
        // ChooseGuaranteeRequestBody {memberName, ensureStatus 1 agree / 3 refuse} -> ChooseGuaranteeResultBean
        s.on("POST", "/v1/myEnsure/auditUni02", r -> {
            int memberId = r.member().memberId, status = num(r.str("ensureStatus"));
            if (status != 1 && status != 3) throw fail("400", "状态不正确");
            for (ShopState.GuaranteeRequest g : r.state.guaranteeRequests) {
                if (g.guarantorId == memberId && g.memberName.equals(r.str("memberName")) && g.ensureStatus == 2) {
                    g.ensureStatus = status;
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("code", 200);
                    return d;
                }
            }
            throw fail("400", "没有待处理的担保申请");
        });
    }

    private static JsonObject store(BackendServer.Req r, int storeId) {
        if (!r.state.catalogue.has("stores")) return null;
        for (JsonElement e : r.state.catalogue.getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("storeId").getAsInt() == storeId) return e.getAsJsonObject();
        }
        return null;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The shape of BaseResponseBean: code "200", the result in datas. */
    private static Map<String, Object> datas(Object d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("datas", d);
        return m;
    }
}

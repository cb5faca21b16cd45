// Stand-in for the shop server: the member's own pages (profile update, logout, avatar upload,
// favourite stores, message centre, version check, guarantee requests), working on ShopState.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.num;
import static com.bralavan.backend.BackendServer.datas;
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
        // multipart file -> BaseResponseBean<UpImageResponse>: the stored image's name and path. The
        // bytes go to the picture bucket (OssApi) under that path, which the app reads on the picture host.
        s.on("POST", "/member/image/upload", r -> {
            r.member();
            if (r.files.get("file") == null) throw fail("400", "请选择图片");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("name", UUID.randomUUID().toString().replace("-", "") + ".jpg");
            d.put("url", "/upload/" + d.get("name"));
            r.state.objects.put("upload/" + d.get("name"), r.files.get("file"));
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
        // BaseUpdateDataBean<List<Integer>>: how many requests wait for the member's answer
        s.on("GET", "/v1/myEnsure/ensure/count", r -> {
            int memberId = r.member().memberId, waiting = 0;
            for (ShopState.GuaranteeRequest g : r.state.guaranteeRequests) if (g.guarantorId == memberId && g.ensureStatus == 2) waiting++;
            List<Integer> d = new ArrayList<>();
            d.add(waiting);
            return data(d);
        });
        // BaseResponseBeanV1<TongBaoHomeResponse>: the wallet (activated once a pay password is set)
        s.on("GET", "/v1/member/taiping-pay", r -> {
            ShopState.Member m = r.member();
            ShopState.VAccount v = r.state.vAccount(m.memberId);
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("avatar", m.avatarUrl);
            member.put("memberName", m.memberName);
            member.put("bralavanUserId", String.valueOf(m.memberId));
            member.put("mobile", m.mobile);
            member.put("activity", r.state.payPasswords.containsKey(m.memberId));
            Map<String, Object> balance = new LinkedHashMap<>();
            balance.put("balance", money(v.balance));
            balance.put("consumeBalance", money(0));
            balance.put("incomeBalance", money(v.balance));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("member", member);
            d.put("balance", balance);
            return ok(d);
        });
        // BaseResponseBeanV1<WithDrawInfo>: the default card and what may be withdrawn (null: no card)
        s.on("GET", "/v1/member/taiping-pay/bankcard/withdraw", r -> {
            ShopState.Member m = r.member();
            ShopState.BankCard card = defaultCard(r, m.memberId);
            if (card == null) return ok(null);
            double balance = r.state.vAccount(m.memberId).balance;
            if (balance < 1) throw fail("400", "可提现余额不足，最低提现1元");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("withdrawMoneyMax", balance);
            d.put("bankCard", card.bankAccount);
            d.put("bankName", card.bankName);
            return ok(d);
        });
        // WithDrawRequest {money, payPwd} -> BaseResponseBeanV1<Any>: the balance goes to the default card
        s.on("POST", "/v1/member/taiping-pay/bankcard/withdraw", r -> {
            ShopState.Member m = r.member();
            if (defaultCard(r, m.memberId) == null) throw fail("400", "请先绑定银行卡");
            String pwd = r.state.payPasswords.get(m.memberId);
            if (pwd == null || !pwd.equals(r.str("payPwd"))) throw fail("400", "支付密码错误");
            double amount;
            try {
                amount = Double.parseDouble(r.str("money"));
            } catch (RuntimeException e) {
                throw fail("400", "请输入提现金额");
            }
            ShopState.VAccount v = r.state.vAccount(m.memberId);
            if (amount < 1 || amount > v.balance) throw fail("400", "可提现余额不足，最低提现1元");
            v.balance -= amount;
            WalletApi.record(r.state, m.memberId, "withdraw", -amount, "TX" + System.currentTimeMillis(), -1);
            Map<String, Object> out = ok(null);
            out.put("msg", "提现申请已提交");
            return out;
        });
        // BaseUpdateDataBean<VoucherListBean>: the store coupons the member claimed ("" all, "0" still usable)
        s.on("POST", "/member/voucher/list", r -> {
            int memberId = r.member().memberId;
            String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
            List<Map<String, Object>> list = new ArrayList<>();
            for (ShopState.CouponTemplate t : r.state.couponTemplates) {
                if (!t.claimedBy.contains(memberId)) continue;
                int state = t.useEndTime.compareTo(today) < 0 ? 2 : 0;
                if ("0".equals(r.str("voucherExpiredState")) && state != 0) continue;
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("price", t.templatePrice);
                v.put("limitAmount", money(t.limitAmount));
                v.put("startTime", t.useStartTime.replace('.', '-'));
                v.put("endTime", t.useEndTime.replace('.', '-'));
                v.put("voucherState", state);
                v.put("memberId", t.storeId);
                list.add(v);
            }
            // pages of 10; the app sends only the page number
            int pageNo = num(r.str("page"));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("page", pageNo);
            page.put("hasMore", pageNo * 10 < list.size());
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("pageEntity", page);
            d.put("voucherList", BackendServer.page(list, pageNo, 10));
            return data(d);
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

    private static ShopState.BankCard defaultCard(BackendServer.Req r, int memberId) {
        for (ShopState.BankCard c : r.state.bankCards) if (c.memberId == memberId && c.defaultX) return c;
        return null;
    }

    private static String money(double d) {
        return new java.math.BigDecimal(d).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject store(BackendServer.Req r, int storeId) {
        if (!r.state.catalogue.has("stores")) return null;
        for (JsonElement e : r.state.catalogue.getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("storeId").getAsInt() == storeId) return e.getAsJsonObject();
        }
        return null;
    }
}

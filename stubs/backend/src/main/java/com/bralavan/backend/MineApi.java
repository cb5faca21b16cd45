// Stand-in for the shop server: the figures of the mine tab (the member's V figures and balance,
// from ShopState) and the current member of the uapi host.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.data;
import static com.bralavan.backend.BackendServer.ok;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

final class MineApi {

    static void register(BackendServer s) {
        // VInfoBean
        s.on("GET", "/v1/member/v/info", r -> {
            ShopState.VAccount v = r.state.vAccount(r.member().memberId);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("shopV", v.shopV);
            b.put("checkV", v.checkV);
            b.put("otherV", v.otherV);
            b.put("sumV", v.shopV + v.checkV + v.otherV);
            b.put("balance", v.balance);
            return ok(b);
        });
        // VTotalBean: GroupV is the business group's V, SumV all of the member's own
        s.on("GET", "/v1/member/v/total", r -> {
            ShopState.Member m = r.member();
            ShopState.VAccount v = r.state.vAccount(m.memberId);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("SumV", v.shopV + v.checkV + v.otherV);
            b.put("ShopV", v.shopV);
            b.put("GroupV", v.groupV);
            b.put("OtherV", v.otherV);
            b.put("CheckV", BigDecimal.valueOf(v.checkV).toPlainString());
            b.put("UserId", m.memberId);
            DataFlowApi.addLevels(r.state, m, b);
            return ok(b);
        });
        // BaseUpdateDataBean<UserInfoNew>
        s.on("GET", "/api/member/memberInfo/getCurrentMemberInfo", r -> {
            ShopState.Member m = r.member();
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("phone", m.mobile);
            b.put("userid", String.valueOf(m.memberId));
            return data(b);
        });
    }
}

// Stand-in for the shop server: a member's delivery addresses (list, add, edit, delete, default) and
// the region tree that the address picker walks (area/list).
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.num;
import static com.bralavan.backend.BackendServer.success;
import static com.bralavan.backend.BackendServer.datas;
import static com.bralavan.backend.BackendServer.fail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AddressApi {

    static void register(BackendServer s) {
        // BaseResponseBean<AddressInfoBean>: the regions directly under areaId (0 = provinces)
        s.on("GET", "/area/list", r -> {
            int parent = num(r.str("areaId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (ShopState.Area a : r.state.areas) {
                if (a.parentId != parent) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("areaId", a.areaId);
                item.put("areaName", a.areaName);
                list.add(item);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("areaList", list);
            return datas(d);
        });
        // BaseResponseBean<AddressListBean>: the member's addresses
        s.on("POST", "/member/address/list", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("addressList", r.state.addresses(r.member().memberId));
            return datas(d);
        });
        // realName, mobPhone, areaId, areaId1..4, areaInfo, address, isDefault
        s.on("POST", "/member/address/add", r -> {
            ShopState.Member m = r.member();
            ShopState.Address a = new ShopState.Address();
            for (ShopState.Address o : r.state.addresses) a.addressId = Math.max(a.addressId, o.addressId);
            a.addressId++;
            a.memberId = m.memberId;
            fill(r, a);
            r.state.addresses.add(a);
            return datas(success());
        });
        // the same fields as add, plus addressId
        s.on("POST", "/member/address/edit", r -> {
            fill(r, own(r));
            return datas(success());
        });
        // addressId
        s.on("POST", "/member/address/delete", r -> {
            r.state.addresses.remove(own(r));
            return datas(success());
        });
    }

    private static ShopState.Address own(BackendServer.Req r) {
        int id = num(r.str("addressId"));
        for (ShopState.Address a : r.state.addresses(r.member().memberId)) if (a.addressId == id) return a;
        throw fail("400", "地址不存在");
    }

    /** Checks the fields and copies them into the address; a default address clears the member's others. */
    private static void fill(BackendServer.Req r, ShopState.Address a) {
        String name = r.str("realName"), phone = r.str("mobPhone"), detail = r.str("address");
        if (name == null || name.trim().isEmpty()) throw fail("400", "请输入姓名");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) throw fail("400", "手机号格式不正确");
        if (detail == null || detail.trim().isEmpty()) throw fail("400", "请输入详细地址");
        int areaId = num(r.str("areaId"));
        boolean known = false;
        for (ShopState.Area ar : r.state.areas) known |= ar.areaId == areaId;
        if (!known) throw fail("400", "请选择所在地区");
        a.realName = name;
        a.mobPhone = phone;
        a.address = detail;
        a.areaId = areaId;
        a.areaId1 = num(r.str("areaId1"));
        a.areaId2 = num(r.str("areaId2"));
        a.areaId3 = num(r.str("areaId3"));
        a.areaId4 = num(r.str("areaId4"));
        a.areaInfo = r.str("areaInfo");
        a.isDefault = num(r.str("isDefault")) == 1 ? 1 : 0;
        if (a.isDefault == 1) {
            for (ShopState.Address o : r.state.addresses(a.memberId)) if (o != a) o.isDefault = 0;
        }
    }
}

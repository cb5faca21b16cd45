/*
 * Converts server response beans into the models used by the address picker and the shopping cart,
 * and builds order request beans from cart items. The four area converters copy areaId and
 * areaName from each AddressInfoItem into a new Province, City, District or Street and keep the
 * input order. The cart helpers walk the nested store, SPU and item lists of ShopCartListResponse:
 * some flatten the items into one list, while clearWholeSaleData and resetShopCartState change the
 * caller's lists in place. resetShopCartState uses getGoodMapUse to carry the selection from an
 * earlier cart snapshot over to a freshly loaded one. Every method is static and no state is kept
 * between calls.
 */
package com.bralavan.wine.utils;

import com.bralavan.wine.bean.AddressInfoBean;
import com.bralavan.wine.bean.PlaceOrder1RequestBean;
import com.bralavan.wine.bean.ShopCartListResponse;
import com.bralavan.wine.view.address.model.City;
import com.bralavan.wine.view.address.model.District;
import com.bralavan.wine.view.address.model.Province;
import com.bralavan.wine.view.address.model.Street;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 转化类
 */
public class DataConvertUtils {
    /**
     * Maps each area item one-to-one to a Province with the same id and name, so the result has
     * exactly datas.size() entries in the same order; a null datas throws NullPointerException at
     * size().
     */
    public static ArrayList<Province> provinceConvert(ArrayList<AddressInfoBean.AddressInfoItem> datas) {
        ArrayList<Province> arrayList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++){
            Province province = new Province();
            AddressInfoBean.AddressInfoItem addressInfoBean = datas.get(i);
            province.id = addressInfoBean.areaId;
            province.name = addressInfoBean.areaName;
            arrayList.add(province);
        }
        return arrayList;
    }

    /**
     * Pattern "######0.00" keeps at least one integer digit, adds no grouping and always shows two
     * decimals, e.g. 5 gives "5.00", 0.5 gives "0.50" and 12345.6 gives "12345.60"; rounding is
     * DecimalFormat's default half-even and the separator follows the default locale.
     */
    public static String getTwoNumStr2(double num) {
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(num);
    }

    /**
     * Same one-to-one copy of areaId and areaName as provinceConvert, producing City objects in
     * input order.
     */
    public static ArrayList<City> cityConvert(ArrayList<AddressInfoBean.AddressInfoItem> datas) {
        ArrayList<City> arrayList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++){
            AddressInfoBean.AddressInfoItem addressInfoBean = datas.get(i);
            City city = new City();
            city.id = addressInfoBean.areaId;
            city.name = addressInfoBean.areaName;
            arrayList.add(city);
        }
        return arrayList;
    }

    /**
     * Same copy as the other area converters, producing District objects; a null datas throws at
     * size().
     */
    public static ArrayList<District> districtConvert(ArrayList<AddressInfoBean.AddressInfoItem> datas) {
        ArrayList<District> arrayList = new ArrayList<>();

        for (int i = 0; i < datas.size(); i++){
            AddressInfoBean.AddressInfoItem addressInfoBean = datas.get(i);
            District district = new District();
            district.id = addressInfoBean.areaId;
            district.name = addressInfoBean.areaName;
            arrayList.add(district);
        }
        return arrayList;
    }

    /**
     * Same copy again for the street level, one Street per input item.
     */
    public static ArrayList<Street> streetConvert(ArrayList<AddressInfoBean.AddressInfoItem> datas) {
        ArrayList<Street> arrayList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++){
            AddressInfoBean.AddressInfoItem addressInfoBean = datas.get(i);
            Street street = new Street();
            street.id = addressInfoBean.areaId;
            street.name = addressInfoBean.areaName;
            arrayList.add(street);
        }
        return arrayList;
    }

    /**
     * Produces one order request per item whose isGoodChoose flag is true; unselected items are
     * skipped, and a null or empty goodsList yields an empty list. The request's goodsId field is
     * filled from the item's cartId, turned into a string by concatenation, e.g. cartId 37 becomes
     * "37".
     */
    public static List<PlaceOrder1RequestBean> getPlaceOrderDataFromCart(List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> goodsList) {

        ArrayList<PlaceOrder1RequestBean> placeOrder1RequestBeans = new ArrayList<>();
        // Any exception while reading an item is printed and the list built so far is returned, so
        // a failure partway through gives a partial list instead of reaching the caller.
        try {
            if(goodsList == null || goodsList.size() == 0){
                return placeOrder1RequestBeans;
            }
            for(int i = 0; i < goodsList.size(); i++){
                ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity cartItemVoListEntity = goodsList.get(i);
                if(cartItemVoListEntity.isGoodChoose){
                    PlaceOrder1RequestBean placeOrder1RequestBean = new PlaceOrder1RequestBean();
                    placeOrder1RequestBean.buyNum = cartItemVoListEntity.buyNum;
                    placeOrder1RequestBean.goodsId = "" + cartItemVoListEntity.cartId;
                    placeOrder1RequestBean.shareUserid = cartItemVoListEntity.shareUserid;
                    placeOrder1RequestBeans.add(placeOrder1RequestBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return placeOrder1RequestBeans;
    }

    /**
     * 在整个店铺对象没有可用商品时清除该店铺
     */
    public static void clearWholeSaleData(ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> mDataList) {
        // Survivors are collected first and then written back into mDataList, so the caller keeps
        // the same list object with the order preserved; e.g. stores A (2 usable items), B (none)
        // and C (1) leave [A, C]. Whether a store counts as empty is decided by Lists.isEmpty on
        // its cartItemVoListUse.
        ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> mDataListNew = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            ShopCartListResponse.DatasEntity.CartStoreVoListEntity cartStoreVoListEntity = mDataList.get(i);
            ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListUse = cartStoreVoListEntity.cartItemVoListUse;
            if (!Lists.isEmpty(cartItemVoListUse)) {
                mDataListNew.add(cartStoreVoListEntity);
            }
        }
        mDataList.clear();
        mDataList.addAll(mDataListNew);
    }

    /**
     * Flattens the cartItemVoListUse of every store into one map keyed by goodsId. When two items
     * share a goodsId, the later one in store-then-item order replaces the earlier. A null or
     * empty cartStoreVoList gives an empty map, and a store whose cartItemVoListUse is null makes
     * addAll throw NullPointerException.
     */
    public static HashMap<Integer, ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> getGoodMapUse(List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> cartStoreVoList) {
        HashMap<Integer, ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> map = new HashMap<>();
        List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListNew = new ArrayList<>();
        if (cartStoreVoList != null && cartStoreVoList.size() != 0) {
            for (int i = 0; i < cartStoreVoList.size(); i++) {
                ShopCartListResponse.DatasEntity.CartStoreVoListEntity cartStoreVoListEntity = cartStoreVoList.get(i);
                ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListUse = cartStoreVoListEntity.cartItemVoListUse;
                cartItemVoListNew.addAll(cartItemVoListUse);
            }
        }
        for (int i = 0; i < cartItemVoListNew.size(); i++) {
            ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity cartItemVoListEntity = cartItemVoListNew.get(i);
            map.put(cartItemVoListEntity.goodsId, cartItemVoListEntity);
        }
        return map;
    }

    /**
     * 重置商品选中状态
     */
    public static void resetShopCartState(ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> mDataList, ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> mDataListOld) {
        //获取原有的商品映射
        HashMap<Integer, ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> goodMapUse = getGoodMapUse(mDataListOld);
        // For every store in the new data, each item takes the isGoodChoose flag of the old item
        // with the same goodsId; items with no old match keep their current flag but are never
        // counted as selected.
        for (int i = 0; i < mDataList.size(); i++) {
            ShopCartListResponse.DatasEntity.CartStoreVoListEntity cartStoreVoListEntity = mDataList.get(i);
            ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListUse = cartStoreVoListEntity.cartItemVoListUse;
            int goodSelectNum = 0;//选中的商品数量
            for (int j = 0; j < cartItemVoListUse.size(); j++) {
                //商品列表
                ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity cartItemVoListEntity = cartItemVoListUse.get(j);
                int goodsId = cartItemVoListEntity.goodsId;
                // Only goodsIds present in the old snapshot are touched, so the count below
                // includes only matched items that were chosen before.
                if (goodMapUse.containsKey(goodsId)) {
                    boolean isGoodChoose = goodMapUse.get(goodsId).isGoodChoose;
                    if (isGoodChoose) {
                        goodSelectNum = goodSelectNum + 1;
                    }
                    cartItemVoListEntity.isGoodChoose = isGoodChoose;
                }
            }
            //检测此商铺下的商品是否全部选中
            if (goodSelectNum == cartItemVoListUse.size()) {
                cartStoreVoListEntity.isStoreChoose = true;
            } else {
                cartStoreVoListEntity.isStoreChoose = false;
            }
        }
    }

    /**
     * Walks store → SPU → item and keeps only items whose goodsModal is 1; null or empty SPU and
     * item lists are skipped. Each store's matches are gathered in a temporary list and appended
     * only after the whole store is read. If an exception occurs, the result holds just the stores
     * that finished before it.
     */
    public static List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> getGoodItemVolistModal1(List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> cartStoreVoList) {
        List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListAll = new ArrayList<>();
        if (cartStoreVoList != null) {
            try {
                if (cartStoreVoList.size() != 0) {
                    for (int i = 0; i < cartStoreVoList.size(); i++) {
                        List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListNew = new ArrayList<>();
                        ShopCartListResponse.DatasEntity.CartStoreVoListEntity cartStoreVoListEntity = cartStoreVoList.get(i);
                        List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity> cartSpuVoList = cartStoreVoListEntity.cartSpuVoList;
                        if (cartSpuVoList != null && cartSpuVoList.size() != 0) {
                            for (int j = 0; j < cartSpuVoList.size(); j++) {
                                ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity cartSpuVoListEntity = cartSpuVoList.get(j);
                                List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoList = cartSpuVoListEntity.cartItemVoList;
                                if (cartItemVoList != null && cartItemVoList.size() != 0) {
                                    for (ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity entity : cartItemVoList) {
                                        if (entity.goodsModal == 1) {
                                            cartItemVoListNew.add(entity);
                                        }
                                    }
                                }
                            }
                        }
                        cartItemVoListAll.addAll(cartItemVoListNew);
                    }
                }
            } catch (Exception e) {
               // The wrapping exception is thrown and caught at once, so the original is printed
               // with the message as context and nothing is thrown to the caller.
               try {
                   throw new Exception("企业批发模拟购物车", e);
               }catch (Exception e1){
                   e1.printStackTrace();
               }
            }
        }
        return cartItemVoListAll;
    }

    /**
     * Flattens every item of every SPU of every store, in order and without filtering. Null or
     * empty lists at any level are skipped, and a null or empty argument returns an empty list.
     * Exceptions are not caught here, unlike getGoodItemVolist.
     */
    public static List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> getGoodList(List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> cartStoreVoList) {
        List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListNew = new ArrayList<>();
        if (cartStoreVoList == null || cartStoreVoList.size() == 0) {
            return cartItemVoListNew;
        }
        for (int i = 0; i < cartStoreVoList.size(); i++) {
            ShopCartListResponse.DatasEntity.CartStoreVoListEntity cartStoreVoListEntity = cartStoreVoList.get(i);
            List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity> cartSpuVoList = cartStoreVoListEntity.cartSpuVoList;
            if (cartSpuVoList == null || cartSpuVoList.size() == 0) {
                continue;
            }
            for (int j = 0; j < cartSpuVoList.size(); j++) {
                ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity cartSpuVoListEntity = cartSpuVoList.get(j);
                List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoList = cartSpuVoListEntity.cartItemVoList;
                if (cartItemVoList == null || cartItemVoList.size() == 0) {
                    continue;
                }
                cartItemVoListNew.addAll(cartItemVoList);
            }
        }
        return cartItemVoListNew;
    }

    /**
     * Same traversal as getGoodList, except that items are gathered per store and exceptions are
     * printed instead of thrown; after a failure the result keeps only the stores that were fully
     * read.
     */
    public static List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> getGoodItemVolist(List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> cartStoreVoList) {
        List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListAll = new ArrayList<>();
        if (cartStoreVoList != null) {
            try {
                if (cartStoreVoList.size() != 0) {
                    for (int i = 0; i < cartStoreVoList.size(); i++) {
                        List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListNew = new ArrayList<>();
                        ShopCartListResponse.DatasEntity.CartStoreVoListEntity cartStoreVoListEntity = cartStoreVoList.get(i);
                        List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity> cartSpuVoList = cartStoreVoListEntity.cartSpuVoList;
                        if (cartSpuVoList != null && cartSpuVoList.size() != 0) {
                            for (int j = 0; j < cartSpuVoList.size(); j++) {
                                ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity cartSpuVoListEntity = cartSpuVoList.get(j);
                                List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoList = cartSpuVoListEntity.cartItemVoList;
                                if (cartItemVoList != null && cartItemVoList.size() != 0) {
                                    for (ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity entity : cartItemVoList) {
                                        cartItemVoListNew.add(entity);
                                    }
                                }
                            }
                        }
                        cartItemVoListAll.addAll(cartItemVoListNew);
                    }
                }
            } catch (Exception e) {
                try {
                    throw new Exception("企业批发模拟购物车", e);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        return cartItemVoListAll;
    }

    //获取图片路径
    public static String getPicJson(ArrayList<String> list) {
        // Joins the entries with commas, e.g. ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg". A null
        // element shows up as "null" through string concatenation, and a list that Lists.isEmpty
        // reports as empty gives "".
        try {
            if (Lists.isEmpty(list)) {
                return "";
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                String s = list.get(i);
                stringBuilder.append(s + ",");
            }
            // Each entry appends at least a comma, so for a non-empty list this removes exactly
            // the trailing separator.
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            // Any exception is printed and reported as an empty string rather than being thrown.
            e.printStackTrace();
            return "";
        }
    }

}

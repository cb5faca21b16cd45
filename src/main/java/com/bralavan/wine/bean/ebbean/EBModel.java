/*
 * A message object keyed by strings. The static constants supply the keys, and each constructor
 * fills a different subset of fields, leaving the rest null or 0. Most constructors put the key in
 * content, the orderId one puts it in type, and the int one puts it in both, so a receiver must
 * read the field its sender's constructor set. Payloads travel in obj, data, addressListEntity or
 * searchRequestBean.
 */
package com.bralavan.wine.bean.ebbean;

import com.bralavan.wine.bean.AddressListBean;
import com.bralavan.wine.bean.SearchRequestBean;

public class EBModel {


    /**
     * The key values are all distinct. REFREASH_MINEINFO holds "location" rather than its own
     * name, so compare against the constant, not a guessed literal.
     */
    public static final String UPLOAD_IMAG                      = "upload_imag";

    public static final String REFREASH_HOME                    = "refreash_home";

    public static final String REFRESH_MYFAV_FLORIST            = "REFRESH_MYFAV_FLORIST";

    public static final String REFREASH_PERSONAL                = "refreash_personal";
    public static final String REFREASH_ORDER_LIST              = "refreash_order_list";
    public static final String REFREASH_MINEINFO                = "location";
    public static final String REFREASH_COMPLAIN_TALK_LIST      = "refreash_complain_talk_list";
    public static final String ORDER_COMMENT                    = "order_comment";

    public static final String COMPANY_AUTH_PIC1                = "company_auth__pic1";
    public static final String COMPANY_AUTH_PIC2                = "company_auth__pic2";
    public static final String COMPANY_AUTH_PIC3                = "company_auth__pic3";
    public static final String COMPANY_AUTH_PIC4                = "company_auth__pic4";
    public static final String COMPANY_AUTH_PIC5                = "company_auth__pic5";
    public static final String FIRM_AUTH_SUCCESS                = "firm_auth_success";

    public static final String ORDER_PAY_DONE                   = "ORDER_PAY_DONE";
    public static final String ORDER_PAY_DONE_WECHAT            = "ORDER_PAY_DONE_WECHAT";
    public static final String ORDER_PAY_DONE_ALIPAY            = "ORDER_PAY_DONE_ALIPAY";
    public static final String ORDER_RUNFUND                    = "ORDER_RUNFUND";

    public static final String FINISH_REGISTER_ACTIVITY         = "finish_register_activity_";
    public static final String FINISH_MESSAGE_LIST              = "finish_message_list";
    public static final String FINISH_ORDER_DETAIL              = "finish_order_detail";
    public static final String LOGIN_SUCCESS                    = "firm_auth_login_success";

    public static final String ADDRESS_GET                      = "address_get";
    public static final String POINTS_ADDRESS_GET               = "points_address_get";
    public static final String POINTS_EXCHANGE_SUCCESS          = "points_exchange_s";
    public static final String POINTS_EXCHANGE_FAILED           = "points_exchange_f";

    public static final String REFREASH_SEARCH                  = "refreash_search";

    public static final String MAIN_CLICK                       = "MAIN_CLICK";
    public static final String GOODS_TYPE_DETAILS               = "goods_type_details";
    public static final String GOODS_TYPE_SUBSCRIBE             = "goods_type_subscribe";

    public static final String ADD_Memoraial_ITEM_SUCCESS    = "ADD_Memoraial_ITEM_SUCCESS";
    public static final String ADD_Memoraial_ITEM_FAILED    = "ADD_Memoraial_ITEM_FAILED";
    public static final String DEL_Memoraial_ITEM_SUCCESS    = "DEL_Memoraial_ITEM_SUCCESS";
    public static final String DEL_Memoraial_ITEM_FAILED    = "DEL_Memoraial_ITEM_FAILED";
    public static final String EDIT_Memoraial_ITEM_SUCCESS    = "EDIT_Memoraial_ITEM_SUCCESS";
    public static final String EDIT_Memoraial_ITEM_FAILED    = "EDIT_Memoraial_ITEM_FAILED";
    public static final String Refreash_Address_List                  = "Refreash_Address_List";

    public static final String Refreash_Memoraial_List                  = "Refreash_Memoraial_List";
    public static final String Dismiss_Memoraial_Detail                  = "Dismiss_Memoraial_Detail";

    /**
     * type is set only by the orderId and int constructors. Every other constructor leaves it
     * null, so check for null before calling equals on it.
     */
    public String type;
    public int homePosition;
    public Object obj;
    public AddressListBean.AddressListEntity addressListEntity;
    public String orderId;
    public Data data;

    /**
     * Sets type and orderId but leaves content null, so a receiver that checks content will not
     * see this key.
     */
    public EBModel(String type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }

    /**
     * Writes the key into both content and type, so the instance matches whichever field is
     * checked; new EBModel(MAIN_CLICK, 2) gives both "MAIN_CLICK" and homePosition 2.
     */
    public EBModel(String type, int homePosition) {
        this.content = type;
        this.type = type;
        this.homePosition = homePosition;
    }

    /**
     * The key goes to content only; type stays null.
     */
    public EBModel(String content, AddressListBean.AddressListEntity addressListEntity) {
        this.content = content;
        this.addressListEntity = addressListEntity;
    }

    /**
     * Leaves every field at its default: references null and homePosition 0.
     */
    public EBModel() {
    }

    /**
     * An instance field despite its place between constructors, so it is null before any
     * constructor body runs.
     */
    public String content;

    public EBModel(String content) {
        this.content = content;
    }

    /**
     * The key goes to content; data carries pic and name.
     */
    public EBModel(String content, Data data) {
        this.content = content;
        this.data = data;
    }

    /**
     * pic and name start as empty strings, so an unset Data reads "" rather than null.
     */
    public static class Data {
        public String pic = "";
        public String name = "";
    }

    /**
     * Has no members; only its type carries meaning.
     */
    public static class RefreashPointOrderListBus {

    }

    public SearchRequestBean searchRequestBean;

    /**
     * The key goes to content; type stays null and the request travels in searchRequestBean.
     */
    public EBModel(String content, SearchRequestBean searchRequestBean) {
        this.content = content;
        this.searchRequestBean = searchRequestBean;

    }
}

/*
 * Sends the user to an app screen from two kinds of input. ScanCodeIntentManage reads a scanned
 * string as a URI. It handles only the "wine" scheme, picks a branch by host, reads that branch's
 * query parameters and may close the calling activity. BannerOrModuleIntentManage turns a linkType
 * string into an int code in one switch, then starts the matching screen with linkData in a second
 * switch. The two methods share no state.
 */
package com.bralavan.wine.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bralavan.wine.bean.ScanResultBean;
import com.bralavan.wine.bean.ebbean.InviteRegisterBus;
import com.bralavan.wine.ui.main.SpecialModuleActivity;
import com.bralavan.wine.ui.main.featuredarticles.activity.ArticlesWebActivity;
import com.bralavan.wine.ui.main.home.CategoryActivity;
import com.bralavan.wine.ui.main.sec_kill.SecKillListActivity;
import com.bralavan.wine.ui.merchant.MerchantUpdateActivity;
import com.bralavan.wine.ui.merchant.StoreSpecialActivity;
import com.bralavan.wine.ui.register.RegisterActivity;
import com.bralavan.wine.ui.search.SearchGoodsActivity;
import com.bralavan.wine.ui.search.secondcategory.SecondCategoryActivity;
import com.bralavan.wine.ui.web.WebActivity;

import org.greenrobot.eventbus.EventBus;

public class IntentActivityUtils {

    /**
     * The caller must be an Activity because the vStore and register branches finish it after
     * handling the code.
     */
    public static void ScanCodeIntentManage(Activity context, String contents) {
        Uri uri = Uri.parse(contents);
        DkLogUtils.e("ScanCodeIntentManage", contents);
        if (uri != null && uri.getScheme() != null && uri.getScheme().equals("wine")) {
            String host = uri.getHost();
            String id;
            // The activity is finished whether or not vstoreId is present; an empty id only adds a
            // toast first.
            if ("vStore".equals(host)) {
                id = uri.getQueryParameter("vstoreId");
                if (TextUtils.isEmpty(id)) {
                    DkToastUtils.showToast("对方暂未开通数字店");
                }
                context.finish();
            } else if ("register".equals(host)) { //如果是注册
                //				若已登录不拦截跳转页面，提示：您已注册账号
                if (DataUtils.checkLogin(context,false)) {
                    // A logged-in user gets a toast and the activity closes without opening
                    // registration.
                    DkToastUtils.showToast("您已注册账号");
                    context.finish();
                } else {
                    // Both inviteName and inviteId must be non-empty; if either is missing nothing
                    // happens and the activity stays open.
                    String name = uri.getQueryParameter("inviteName");
                    id = uri.getQueryParameter("inviteId");
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)) {
                        ScanResultBean bean = new ScanResultBean();
                        bean.id="" + id;
                        bean.name="" + name;
                        InviteRegisterBus inviteRegisterBus = new InviteRegisterBus();
                        inviteRegisterBus.scanResultBean = bean;
                        // postSticky keeps the event inside EventBus, so a subscriber that
                        // registers later still receives it. It is posted before RegisterActivity
                        // is started.
                        EventBus.getDefault().postSticky(inviteRegisterBus);
                        context.startActivity(new Intent(context, RegisterActivity.class));
                        context.finish();

                    }
                }
            } else if ("omyopay".equals(host)) {
                id = uri.getQueryParameter("name");
                String ID = uri.getQueryParameter("id");

            } else if ("goods-detail".equals(host)) { //商品码
                int inviteId = 0;
                int commonId = 0;
                // A code without inviteId has no inviter (0). Any parse failure leaves both ids at
                // 0. For example, commonId=12&inviteId=x gives (0, 0). WebActivity is opened in
                // every case.
                try {
                    // A missing commonId reaches parseInt as null, which throws
                    // NumberFormatException and also ends with (0, 0).
                    commonId = Integer.parseInt(uri.getQueryParameter("commonId"));
                    String invite = uri.getQueryParameter("inviteId");
                    inviteId = invite == null ? 0 : Integer.parseInt(invite);
                } catch (Exception e) {
                    commonId = 0;
                }
                WebActivity.startCommonIdThis(context, commonId, inviteId);

            } else if ("store-detail".equals(host)) {//商家码
                // A missing storeId reaches parseInt as null and also gets the invalid-code toast;
                // without a matching shareFor nothing happens.
                id = uri.getQueryParameter("storeId");
                String store = uri.getQueryParameter("shareFor");
                // contains, not equals, so any shareFor holding a "1" passes, such as "21".
                // A storeId that does not parse as an int gets the invalid-code toast.
                if (store != null && store.contains("1")) {
                    try {
                        MerchantUpdateActivity.startThis(context, Integer.parseInt(id));
                    } catch (NumberFormatException e) {
                        DkToastUtils.showToast("二维码内容无效");
                    }
                }

            } else if ("omyo-table".equals(host)) {//台码
                id = uri.getQueryParameter("tableId");
                // The table id is only stored under "TableID"; no screen is opened and the
                // activity is not finished.
                DkSPUtils.saveString("TableID", id);
            } else if ("omyo-merchant".equals(host)) {//新omyo商家码
                String referName = uri.getQueryParameter("refer");
                boolean contains = referName != null && referName.contains("oldOmyo");

            } else if ("omyoFoodsGoods-detail".equals(host)) {//新omyo商品码
            } else if ("share-article".equals(host)) {//文章分享链接
                // Both ids must be decimal ints; otherwise the invalid-code toast is shown.
                try {
                    int categoryId = Integer.parseInt(uri.getQueryParameter("categoryId"));
                    int articleId = Integer.parseInt(uri.getQueryParameter("articleId"));
                    ArticlesWebActivity.startThis(context, categoryId, articleId);
                } catch (NumberFormatException e) {
                    DkToastUtils.showToast("二维码内容无效");
                }
            } else if ("chain-merchant".equals(host)) {//入驻申请中心
            }
        } else {
            // Shown for any string whose scheme is missing or is not "wine"; hosts not listed
            // above fall through silently instead.
            DkToastUtils.showToast("二维码内容无效");
        }
    }

    /**
     * 按 linkType 跳转：
     * category 分类页、seckillList 秒杀列表、goods 商品详情、store 商家主页、
     * categorySearch 二级类目搜索页、keyword 关键字搜索、special 专题、shareArticle 文章页、
     * storeSpecial 店铺专题；
     * storeList 及其他类型不跳转
     */
    public static void BannerOrModuleIntentManage(Context context, String linkType, String linkData) {
        // Both values are logged before the mapping, so the log shows even link types that lead
        // nowhere.
        DkLogUtils.e("linkType", linkType);
        DkLogUtils.e("linkData", linkData);
        int linkCode = -1;
        // Switching on a String throws NullPointerException when linkType is null. An unknown type
        // keeps linkCode at -1.
        switch (linkType) {
            case "category":
                linkCode = 0;
                break;
            case "seckillList":
                linkCode = 2;
                break;
            case "goods":
                linkCode = 3;
                break;
            case "store":
                linkCode = 4;
                break;
            case "categorySearch":
                linkCode = 5;
                break;
            case "keyword":
                linkCode = 6;
                break;
            case "special":
                linkCode = 7;
                break;
            case "shareArticle":
                linkCode = 8;
                break;
            case "storeList":
                linkCode = 1;
                break;
            case "storeSpecial":
                linkCode = 9;
                break;
        }

        // storeList (code 1) and the unmatched -1 both end in breaks that start nothing.
        switch (linkCode) {
            case 0:
                context.startActivity(new Intent(context, CategoryActivity.class));
                break;
            case 2:
                SecKillListActivity.startThis(context);
                break;
            case 3:
                // The goods case passes linkData on as text, with no int parse.
                WebActivity.startCommonIdThis(context,linkData);
                break;
            case 4:
                // Cases 4, 5, 7, 8 and 9 parse linkData as an int; goods and keyword pass it through
                // as text.
                MerchantUpdateActivity.startThis(context, Integer.parseInt(linkData));
                break;
            case 5:

                Intent intent = new Intent(context, SecondCategoryActivity.class);
                // A non-numeric linkData throws NumberFormatException out of this method, because
                // nothing here catches it.
                intent.putExtra("key_catefory_3", Integer.parseInt(linkData));
				// Only this intent carries FLAG_ACTIVITY_NEW_TASK; the other screens are started
				// without it.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 6:
                Intent searchIntent = new Intent(context, SearchGoodsActivity.class);
                searchIntent.putExtra(SearchGoodsActivity.KEY_WORD, linkData);
                context.startActivity(searchIntent);
                break;
            case 7:
                SpecialModuleActivity.start(context, Integer.parseInt(linkData));
                break;
            case 8:
                ArticlesWebActivity.startThis(context, Integer.parseInt(linkData));
                break;
            case 9:
                StoreSpecialActivity.start(context, Integer.parseInt(linkData));
                break;
			case 1:
				break;
			default:
				break;
        }

    }


}

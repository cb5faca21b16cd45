/*
 * Holds the fixed values that network and screen code share: server and image hosts, timeouts,
 * login and payment codes, sort and status codes, and page keys with their numeric codes. Each
 * nested interface exists only to carry a companion object of constants, so callers read them as
 * NetConstant.Group.NAME. Only H5HostUrl holds values that are not compile-time constants. They
 * are picked once from BuildConfig.BuildType, which switches between test and production hosts.
 * Nothing here changes at run time, so calls can happen in any order.
 */
package com.bralavan.wine.net

import com.bralavan.wine.BuildConfig

object NetConstant {

    /**
     * 服务器地址
     */
    const val URL_DEV = "http://test-api.backend.example"
    const val BASE_IMAGE_URL = "https://pics.backend.example//"

    /**
     * 默认图片地址
     */
    const val Default_IMG =
        "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.pconline.com.cn%2Fimages%2Fupload%2Fupc%2Ftx%2Fphotoblog%2F1307%2F18%2Fc2%2F23457640_23457640_1374118016783.jpg&refer=http%3A%2F%2Fimg.pconline.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1626319968&t=3a3053bfefbc8843fae188f0fb7fd7e8"

    /**
     * 登录方式
     *
     */
    const val LoginModeByAccountPsw = 0//账号密码登陆
    /**
     * The login mode codes are 0, 3 and 2, which is neither sequential nor ordered, so compare
     * against these constants rather than a range.
     */
    const val LoginModeByPhoneCode = 3//手机验证码登陆
    const val LoginModeByWechat = 2//微信登陆
    const val LoginType = "UNI9"

    /**请求连接超时*/
    const val CONNECT_TIMEOUT = 60L

    /**服务器响应超时*/
    const val READ_TIMEOUT = 60L

    /**错误提示*/
    const val ERROR_NET = "网络异常"


    /**
     * The paths that begin with a slash are relative and work only after a host is joined to them.
     * The contract entry is already a full URL.
     */
    interface H5Url{
        companion object{
            const val h5_1819 =                "/Project/indexby1819mobile"
            const val h5_bar =                 "/sale/2018/wenhg/index.aspx"
            /**
             * Holds one %s for the contract id, so pass it through String.format before loading.
             */
            const val h5_contract_application = "http://shop.portal.example/Contract/PreviewByUniApp?id=%s"

            const val h5_zhi_zhi =             "/v/fanli/#/"


        }
    }

    /**
     * 模板ID
     */
    interface TemplateId {
        /**
         * Each id equals its suffix, from 1 through 11.
         */
        companion object {
            const val TemplateId_1 = 1
            const val TemplateId_2 = 2
            const val TemplateId_3 = 3
            const val TemplateId_4 = 4
            const val TemplateId_5 = 5
            const val TemplateId_6 = 6
            const val TemplateId_7 = 7
            const val TemplateId_8 = 8
            const val TemplateId_9 = 9
            const val TemplateId_10 = 10
            const val TemplateId_11 = 11
        }
    }

    /**
     * 代理层级 10=省级，20=市级，30=区级
     */
    interface AgentType {
        /**
         * All is -99, which lies outside the 10/20/30 level steps, so it can never match a real
         * level.
         */
        companion object {
            const val All = -99
            const val Province = 10
            const val City = 20
            const val Area = 30
        }
    }

    /**
     * 支付方式
     */
    interface BankId {
        /**
         * The channel codes are strings, so compare them with string equality and not as numbers.
         * Each variant of a channel has its own distinct code.
         */
        companion object {
            const val Ali_APP = "810"
            const val weChat_App = "721"
            const val balance = "99"
            const val Ali_APP_Sand = "841"
            const val weChat_App_Sand = "741"
            const val card_WuJiw = "98"
            const val Ali_APP_HF = "872"
            const val weChat_APP_HF = "851"
            const val weChat_APP_HF7 = "771"


        }
    }

    /**
     * 支付类型  0=APP，1=微信，2=H5
     */
    interface TypeId {
        /**
         * The values 0, 1 and 2 match the channel types in the doc comment above.
         */
        companion object {
            const val TypeId_APP = 0
            const val TypeId_WeChat = 1
            const val TypeId_H5 = 2
        }
    }

    interface CloudStoreId {
        companion object {
            const val Furniture = 1
        }
    }

    /**
     * 排序类别
     */
    interface StoreId {
        /**
         * Each sort key has an odd ascending code followed by its even descending code. For
         * example, price is 5 ascending and 6 descending. Default sits alone at 0.
         */
        companion object {
            const val Default = 0
            const val V_Ascending = 1
            const val V_Descending = 2
            const val Time_Ascending = 3
            const val Time_Descending = 4
            const val Price_Ascending = 5
            const val Price_Descending = 6
            const val Sales_Ascending = 7
            const val Sales_Descending = 8

        }
    }


    /**
     * 认证状态  1=认证成功，0=认证中
     */
    interface CompanyStatus {
        /**
         * Besides the two states in the doc comment, Error is -1 and NoApplication is -100.
         */
        companion object {
            const val Success = 1
            const val Review = 0
            const val Error = -1
            const val NoApplication = -100
        }
    }

    /**
     * 本地默认的url
     */
    interface DefaultUrl {
        companion object {
            //授权单
            const val receipt = "http://shop.legacy.example/Content/pdf/Authorization2.pdf"
        }
    }

    /**
     *特殊字串
     */
    interface SpecialStr {
        /**
         * Each key pairs by member name with SpecialCode. Nothing in code links the two groups, so
         * a new key must be added to both.
         */
        companion object {
            const val HOME1 = "home1"
            const val HOME2 = "home2"
            const val HOME3 = "home3"
            const val HOME4 = "home4"
            const val HOME5 = "home5"
            const val HOME6 = "home6"
            const val HOME7 = "home7"
            const val HOME8 = "home8"
            const val HOME9 = "home9"
            const val HOME10 = "home10"
            const val TEXT = "text"
            const val AD = "ad"
            const val POPUP_AD = "popupAd"
            const val NAV = "nav"
            const val GOODS = "goods"
            const val GOODS1 = "goods1"
            const val SECKILL = "seckill"
            const val GUESS = "guess"
        }
    }
    /**
     *特殊字串对应的编码
     */
    interface SpecialCode {
        /**
         * The codes are all distinct. HOME1 to HOME10 map to 1 to 10, TEXT is 0, AD is -1, and
         * GOODS through POPUP_AD run from 11 to 16, but not in declaration order.
         */
        companion object {
            const val HOME1 = 1
            const val HOME2 = 2
            const val HOME3 = 3
            const val HOME4 = 4
            const val HOME5 = 5
            const val HOME6 = 6
            const val HOME7 = 7
            const val HOME8 = 8
            const val HOME9 = 9
            const val HOME10 = 10
            const val TEXT = 0
            const val AD = -1
            const val POPUP_AD = 16
            const val NAV = 13
            const val GOODS = 11
            const val GOODS1 = 12
            const val SECKILL = 14
            const val GUESS = 15
        }
    }
    /**
     * The value "goods" here is the same string as SpecialStr.GOODS, so a bare string does not
     * show which group it came from.
     */
    interface SpecialIntentStr {
        companion object {
            const val SpecialIntentStr_goods = "goods"
            const val SpecialIntentStr_store = "store"
            const val SpecialIntentStr_category = "category"
            const val SpecialIntentStr_categorySearch = "categorySearch"
            const val SpecialIntentStr_special = "special"
            const val SpecialIntentStr_special_store = "storeSpecial"
            const val SpecialIntentStr_skillList = "seckillList"
            const val SpecialIntentStr_storeList = "storeList"
            const val SpecialIntentStr_keyword = "keyword"
            const val SpecialIntentStr_keyword_store = "storeKeyword"
            const val SpecialIntentStr_article = "shareArticle"
        }
    }

    /**
     * The project ids run from 1 to 5.
     */
    interface ProjectId {
        companion object {
            const val ProjectId_Phone = 1
            const val ProjectId_DataFlow = 2
            const val ProjectId_AgentMap = 3
            const val ProjectId_Project = 4
            const val ProjectId_IT = 5
        }
    }

    interface DataFlowTakeOutType {
        companion object {
            /**
             * The three withdrawal kinds run from 1 to 3.
             */
            const val support = 1
            const val deposit = 2
            const val paymentOfGoods = 3
        }
    }

    //1=活动公告，2=行业要闻，3=我的导师
    interface ArticleCategory {
        companion object {
            const val activity = 1
            const val news = 2
            const val advisor = 3
        }
    }

    //文章分类链接
    interface ArticleCategoryLink {
        companion object {
            /**
             * Unlike the H5Url paths, these have no leading slash.
             */
            const val activityAndNews = "news/notice"
            const val advisor = "news/tutorintroduction"
            const val articles = "news/details"

        }
    }

    //banner 跳转类型
    interface bannerLinkType {
        companion object {
            /**
             * Matches the banner's link type string, which decides whether its data is read as a
             * special-page key or as a URL.
             */
            const val type_special = "special"
            const val type_url = "url"
        }
    }

    //banner 跳转数据
    interface bannerLinkData {
        companion object {
            /**
             * These are custom-scheme URIs, not http addresses.
             */
            const val recharge = "bralavan://uni/recharge"
            const val meeting2023 = "bralavan://AnnuaMeeting2023/Apply"
        }
    }

    interface H5HostUrl {
        companion object {

            /**
             * Uses a val, not a const, because the value depends on BuildConfig. A BuildType of -1
             * selects the test host, and any other value selects the https production host.
             */
            val baseUrl = if (BuildConfig.BuildType == -1) ("http://test-shop.portal.example")
            else ("https://shop.portal.example")

            /**
             * The test is written inverted, but the outcome matches baseUrl: -1 gives the test
             * host. The production host here uses http, not https.
             */
            val v_shop = if (BuildConfig.BuildType != -1) ("http://shop.portal.example")
            else ("http://test-shop.portal.example")

            //商城地址
            val v_m = if (BuildConfig.BuildType == -1) "http://test-m.portal.example"
            else "http://m.portal.example"

            /**
             * Takes three %s slots: host, token, then target URL. For example, format(commonUrl,
             * baseUrl, "t1", "x") gives the host followed by /api/settoken?token=t1&url=x.
             * String.format does no URL encoding, so a target that contains & or ? changes the
             * query.
             */
            const val commonUrl = "%s/api/settoken?token=%s&url=%s"

        }
    }

}

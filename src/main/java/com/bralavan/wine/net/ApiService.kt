/*
 * Declares the program's HTTP endpoints as a Retrofit interface. Each abstract method describes
 * one request: the verb and path come from its method annotation, the query, path, form, multipart
 * and body values come from its parameter annotations, and the decoded reply is wrapped in an rx
 * Observable. Retrofit generates the implementation at runtime, and the interface itself keeps no
 * state. Many calls carry a static header_extend header with the value uniapi, uapi, certapi,
 * vshop or payapi, and calls in one such group tend to share a reply wrapper type. Several
 * endpoints are declared twice with different parameters or reply types, and those pairs are noted
 * where they occur.
 */
package com.bralavan.wine.net

import com.bralavan.wine.bean.AddAgainPageBean
import com.bralavan.wine.bean.AddressInfoBean
import com.bralavan.wine.bean.AddressListBean
import com.bralavan.wine.bean.AgentHasBean
import com.bralavan.wine.bean.AgentOrderBean
import com.bralavan.wine.bean.AgentShoppingCartBean
import com.bralavan.wine.bean.ApplicationEPSSupportBody
import com.bralavan.wine.bean.ArticlesListBean
import com.bralavan.wine.bean.BankCard
import com.bralavan.wine.bean.BaseDataBean
import com.bralavan.wine.bean.BaseErrorBean
import com.bralavan.wine.bean.BaseListBody
import com.bralavan.wine.bean.BaseOrderIdBody
import com.bralavan.wine.bean.BaseResponseBean
import com.bralavan.wine.bean.BillInfoBean
import com.bralavan.wine.bean.BindCardRequest
import com.bralavan.wine.bean.BusinessCertificateBean
import com.bralavan.wine.bean.BusinessGroupDataFlowBean
import com.bralavan.wine.bean.BuyStep2Bean
import com.bralavan.wine.bean.BuyerCenterPhoneBillBean
import com.bralavan.wine.bean.BuyerFavouriteStoreBean
import com.bralavan.wine.bean.BySupportAmtWithdrawBody
import com.bralavan.wine.bean.CTJiSuanBaoBiaoBean
import com.bralavan.wine.bean.CalcFreightResponse
import com.bralavan.wine.bean.CancelOrderReasonListBean
import com.bralavan.wine.bean.CategoryResponseBean
import com.bralavan.wine.bean.ChangeGrateenBean
import com.bralavan.wine.bean.ChangeLianJieRenBean
import com.bralavan.wine.bean.ChangeLianJieRenRequestBody
import com.bralavan.wine.bean.ChangeLianJieRenResultBean
import com.bralavan.wine.bean.CheckFaceRecognitionBean
import com.bralavan.wine.bean.CheckUserTrueNameBean
import com.bralavan.wine.bean.ChildrenBean
import com.bralavan.wine.bean.ChooseGuaranteeRequestBody
import com.bralavan.wine.bean.ChooseGuaranteeResultBean
import com.bralavan.wine.bean.ChooseTypeBean
import com.bralavan.wine.bean.ClaimRecordBean
import com.bralavan.wine.bean.CloudStoreList
import com.bralavan.wine.bean.CommentBean
import com.bralavan.wine.bean.CommentListTopicOrCourseBean
import com.bralavan.wine.bean.ConfigPhoneBillOrderBean
import com.bralavan.wine.bean.ConfigPhoneBillOrderBody
import com.bralavan.wine.bean.ContractBean
import com.bralavan.wine.bean.CoolingPeriodBean
import com.bralavan.wine.bean.CountVNumBean
import com.bralavan.wine.bean.CouponListBean
import com.bralavan.wine.bean.Coupons1819
import com.bralavan.wine.bean.body.CreatedOrderBody
import com.bralavan.wine.bean.DanBaoDataBean
import com.bralavan.wine.bean.DataFlowMainBean
import com.bralavan.wine.bean.DataFlowOrderListBean
import com.bralavan.wine.bean.DeleteCartBean
import com.bralavan.wine.bean.ESPSupportQuotaBean
import com.bralavan.wine.bean.ExchangeTokenBean
import com.bralavan.wine.bean.ExchargeTokenRequestBody
import com.bralavan.wine.bean.FaceAmountListBean
import com.bralavan.wine.bean.FaceRecognitionBean
import com.bralavan.wine.bean.FansFootPrintResponse
import com.bralavan.wine.bean.FansResponse
import com.bralavan.wine.bean.FearturedArticlesDetailBean
import com.bralavan.wine.bean.FeaturedArticlesCategoryBean
import com.bralavan.wine.bean.FollowIn
import com.bralavan.wine.bean.FollowResponse
import com.bralavan.wine.bean.GetPDFResuleBean
import com.bralavan.wine.bean.GoodsBrowseBean
import com.bralavan.wine.bean.H5LoginBody
import com.bralavan.wine.bean.H5LoginResponse
import com.bralavan.wine.bean.HFRegisterCompanyBody
import com.bralavan.wine.bean.HFRegisterMemberBody
import com.bralavan.wine.bean.HomeBanner
import com.bralavan.wine.bean.HomeUnReadMsgBean
import com.bralavan.wine.bean.HotWordBean
import com.bralavan.wine.bean.LianJieRenSendCodeBean
import com.bralavan.wine.bean.LoginResponse
import com.bralavan.wine.bean.LoginWXResponse
import com.bralavan.wine.bean.MemberMomentsPageBean
import com.bralavan.wine.bean.MemberMomentsShopownerBean
import com.bralavan.wine.bean.MemberReturnShipBean
import com.bralavan.wine.bean.MemberStoreGoodsBean
import com.bralavan.wine.bean.MemberStoreLabelBean
import com.bralavan.wine.bean.MerchantAuditRejectBean
import com.bralavan.wine.bean.MerchantDeatil
import com.bralavan.wine.bean.MerchantList
import com.bralavan.wine.bean.MerchantStoreBean
import com.bralavan.wine.bean.ModifyPwdRequest
import com.bralavan.wine.bean.MomentsInfoBean
import com.bralavan.wine.bean.MsgListResponse
import com.bralavan.wine.bean.MyEPSSupportBean
import com.bralavan.wine.bean.MyEPSSupportDetailBean
import com.bralavan.wine.bean.MyEvaluationsResponse
import com.bralavan.wine.bean.MyFavoriteCommodityResponse
import com.bralavan.wine.bean.MyFavoriteStoreResponse
import com.bralavan.wine.bean.MyLabel
import com.bralavan.wine.bean.MyNewRequestResutleBaseBean
import com.bralavan.wine.bean.MyRecordBean
import com.bralavan.wine.bean.MyRetailRevenueBean
import com.bralavan.wine.bean.MyRetailRevenueDetailBean
import com.bralavan.wine.bean.MyShopDetailBean
import com.bralavan.wine.bean.MyShopMessageBean
import com.bralavan.wine.bean.MyShopOrderBean
import com.bralavan.wine.bean.OMYODanBaoDetailBean
import com.bralavan.wine.bean.OMYOPrinterBean
import com.bralavan.wine.bean.OMYORequestBodyBean
import com.bralavan.wine.bean.OMYOSendPayBean
import com.bralavan.wine.bean.OMYOSettleinBean
import com.bralavan.wine.bean.OmyoHomeBean
import com.bralavan.wine.bean.OmyoOrderDetail
import com.bralavan.wine.bean.OmyoOrderResponse
import com.bralavan.wine.bean.OmyoPayBean
import com.bralavan.wine.bean.OmyoPayBeanYue
import com.bralavan.wine.bean.OmyoPayStep1Response
import com.bralavan.wine.bean.OmyoPersonCenterResponse
import com.bralavan.wine.bean.OmyoStep2PayRequestBean
import com.bralavan.wine.bean.OrderBatchRefundBean
import com.bralavan.wine.bean.OrderDetailOuterBean
import com.bralavan.wine.bean.OrderDetailResponse
import com.bralavan.wine.bean.OrderGoodsRefundBean
import com.bralavan.wine.bean.OrderInfoBean
import com.bralavan.wine.bean.OrderListResponse
import com.bralavan.wine.bean.OrderPayBean
import com.bralavan.wine.bean.OrderReundListBean
import com.bralavan.wine.bean.OrdersSubscribeBean
import com.bralavan.wine.bean.OyShopBean
import com.bralavan.wine.bean.PayModeByUniAPPBody
import com.bralavan.wine.bean.PayOrderIn
import com.bralavan.wine.bean.PayTypeBean
import com.bralavan.wine.bean.PhoneBillDetailBean
import com.bralavan.wine.bean.PhoneBillPayTypeBean
import com.bralavan.wine.bean.PhoneBillSendPayBody
import com.bralavan.wine.bean.PostAppealReqeustBody
import com.bralavan.wine.bean.PostProjectShoppingCartBody
import com.bralavan.wine.bean.body.PostShoppingCartBody
import com.bralavan.wine.bean.PostTalkReqeustBody
import com.bralavan.wine.ui.dataflow.bean.ProductMixListBean
import com.bralavan.wine.bean.ProductsBean
import com.bralavan.wine.bean.ProjectOrderBean
import com.bralavan.wine.bean.ProjectShoppingCartBean
import com.bralavan.wine.bean.PwdLoginRequest
import com.bralavan.wine.bean.RankListBean
import com.bralavan.wine.bean.ReceiptBean
import com.bralavan.wine.bean.RefundDetailBean
import com.bralavan.wine.bean.RefundDetailResponse
import com.bralavan.wine.bean.RefundGoodsBean
import com.bralavan.wine.bean.RegistAndLoginResponse
import com.bralavan.wine.bean.RegistRequestBean
import com.bralavan.wine.bean.RequestCouponBody
import com.bralavan.wine.bean.RequestResutleBaseBean
import com.bralavan.wine.bean.SaleAfterRefundBean
import com.bralavan.wine.bean.SearchResponse
import com.bralavan.wine.bean.SeckillBean
import com.bralavan.wine.bean.SeckillGoodsBean
import com.bralavan.wine.bean.SendCodeBody
import com.bralavan.wine.bean.ServiceIDBean
import com.bralavan.wine.bean.Shelves
import com.bralavan.wine.bean.ShipSearchBean
import com.bralavan.wine.bean.ShopCartListResponse
import com.bralavan.wine.bean.ShopEvaluResponse
import com.bralavan.wine.bean.ShopFeatureRequest
import com.bralavan.wine.bean.ShopHomeBean
import com.bralavan.wine.bean.ShopInfoBean
import com.bralavan.wine.bean.ShoppingCartBean
import com.bralavan.wine.bean.updatebean.SignBody
import com.bralavan.wine.bean.SignInfo
import com.bralavan.wine.bean.SpecialResponse
import com.bralavan.wine.bean.StatStoreOrdersNumBean
import com.bralavan.wine.bean.Step1RequestBean
import com.bralavan.wine.bean.StoreCertificateInfoBean
import com.bralavan.wine.bean.StoreInfoBean
import com.bralavan.wine.bean.StoreIntoRequest
import com.bralavan.wine.bean.StoreRecommandResponse
import com.bralavan.wine.bean.TalkListBean
import com.bralavan.wine.bean.TaskBonusBody
import com.bralavan.wine.bean.ThirdPardLogin
import com.bralavan.wine.bean.TongBaoActivation
import com.bralavan.wine.bean.TongBaoChangePwd
import com.bralavan.wine.bean.TongBaoHomeResponse
import com.bralavan.wine.bean.TongBaoPwdRequest
import com.bralavan.wine.bean.TopicDetailBean
import com.bralavan.wine.bean.UNI02AfterSaleBean
import com.bralavan.wine.bean.UNI02AfterSaleDetailBean
import com.bralavan.wine.bean.UNI02AgreeRefuseReqeustBody
import com.bralavan.wine.bean.UNI02AgreeSignBean
import com.bralavan.wine.bean.UNI02CheckPasswordResultBean
import com.bralavan.wine.bean.UNI02CommentBean
import com.bralavan.wine.bean.UNI02ComplaintBean
import com.bralavan.wine.bean.UNI02ComplaintDetailBean
import com.bralavan.wine.bean.UNI02ContractBean
import com.bralavan.wine.bean.UNI02DanBaoShengJiBean
import com.bralavan.wine.bean.UNI02GetComplaintReqeustBody
import com.bralavan.wine.bean.UNI02GetSignPDFBean
import com.bralavan.wine.bean.UNI02GoodsCommentRequestBean
import com.bralavan.wine.bean.UNI02GoodsManagerBean
import com.bralavan.wine.bean.UNI02GoodsRankBean
import com.bralavan.wine.bean.UNI02GuaranteerInfoBean
import com.bralavan.wine.bean.UNI02JingYingLeiMuBean
import com.bralavan.wine.bean.UNI02OperationReportDetail
import com.bralavan.wine.bean.UNI02OperationReportSaleNumBean
import com.bralavan.wine.bean.UNI02OperationReportTotalBean
import com.bralavan.wine.bean.UNI02OrderBean
import com.bralavan.wine.bean.UNI02OrderDetailBean
import com.bralavan.wine.bean.UNI02OrderRequestBody
import com.bralavan.wine.bean.UNI02PostArbitrationReqeustBody
import com.bralavan.wine.bean.UNI02ReplyCommentRequestBody
import com.bralavan.wine.bean.UNI02RequestBodyBean
import com.bralavan.wine.bean.UNI02SearchAferSaleOrderRequestBody
import com.bralavan.wine.bean.UNI02SendGoodsRequestBody
import com.bralavan.wine.bean.UNI02SettleinBean
import com.bralavan.wine.bean.UNI02SettlementReportTotal
import com.bralavan.wine.bean.UNI02ShipCompanyBean
import com.bralavan.wine.bean.UNI02StoreInfoBean
import com.bralavan.wine.bean.UNI02StoreSettingBean
import com.bralavan.wine.bean.UNI02UpDateSetInfoRequestBody
import com.bralavan.wine.bean.UNI02UpLoadGoodsRequestBody
import com.bralavan.wine.bean.UNI02UpLoadResultBean
import com.bralavan.wine.bean.UNI02YingYeZhiZhaoBean
import com.bralavan.wine.bean.UpImageResponse
import com.bralavan.wine.bean.UpLoadBusinesslicenseBean
import com.bralavan.wine.bean.UpLoadReviewBean
import com.bralavan.wine.bean.UserInfoBean
import com.bralavan.wine.bean.UserInfoNew
import com.bralavan.wine.bean.UserPhoneBody
import com.bralavan.wine.bean.VIncentivePlantBean
import com.bralavan.wine.bean.VInfoBean
import com.bralavan.wine.bean.VPlanBtnBean
import com.bralavan.wine.bean.VStoreDataFlowBean
import com.bralavan.wine.bean.VStoreInfoBean
import com.bralavan.wine.bean.VTotalBean
import com.bralavan.wine.bean.VaInvoiceResponse
import com.bralavan.wine.bean.VerLoginRequest
import com.bralavan.wine.bean.VerRequestBody
import com.bralavan.wine.bean.VerifyAuto
import com.fenvera.bralavan.bean.VerifyNotAuto
import com.bralavan.wine.bean.VersionBean
import com.bralavan.wine.bean.VoucherListBean
import com.bralavan.wine.bean.VoucherListBody
import com.bralavan.wine.bean.WechatUserInfo
import com.bralavan.wine.bean.WithDrawInfo
import com.bralavan.wine.bean.WithDrawRequest
import com.bralavan.wine.bean.BralaVanCardInfo
import com.bralavan.wine.bean.BralaVanCardItemInfo
import com.bralavan.wine.bean.BralaVanCardRechargeBody
import com.bralavan.wine.bean.body.OMYOBindPrinterBody
import com.bralavan.wine.bean.body.OMYOCollectiionStoreBody
import com.bralavan.wine.bean.body.PostAgentShoppingCartBody
import com.bralavan.wine.bean.request.ClaimShopRequest
import com.bralavan.wine.bean.request.CommentIn
import com.bralavan.wine.bean.request.DeletePhoneBody
import com.bralavan.wine.bean.request.HandicappedIn
import com.bralavan.wine.bean.request.LaudIn
import com.bralavan.wine.bean.request.MemberStoreGoodsMoveRequest
import com.bralavan.wine.bean.request.MemberStoreLabelAddRequest
import com.bralavan.wine.bean.request.MomentsIn
import com.bralavan.wine.bean.request.MsgNumResponse
import com.bralavan.wine.bean.request.MyShopEditRequest
import com.bralavan.wine.bean.request.OrderRefundRequest
import com.bralavan.wine.bean.request.ShopAdEditBean
import com.bralavan.wine.bean.request.UpLoadReviewBody
import com.bralavan.wine.bean.request.UserInfoUpdateRequest
import com.bralavan.wine.bean.updatebean.AccountCancelBody
import com.bralavan.wine.bean.updatebean.AccountCancelInfo
import com.bralavan.wine.bean.updatebean.AdDetailsBean
import com.bralavan.wine.bean.updatebean.AddressBean
import com.bralavan.wine.bean.updatebean.BaseExtDataBean
import com.bralavan.wine.bean.updatebean.BaseListBodyBean
import com.bralavan.wine.bean.updatebean.BaseListDataBean
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean
import com.bralavan.wine.bean.updatebean.BillCommitBody
import com.bralavan.wine.bean.updatebean.CategoryBean
import com.bralavan.wine.bean.updatebean.CloudStoreBean
import com.bralavan.wine.bean.updatebean.CloudStoreGoodsBean
import com.bralavan.wine.bean.updatebean.CompanyDataBean
import com.bralavan.wine.bean.updatebean.CompanyStatusBean
import com.bralavan.wine.bean.updatebean.DecodeECBForNetBean
import com.bralavan.wine.bean.updatebean.DepositWithdrawBean
import com.bralavan.wine.bean.updatebean.DigitalStoreBean
import com.bralavan.wine.bean.updatebean.Home3DataBean
import com.bralavan.wine.bean.updatebean.Home3WarehouseBean
import com.bralavan.wine.bean.updatebean.HomeCategoryTabBean
import com.bralavan.wine.bean.updatebean.HomeLabelBean
import com.bralavan.wine.bean.updatebean.HomeSelectionInfo
import com.bralavan.wine.bean.updatebean.HomeToolsBody
import com.bralavan.wine.bean.updatebean.ITServiceOrderBean
import com.bralavan.wine.bean.updatebean.IsShowAdBean
import com.bralavan.wine.bean.updatebean.MerchantStoreInfo
import com.bralavan.wine.bean.updatebean.MyTaskInfo
import com.bralavan.wine.bean.updatebean.OnLineUrlV2Bean
import com.bralavan.wine.bean.updatebean.OrderShareListBean
import com.bralavan.wine.bean.updatebean.PaymentOfGoodWithdrawBean
import com.bralavan.wine.bean.updatebean.PaymentOfGoodWithdrawDetails
import com.bralavan.wine.bean.updatebean.PaymentOfGoodWithdrawNoteBean
import com.bralavan.wine.bean.updatebean.StoreDataBean
import com.bralavan.wine.bean.updatebean.StoreSpecialBean
import com.bralavan.wine.bean.updatebean.TaskEventBody
import com.bralavan.wine.bean.updatebean.TongBaoBalanceInfo
import com.bralavan.wine.bean.updatebean.ToolManageBean
import com.bralavan.wine.bean.updatebean.body.PublishEvaluRequestBoxy
import com.bralavan.wine.subscriber.BaseResponseBeanV1
import com.bralavan.wine.view.adapay.AdaPayBank

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import rx.Observable

/**
 * A path with a leading slash, such as /v1/member/info, replaces the base URL's own path and
 * starts at the host root. A relative path, such as v1/member/info, is appended after the base
 * URL's last slash. Both forms appear in this interface, so moving the base URL under a sub-path
 * changes where only the relative paths land.
 */
interface ApiService {

    /**
     * 获取验证码
     */
    @GET("loginconnect/smscode/send")
    fun getCheckCode(@Query("mobile") mobile: String,
                     @Query("captchaKey") captchaKey: String, @Query("captchaVal") captchaVal: String, @Query("sendType") type: Int): Observable<BaseResponseBeanV1<BaseDataBean>>

    /**
     * 首页购物车商品数量
     */
    @GET("/v1/index-v3/car-count")
    @Headers("header_extend:uniapi")
    fun getHome3ShopCartNum(): Observable<BaseUpdateDataBean<Int>>

    /**
     * 标签接口
     */
    @GET("/v1/index-v3/tool")
    @Headers("header_extend:uniapi")
    fun getHome3(): Observable<BaseUpdateDataBean<Home3DataBean>>

    /**
     * 云仓库列表
     */
    @GET("/v1/index-v3/cloud-warehouse")
    @Headers("header_extend:uniapi")
    fun getHome3Warehouse(): Observable<BaseUpdateDataBean<ArrayList<Home3WarehouseBean>>>

    /**
     * 云仓库 - 云仓库店铺列表
     */
    @GET("/v2/api/cloudStore/list/{cloudStoreId}")
    @Headers("header_extend:uniapi")
    fun getCloudStoreList(@Path("cloudStoreId") cloudStoreId: Int, @Query("PageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int): Observable<BaseUpdateDataBean<CloudStoreList<CloudStoreBean>>>

    /**
     * 云仓库 - 云仓库/店铺 商品列表
     */
    @GET("/v2/api/cloudStore/goods/list")
    @Headers("header_extend:uniapi")
    fun getCloudStoreGoodsList(@Query("cloudStoreId") cloudStoreId: Int, @Query("PageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int, @Query("store") itemId: Int): Observable<BaseUpdateDataBean<CloudStoreList<CloudStoreGoodsBean>>>

    /**
     * 数码电子电器列表
     */
    @GET("/v1/index-v3/digital-store")
    @Headers("header_extend:uniapi")
    fun getHome3DigitalStore(): Observable<BaseUpdateDataBean<ArrayList<DigitalStoreBean>>>


    /**
     * Sends header_extend set to uniapi, like the index-v3 calls above, and decodes a list of
     * HomeLabelBean wrapped in BaseUpdateDataBean.
     */
    @GET("/v1/index/selection/category")
    @Headers("header_extend:uniapi")
    fun getHome3SelectionCategory(): Observable<BaseUpdateDataBean<ArrayList<HomeLabelBean>>>

    /**
     * Query parameters are added in parameter order. For example, page 2, pageSize 20 and
     * categoryId 7 build /v1/index/selection/info?page=2&pageSize=20&categoryId=7, and each Int is
     * turned into text with toString.
     */
    @GET("/v1/index/selection/info")
    @Headers("header_extend:uniapi")
    fun getHome3SelectionInfo(@Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("categoryId") categoryId: Int): Observable<BaseUpdateDataBean<ArrayList<HomeSelectionInfo>>>

    /**
     * The HomeCategoryTabBean elements here are the same type that getCategoryTabGoods returns
     * inside its paged BaseListBodyBean.
     */
    @GET("/v1/index/category/tab")
    @Headers("header_extend:uniapi")
    fun getCategoryTab(): Observable<BaseUpdateDataBean<ArrayList<HomeCategoryTabBean>>>

    /**
     * 获取各种版本更新信息
     */
    @FormUrlEncoded
    @POST("api/procedure/androidVersionInspect")
    fun version(@FieldMap map: HashMap<String, String>): Observable<BaseResponseBean<VersionBean>>

    /**
     * 获取商品分类数据
     */
    @GET("/category/list")
    fun getCategory(): Observable<BaseResponseBean<CategoryResponseBean>>

    /**
     * 获取分类信息
     */
    @GET("/category/{id}")
    @Headers("header_extend:uniapi")
    fun getCategoryInfo(@Path("id") id: Int): Observable<BaseUpdateDataBean<CategoryBean>>

    /**
     * 获取某个分类Tab商品
     */
    @GET("/v1/goods")
    @Headers("header_extend:uniapi")
    fun getCategoryTabGoods(@Query("page") page: Int, @Query("size") size: Int, @Query("categoryId") categoryId: Int): Observable<BaseListBodyBean<HomeCategoryTabBean>>

    /**
     * Each map entry becomes one query parameter. Retrofit throws when the request is built if the
     * map holds a null key or value. Unlike version, which posts a similar map as form fields,
     * this sends the entries in the URL of a GET to a relative path.
     */
    @GET("app/androidv2")
    fun versionAndroid(@QueryMap queryMap: HashMap<String, String>): Observable<BaseResponseBean<VersionBean>>

    /**
     * 解密
     */
    @GET
    @Headers("User-Agent:bralavan")
    fun ees3DecodeECBForNet(@Url url: String?): Observable<DecodeECBForNetBean>

    /**
     * 获取消息数量
     */
    @GET("/v1/member/unReadMessageNum")
    fun getMsgNum(): Observable<BaseResponseBeanV1<MsgNumResponse>>

    /**
     * 获取消息列表
     */
    @GET("/v1/member/message/{type}")
    fun getMsgList(@Path("type") type: String, @Query("page") page: Int, @Query("size") size: Int): Observable<BaseResponseBeanV1<MsgListResponse>>

    /**
     * 获取扫码支付二维码
     */
    @GET("/v1/member/qr/omyo-pay")
    fun storeQRCode(): Observable<ResponseBody>


    /**
     * 获取支付地址
     */
    @POST("/v1/member/order/pay/{payId}/{bankId}")
    fun pay(@Path("payId") payId: String, @Path("bankId") bankId: String): Observable<BaseResponseBeanV1<OrderPayBean>>

    /**
     * 获取支付地址
     */
    @POST("/v1/member/order/pay/{payId}/{bankId}")
    fun pay(@Path("payId") payId: String, @Path("bankId") bankId: String, @Body payOrderIn: PayOrderIn): Observable<BaseResponseBeanV1<Any>>

    /**
     * 获取支付地址
     */
    @POST
    @FormUrlEncoded
    fun orderPay(@Url url: String, @Field("goodsId") goodsId: Long): Observable<BaseResponseBeanV1<OrderPayBean>>

    /**
     * 测试支付
     */
    @POST("/v1/pay-callback/{payId}/test")
    fun testPay(@Path("payId") payId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * 检查是否为卖家
     */
    @GET("v1/member/store/seller")
    fun storeIntoCheck(): Observable<BaseResponseBeanV1<Boolean>>

    /**
     * 评论列表
     */
    @GET("/v1/merchant/{merchantId}/evaluate")
    fun getEvaluList(@Path("merchantId") merchantId: Int, @QueryMap map: HashMap<String, Int>): Observable<BaseResponseBeanV1<ShopEvaluResponse>>

    /**
     * 查看用户信息
     */
    @GET("/api/member/memberInfo/getCurrentMemberInfo")
    @Headers("header_extend:uapi")
    fun getCurrentStore(): Observable<BaseUpdateDataBean<UserInfoNew>>

    /**
     * 店铺首页商品
     */
    @GET("/v1/store/{storeId}/goods")
    fun getDataInStore(@Path("storeId") storeId: Int, @QueryMap map: HashMap<String, Any>): Observable<BaseResponseBeanV1<SearchResponse>>

    /**
     * 店铺首页商品标签
     */
    @GET("/v1/store/{storeId}/goods")
    fun getDataInStoreWithLabel(@Path("storeId") storeId: Int, @Query("labelId") labelId: List<Int>, @Query("lowestPrice") minPrice: String, @Query("highestPrice") maxPrice: String,
                                @Query("lowestv") minv: String, @Query("highestv") maxv: String, @QueryMap map: HashMap<String, Any>): Observable<BaseResponseBeanV1<SearchResponse>>

    /**
     * 搜索页
     */
    @GET
    fun getDataForSearchFrag(@Url url: String, @QueryMap map: HashMap<String, Any>): Observable<BaseResponseBeanV1<SearchResponse>>


    /**
     * 获取店铺标签（v2）
     */
    @GET("v1/store/{storeId}/label/v2")
    fun getStoreLabel(@Path("storeId") storeId: Int): Observable<BaseUpdateDataBean<ArrayList<MyLabel>>>

    /**
     * 获取店铺标签
     */
    @GET("/v1/store/{storeId}/label")
    fun getStoreLabels(@Path("storeId") storeId: Int): Observable<BaseResponseBeanV1<ArrayList<MyLabel>>>

    /**
     * 个人店铺收藏产品
     */
    @GET("/v1/member/store/goods ")
    fun selfStoreGoods(@QueryMap map: Map<String, String>): Observable<BaseResponseBeanV1<MemberStoreGoodsBean>>

    /**
     * 个人店铺收藏
     */
    @GET("/v1/store/v/goods")
    fun storeGoods(@QueryMap map: Map<String, String>): Observable<BaseResponseBeanV1<MemberStoreGoodsBean>>

    /**
     * 粉丝足迹
     */
    @GET
    fun getFansFootPrint(@Url url: String, @QueryMap map: HashMap<String, String>): Observable<BaseResponseBeanV1<FansFootPrintResponse>>

    /**
     * 我的粉丝
     */
    @GET
    fun getFans(@Url url: String, @QueryMap map: HashMap<String, String>): Observable<BaseResponseBeanV1<FansResponse>>

    /**
     * 他的关注列表
     */
    @GET("/v1/member/attention/{memberId}")
    @Headers("header_extend:uniapi")
    fun getAttention(@Path("memberId") memberId: String, @QueryMap map: HashMap<String, String>): Observable<BaseResponseBeanV1<FansResponse>>

    /**
     * 他的粉丝列表
     */
    @GET("/v1/member/fans/{memberId}")
    @Headers("header_extend:uniapi")
    fun getFansByMemberId(@Path("memberId") memberId: String, @QueryMap map: HashMap<String, String>): Observable<BaseResponseBeanV1<FansResponse>>

    /**
     * 店铺首页
     */
    @GET("/v1/store/{storeId}")
    fun getStoreHomeV1(@Path("storeId") storeId: Int): Observable<BaseResponseBeanV1<MerchantStoreBean>>

    /**
     * 店铺首页
     */
    @GET("/v1/store/v2/{storeId}")
    fun getStoreInfo(@Path("storeId") storeId: Int): Observable<BaseUpdateDataBean<MerchantStoreInfo>>

    /**
     * 店铺客服
     */
    @GET("store/getAgentId")
    fun getStoreServiceId(@QueryMap params: Map<String, String>): Observable<BaseResponseBean<ServiceIDBean>>

    /**
     * 用户登录验证码登录
     */
    @POST("loginconnect/mobile/login")
    fun loginByCheckCode(@Query("mobile") userName: String,
                         @Query("smsAuthCode") mPhoneCode: String, @Query("clientType") clientType: String): Observable<BaseResponseBeanV1<LoginResponse>>


    /**
     * 用户名密码登录
     */
    @Multipart
    @POST("login")
    fun loginByPassword(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBeanV1<LoginResponse>>

    /**
     * 微信登录
     */
    @POST("loginconnect/umeng/weixin")
    @FormUrlEncoded
    fun loginWX(@FieldMap map: Map<String, String>): Observable<BaseResponseBeanV1<LoginWXResponse>>

    /**
     * 用户获取自己的二维码
     */
    @GET("/v1/member/qr/my")
    fun myQrcode2(): Observable<ResponseBody>

    /**
     * 用户获取自己的二维码
     */
    @GET("v1/member/myQrcode")
    fun myQrcode(): Observable<ResponseBody>

    /**
     * 获取注册验证码
     */
    @POST("/v1/login/register/mobile-send-code")
    fun getRegistVerCode(@Body verRequestBody: VerRequestBody): Observable<BaseResponseBeanV1<Any>>

    /**
     * 获取商品二维码
     */
    @GET("/v1/qr/goods/{commonId}")
    fun myQrcodeGoods(@Path("commonId") commonId: Int): Observable<ResponseBody>

    /**
     * 商品收藏
     */
    @Multipart
    @POST("member/goods/favorite/add")
    fun collectAdd(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * 店铺收藏
     */
    @FormUrlEncoded
    @POST("/member/store/favorite/add")
    fun addFavorite(@Field("storeId") storeId: Int): Observable<BaseResponseBean<BaseErrorBean>>

    /**
     * 取消店铺收藏
     */
    @FormUrlEncoded
    @POST("/member/store/favorite/delete")
    fun unfavorite(@Field("storeId") storeId: Int): Observable<BaseResponseBean<BaseErrorBean>>

    /**
     * 商品收藏（列表）
     */
    @Multipart
    @POST("member/goods/favorite/multi_add")
    fun collectMulitAdd(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * 搜索热词
     */
    @GET("search/default/keyword")
    fun hotWord(): Observable<BaseResponseBean<HotWordBean>>

    /**
     * 商店首页
     */
    @GET("v1")
    fun homeShop(): Observable<BaseResponseBeanV1<ShopHomeBean>>

    /**
     * 店铺详情
     */
    @GET("v1/member/merchant/new/{id}")
    fun shopInfo(@Path("id") shopId: String): Observable<BaseResponseBeanV1<ShopInfoBean>>

    /**
     * 用户更新信息
     */
    @POST("v1/member/info")
    fun update(@Body userinfo: UserInfoUpdateRequest): Observable<BaseResponseBeanV1<UserInfoBean>>

    /**
     * 用户信息
     */
    @GET("v1/member/info")
    fun userInfo(): Observable<BaseResponseBeanV1<UserInfoBean>>

    /**
     * 用户C端V信息
     */
    @GET("v1/member/v/info")
    fun vInfo(): Observable<BaseResponseBeanV1<VInfoBean>>

    /**
     * 用户C端V统计
     */
    @GET("v1/member/v/total")
    fun vTotal(): Observable<BaseResponseBeanV1<VTotalBean>>
    /**
     * Uses the same path as vTotal but with a leading slash, so both reach the same URL only while
     * the base URL has no path of its own. The whole body decodes into DataFlowMainBean instead of
     * a BaseResponseBeanV1 wrapper.
     */
    @GET("/v1/member/v/total")
    fun getDataFlowMain(): Observable<DataFlowMainBean>

    /**
     * 店铺C端V信息
     */
    @GET("/v1/store/info/{storeId}")
    fun vStoreInfo(@Path("storeId") storeId: Int): Observable<BaseResponseBeanV1<VStoreInfoBean>>

    /**
     * 店铺公告
     */
    @GET("v1/member/merchant/notice")
    fun merchantNotice(): Observable<BaseResponseBeanV1<String>>

    /**
     * 获取我的订单列表
     */
    @FormUrlEncoded
    @POST("member/orders/list")
    fun getOrderList(@FieldMap map: HashMap<String, String>): Observable<BaseResponseBean<OrderListResponse>>

    /**
     * 获取商家订单列表
     */

    @GET("/v1/member/merchant/orders")
    fun omyoOrders(@QueryMap map: HashMap<String, Any>): Observable<BaseResponseBeanV1<OmyoOrderResponse>>
    /**
     * 获取我关注的商家
     */
    @GET("/v1/member/merchant/follow")
    fun omyomymerchantfollow(@QueryMap map: HashMap<String, Any>): Observable<BaseResponseBeanV1<FollowResponse>>

    /**
     * 商家关注
     */
    @POST("/v1/member/merchant/{merchantId}/follow")
    fun omyoFollowMerchant(@Path("merchantId") merchantId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * 获取我的收藏的有关商家的商品
     */
    @FormUrlEncoded
    @POST("member/goods/favorite/list")
    fun getMyFavCommodityList(@FieldMap params: Map<String, String>): Observable<BaseResponseBean<MyFavoriteCommodityResponse>>

    /**
     * 获取我收藏的店铺
     */
    @FormUrlEncoded
    @POST("member/store/favorite/list")
    fun getMyFavStoreList(@FieldMap params: Map<String, String>): Observable<BaseResponseBean<MyFavoriteStoreResponse>>

    /**
     * 添加收货地址
     */
    @Multipart
    @POST("member/address/add")
    fun addAddress(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * 编辑收货地址
     */
    @Multipart
    @POST("member/address/edit")
    fun editAddress(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * 获取地址列表
     */
    @Multipart
    @POST("member/address/list")
    fun getAddressList(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBean<AddressListBean>>

    /**
     * 删除收货地址
     */
    @Multipart
    @POST("member/address/delete")
    fun deleteAddress(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * 首页获取城市
     */
    @GET("area/list")
    fun getAddressInfo(@Query("areaId") areaId: Int): Observable<BaseResponseBean<AddressInfoBean>>

    /**
     * 购物车列表
     */
    @Multipart
    @POST("cart/list")
    fun getCartList(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBean<ShopCartListResponse.DatasEntity>>

    /**
     * 编辑购物车
     */
    @FormUrlEncoded
    @POST("cart/edit")
    fun editCartList(@FieldMap map: Map<String, String>): Observable<ResponseBody>

    /*账号登录登出*/
    /**
     * 账号登录登出-登出
     */
    @FormUrlEncoded
    @Headers("header_extend:uniapi", "Content-Type:application/x-www-form-urlencoded")
    @POST("/v1/login/logout")
    fun doLogout(@Field("token") token: String): Observable<BaseUpdateDataBean<String>>

    /**
     * 账号登录登出-申请注消
     */
    @POST("/RegisterLogout/Apply")
    @Headers("header_extend:certapi")
    fun postAccountCancel(@Body body: AccountCancelBody): Observable<BaseExtDataBean<String, String>>

    /**
     * 账号登录登出-申请注消信息
     */
    @POST("/RegisterLogout/ApplyInfo")
    @Headers("header_extend:certapi")
    fun postAccountCancelInfo(): Observable<BaseExtDataBean<AccountCancelInfo, String>>

    /**
     * 加入购物车
     */
    @Multipart
    @POST("cart/add")
    fun cartAdd(@PartMap requestBody: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBeanV1<BaseDataBean>>

    /**
     * 商品详情
     */
    @POST("goods")
    fun getGoods(@QueryMap queryMap: Map<String, String>): Observable<BaseResponseBean<ProductsBean>>

    /**
     * 批量退货信息
     */
    @FormUrlEncoded
    @POST("member/refund/batch")
    fun batchRefundGoods(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<OrderBatchRefundBean>>

    /**
     * 追评页面信息
     */
    @Multipart
    @POST("member/evaluate/info")
    fun evaluateAddAgainPage(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBean<AddAgainPageBean>>

    /**
     * 上传图片
     */
    @Multipart
    @POST("member/image/upload")
    fun upImage(@Part file: MultipartBody.Part): Observable<BaseResponseBean<UpImageResponse>>

    /*购物车*/
    /**
     * 购物车批量删除商品
     */
    @POST("cart/del/batch/sku")
    @FormUrlEncoded
    fun deleteCartSelectedList(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * 删除购物车商品
     */

    @POST("/cart/del/batch/sku")
    @FormUrlEncoded
    fun deletePackCart(@Field("ids") ids: String): Observable<BaseResponseBean<String>>
    /**
     * 修改购物车商品数量
     */

    @POST("/cart/edit")
    @FormUrlEncoded
    fun cartUpdatePackageCart(@Field("id") id: Int, @Field("amount") amount: Int): Observable<BaseResponseBean<BaseResponseBean<String>>>

    /**
     * 购物车批量删除商品
     */
    @POST("cart/del/batch/sku")
    @FormUrlEncoded
    fun deleteCartSelectedList1(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseBean<DeleteCartBean>>

    @POST("member/buy/coupon/list")
    @Multipart
    fun getCouponList(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBean<Coupons1819>>

    /*优惠券*/
    @FormUrlEncoded
    @POST("member/voucher/receive/free")
    fun getCartVoucher(@FieldMap params: Map<String, String>): Observable<BaseResponseBean<BaseDataBean>>

    //=======确认订单
    /**
     * 判断是否要寄件
     */
    @Multipart
    @POST("member/buy/calc")
    fun buyCalc(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBean<CalcFreightResponse>>

    /**
     * 获取订单信息详情
     */
    @FormUrlEncoded
    @POST("member/buy/step1")
    fun buyStep1(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<OrderDetailResponse>>

    /**
     * 提交订单
     */
    @POST("member/buy/step2")
    @Multipart
    fun buyStep2(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBean<BuyStep2Bean>>

    /**
     * 确认订单 -> 获取快递费用
     */
    @POST("member/buy/calc/freight")
    @Multipart
    fun getCalcFreight(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBean<CalcFreightResponse>>
    /*订单*/

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("member/orders/info")
    fun ordersInfo(@FieldMap map: HashMap<String, String>): Observable<BaseResponseBean<OrderDetailOuterBean>>

    /**
     * 网页订单详情
     */
    @FormUrlEncoded
    @POST("member/orders/info")
    fun ordersInfoWeb(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<OrderInfoBean>>

    /**
     * 撤销订单原因列表
     */
    @GET("cancel/order/reason/list")
    fun cancelReasonList(): Observable<BaseResponseBean<CancelOrderReasonListBean>>

    /**
     * 撤销订单
     */
    @FormUrlEncoded
    @POST("member/orders/cancel")
    fun ordersancel(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<Any>>

    /**
     * 延迟收货
     */
    @FormUrlEncoded
    @POST("/member/orders/delay/receive")
    fun ordersDelayReceive(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("member/orders/receive")
    fun ordersReceive(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * Each map entry becomes one form field. Retrofit throws on a null value when the request is
     * built, so callers must leave out absent fields rather than map them to null.
     */
    @FormUrlEncoded
    @POST("member/orders/subscribe")
    fun ordersSubscribe(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<OrdersSubscribeBean>>

    /**
     * 评论订单
     */
    @FormUrlEncoded
    @POST("member/evaluate/add")
    fun ordersComment(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<Any>>


    /**
     * 查询物流
     */
    @FormUrlEncoded
    @POST("member/orders/ship/search")
    fun shipSearch(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<ShipSearchBean>>

    /**
     * 退货申请
     */
    @FormUrlEncoded
    @POST("member/return/save")
    fun refundSave(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * 退货添加
     */
    @FormUrlEncoded
    @POST("member/return/add")
    fun refundAdd(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<RefundGoodsBean>>

    //======================================我的档口
    /**
     * 档口设置-更新当前状态
     */
    @GET("/v2/omyo/seller/index/updateSaleState/{saleState}")
    fun getStoreStatus(@Path("saleState") status: Int): Observable<RequestResutleBaseBean>


    /**
     * 获取价格比例
     */
    @GET("/v2/omyo/foodsmerchant/rate")
    fun getPriceRatio(): Observable<RequestResutleBaseBean>

    /**
     * 退货发货
     */
    @FormUrlEncoded
    @POST("/member/return/ship")
    fun memberReturnShip(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<MemberReturnShipBean>>

    /**
     * 投诉
     */
    @FormUrlEncoded
    @POST("member/complain/add")
    fun complainAdd(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * 退货发货第二步
     */
    @FormUrlEncoded
    @POST("/member/return/ship/save")
    fun memberReturnShipSave(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<Any>>

    /**
     * 投诉第二步
     */
    @FormUrlEncoded
    @POST("member/complain/add/save")
    fun complainSave(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * 退货
     */
    @FormUrlEncoded
    @POST("member/refund/goods")
    fun refundGoods(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<OrderGoodsRefundBean>>

    /**
     * 批量退货提交
     */
    @FormUrlEncoded
    @POST("member/refund/batch/save")
    fun itemGoodsRefundBatchSave(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * 退款
     */
    @FormUrlEncoded
    @POST("member/refund/goods/save")
    fun itemGoodsRefundSave(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * 取消退货
     */
    @FormUrlEncoded
    @POST("member/refund/cancel")
    fun cancelRefund(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * 退货信息
     */
    @FormUrlEncoded
    @POST("member/refund/info")
    fun getRefundInfo(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<RefundDetailResponse>>

    /**
     * 售后退款列表
     */
    @FormUrlEncoded
    @POST("member/refund/list")
    fun refundList(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<SaleAfterRefundBean>>

    /**
     * 保存投诉对话
     */
    @FormUrlEncoded
    @POST("member/complain/talk/save")
    fun complainTalkSave(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<BaseResponseBean<String>>>

    /**
     * 投诉对话列表
     */
    @FormUrlEncoded
    @POST("member/complain/talk/list")
    fun getComplainTalkList(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<TalkListBean>>

    /**
     * agentType travels as a query parameter. The reply wraps AgentHasBean in BaseExtDataBean with
     * String as the second type argument, the shape most vshop calls here share.
     */
    @GET("/vapi/Agent/HasBeenAgent")
    @Headers("header_extend:vshop")
    fun AgentHasBeenAgent(@Query("agentType") agentType: Int): Observable<BaseExtDataBean<AgentHasBean, String>>

    /**
     * This POST has only a query parameter, so Retrofit sends an empty request body, and
     * agentOrderSn is percent-encoded into the URL.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/UserOrder/AgentOrderClose")
    fun AgentOrderClose(@Query("agentOrderSn") agentOrderSn: String): Observable<BaseExtDataBean<String, String>>

    /**
     * Paging uses PascalCase PageIndex and PageSize, and the reply decodes into BaseListDataBean
     * rather than BaseExtDataBean.
     */
    @GET("/vapi/UserOrder/AgenttOrderList")
    @Headers("header_extend:vshop")
    fun AgentOrderList(@Query("PageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int): Observable<BaseListDataBean<AgentOrderBean>>

    /**
     * Has the same shape as AgentOrderClose: the serial goes only in the query, and the POST body
     * is empty.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/UserOrder/AgentOrderRefundApply")
    fun AgentOrderRefundApply(@Query("agentOrderSn") agentOrderSn: String): Observable<BaseExtDataBean<String, String>>

    /**
     * Unlike the neighbouring vshop close and refund calls, which put the id in the query, this
     * one sends BaseOrderIdBody as the request body through the converter configured on the
     * Retrofit instance.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/UserOrder/OrderClose")
    fun OrderClose(@Body body: BaseOrderIdBody): Observable<BaseExtDataBean<String, String>>

    /**
     * orderId goes in the query string, and the POST body is empty.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/UserOrder/OrderRefundApply")
    fun OrderRefundApply(@Query("orderId") orderId: String): Observable<BaseExtDataBean<String, String>>

    /**
     * Carries the payapi header on a relative path, so the request resolves under the base URL's
     * path. The reply holds a List of PayTypeBean, the same element type getPayType returns in an
     * ArrayList.
     */
    @Headers("header_extend:payapi")
    @POST("Pay/PayModeByUniAPPLogin")
    fun PayModeByUniAPPLogin(@Body body: PayModeByUniAPPBody): Observable<BaseExtDataBean<List<PayTypeBean>, String>>

    /**
     * A query-only POST like OrderRefundApply, with the id under the orderId key.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/UserOrder/ProjectOrderClose")
    fun ProjectOrderClose(@Query("orderId") orderId: String): Observable<BaseExtDataBean<String, String>>

    /**
     * orderId is a non-null String, so OrderId is sent on every call alongside the Int values
     * ProjectTypeId, PageIndex and PageSize. For example, type 1, page 1 and size 10 send
     * ProjectTypeId=1&PageIndex=1&PageSize=10 after OrderId.
     */
    @GET("/vapi/UserOrder/ProjectOrderList")
    @Headers("header_extend:vshop")
    fun ProjectOrderList(@Query("OrderId") orderId: String, @Query("ProjectTypeId") projectTypeId: Int,
                         @Query("PageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int): Observable<BaseListDataBean<ProjectOrderBean>>

    /**
     * Same query-only POST shape as ProjectOrderClose, aimed at the refund path.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/UserOrder/ProjectOrderRefundApply")
    fun ProjectOrderRefundApply(@Query("orderId") orderId: String): Observable<BaseExtDataBean<String, String>>

    /**
     * Together with getVaInvoice, modifyVaInvoice (PUT) and deleteVaInvoice (DELETE), this POST
     * covers all four verbs on /v1/member/va-invoice. VaInvoiceResponse is both the body sent here
     * and the type getVaInvoice reads back.
     */
    @POST("/v1/member/va-invoice")
    fun addVaInvoice(@Body vaInvoiceResponse: VaInvoiceResponse): Observable<BaseResponseBeanV1<Any>>

    /**
     * signUrl is percent-encoded as a query value, so any & or = inside the passed URL cannot
     * split the outer query.
     */
    @GET("/v1/uni02_store/saveSingWord")
    fun agreeUNI02SignPDF(@Query("signUrl") signUrl: String): Observable<UNI02AgreeSignBean>

    /**
     * ApplicationEPSSupportBody is also the body of postSettSupportAmtApplyV3 on a certapi path,
     * so one class feeds two endpoints. This one decodes MyNewRequestResutleBaseBean directly.
     */
    @POST("/v1/dCenter/settSupportAmtApply")
    fun applicationEPSSupport(@Body body: ApplicationEPSSupportBody): Observable<MyNewRequestResutleBaseBean>

    /**
     * Posts BindCardRequest, the same body type postAddUserBank and postAddCompanyBank send under
     * payapi. This one carries no header_extend and returns BaseResponseBeanV1.
     */
    @POST("/v1/member/taiping-pay/bankcard")
    fun bindCard(@Body bindCardRequest: BindCardRequest): Observable<BaseResponseBeanV1<Any>>

    /**
     * Pairs with unBindPrinter and editPrinter on the /v2/api/print prefix. All three decode
     * MyNewRequestResutleBaseBean.
     */
    @POST("/v2/api/print/bindPrinter")
    fun bindPrinter(@Body body: OMYOBindPrinterBody): Observable<MyNewRequestResutleBaseBean>

    /**
     * Decodes straight into ChangeLianJieRenBean, the same type getLianJieRenInFo returns, with no
     * wrapper around it.
     */
    @GET("/v1/invite/canInvitePeopleChange")
    fun canChangeLianJieRen(): Observable<ChangeLianJieRenBean>

    /**
     * Removal is a POST to a del path, not an HTTP DELETE. It sends the same
     * OMYOCollectiionStoreBody that collectionOMYOStore posts to save.
     */
    @POST("/v2/api/favoritesStore/del")
    fun cancleCollectionOMYOStore(@Body body: OMYOCollectiionStoreBody): Observable<RequestResutleBaseBean>

    /**
     * A parameterless GET that decodes RequestResutleBaseBean. It differs from
     * cannotConectUNI02Ensure only in its path.
     */
    @GET("/v1/myEnsure/omyoReplaceEnsure")
    fun cannotConectOMYOEnsure(): Observable<RequestResutleBaseBean>

    /**
     * Mirrors cannotConectOMYOEnsure on the UNI02 path, with the same empty request and the same
     * reply type.
     */
    @GET("/v1/myEnsure/replaceEnsure")
    fun cannotConectUNI02Ensure(): Observable<RequestResutleBaseBean>

    /**
     * Posts ChangeLianJieRenRequestBody and decodes ChangeLianJieRenResultBean directly, with no
     * BaseResponse wrapper.
     */
    @POST("/v1/invite/invitePeopleChange")
    fun changeLianJieRen(@Body changeLianJieRenRequestBody: ChangeLianJieRenRequestBody): Observable<ChangeLianJieRenResultBean>

    /**
     * dbrname is percent-encoded into the query, so a value containing a space is sent with %20 in
     * its place.
     */
    @GET("/v1/uni02/updateEnsure")
    fun changeUNI02GrateenName(@Query("dbrname") dbrname: String): Observable<ChangeGrateenBean>

    /**
     * Posts VerLoginRequest, the same body type verLogin and retrievePwd take, and unwraps a
     * String from BaseResponseBeanV1.
     */
    @POST("/v1/login/register/check-code")
    fun checkCode(@Body verLoginRequest: VerLoginRequest): Observable<BaseResponseBeanV1<String>>

    /**
     * A parameterless GET whose whole reply decodes into UNI02CheckPasswordResultBean.
     */
    @GET("/v1/uni02/isSettingPwd")
    fun checkPassWord(): Observable<UNI02CheckPasswordResultBean>

    /**
     * memberName goes in the query of a GET, so it appears in the request URL rather than in a
     * body.
     */
    @GET("/v1/member/store/isCompanyApply")
    fun checkUserTrueName(@Query("memberName") memberName: String): Observable<CheckUserTrueNameBean>

    /**
     * Takes the same ChooseGuaranteeRequestBody and returns the same result type as
     * chooseGuaranteeUNI02. Only the audit path differs.
     */
    @POST("/v1/myEnsure/auditOmyo")
    fun chooseGuaranteeOMYO(@Body body: ChooseGuaranteeRequestBody): Observable<ChooseGuaranteeResultBean>

    /**
     * The UNI02 twin of chooseGuaranteeOMYO.
     */
    @POST("/v1/myEnsure/auditUni02")
    fun chooseGuaranteeUNI02(@Body body: ChooseGuaranteeRequestBody): Observable<ChooseGuaranteeResultBean>

    /**
     * Shares its relative path with shopCategory. This method decodes the whole body as
     * ChooseTypeBean, while shopCategory reads a list of ChildrenBean inside BaseResponseBeanV1.
     */
    @GET("v1/merchant/category")
    fun chooseStoreType(): Observable<ChooseTypeBean>

    /**
     * A relative-path GET whose reply unwraps ClaimRecordBean from BaseResponseBeanV1.
     */
    @GET("v1/member/merchant/new/record")
    fun claimRecordBeanRecord(): Observable<BaseResponseBeanV1<ClaimRecordBean>>

    /**
     * Retrofit matches parameters by annotation, not position, so putting the body before the path
     * value is fine. merchantId is a String here, while claimShopRejectNew fills the same template
     * with an Int.
     */
    @POST("v1/member/merchant/new/{merchantId}")
    fun claimShop(@Body claimShopRequest: ClaimShopRequest, @Path("merchantId") merchantId: String): Observable<BaseResponseBeanV1<Any>>

    /**
     * The same path without the id segment, so the request creates under the collection rather
     * than a given merchant.
     */
    @POST("v1/member/merchant/new")
    fun claimShopNew(@Body claimShopRequest: ClaimShopRequest): Observable<BaseResponseBeanV1<Any>>

    /**
     * Uses PUT on the path claimShop POSTs to. An Int merchantId such as 15 becomes the segment 15
     * through toString.
     */
    @PUT("v1/member/merchant/new/{merchantId}")
    fun claimShopRejectNew(@Body claimShopRequest: ClaimShopRequest, @Path("merchantId") merchantId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * Posts the store body to save, and cancleCollectionOMYOStore posts the same body type to del.
     */
    @POST("/v2/api/favoritesStore/save")
    fun collectionOMYOStore(@Body body: OMYOCollectiionStoreBody): Observable<RequestResutleBaseBean>

    /**
     * A relative form post. Every map entry becomes a form field, and a null value makes Retrofit
     * throw before sending.
     */
    @FormUrlEncoded
    @POST("api/u/comment")
    fun comment(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<CommentBean>>

    /**
     * The String id is percent-encoded into the path, so a slash inside it becomes %2F instead of
     * adding a path segment.
     */
    @GET("api/comment/detail/{id}")
    fun commentDetail(@Path("id") id: String): Observable<BaseResponseBean<TopicDetailBean>>

    /**
     * Every map entry becomes a query parameter, so paging and filters are whatever keys the
     * caller puts in the map.
     */
    @GET("api/comment/list")
    fun commentList2(@QueryMap map: Map<String, String>): Observable<BaseResponseBean<CommentListTopicOrCourseBean>>

    /**
     * Posts ConfigPhoneBillOrderBody and decodes ConfigPhoneBillOrderBean directly. The other
     * phone-bill calls below share the /v1/phone prefix.
     */
    @POST("/v1/phone/member/mobileOrder/createMobileOrder")
    fun configPhoneBillOrder(@Body body: ConfigPhoneBillOrderBody): Observable<ConfigPhoneBillOrderBean>

    /**
     * id is an Int in the query of a body-less POST. Retrofit formats it with toString, so 42 is
     * sent as id=42.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/Contract/ContractSign")
    fun contractSign(@Query("id") id: Int): Observable<BaseExtDataBean<String, String>>

    /**
     * The query key is OrderSn with capitals. Only the annotation's value reaches the server, not
     * the Kotlin parameter name.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/CoolingPeriod/Skip")
    fun coolingPeriodSkip(@Query("OrderSn") orderSn: String): Observable<BaseExtDataBean<String, String>>

    /**
     * phone and price are both Strings, so the caller controls the number format. For example,
     * 50.00 is sent as price=50.00 exactly as written.
     */
    @GET("/v1/phone/mobileOrder/getPayInfo")
    fun counVNum(@Query("phone") phone: String, @Query("price") price: String): Observable<CountVNumBean>

    /**
     * Has neither body nor query. Retrofit supplies an empty request body, because OkHttp requires
     * one for a POST.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/TechnicalService/CreateOrGetOrder")
    fun createITServiceOrder(): Observable<BaseExtDataBean<String, String>>

    @HTTP(hasBody = true, method = "DELETE", path = "/v1/member/taiping-pay/bankcard/{id}")
    fun deleteCard(@Path("id") id: String, @Body tongBaoPwdRequest: TongBaoPwdRequest): Observable<BaseResponseBeanV1<Any>>

    /**
     * Uses the same certapi path as postDelPhone but takes DeletePhoneBody and decodes
     * BaseUpdateDataBean. postDelPhone takes UserPhoneBody and decodes BaseExtDataBean.
     */
    @Headers("header_extend:certapi")
    @POST("/User/DelPhone")
    fun deletePhone(@Body body: DeletePhoneBody): Observable<BaseUpdateDataBean<String>>

    /**
     * Takes no id. The invoice is addressed by the path alone, as in the other va-invoice calls.
     */
    @DELETE("/v1/member/va-invoice")
    fun deleteVaInvoice(): Observable<BaseResponseBeanV1<Any>>

    /**
     * A PUT on a relative path. It reuses the path that myShopDetail reads with GET, and sends
     * MyShopEditRequest as the body.
     */
    @PUT("v1/member/merchant")
    fun editMyShop(@Body myShopEditRequest: MyShopEditRequest): Observable<BaseResponseBeanV1<Any>>

    /**
     * For example, id 3 and printNum 2 build /v2/api/print/updatePrintNum/3?printNum=2. The count
     * is sent as a String, so it is sent as written.
     */
    @GET("/v2/api/print/updatePrintNum/{id}")
    fun editPrinter(@Path("id") id: Int, @Query("printNum") printNum: String): Observable<MyNewRequestResutleBaseBean>

    /**
     * flowId fills the path of a body-less POST. vPlanCheckFaceRecognition takes a flowId the same
     * way under another path and decodes the same CheckFaceRecognitionBean.
     */
    @POST("/v1/dCenter/checkFace/{flowId}")
    fun espCheckFaceRecognition(@Path("flowId") flowId: String): Observable<CheckFaceRecognitionBean>

    @FormUrlEncoded
    @POST("/member/coupon/receive/pwd")
    fun exchangeCoupon(@Field("pwdCode") pwdCode: String): Observable<BaseResponseBean<Any>>

    /**
     * A relative path under the uapi header, decoding AdDetailsBean inside BaseUpdateDataBean.
     */
    @GET("api/activity/ads/detail")
    @Headers("header_extend:uapi")
    fun getAdsDetails(): Observable<BaseUpdateDataBean<AdDetailsBean>>

    /**
     * Sends no header_extend header, so this call is not tagged with any of the uniapi, uapi,
     * certapi, vshop or payapi groups.
     */
    @GET("/activity/advertising/find")
    fun getAdvertising(): Observable<BaseUpdateDataBean<HomeBanner>>

    /**
     * agentType is the same Int key AgentHasBeenAgent takes. The reply is a list of AddressBean
     * inside BaseExtDataBean.
     */
    @GET("/vapi/Agent/GetAgentMap")
    @Headers("header_extend:vshop")
    fun getAgentMap(@Query("agentType") agentType: Int): Observable<BaseExtDataBean<ArrayList<AddressBean>, String>>

    /**
     * Id, AgentType and AreaName are capitalized query keys, and the AreaName text is
     * percent-encoded. postAgentShoppingCart posts to this same path.
     */
    @GET("/vapi/Agent/ShoppingCart")
    @Headers("header_extend:vshop")
    fun getAgentShoppingCart(@Query("Id") id: String, @Query("AgentType") agentType: Int,
                             @Query("AreaName") areaName: String): Observable<BaseExtDataBean<AgentShoppingCartBean, String>>

    /**
     * The element type is the nested DataFlowMainBean.BodyBean.CurrentUserLevelBean, so this list
     * shares its item class with getDataFlowMain's reply.
     */
    @GET("/UserAccount/AllLevel")
    @Headers("header_extend:certapi")
    fun getAllLevel(): Observable<BaseExtDataBean<List<DataFlowMainBean.BodyBean.CurrentUserLevelBean>, String>>

    /**
     * Reads the bank cards that bindCard adds, setDefaultCard marks and deleteCard removes on the
     * same taiping-pay path.
     */
    @GET("/v1/member/taiping-pay/bankcard")
    fun getBankCardList(): Observable<BaseResponseBeanV1<ArrayList<BankCard>>>

    /**
     * A body-less GET whose whole reply decodes into BusinessCertificateBean. getOnlineUrlV2 is
     * the uniapi sibling path.
     */
    @GET("/v1/uni02/getOnlineUrl")
    fun getBusinessCertificate(): Observable<BusinessCertificateBean>

    /**
     * month is a String the caller formats. Paging uses lowercase pageIndex and pageSize, unlike
     * the PascalCase vshop lists.
     */
    @GET("/v1/dCenter/getLevelLogList")
    fun getBusinessGroupDataFlow(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
                                 @Query("month") month: String): Observable<BusinessGroupDataFlowBean>

    /**
     * Paging keys here are page and limit, not pageIndex and pageSize.
     */
    @GET("/v2/api/favoritesStore/list")
    fun getBuyerFavouriteStoreInfo(@Query("page") page: Int, @Query("limit") limit: Int): Observable<BuyerFavouriteStoreBean>

    /**
     * Paged by lowercase pageIndex and pageSize under the uapi header.
     */
    @GET("/api/member/DepositWithdraw/getList")
    @Headers("header_extend:uapi")
    fun getByDepositWithdrawList(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): Observable<BaseUpdateDataBean<DepositWithdrawBean>>

    /**
     * A GET that unwraps nothing: the whole reply decodes into RequestResutleBaseBean.
     */
    @GET("/v1/member/store/getCompanyApplyState")
    fun getCompanyApplyState(): Observable<RequestResutleBaseBean>

    /**
     * Reads a String inside BaseUpdateDataBean. postCompanyApply sends the company data that
     * getCompanyData and getCompanyInfo return.
     */
    @GET("/api/member/memberCompany/canApply")
    @Headers("header_extend:uapi")
    fun getCompanyCanApply(): Observable<BaseUpdateDataBean<String>>

    /**
     * Same reply type as getCompanyInfo, read from the get path instead of getInfo.
     */
    @GET("/api/member/memberCompany/get")
    @Headers("header_extend:uapi")
    fun getCompanyData(): Observable<BaseUpdateDataBean<CompanyDataBean>>

    /**
     * Decodes CompanyDataBean like getCompanyData. The two differ only in path.
     */
    @GET("/api/member/memberCompany/getInfo")
    @Headers("header_extend:uapi")
    fun getCompanyInfo(): Observable<BaseUpdateDataBean<CompanyDataBean>>

    /**
     * Decodes CompanyStatusBean from the memberCompany group under uapi.
     */
    @GET("/api/member/memberCompany/getStatus")
    @Headers("header_extend:uapi")
    fun getCompanyStatus(): Observable<BaseUpdateDataBean<CompanyStatusBean>>

    /**
     * A vshop list paged by PascalCase PageIndex and PageSize.
     */
    @GET("/vapi/Contract/GetContractList")
    @Headers("header_extend:vshop")
    fun getContractList(@Query("PageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int): Observable<BaseListDataBean<ContractBean>>

    /**
     * Unlike the other BaseListDataBean calls, this one sends no paging values.
     */
    @GET("/vapi/CoolingPeriod/GetCoolingPeriodListByUser")
    @Headers("header_extend:vshop")
    fun getCoolingPeriodListByUser(): Observable<BaseListDataBean<CoolingPeriodBean>>

    /**
     * Posts RequestCouponBody to take a coupon. getCouponList with a storeId lists the store's
     * coupons.
     */
    @POST("/v1/store/receive-coupon")
    fun getCoupon(@Body requestCouponBody: RequestCouponBody): Observable<BaseResponseBeanV1<Any>>

    /**
     * An overload of the multipart getCouponList. Kotlin tells the two apart by parameter type, so
     * the name alone does not fix the endpoint.
     */
    @GET("/v1/store/{storeId}/coupon")
    fun getCouponList(@Path("storeId") storeId: Int): Observable<BaseResponseBeanV1<ArrayList<CouponListBean>>>

    /**
     * Posts CreatedOrderBody from the body package and reads a String result. getPayPrice reads by
     * OrderId on the same /vapi/Pay prefix.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/Pay/CreatedOrder")
    fun getCreatedOrder(@Body body: CreatedOrderBody): Observable<BaseExtDataBean<String, String>>

    /**
     * A parameterless GET decoding FeaturedArticlesCategoryBean directly.
     */
    @GET("/v1/shareArticle/categoryList")
    fun getFeaturedArticlesCategory(): Observable<FeaturedArticlesCategoryBean>

    /**
     * articleId is placed into the path, so 12 requests /v1/shareArticle/detail/12.
     */
    @GET("/v1/shareArticle/detail/{articleId}")
    fun getFeaturedArticlesDetail(@Path("articleId") articleId: Int): Observable<FearturedArticlesDetailBean>

    @GET("/v1/qr/shareArticle/{articleId}")
    fun getFeaturedArticlesErCode(@Path("articleId") articleId: Int): Observable<ResponseBody>

    /**
     * For example, categoryId 2, page 1 and pageSize 10 send categoryId=2&page=1&pageSize=10.
     * getNewArticle decodes the same ArticlesListBean.
     */
    @GET("/v1/shareArticle/list")
    fun getFeaturedArticlesList(@Query("categoryId") categoryId: Int, @Query("page") page: Int,
                                @Query("pageSize") pageSize: Int): Observable<ArticlesListBean>

    /**
     * Each map entry becomes a query parameter on the browse-history GET.
     */
    @GET("/v1/member/goods-browse")
    fun getGoodsBrowseList(@QueryMap map: Map<String, String>): Observable<BaseResponseBeanV1<GoodsBrowseBean>>

    /**
     * The list element AdaPayBank comes from the view.adapay package rather than the bean
     * packages.
     */
    @GET("/api/pay/div/adapayByYszz/getBankCode")
    @Headers("header_extend:uapi")
    fun getHFBankCode(): Observable<BaseUpdateDataBean<ArrayList<AdaPayBank>>>

    /**
     * Takes no paging arguments and returns every order in one BaseListDataBean.
     */
    @GET("/vapi/TechnicalService/GetOrderList")
    @Headers("header_extend:vshop")
    fun getITServiceOrderList(): Observable<BaseListDataBean<ITServiceOrderBean>>

    /**
     * A parameterless vshop GET that reads the status as a String.
     */
    @GET("/vapi/TechnicalService/GetStatus")
    @Headers("header_extend:vshop")
    fun getITServiceStatus(): Observable<BaseExtDataBean<String, String>>

    @GET
    fun getIsShowAd(@Url url: String): Observable<BaseUpdateDataBean<IsShowAdBean>>

    /**
     * A relative path, so categoryId 5 resolves to v1/uni02/category/list/5 under the base URL's
     * path.
     */
    @GET("v1/uni02/category/list/{categoryId}")
    fun getJingYinLeiMu(@Path("categoryId") categoryId: Int): Observable<UNI02JingYingLeiMuBean>

    /**
     * Reads the caller's own labels from /v1/member/store/label, which memberStoreLabelAdd,
     * memberStoreLabelChange and memberStoreLabelDelete write.
     */
    @GET("/v1/member/store/label")
    fun getLabels(): Observable<BaseResponseBeanV1<ArrayList<MyLabel>>>

    /**
     * Decodes the same ChangeLianJieRenBean as canChangeLianJieRen.
     */
    @GET("/v1/invite/getInviter")
    fun getLianJieRenInFo(): Observable<ChangeLianJieRenBean>

    /**
     * VerRequestBody is also sent by getRegistVerCode, sendESPCode and sendLianJieRenCode. Only
     * the path and reply type distinguish these calls.
     */
    @POST("/v1/login/mobile-send-code")
    fun getLoginAndResetPwdVerCode(@Body verRequestBody: VerRequestBody): Observable<BaseResponseBeanV1<Any>>

    /**
     * Paged by lowercase pageIndex and pageSize plus a caller-formatted month String.
     */
    @GET("/v1/dCenter/getFanLiGroupListV2")
    fun getMyEPSSupport(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
                        @Query("month") month: String): Observable<MyEPSSupportBean>

    /**
     * The Int id fills the path, so 8 requests /v1/dCenter/getFanLiGroupDetailV2/8.
     */
    @GET("/v1/dCenter/getFanLiGroupDetailV2/{id}")
    fun getMyEPSSupportDetail(@Path("id") id: Int): Observable<MyEPSSupportDetailBean>

    /**
     * Same paging and month parameters as getMyEPSSupport, decoding ESPSupportQuotaBean.
     */
    @GET("/v1/dCenter/getSupportAmtList")
    fun getMyEPSSupportQuota(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
                             @Query("month") month: String): Observable<ESPSupportQuotaBean>

    /**
     * Paged without a month filter, unlike its dCenter neighbours.
     */
    @GET("/v1/dCenter/shareGetUserList")
    fun getMyRecord(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): Observable<MyRecordBean>

    /**
     * Uses the same pageIndex, pageSize and month trio as getMyEPSSupport.
     */
    @GET("/v1/dCenter/getFanLiShopList")
    fun getMyRetailRevenue(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
                           @Query("month") month: String): Observable<MyRetailRevenueBean>

    /**
     * id fills the path, and the reply is MyRetailRevenueDetailBean without a wrapper.
     */
    @GET("/v1/dCenter/getFanLiShopDetail/{id}")
    fun getMyRetailRevenueDetail(@Path("id") id: Int): Observable<MyRetailRevenueDetailBean>

    /**
     * Paged by page and pageSize with the uniapi header. It decodes the same ArticlesListBean as
     * getFeaturedArticlesList.
     */
    @GET("/v1/shareArticle/new/list")
    @Headers("header_extend:uniapi")
    fun getNewArticle(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Observable<ArticlesListBean>

    /**
     * A POST with the status only in the path, so the request body is empty. getUNI02DanBaoData
     * mirrors it.
     */
    @POST("/v1/myEnsure/omyoList/{ensureStatus}")
    fun getOMYODanBaoData(@Path("ensureStatus") status: Int): Observable<DanBaoDataBean>

    /**
     * memberId is an Int query value, so 101 is sent as memberId=101.
     */
    @GET("/v1/myEnsure/omyoDetail")
    fun getOMYODanBaoDataDetail(@Query("memberId") memberId: Int): Observable<OMYODanBaoDetailBean>

    /**
     * Posts ExchargeTokenRequestBody and decodes ExchangeTokenBean directly.
     */
    @POST("/v2/exchargeToken")
    fun getOMYOToken(@Body body: ExchargeTokenRequestBody): Observable<ExchangeTokenBean>

    /**
     * The uniapi variant of getBusinessCertificate's getOnlineUrl path, decoding OnLineUrlV2Bean
     * inside BaseUpdateDataBean.
     */
    @GET("/v1/uni02/getOnlineUrlV2")
    @Headers("header_extend:uniapi")
    fun getOnlineUrlV2(): Observable<BaseUpdateDataBean<OnLineUrlV2Bean>>

    /**
     * A parameterless GET decoding UNI02OperationReportTotalBean directly.
     */
    @GET("/v1/uni02Stat/report")
    fun getOperationReportTotal(): Observable<UNI02OperationReportTotalBean>

    /**
     * getOrderList overload that takes the page and calls the vshop order list, with PascalCase
     * paging names as in the other vshop lists. The form-posting getOrderList with a FieldMap calls
     * member/orders/list and returns a different type.
     */
    @GET("/vapi/UserOrder/GetOrderList")
    @Headers("header_extend:vshop")
    fun getOrderList(@Query("PageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int): Observable<BaseListDataBean<DataFlowOrderListBean>>

    /**
     * payDate is a caller-formatted String sent with pageIndex and pageSize. The reply is
     * BaseListBodyBean, like getCategoryTabGoods.
     */
    @GET("/v1/member/store/getOrdersGoodsByShare")
    @Headers("header_extend:uniapi")
    fun getOrdersGoodsByShare(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
                              @Query("payDate") payDate: String): Observable<BaseListBodyBean<OrderShareListBean>>

    /**
     * Reads GetPDFResuleBean from myEnsure/signWord, while getUNI02SignPDF reads
     * uni02_store/signWord.
     */
    @GET("/v1/myEnsure/signWord")
    fun getPDF(): Observable<GetPDFResuleBean>

    /**
     * The OrderId key is capitalized, and the price comes back as a String inside BaseExtDataBean.
     */
    @GET("/vapi/Pay/GetPayPrice")
    @Headers("header_extend:vshop")
    fun getPayPrice(@Query("OrderId") orderId: String): Observable<BaseExtDataBean<String, String>>

    /**
     * Returns PayTypeBean items in an ArrayList, the element type PayModeByUniAPPLogin also
     * yields.
     */
    @GET("/v1/member/order/payType")
    fun getPayType(): Observable<BaseResponseBeanV1<ArrayList<PayTypeBean>>>

    /**
     * A relative path under uapi. It shares BankCard with getBankCardList and the payapi bank
     * lists.
     */
    @GET("api/pay/withDrawByOrderConfirm/getBankList")
    @Headers("header_extend:uapi")
    fun getPaymentOfGoodBankList(): Observable<BaseUpdateDataBean<ArrayList<BankCard>>>

    /**
     * The amount decodes as a Double inside BaseUpdateDataBean.
     */
    @GET("api/pay/withDrawByOrderConfirm/getCanApplyPrice")
    @Headers("header_extend:uapi")
    fun getPaymentOfGoodCanApplyPrice(): Observable<BaseUpdateDataBean<Double>>

    /**
     * PascalCase paging and the same PaymentOfGoodWithdrawNoteBean reply as
     * getPaymentOfGoodOrderConfirmList.
     */
    @GET("api/pay/withDrawByOrderConfirm/getAllOrder")
    @Headers("header_extend:uapi")
    fun getPaymentOfGoodOrderAllOrder(@Query("PageIndex") pageIndex: Int,
                                      @Query("PageSize") pageSize: Int): Observable<BaseUpdateDataBean<PaymentOfGoodWithdrawNoteBean>>

    /**
     * Same parameters and reply type as getPaymentOfGoodOrderAllOrder. Only the path differs.
     */
    @GET("api/pay/withDrawByOrderConfirm/getOrderConfirmList")
    @Headers("header_extend:uapi")
    fun getPaymentOfGoodOrderConfirmList(@Query("PageIndex") pageIndex: Int,
                                         @Query("PageSize") pageSize: Int): Observable<BaseUpdateDataBean<PaymentOfGoodWithdrawNoteBean>>

    /**
     * drawId selects one withdrawal. For example, drawId 9 with page 1 of 20 sends
     * PageIndex=1&PageSize=20&drawId=9.
     */
    @GET("api/pay/withDrawByOrderConfirm/getOrderConfirmListByDrawId")
    @Headers("header_extend:uapi")
    fun getPaymentOfGoodTakeoutDetails(@Query("PageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int,
                                       @Query("drawId") drawId: Int): Observable<BaseUpdateDataBean<PaymentOfGoodWithdrawDetails>>

    /**
     * Lists the withdrawals that postPaymentOfGoodTakeout creates, paged with PascalCase keys.
     */
    @GET("api/pay/withDrawByOrderConfirm/getList")
    @Headers("header_extend:uapi")
    fun getPaymentOfGoodTakeoutList(@Query("PageIndex") pageIndex: Int,
                                    @Query("PageSize") pageSize: Int): Observable<BaseUpdateDataBean<PaymentOfGoodWithdrawBean>>

    /**
     * All five values are always sent in parameter order. The dates are caller-formatted Strings,
     * and status is an Int.
     */
    @GET("/v1/phone/user/mobileOrderUser/getMobileOrderList")
    fun getPhoneBill(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
                     @Query("addTimeStart") addTimeStart: String, @Query("addTimeEnd") addTimeEnd: String,
                     @Query("status") status: Int): Observable<BuyerCenterPhoneBillBean>

    /**
     * orderNo is a query String, and the reply is PhoneBillDetailBean directly.
     */
    @GET("/v1/phone/user/mobileOrderUser/getMobileOrder")
    fun getPhoneBillDetail(@Query("orderNo") orderNo: String): Observable<PhoneBillDetailBean>

    /**
     * orderAmount is a String, so the caller's formatting reaches the server unchanged.
     */
    @GET("/v1/phone/member/pay/getPayModelList")
    fun getPhoneBillPayType(@Query("typeId") typeId: Int, @Query("orderAmount") orderAmount: String): Observable<PhoneBillPayTypeBean>

    /**
     * A parameterless GET decoding FaceAmountListBean directly.
     */
    @GET("/v1/phone/mobileOrder/getFaceAmountList")
    fun getPriceList(): Observable<FaceAmountListBean>

    /**
     * Lists the printers that bindPrinter adds and unBindPrinter removes.
     */
    @GET("/v2/api/print/list")
    fun getPrinterList(): Observable<OMYOPrinterBean>

    /**
     * A vshop list that takes its paging inside the BaseListBody request body rather than the
     * query.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/ProductMix/GetProductMixList")
    fun getProductMixList(@Body body: BaseListBody): Observable<BaseListDataBean<ProductMixListBean>>

    /**
     * The lower-case id key here contrasts with getProjectShoppingCart's capitalized Id.
     */
    @GET("/vapi/ProductMix/ShoppingCart")
    @Headers("header_extend:vshop")
    fun getProductMixShoppingCart(@Query("id") id: Int): Observable<BaseExtDataBean<ShoppingCartBean, String>>

    /**
     * Id is capitalized in the query. postProjectShoppingCart posts to the same path.
     */
    @GET("/vapi/Project/ShoppingCart")
    @Headers("header_extend:vshop")
    fun getProjectShoppingCart(@Query("Id") id: Int): Observable<BaseExtDataBean<ProjectShoppingCartBean, String>>

    /**
     * The state decodes as an Int inside BaseExtDataBean under certapi.
     */
    @GET("/RealName/GetRealNameState")
    @Headers("header_extend:certapi")
    fun getRealNameState(): Observable<BaseExtDataBean<Int, String>>

    /**
     * A vshop list paged by PascalCase PageIndex and PageSize.
     */
    @GET("/vapi/Contract/GeReceiptList")
    @Headers("header_extend:vshop")
    fun getReceiptList(@Query("PageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int): Observable<BaseListDataBean<ReceiptBean>>

    /**
     * A relative path under the certapi header. The Int id is sent as id=value.
     */
    @GET("SettSuportAmt/GetSignUrl")
    @Headers("header_extend:certapi")
    fun getSettSupportAmtSignUrl(@Query("id") id: Int): Observable<BaseExtDataBean<String, String>>

    /**
     * Reads BillInfoBean. postSharingAccountSandResDto posts a BillCommitBody under the same
     * Sharing prefix.
     */
    @GET("/Sharing/GetSharingAccountSandResDto")
    @Headers("header_extend:payapi")
    fun getSharingAccountSandResDto(): Observable<BaseExtDataBean<BillInfoBean, String>>

    /**
     * A parameterless GET decoding UNI02ShipCompanyBean directly.
     */
    @GET("/v1/uni02_store/orders/shipCompanyList")
    fun getShipCompany(): Observable<UNI02ShipCompanyBean>

    /**
     * A relative path. Map entries become query keys, and a null value throws when the request is
     * built.
     */
    @GET("v1/member/merchant/new")
    fun getShopList(@QueryMap map: Map<String, String>): Observable<BaseResponseBeanV1<OyShopBean>>

    /**
     * Paged GET under uapi. It shares TongBaoBalanceInfo with getSupportListByUser and
     * getTransactionListByUser.
     */
    @GET("/api/pay/accountDetail/getShopListByUser")
    @Headers("header_extend:uapi")
    fun getShopListByUser(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): Observable<BaseUpdateDataBean<TongBaoBalanceInfo>>

    /**
     * Reads SignInfo, the same type postTaskEvent returns.
     */
    @GET("api/activity/sign-in/detail")
    @Headers("header_extend:uapi")
    fun getSignInfo(): Observable<BaseUpdateDataBean<SignInfo>>

    /**
     * A single form field on a POST to /special. The Int is sent as text, so 3 becomes
     * specialId=3.
     */
    @FormUrlEncoded
    @POST("/special")
    fun getSpecialModuleData(@Field("specialId") specialId: Int): Observable<BaseResponseBean<SpecialResponse>>

    /**
     * storeId fills the path, and the reply is BaseUpdateDataBean without any header_extend.
     */
    @GET("/v1/store/certificate/{storeId}")
    fun getStoreCertificateInfo(@Path("storeId") storeId: Int): Observable<BaseUpdateDataBean<StoreCertificateInfoBean>>

    /**
     * A POST that carries storeId only in the query, so its request body is empty.
     */
    @POST("/store/index/v2")
    fun getStoreHome(@Query("storeId") storeId: Int): Observable<BaseUpdateDataBean<StoreDataBean>>

    /**
     * A parameterless GET decoding StatStoreOrdersNumBean directly.
     */
    @GET("/v1/uni02_store/statStoreOrdersNum")
    fun getStoreOrderNum(): Observable<StatStoreOrdersNumBean>

    /**
     * A relative path with specialId in the query. getSpecialModuleData sends the same key as a
     * form field on a POST.
     */
    @GET("store/special")
    fun getStoreSpecial(@Query("specialId") specialId: Int): Observable<BaseUpdateDataBean<StoreSpecialBean>>

    /**
     * Same paging and reply type as getShopListByUser, on the support-list path.
     */
    @GET("/api/pay/accountDetail/getSupportListByUser")
    @Headers("header_extend:uapi")
    fun getSupportListByUser(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): Observable<BaseUpdateDataBean<TongBaoBalanceInfo>>

    /**
     * Posts TaskBonusBody under uapi and reads a String.
     */
    @Headers("header_extend:uapi")
    @POST("api/activity/task/bonus")
    fun getTaskBonus(@Body body: TaskBonusBody): Observable<BaseUpdateDataBean<String>>

    /**
     * Reads MyTaskInfo items that postTaskEvent and getTaskBonus refer to.
     */
    @GET("api/activity/task/list")
    @Headers("header_extend:uapi")
    fun getTaskInfo(): Observable<BaseUpdateDataBean<ArrayList<MyTaskInfo>>>

    /**
     * A parameterless GET returning TongBaoHomeResponse inside BaseResponseBeanV1.
     */
    @GET("/v1/member/taiping-pay")
    fun getTongBaoHome(): Observable<BaseResponseBeanV1<TongBaoHomeResponse>>

    /**
     * Reads ToolManageBean. postHomeToolsList posts HomeToolsBody to the neighbouring
     * /v1/index/tool path.
     */
    @GET("/v1/index/tool/list")
    @Headers("header_extend:uniapi")
    fun getToolsList(): Observable<BaseUpdateDataBean<ToolManageBean>>

    /**
     * startDate and endDate are Strings sent as written ahead of pageIndex and pageSize, in
     * parameter order.
     */
    @GET("/api/pay/transaction/getTransactionListByUser")
    @Headers("header_extend:uapi")
    fun getTransactionListByUser(@Query("startDate") startDate: String, @Query("endDate") endDate: String,
                                 @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): Observable<BaseUpdateDataBean<TongBaoBalanceInfo>>

    /**
     * refundId is a String path value, so characters such as a slash are percent-encoded.
     */
    @GET("/v1/uni02_store/refund/info/{refundId}")
    fun getUNI02AferSaleDetail(@Path("refundId") refundId: String): Observable<UNI02AfterSaleDetailBean>

    /**
     * refundStatus fills the path while the search criteria travel in the request body.
     */
    @POST("/v1/uni02_store/refund/list/{refundStatus}")
    fun getUNI02AfterSaleData(@Path("refundStatus") refundStatus: String,
                              @Body body: UNI02SearchAferSaleOrderRequestBody): Observable<UNI02AfterSaleBean>

    /**
     * state is a String path segment that selects which comments to list.
     */
    @GET("/v1/uni02_store/evaluate/{state}")
    fun getUNI02Comment(@Path("state") state: String): Observable<UNI02CommentBean>

    /**
     * Filters go in UNI02GetComplaintReqeustBody, not the query.
     */
    @POST("/v1/uni02_store/complain/list")
    fun getUNI02Complaint(@Body body: UNI02GetComplaintReqeustBody): Observable<UNI02ComplaintBean>

    /**
     * A relative path. An Int complainId such as 7 becomes the segment 7.
     */
    @GET("v1/uni02_store/complain/info/{complainId}")
    fun getUNI02ComplaintDetail(@Path("complainId") complainId: Int): Observable<UNI02ComplaintDetailBean>

    /**
     * A parameterless GET decoding UNI02ContractBean directly.
     */
    @GET("/v1/uni02_store/getSignUrl")
    fun getUNI02ContractPDF(): Observable<UNI02ContractBean>

    /**
     * The UNI02 twin of getOMYODanBaoData: a body-less POST with the status in the path.
     */
    @POST("/v1/myEnsure/uni02List/{ensureStatus}")
    fun getUNI02DanBaoData(@Path("ensureStatus") status: Int): Observable<DanBaoDataBean>

    /**
     * state fills the path, and goodsName is a non-null query value sent on every call.
     */
    @GET("/v1/uni02_store/goodList/{state}")
    fun getUNI02GoodsManager(@Path("state") state: String, @Query("goodsName") goodsName: String): Observable<UNI02GoodsManagerBean>

    /**
     * The Kotlin parameter is pageIndex, but the query key is page. Only the annotation value is
     * sent.
     */
    @GET("/v1/uni02Stat/goodsHotTop")
    fun getUNI02GoodsRank(@Query("page") pageIndex: Int, @Query("pageSize") pageSize: Int): Observable<UNI02GoodsRankBean>

    /**
     * A parameterless GET decoding UNI02GuaranteerInfoBean directly.
     */
    @GET("/v1/uni02_store/getEnsure")
    fun getUNI02GuaranteerInfo(): Observable<UNI02GuaranteerInfoBean>

    /**
     * ordersState fills the path, and the filters travel in UNI02OrderRequestBody.
     */
    @POST("/v1/uni02_store/orders/{ordersState}")
    fun getUNI02Order(@Path("ordersState") ordersState: String, @Body body: UNI02OrderRequestBody): Observable<UNI02OrderBean>

    /**
     * ordersId is a String path segment.
     */
    @GET("/v1/uni02_store/orders/info/{ordersId}")
    fun getUNI02OrderDetail(@Path("ordersId") ordersId: String): Observable<UNI02OrderDetailBean>

    /**
     * Reads UNI02GetSignPDFBean from uni02_store/signWord.
     */
    @GET("/v1/uni02_store/signWord")
    fun getUNI02SignPDF(): Observable<UNI02GetSignPDFBean>

    /**
     * A parameterless GET decoding UNI02StoreInfoBean directly.
     */
    @GET("/v1/uni02_store/store")
    fun getUNI02StoreInfo(): Observable<UNI02StoreInfoBean>

    /**
     * Reads UNI02StoreSettingBean. upDateUNI02StoreSetting posts its nested BodyBean back.
     */
    @GET("/v1/uni02_store/storeDetail")
    fun getUNI02StoreSetting(): Observable<UNI02StoreSettingBean>

    /**
     * Same path as getMsgNum, but decodes HomeUnReadMsgBean inside BaseUpdateDataBean instead of
     * MsgNumResponse inside BaseResponseBeanV1.
     */
    @GET("/v1/member/unReadMessageNum")
    fun getUnReadMessageNum(): Observable<BaseUpdateDataBean<HomeUnReadMsgBean>>

    /**
     * queryParam is a caller-built String passed as one query value and percent-encoded as needed.
     */
    @GET("/v1/uni02Stat/reportSaleDetails")
    fun getUni02SettlementDetail(@Query("queryParam") queryParam: String): Observable<UNI02OperationReportDetail>

    /**
     * The key is page even though the parameter is pageIndex, together with pageSize and
     * queryParam.
     */
    @GET("/v1/uni02Stat/settlementReport")
    fun getUni02SettlementReport(@Query("page") pageIndex: Int, @Query("pageSize") pageSize: Int,
                                 @Query("queryParam") queryParam: String): Observable<CTJiSuanBaoBiaoBean>

    /**
     * A parameterless GET decoding UNI02SettlementReportTotal directly.
     */
    @GET("/v1/uni02Stat/settlementReportTotal")
    fun getUni02SettlementReportTotal(): Observable<UNI02SettlementReportTotal>

    /**
     * Takes the same single queryParam as getUni02SettlementDetail.
     */
    @GET("/v1/uni02Stat/reportSale")
    fun getUni02SettlementSaleNum(@Query("queryParam") queryParam: String): Observable<UNI02OperationReportSaleNumBean>

    /**
     * A relative path with memberName in the query, decoding UNI02SettleinBean.
     */
    @GET("v1/uni02/detail")
    fun getUni02Status(@Query("memberName") memberName: String): Observable<UNI02SettleinBean>

    /**
     * Reads BralaVanCardInfo. openUniMetroCard and rechargeCreateOrder post under the same
     * unimetrocard prefix.
     */
    @GET("/api/pay/unimetrocard/getUniMetroCard")
    @Headers("header_extend:uapi")
    fun getUniMetroCard(): Observable<BaseUpdateDataBean<BralaVanCardInfo>>

    /**
     * PascalCase paging, with the items as a List of BralaVanCardItemInfo inside
     * BaseUpdateDataBean.
     */
    @GET("/api/pay/unimetrocard/getUniMetroCardOrderList")
    @Headers("header_extend:uapi")
    fun getUniMetroCardOrderList(@Query("PageIndex") pageIndex: Int,
                                 @Query("PageSize") pageSize: Int): Observable<BaseUpdateDataBean<List<BralaVanCardItemInfo>>>

    /**
     * A body-less POST under payapi. Retrofit supplies an empty body for it.
     */
    @Headers("header_extend:payapi")
    @POST("/UserBank/GetUserBankList")
    fun getUserBankList(): Observable<BaseExtDataBean<ArrayList<BankCard>, String>>

    /**
     * Same shape as getUserBankList on the ByCompany path.
     */
    @Headers("header_extend:payapi")
    @POST("/UserBank/GetUserBankListByCompany")
    fun getUserBankListByCompany(): Observable<BaseExtDataBean<ArrayList<BankCard>, String>>

    /**
     * A body-less POST whose result is a String inside BaseResponseBeanV1.
     */
    @POST("/v1/member/im/userSig")
    fun getUsrSig(): Observable<BaseResponseBeanV1<String>>

    /**
     * price is an Int, so 100 is sent as price=100.
     */
    @GET("/api/pay/unimetrocard/getV")
    @Headers("header_extend:uapi")
    fun getV(@Query("price") price: Int): Observable<BaseUpdateDataBean<String>>

    /**
     * A parameterless GET decoding VIncentivePlantBean directly.
     */
    @GET("/v1/dCenter/shareGetUserData")
    fun getVIncentivewPlant(): Observable<VIncentivePlantBean>

    /**
     * Adds an Int vTypeId to the usual pageIndex, pageSize and month parameters.
     */
    @GET("/v1/dCenter/getJifenList")
    fun getVStoreDataFlow(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
                          @Query("month") month: String, @Query("vTypeId") vTypeId: Int): Observable<VStoreDataFlowBean>

    /**
     * Returns the raw ResponseBody unconverted, like the other qr endpoints, and the body is
     * buffered in memory.
     */
    @GET("/v1/member/qr/vStore")
    @Headers("header_extend:uniapi")
    fun getVStoreQrCode(): Observable<ResponseBody>

    /**
     * Reads the VaInvoiceResponse that addVaInvoice and modifyVaInvoice send.
     */
    @GET("/v1/member/va-invoice")
    fun getVaInvoice(): Observable<BaseResponseBeanV1<VaInvoiceResponse>>

    /**
     * An overload of getVoucherList that sends page and voucherExpiredState in the query, so the
     * POST body is empty.
     */
    @Headers("header_extend:uniapi")
    @POST("/member/voucher/list")
    fun getVoucherList(@Query("page") page: Int,
                       @Query("voucherExpiredState") voucherExpiredState: String): Observable<BaseUpdateDataBean<VoucherListBean>>

    /**
     * The same path and reply type as the query overload, but the criteria travel in
     * VoucherListBody as the request body.
     */
    @Headers("header_extend:uniapi")
    @POST("/member/voucher/list")
    fun getVoucherList(@Body body: VoucherListBody): Observable<BaseUpdateDataBean<VoucherListBean>>

    /**
     * Reads WithDrawInfo. withDraw posts a WithDrawRequest to the same path.
     */
    @GET("/v1/member/taiping-pay/bankcard/withdraw")
    fun getWithDrawInfo(): Observable<BaseResponseBeanV1<WithDrawInfo>>

    /**
     * A parameterless GET that unwraps a String from BaseUpdateDataBean.
     */
    @GET("/v1/member/getWujieToken")
    fun getBralaVanToken(): Observable<BaseUpdateDataBean<String>>

    /**
     * Reads WechatUserInfo, the same type postBindWxUser sends as its body.
     */
    @GET("/ThirdPartyMember/GetWxUser")
    @Headers("header_extend:certapi")
    fun getWxUser(): Observable<BaseExtDataBean<WechatUserInfo, String>>

    /**
     * A relative path with memberName in the query.
     */
    @GET("v1/member/store/getCompanyInfo")
    fun getYingYeZhiZhao(@Query("memberName") memberName: String): Observable<UNI02YingYeZhiZhaoBean>

    /**
     * memberName is percent-encoded into the query, and the reply decodes OMYOSettleinBean
     * directly.
     */
    @GET("/v1/member/merchant/newOmyoDetail")
    fun getomyoStatus(@Query("memberName") memberName: String): Observable<OMYOSettleinBean>

    /**
     * Posts H5LoginBody and reads H5LoginResponse from BaseResponseBeanV1.
     */
    @POST("/v1/login/h5Login")
    fun h5Login(@Body body: H5LoginBody): Observable<BaseResponseBeanV1<H5LoginResponse>>

    /**
     * A parameterless GET returning OmyoHomeBean.
     */
    @GET("/v1/merchant/home")
    fun httpOmyoHome(): Observable<BaseResponseBeanV1<OmyoHomeBean>>

    /**
     * Posts HandicappedIn and ignores the reply's payload type by using Any.
     */
    @POST("/v1/member/handicapped")
    fun memberHandicapped(@Body handicappedIn: HandicappedIn): Observable<BaseResponseBeanV1<Any>>

    /**
     * Each map entry becomes a query parameter for the paged moments list.
     */
    @GET("/v1/member/moments/page")
    fun memberMomentsPage(@QueryMap map: Map<String, String>): Observable<BaseResponseBeanV1<MemberMomentsPageBean>>

    /**
     * Takes no parameters, unlike memberMomentsPage.
     */
    @GET("/v1/member/moments/shopowner/page")
    fun memberMomentsShopowner(): Observable<BaseResponseBeanV1<MemberMomentsShopownerBean>>

    /**
     * A PUT with MemberStoreGoodsMoveRequest as its body.
     */
    @PUT("/v1/member/store/goods/move")
    fun memberStoreGoodsMove(@Body request: MemberStoreGoodsMoveRequest): Observable<BaseResponseBeanV1<Any>>

    /**
     * A DELETE with commonId in the path and no body.
     */
    @DELETE("/v1/member/store/goods/unshelve/{commonId}")
    fun memberStoreGoodsUnshelve(@Path("commonId") commonId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * Creates a label from MemberStoreLabelAddRequest. memberStoreLabelChange sends the same body
     * type with PUT.
     */
    @POST("/v1/member/store/label")
    fun memberStoreLabelAdd(@Body request: MemberStoreLabelAddRequest): Observable<BaseResponseBeanV1<Any>>

    /**
     * Body first and path second. Retrofit binds by annotation, so the labelId path value is
     * filled regardless of order.
     */
    @PUT("/v1/member/store/label/{labelId}")
    fun memberStoreLabelChange(@Body request: MemberStoreLabelAddRequest, @Path("labelId") labelId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * A DELETE with only labelId in the path and no body.
     */
    @DELETE("/v1/member/store/label/{labelId}")
    fun memberStoreLabelDelete(@Path("labelId") labelId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * A HashMap with Any values. Each value is turned into text with toString before it enters the
     * query.
     */
    @GET("/v1/merchant")
    fun merchant(@QueryMap map: HashMap<String, Any>): Observable<BaseResponseBeanV1<MerchantList>>

    /**
     * A parameterless GET decoding MerchantAuditRejectBean inside BaseResponseBeanV1.
     */
    @GET("/v1/member/merchant/new/audit-reject")
    fun merchantAuditReject(): Observable<BaseResponseBeanV1<MerchantAuditRejectBean>>

    /**
     * The Int id fills the path, so 4 requests /v1/merchant/4.
     */
    @GET("/v1/merchant/{id}")
    fun merchantDetail(@Path("id") id: Int): Observable<BaseResponseBeanV1<MerchantDeatil>>

    /**
     * A PUT with only the path value and no body. Retrofit still sends an empty body because PUT
     * requires one.
     */
    @PUT("/v1/member/merchant/evaluate/{evaluateId}/status")
    fun merchantEvaluateStatus(@Path("evaluateId") evaluateId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * Sends VaInvoiceResponse with PUT to the path addVaInvoice POSTs to.
     */
    @PUT("/v1/member/va-invoice")
    fun modifyVaInvoice(@Body vaInvoiceResponse: VaInvoiceResponse): Observable<BaseResponseBeanV1<Any>>

    /**
     * A DELETE with followMemberId in the path. momentsFollow posts a FollowIn to add instead.
     */
    @DELETE("/v1/member/moments/cancel/follow/{followMemberId}")
    fun momentsCancelFollow(@Path("followMemberId") followMemberId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * Undoes momentsLaud by DELETE with momentsId in the path.
     */
    @DELETE("/v1/member/moments/cancel/laud/{momentsId}")
    fun momentsCancelLaud(@Path("momentsId") momentsId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * Posts CommentIn and treats the payload as Any.
     */
    @POST("/v1/member/moments/comment")
    fun momentsComment(@Body commentIn: CommentIn): Observable<BaseResponseBeanV1<Any>>

    /**
     * A DELETE on /v1/member/moments/{momentsId}, the path that momentsInfo reads under /info.
     */
    @DELETE("/v1/member/moments/{momentsId}")
    fun momentsDelete(@Path("momentsId") momentsId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * Posts FollowIn. momentsCancelFollow removes by member id in the path.
     */
    @POST("/v1/member/moments/follow")
    fun momentsFollow(@Body followIn: FollowIn): Observable<BaseResponseBeanV1<Any>>

    /**
     * momentsId fills the path. The reply is MomentsInfoBean inside BaseResponseBeanV1.
     */
    @GET("/v1/member/moments/info/{momentsId}")
    fun momentsInfo(@Path("momentsId") momentsId: Int): Observable<BaseResponseBeanV1<MomentsInfoBean>>

    /**
     * Posts LaudIn. momentsCancelLaud reverses it with a DELETE.
     */
    @POST("/v1/member/moments/laud")
    fun momentsLaud(@Body laudIn: LaudIn): Observable<BaseResponseBeanV1<Any>>

    /**
     * Posts MomentsIn to saveMoments.
     */
    @POST("/v1/member/moments/saveMoments")
    fun momentsSave(@Body momentsIn: MomentsIn): Observable<BaseResponseBeanV1<Any>>

    /**
     * A relative GET on the path editMyShop PUTs to.
     */
    @GET("v1/member/merchant")
    fun myShopDetail(): Observable<BaseResponseBeanV1<MyShopDetailBean>>

    /**
     * Same path as omyoMyEvaluations. This one sends page and size as Strings and decodes
     * ShopEvaluResponse, while omyoMyEvaluations takes an Int map and decodes
     * MyEvaluationsResponse.
     */
    @GET("/v1/member/merchant/evaluate")
    fun myShopEvaluList(@Query("page") page: String, @Query("size") size: String): Observable<BaseResponseBeanV1<ShopEvaluResponse>>

    /**
     * Sends ShopFeatureRequest with PUT. myShopFeatureGet reads the same path as a list of
     * Strings.
     */
    @PUT("v1/member/merchant/recommend")
    fun myShopFeature(@Body shopFeatureRequest: ShopFeatureRequest): Observable<BaseResponseBeanV1<Any>>

    /**
     * Reads the recommend entries as an ArrayList of String.
     */
    @GET("v1/member/merchant/recommend")
    fun myShopFeatureGet(): Observable<BaseResponseBeanV1<ArrayList<String>>>

    /**
     * A relative path. Map entries become query parameters.
     */
    @GET("v1/member/merchant/message")
    fun myShopMessage(@QueryMap map: Map<String, String>): Observable<BaseResponseBeanV1<MyShopMessageBean>>

    /**
     * A relative path whose text matches omyoOrders' absolute /v1/member/merchant/orders. The two
     * return MyShopOrderBean and OmyoOrderResponse respectively.
     */
    @GET("v1/member/merchant/orders")
    fun myShopOrder(@QueryMap map: Map<String, String>): Observable<BaseResponseBeanV1<MyShopOrderBean>>

    /**
     * HashMap of Int values, each formatted with toString into the query.
     */
    @GET("/v1/member/merchant/evaluate")
    fun omyoMyEvaluations(@QueryMap map: HashMap<String, Int>): Observable<BaseResponseBeanV1<MyEvaluationsResponse>>

    /**
     * ordersId fills the path, and type is a non-null query value sent on every call.
     */
    @GET("/v1/member/merchant/orders/{ordersId}")
    fun omyoOrderDetail(@Path("ordersId") orderId: Int, @Query("type") type: String): Observable<BaseResponseBeanV1<OmyoOrderDetail>>

    /**
     * Posts to the same step2 path as omyoPayyue with the same body type. Only the decoded type
     * differs, OmyoPayBean here.
     */
    @POST("/v1/member/merchant/pay/step2")
    fun omyoPay(@Body omyoStep2PayRequestBean: OmyoStep2PayRequestBean): Observable<BaseResponseBeanV1<OmyoPayBean>>

    /**
     * Posts Step1RequestBean. omyoPay and omyoPayyue post to step2 under the same prefix.
     */
    @POST("/v1/member/merchant/pay/step1")
    fun omyoPayStep1(@Body step1RequestBean: Step1RequestBean): Observable<BaseResponseBeanV1<OmyoPayStep1Response>>

    /**
     * Shares omyoPay's path and body but decodes OmyoPayBeanYue, so the caller picks the reading
     * by calling one method or the other.
     */
    @POST("/v1/member/merchant/pay/step2")
    fun omyoPayyue(@Body omyoStep2PayRequestBean: OmyoStep2PayRequestBean): Observable<BaseResponseBeanV1<OmyoPayBeanYue>>

    /**
     * A parameterless GET returning OmyoPersonCenterResponse.
     */
    @GET("/v1/member/merchant/center")
    fun omyoPersonCenter(): Observable<BaseResponseBeanV1<OmyoPersonCenterResponse>>

    /**
     * A body-less POST under uapi, for which Retrofit supplies an empty body.
     */
    @Headers("header_extend:uapi")
    @POST("/api/pay/unimetrocard/openUniMetroCard")
    fun openUniMetroCard(): Observable<BaseUpdateDataBean<String>>

    /**
     * A relative POST with OrderRefundRequest as its body.
     */
    @POST("v1/member/order/refund")
    fun orderRefund(@Body orderRefundRequest: OrderRefundRequest): Observable<BaseResponseBeanV1<Any>>

    /**
     * refundId is a String path value, and special characters are percent-encoded.
     */
    @GET("/v1/member/order/refund/{refundId}")
    fun orderReundDetail(@Path("refundId") refundId: String): Observable<BaseResponseBeanV1<RefundDetailBean>>

    /** A null keyword is left out of the query, which lists every refund. */
    @GET("/v1/member/order/refund")
    fun orderReundListBean(@Query("keyword") keyword: String?): Observable<BaseResponseBeanV1<OrderReundListBean>>

    /**
     * Sends BindCardRequest under payapi. postAddUserBank sends the same type to AddUserBank.
     */
    @Headers("header_extend:payapi")
    @POST("/UserBank/AddCompanyBank")
    fun postAddCompanyBank(@Body bindCardRequest: BindCardRequest): Observable<BaseExtDataBean<String, String>>

    /**
     * The per-user twin of postAddCompanyBank, with the same body and reply shape.
     */
    @Headers("header_extend:payapi")
    @POST("/UserBank/AddUserBank")
    fun postAddUserBank(@Body bindCardRequest: BindCardRequest): Observable<BaseExtDataBean<String, String>>

    /**
     * Posts to the path getAgentShoppingCart reads with GET.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/Agent/ShoppingCart")
    fun postAgentShoppingCart(@Body body: PostAgentShoppingCartBody): Observable<BaseExtDataBean<String, String>>

    /**
     * Posts PostAppealReqeustBody and decodes RequestResutleBaseBean directly.
     */
    @POST("/v1/uni02_store/complain/access")
    fun postAppeal(@Body body: PostAppealReqeustBody): Observable<RequestResutleBaseBean>

    /**
     * Posts UNI02PostArbitrationReqeustBody to complain/stop/talk.
     */
    @POST("/v1/uni02_store/complain/stop/talk")
    fun postArbitration(@Body body: UNI02PostArbitrationReqeustBody): Observable<RequestResutleBaseBean>

    /**
     * articleId fills the path of a body-less POST, so Retrofit sends an empty body.
     */
    @Headers("header_extend:uniapi")
    @POST("/v1/shareArticle/likes/{articleId}")
    fun postArticleLike(@Path("articleId") articleId: Int): Observable<BaseUpdateDataBean<String>>

    /**
     * Bind, update and delete phone all post UserPhoneBody under certapi. Only the path differs.
     */
    @Headers("header_extend:certapi")
    @POST("/User/BindPhone")
    fun postBindPhone(@Body body: UserPhoneBody): Observable<BaseExtDataBean<String, String>>

    /**
     * Sends back the WechatUserInfo type that getWxUser reads.
     */
    @Headers("header_extend:certapi")
    @POST("/ThirdPartyMember/BindWxUser")
    fun postBindWxUser(@Body body: WechatUserInfo): Observable<BaseExtDataBean<String, String>>

    /**
     * Posts CompanyDataBean, the type getCompanyData returns.
     */
    @Headers("header_extend:uapi")
    @POST("/api/member/memberCompany/apply")
    fun postCompanyApply(@Body body: CompanyDataBean): Observable<BaseUpdateDataBean<String>>

    /**
     * Posts HFRegisterCompanyBody. postCreateMember posts HFRegisterMemberBody to the sibling
     * path.
     */
    @Headers("header_extend:uapi")
    @POST("/api/pay/div/adapayByYszz/createCompany")
    fun postCreateCompany(@Body body: HFRegisterCompanyBody): Observable<BaseUpdateDataBean<String>>

    /**
     * The member counterpart of postCreateCompany under the same prefix.
     */
    @Headers("header_extend:uapi")
    @POST("/api/pay/div/adapayByYszz/createMember")
    fun postCreateMember(@Body body: HFRegisterMemberBody): Observable<BaseUpdateDataBean<String>>

    /**
     * Takes UserPhoneBody, while deletePhone takes DeletePhoneBody on the same path.
     */
    @Headers("header_extend:certapi")
    @POST("/User/DelPhone")
    fun postDelPhone(@Body body: UserPhoneBody): Observable<BaseExtDataBean<String, String>>

    /**
     * A body-less POST, so Retrofit supplies an empty request body.
     */
    @Headers("header_extend:certapi")
    @POST("/ThirdPartyMember/DelWxUser")
    fun postDelWxUser(): Observable<BaseExtDataBean<String, String>>

    /**
     * Posts HomeToolsBody and reads a String result.
     */
    @Headers("header_extend:uniapi")
    @POST("/v1/index/tool")
    fun postHomeToolsList(@Body body: HomeToolsBody): Observable<BaseUpdateDataBean<String>>

    /**
     * A relative path with neither body nor query, so Retrofit supplies an empty body.
     */
    @Headers("header_extend:uapi")
    @POST("api/pay/withDrawByOrderConfirm/orderConfirm")
    fun postPaymentOfGoodOrderConfirm(): Observable<BaseUpdateDataBean<Any>>

    /**
     * Posts BySupportAmtWithdrawBody. Its results show up in getPaymentOfGoodTakeoutList.
     */
    @Headers("header_extend:uapi")
    @POST("api/pay/withDrawByOrderConfirm/withdraw")
    fun postPaymentOfGoodTakeout(@Body body: BySupportAmtWithdrawBody): Observable<BaseUpdateDataBean<String>>

    /**
     * PostShoppingCartBody comes from the body package and is posted to the path
     * getProductMixShoppingCart reads.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/ProductMix/ShoppingCart")
    fun postProductMixShoppingCart(@Body body: PostShoppingCartBody): Observable<BaseExtDataBean<String, String>>

    /**
     * Posts to the path getProjectShoppingCart reads with GET.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/Project/ShoppingCart")
    fun postProjectShoppingCart(@Body body: PostProjectShoppingCartBody): Observable<BaseExtDataBean<String, String>>

    /**
     * Sends the same ApplicationEPSSupportBody as applicationEPSSupport, here under certapi with a
     * BaseExtDataBean reply.
     */
    @Headers("header_extend:certapi")
    @POST("/SettSuportAmt/SettSupportAmtApplyV3")
    fun postSettSupportAmtApplyV3(@Body body: ApplicationEPSSupportBody): Observable<BaseExtDataBean<String, String>>

    /**
     * Posts BillCommitBody under payapi. getSharingAccountSandResDto reads BillInfoBean.
     */
    @Headers("header_extend:payapi")
    @POST("/Sharing/AddAccountByCompany")
    fun postSharingAccountSandResDto(@Body body: BillCommitBody): Observable<BaseExtDataBean<String, String>>

    /**
     * SignBody comes from the updatebean package. The reply is a String.
     */
    @Headers("header_extend:uapi")
    @POST("api/activity/sign-in")
    fun postSign(@Body body: SignBody): Observable<BaseUpdateDataBean<String>>

    /**
     * Posts PostTalkReqeustBody to the UNI02 complaint talk path.
     */
    @POST("/v1/uni02_store/complain/talk/save")
    fun postTalk(@Body body: PostTalkReqeustBody): Observable<RequestResutleBaseBean>

    /**
     * Returns SignInfo, the same type getSignInfo reads.
     */
    @Headers("header_extend:uapi")
    @POST("api/activity/task/event")
    fun postTaskEvent(@Body body: TaskEventBody): Observable<BaseUpdateDataBean<SignInfo>>

    /**
     * Sends UserPhoneBody like postBindPhone and postDelPhone.
     */
    @Headers("header_extend:certapi")
    @POST("/User/UpdatePhone")
    fun postUpdatePhone(@Body body: UserPhoneBody): Observable<BaseExtDataBean<String, String>>

    /**
     * Sends three query values, where foodsOrdersId is an Int and deviceId and printNum are
     * Strings sent as written.
     */
    @GET("/v2/app/foodsmerchant/foodsPrintHtmlCode")
    fun printOMYOOrder(@Query("foodsOrdersId") foodsOrdersId: Int, @Query("deviceId") deviceId: String,
                       @Query("printNum") printNum: String): Observable<MyNewRequestResutleBaseBean>

    /**
     * An overload on a different path. ids is marked encoded, so Retrofit sends it exactly as
     * given; a value such as 1,2,3 keeps its commas, and the caller must escape anything that
     * needs escaping.
     */
    @GET("/v2/app/foodsmerchant/foodsKitchenPrintHtmlCode")
    fun printOMYOOrder(@Query("foodsOrdersId") foodsOrdersId: Int, @Query("deviceId") deviceId: String,
                       @Query("printNum") printNum: String,
                       @Query(value = "ids", encoded = true) ids: String): Observable<MyNewRequestResutleBaseBean>

    /**
     * ordersId fills the path, and the evaluation is sent as PublishEvaluRequestBoxy in the body.
     */
    @POST("/v1/member/merchant/orders/{ordersId}/evaluate")
    fun publishEvalu(@Path("ordersId") ordersId: Int,
                     @Body publishEvaluRequestBoxy: PublishEvaluRequestBoxy): Observable<BaseResponseBeanV1<Any>>

    /**
     * Posts PwdLoginRequest and reads the RegistAndLoginResponse that register, verLogin and
     * wxLogin also return.
     */
    @POST("/v1/login/password")
    fun pwdLogin(@Body pwdLoginRequest: PwdLoginRequest): Observable<BaseResponseBeanV1<RegistAndLoginResponse>>

    /**
     * Returns the raw ResponseBody for storeId without conversion.
     */
    @GET("/v1/qr/store/{storeId}")
    fun qrStore(@Path("storeId") storeId: Int): Observable<ResponseBody>

    /**
     * A parameterless GET reading an ArrayList of RankListBean, the same type as rankFansNumber
     * and rankFollowRank.
     */
    @GET("/v1/consumption/consumptionAmount/fansRank")
    fun rankFansAmount(): Observable<BaseResponseBeanV1<ArrayList<RankListBean>>>

    /**
     * Same reply type as rankFansAmount on the number path.
     */
    @GET("/v1/consumption/consumptionNumber/fansRank")
    fun rankFansNumber(): Observable<BaseResponseBeanV1<ArrayList<RankListBean>>>

    /**
     * Same RankListBean list on the follow path.
     */
    @GET("/v1/consumption/followRank")
    fun rankFollowRank(): Observable<BaseResponseBeanV1<ArrayList<RankListBean>>>

    /**
     * Posts VerifyAuto to realName/auto. realNameNotAuto posts VerifyNotAuto to the bare realName
     * path.
     */
    @POST("/v1/member/realName/auto")
    fun realNameAuto(@Body verifyAuto: VerifyAuto): Observable<BaseResponseBeanV1<Any>>

    /**
     * VerifyNotAuto is imported from a package outside com.bralavan.wine.
     */
    @POST("/v1/member/realName")
    fun realNameNotAuto(@Body verifyNotAuto: VerifyNotAuto): Observable<BaseResponseBeanV1<Any>>

    /**
     * Posts BralaVanCardRechargeBody under uapi and reads a String.
     */
    @Headers("header_extend:uapi")
    @POST("/api/pay/unimetrocard/rechargeCreateOrder")
    fun rechargeCreateOrder(@Body body: BralaVanCardRechargeBody): Observable<BaseUpdateDataBean<String>>

    /**
     * Posts RegistRequestBean and reads RegistAndLoginResponse.
     */
    @POST("/v1/login/register")
    fun register(@Body registerRequestBean: RegistRequestBean): Observable<BaseResponseBeanV1<RegistAndLoginResponse>>

    /**
     * Posts UNI02ReplyCommentRequestBody to saveEvaluate.
     */
    @POST("/v1/uni02_store/saveEvaluate")
    fun replyComment(@Body body: UNI02ReplyCommentRequestBody): Observable<RequestResutleBaseBean>

    /**
     * A body-less POST, so Retrofit sends an empty body.
     */
    @POST("/v1/dCenter/getFace")
    fun requestFaceRecognition(): Observable<FaceRecognitionBean>

    /**
     * Posts ModifyPwdRequest to reset-password.
     */
    @POST("/v1/login/reset-password")
    fun resetPwd(@Body modifyPwdRequest: ModifyPwdRequest): Observable<BaseResponseBeanV1<Any>>

    /**
     * Posts VerLoginRequest and reads a String, like checkCode.
     */
    @POST("/v1/login/retrieve-password")
    fun retrievePwd(@Body verLoginRequest: VerLoginRequest): Observable<BaseResponseBeanV1<String>>

    /**
     * A body-less POST to /seckill, for which Retrofit supplies an empty body.
     */
    @POST("/seckill")
    fun seckill(): Observable<BaseResponseBean<SeckillBean>>

    /**
     * An overload with no query. The other seckillGoods adds seckillId to the same path.
     */
    @GET("/v1/seckill/goods")
    fun seckillGoods(): Observable<BaseResponseBeanV1<SeckillGoodsBean>>

    /**
     * Sends seckillId as an Int query value, so 6 becomes seckillId=6.
     */
    @GET("/v1/seckill/goods")
    fun seckillGoods(@Query("seckillId") seckillId: Int): Observable<BaseResponseBeanV1<SeckillGoodsBean>>

    /**
     * Posts SendCodeBody under vshop.
     */
    @Headers("header_extend:vshop")
    @POST("/vapi/SMS/Send")
    fun sendCode(@Body body: SendCodeBody): Observable<BaseExtDataBean<String, String>>

    /**
     * Sends VerRequestBody to the dCenter code path and decodes MyNewRequestResutleBaseBean.
     */
    @POST("/v1/dCenter/mobile-send-code")
    fun sendESPCode(@Body verRequestBody: VerRequestBody): Observable<MyNewRequestResutleBaseBean>

    /**
     * Posts UNI02SendGoodsRequestBody to orders/sendSave.
     */
    @POST("/v1/uni02_store/orders/sendSave")
    fun sendGoodsUNI02(@Body body: UNI02SendGoodsRequestBody): Observable<RequestResutleBaseBean>

    /**
     * Sends VerRequestBody and decodes LianJieRenSendCodeBean directly.
     */
    @POST("/v1/invite/mobile-send-code")
    fun sendLianJieRenCode(@Body verRequestBody: VerRequestBody): Observable<LianJieRenSendCodeBean>

    /**
     * A body-less POST with no arguments.
     */
    @POST("/v1/member/taiping-pay/paypwd/send")
    fun sendPayPwd(): Observable<BaseResponseBeanV1<Any>>

    /**
     * Posts PhoneBillSendPayBody and decodes OMYOSendPayBean directly.
     */
    @POST("/v1/phone/member/pay/createPayOrder")
    fun sendPhoneBillPay(@Body body: PhoneBillSendPayBody): Observable<OMYOSendPayBean>

    /**
     * A PUT with the card id in the path and TongBaoPwdRequest as the body.
     */
    @PUT("/v1/member/taiping-pay/bankcard/{id}/default")
    fun setDefaultCard(@Path("id") id: String, @Body tongBaoPwdRequest: TongBaoPwdRequest): Observable<BaseResponseBeanV1<Any>>

    /**
     * Posts UNI02GoodsCommentRequestBean to updateIsCommend.
     */
    @POST("/v1/uni02_store/updateIsCommend")
    fun setUNI02GoodsComment(@Body bean: UNI02GoodsCommentRequestBean): Observable<RequestResutleBaseBean>

    /**
     * Posts a Shelves body. memberStoreGoodsUnshelve removes by commonId with a DELETE.
     */
    @POST("/v1/member/store/goods/shelves")
    fun shelves(@Body shelves: Shelves): Observable<BaseResponseBeanV1<Any>>

    /**
     * A relative PUT whose body is ShopAdEditBean. merchantNotice reads the same path with GET.
     */
    @PUT("v1/member/merchant/notice")
    fun shopAdEdit(@Body shopAdEditBean: ShopAdEditBean): Observable<BaseResponseBeanV1<Any>>

    /**
     * Same relative path as chooseStoreType but decodes a list of ChildrenBean inside
     * BaseResponseBeanV1.
     */
    @GET("v1/merchant/category")
    fun shopCategory(): Observable<BaseResponseBeanV1<ArrayList<ChildrenBean>>>

    /**
     * A parameterless GET returning StoreRecommandResponse.
     */
    @GET("/v1/store/more-recommend")
    fun sotrreMoreRecommend(): Observable<BaseResponseBeanV1<StoreRecommandResponse>>

    /**
     * A relative path with memberId in the query.
     */
    @GET("v1/store/v")
    fun storeInfo(@Query("memberId") memberId: String): Observable<BaseResponseBeanV1<StoreInfoBean>>

    /**
     * Posts StoreIntoRequest to the relative path storeIntoCheck reads with GET.
     */
    @POST("v1/member/store/seller")
    fun storeIntoRequest(@Body storeIntoRequest: StoreIntoRequest): Observable<BaseResponseBeanV1<Any>>

    /**
     * memberId is a non-null String query value.
     */
    @GET("/v1/store/v/label")
    fun storeLabelList(@Query("memberId") memberId: String): Observable<BaseResponseBeanV1<ArrayList<MemberStoreLabelBean>>>

    /**
     * Posts TongBaoChangePwd to paypwd/change.
     */
    @POST("/v1/member/taiping-pay/paypwd/change")
    fun tongBaoChangePwd(@Body tongBaoChangePwd: TongBaoChangePwd): Observable<BaseResponseBeanV1<Any>>

    /**
     * Posts TongBaoActivation to the activation path.
     */
    @POST("/v1/member/taiping-pay/activation")
    fun tongbaoActivation(@Body tongBaoActivation: TongBaoActivation): Observable<BaseResponseBeanV1<Any>>

    /**
     * A body-less POST, for which Retrofit supplies an empty body.
     */
    @POST("/v1/member/taiping-pay/send-code")
    fun tongbaoSendCode(): Observable<BaseResponseBeanV1<Any>>

    /**
     * A relative form post whose map entries become form fields, like comment.
     */
    @FormUrlEncoded
    @POST("api/u/like")
    fun uLike(@FieldMap map: Map<String, String>): Observable<BaseResponseBean<Any>>

    /**
     * Unbinding is a GET with the printer id in the path.
     */
    @GET("/v2/api/print/unBindPrinter/{id}")
    fun unBindPrinter(@Path("id") id: Int): Observable<MyNewRequestResutleBaseBean>

    /**
     * A GET with refundId as an Int path segment.
     */
    @GET("/v1/uni02_store/return/receivesave/{refundId}")
    fun uni02AfterSaleReceipt(@Path("refundId") refundId: Int): Observable<RequestResutleBaseBean>

    /**
     * Posts UNI02AgreeRefuseReqeustBody to auditRefund.
     */
    @POST("/v1/uni02_store/refund/auditRefund")
    fun uni02AgreeorRefuse(@Body body: UNI02AgreeRefuseReqeustBody): Observable<RequestResutleBaseBean>

    /**
     * A body-less POST that decodes UNI02DanBaoShengJiBean.
     */
    @POST("/v1/uni02_store/upEnsure")
    fun uni02DanBaoShengji(): Observable<UNI02DanBaoShengJiBean>

    /**
     * Posts UNI02UpDateSetInfoRequestBody and reads back UNI02StoreSettingBean.
     */
    @POST("/v1/uni02_store/joinSave")
    fun upDateUNI02SetIninfo(@Body uni02UpDateSetInfoRequestBody: UNI02UpDateSetInfoRequestBody): Observable<UNI02StoreSettingBean>

    /**
     * Sends the nested UNI02StoreSettingBean.BodyBean, the inner part of what getUNI02StoreSetting
     * returns, and decodes the full UNI02StoreSettingBean.
     */
    @POST("/v1/uni02_store/save")
    fun upDateUNI02StoreSetting(@Body uni02StoreSettingBean: UNI02StoreSettingBean.BodyBean): Observable<UNI02StoreSettingBean>

    /**
     * A GET that carries memberName and the picture URL as query values, both percent-encoded.
     */
    @GET("/v1/member/store/getShowCompanyInfo")
    fun upLoadBusinesslicense(@Query("memberName") memberName: String, @Query("pic") url: String): Observable<UpLoadBusinesslicenseBean>

    /**
     * Posts OMYORequestBodyBean and decodes the UNI02UpLoadResultBean type that upLoadUNI02 also
     * returns.
     */
    @POST("/v1/member/merchant/newOmyo")
    fun upLoadOMYO(@Body omyoRequestBodyBean: OMYORequestBodyBean): Observable<UNI02UpLoadResultBean>

    /**
     * Posts UpLoadReviewBody to companyApply.
     */
    @POST("/v1/member/store/companyApply")
    fun upLoadReview(@Body upLoadReviewBody: UpLoadReviewBody): Observable<UpLoadReviewBean>

    /**
     * Posts UNI02RequestBodyBean and reads UNI02UpLoadResultBean.
     */
    @POST("/v1/uni02/save")
    fun upLoadUNI02(@Body uni02RequestBodyBean: UNI02RequestBodyBean): Observable<UNI02UpLoadResultBean>

    /**
     * Posts UNI02UpLoadGoodsRequestBody to updateGoodsState.
     */
    @POST("/v1/uni02_store/updateGoodsState")
    fun uploadUNI02Goods(@Body bean: UNI02UpLoadGoodsRequestBody): Observable<RequestResutleBaseBean>

    /**
     * flowId fills the path of a body-less POST, and the reply is CheckFaceRecognitionBean like
     * espCheckFaceRecognition.
     */
    @POST("/v1/dCenter/applyShareCheckFace/{flowId}")
    fun vPlanCheckFaceRecognition(@Path("flowId") flowId: String): Observable<CheckFaceRecognitionBean>

    /**
     * A parameterless GET decoding VPlanBtnBean directly.
     */
    @GET("/v1/dCenter/checkShare")
    fun vPlanCheckShare(): Observable<VPlanBtnBean>

    /**
     * Posts VerLoginRequest and reads RegistAndLoginResponse.
     */
    @POST("/v1/login/mobile")
    fun verLogin(@Body verLoginRequest: VerLoginRequest): Observable<BaseResponseBeanV1<RegistAndLoginResponse>>

    /**
     * Posts WithDrawRequest to the path getWithDrawInfo reads.
     */
    @POST("/v1/member/taiping-pay/bankcard/withdraw")
    fun withDraw(@Body withDrawRequest: WithDrawRequest): Observable<BaseResponseBeanV1<Any>>

    /**
     * Posts ThirdPardLogin to /v1/login/wx. loginWX posts a form map to a relative path and reads
     * LoginWXResponse instead.
     */
    @POST("/v1/login/wx")
    fun wxLogin(@Body thirdPardLogin: ThirdPardLogin): Observable<BaseResponseBeanV1<RegistAndLoginResponse>>
}

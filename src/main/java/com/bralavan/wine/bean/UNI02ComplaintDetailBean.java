/*
 * Holds one complaint-detail response as plain public fields. An envelope of code, msg and success
 * wraps a body that groups three parts: the complaint record, its order and a single order-goods
 * record. None of the classes has a constructor or a method, so callers read and write the fields
 * directly, and any nesting level is null until it is assigned. Primitive fields read as 0 or
 * false when never set. Object and List<?> fields leave the runtime type open, so reading them
 * needs casts.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class UNI02ComplaintDetailBean {

    /**
     * Primitive int: an unassigned value reads as 0, which cannot be told apart from a 0 that was
     * actually sent.
     */
    public int code;
    public String msg;
    public boolean success;
    /**
     * Null until assigned, and every path to complain, ordersVo or ordersGoodsVo goes through it,
     * so body.complain on a response without a body throws NullPointerException.
     */
    public BodyBean body;

    /**
     * Static nested class, so it can be constructed without an outer UNI02ComplaintDetailBean
     * instance.
     */
    public static class BodyBean {

        /**
         * The three references are independent and none is derived from another, so keeping
         * ordersId or complainId consistent across them is up to whoever fills them.
         */
        public ComplainBean complain;
        public OrdersVoBean ordersVo;
        public OrdersGoodsVoBean ordersGoodsVo;

        /**
         * Complaint record: ids linking it to the order, order goods, refund and goods;
         * statements, images and times for both accuser and accused; admin confirm and check text;
         * and int state and display markers.
         */
        public static class ComplainBean {
            public int complainId;
            public int subjectId;
            public int ordersId;
            public int ordersGoodsId;
            /**
             * Order number held as a String here, whereas OrdersVoBean.ordersSn is a long, so
             * comparing the two needs a conversion such as Long.parseLong or String.valueOf.
             */
            public String ordersSn;
            public int refundId;
            public int goodsId;
            public int commonId;
            public String goodsName;
            public String goodsImage;
            public String imageSrc;
            /**
             * Typed Object while goodsFullSpecs in the goods beans below is String, so using this
             * one as text needs a cast or toString.
             */
            public Object goodsFullSpecs;
            public int buyNum;
            public int adminResult;
            public int complainState;
            public String complainStateName;
            public int accuserId;
            public String accuserName;
            /**
             * accuserImages is Object and accusedImages is String, and both also have List<?>
             * counterparts at the end of the class; nothing keeps the single field and its list in
             * step.
             */
            public Object accuserImages;
            public String accuserContent;
            public String accuserTime;
            public String adminConfirmName;
            public String adminConfirmContent;
            public String adminConfirmTime;
            public Object adminCheckName;
            public Object adminCheckContent;
            public String adminCheckTime;
            public int accusedId;
            public int accusedSellerId;
            public String accusedName;
            public String accusedContent;
            public String accusedTime;
            public String accusedImages;
            public String resultText;
            public Object subjectTitle;
            /**
             * State markers are int rather than boolean, so an unassigned one reads as 0; this
             * class attaches no meaning to particular values.
             */
            public int isComplainStateCancel;
            public int isComplainStateNew;
            public int isComplainStateStopTalk;
            public int isComplainStateAccess;
            public int isComplainStateTalk;
            public int isComplainStateFinish;
            /**
             * The show* markers are also int, and this class does not compute them from
             * complainState, so the two can disagree if they are filled separately.
             */
            public int showStoreHandle;
            public int showAdminHandle;
            public int showMemberClose;
            public int showAccuserUploadImages;
            public int showTalkList;
            public int showTalkAdd;
            /**
             * Wildcard lists: elements come out as Object and must be cast, and only null can be
             * added through these references.
             */
            public List<?> accuserImagesList;
            public List<?> accusedImagesList;
        }

        /**
         * Order data as seen from the complaint, sharing most fields with
         * UNI02OrderDetailBean.BodyBean, though several differ in type, such as shipName,
         * shipCode, finishTime and shipUrl, which are String here.
         */
        public static class OrdersVoBean {
            /**
             * Money amounts are double and cannot hold every decimal exactly: 0.1 + 0.2 evaluates
             * to 0.30000000000000004, so totals built from these fields need rounding before
             * display or comparison.
             */
            public double apiPayDiffAmount;
            public double ordersAmount;
            public double shopCommitmentAmount;
            public double commissionAmount;
            public double freightAmount;
            public double voucherPrice;
            public String voucherCode;
            public double redNum;
            public double yellowNum;
            public double vnum;
            public String paymentName;
            public String paymentTypeName;
            public String paymentTypeCode;
            public double predepositAmount;
            public double couponAmount;
            public int ordersState;
            public String ordersStateName;
            public int refundState;
            public double refundAmount;
            public String storeName;
            public int storeId;
            public int buyNumSum;
            public double finalAmount;
            public double storePrice;
            public double supplyAmount;
            public double taxAmount;
            public int sellerId;
            public Object sellerName;
            public int goState;
            public int goId;
            public String receiverPhone;
            public int memberId;
            public String memberName;
            public String receiverName;
            /**
             * Four area levels held as separate ints next to the receiverAreaInfo text; a level
             * that is never set reads as 0.
             */
            public int receiverAreaId1;
            public int receiverAreaId2;
            public int receiverAreaId3;
            public int receiverAreaId4;
            public String receiverAreaInfo;
            public String receiverAddress;
            public int deleteState;
            public int ordersId;
            /**
             * long, so order numbers above int's 2147483647 fit; ordersSnStr further down is a
             * separate String field.
             */
            public long ordersSn;
            public int ordersType;
            public double conformPrice;
            public String paymentCode;
            public int payId;
            /**
             * Also long, with paySnStr as an independent text field; neither is derived from the
             * other in this class.
             */
            public long paySn;
            public Object invoiceTitle;
            public String outOrdersSn;
            public String autoReceiveTime;
            public String sendTime;
            public int cancelReason;
            public String cancelReasonContent;
            public String shipName;
            public int countDownTime;
            public int isShipTrack;
            public int adminReceivePayState;
            /**
             * Unlike the other amounts this one is int, so it cannot hold a fractional value.
             */
            public int adminReceiveBookPayAmount;
            public String adminReceiveBookPayTitle;
            public String autoCancelTimeTips;
            public int templateId;
            public String ordersFrom;
            public String ordersFrom1;
            public String ordersTypeName;
            public String paymentClientType;
            public int evaluationState;
            public int evaluationAppendState;
            public Object evaluationTime;
            public String shipCode;
            public int lockState;
            public String cancelRole;
            public int cannotShip;
            public String paySnStr;
            public String ordersSnStr;
            public Object idCard;
            public Object cancelTime;
            public String finishTime;
            public Object autoCancelTime;
            public Object invoiceContent;
            public Object invoicePhone;
            public Object invoiceType;
            public Object invoiceCode;
            public Object invoiceAccount;
            public Object invoiceBank;
            public String paymentTime;
            public double itemAmount;
            public double limitAmount;
            public Object shipTime;
            public int delayReceiveState;
            public int isOffLineOrders;
            public int isForeign;
            public String createTime;
            public String shipSn;
            public String shipNote;
            public String shipUrl;
            public int groupId;
            public int groupNeedNum;
            public int groupRemainNum;
            public Object storeAddress;
            public Object storePhone;
            public Object receiverMessage;
            public double storeDiscountAmount;
            public int isFreeFreight;
            public int groupCanShip;
            /**
             * Object-typed fields accept any runtime value, including a map or a list, so callers
             * need an instanceof check before casting.
             */
            public Object ordersSubscribeItemVos;
            public Object ordersSubscribes;
            public int imIsOnline;
            public int autoCancelCycle;
            public String pzUrl;
            public int showMemberPay;
            public int showMemberCancel;
            public int showMemberReceive;
            public int showMemberDelete;
            public int showMemberDelayReceive;
            public int showMemberBuyAgain;
            public int showEvaluation;
            public int showEvaluationAppend;
            public int showMemberComplain;
            /**
             * The ordersStateIs* markers sit beside ordersState but are not computed from it here.
             */
            public int ordersStateIsNew;
            public int ordersStateIsPay;
            public int ordersStateIsSend;
            public int ordersStateIsCancel;
            public int ordersStateIsEvaluation;
            public int ordersStateIsFinish;
            public int showMemberRefundAll;
            public int showMemberRecoveryDelete;
            public int showMemberApplyForSale;
            public int showMemberRefundBatch;
            public int showShipSearch;
            public int showStoreCancel;
            public int showStoreSend;
            public int showAdminPay;
            public int showAdminCancel;
            public int showStoreModifyFreight;
            public int showStoreSendModify;
            public int showRefundWaiting;
            /**
             * Typed list, unlike ordersBookVoList and ordersGiftVoList, so its elements read as
             * OrdersGoodsVoListBean without casts; it may be null or empty.
             */
            public List<OrdersGoodsVoListBean> ordersGoodsVoList;
            public List<?> ordersBookVoList;
            public List<?> ordersGiftVoList;
            /**
             * Typed as RefundItemVoBean here, whereas UNI02OrderDetailBean.BodyBean declares
             * refundItemVo as Object.
             */
            public RefundItemVoBean refundItemVo;

            /**
             * Same field names and types as OrdersGoodsVoBean below, yet a distinct class, so an
             * instance of one cannot be assigned to the other and a field added to one does not
             * appear in the other.
             */
            public static class OrdersGoodsVoListBean {

                public int ordersGoodsId;
                public int ordersId;
                public int memberId;
                public Object memberName;
                public int goodsType;
                public int refundType;
                public int refundState;
                public Object refundStateText;
                /**
                 * refundAmount is Object here while the order-level refundAmount is double, so
                 * reading it as a number needs an instanceof Number check.
                 */
                public Object refundAmount;
                public int complainId;
                public int refundId;
                /**
                 * refundSn is int in both goods beans of this file but long in RefundItemVoBean,
                 * so a refund number above 2147483647 fits only the latter.
                 */
                public int refundSn;
                public int storeId;
                public int goodsId;
                public int commonId;
                public int categoryId;
                public int categoryId1;
                public int categoryId2;
                public int categoryId3;
                public int joinBigSale;
                public String goodsName;
                public String goodsFullSpecs;
                public int goodsModal;
                public int buyNum;
                public double basePrice;
                public double goodsPrice;
                public double savePrice;
                public double goodsPayAmount;
                public String goodsImage;
                public String imageSrc;
                public Object createTime;
                public double commissionAmount;
                public double taxAmount;
                public double supplyAmount;
                public String goodsSerial;
                public double redNum;
                public Object freightWeight;
                public String promotionTitle;
                /**
                 * Untyped list: its elements must be cast.
                 */
                public List<?> goodsContractVoList;
                public double rate;
                public double taxRate;
                public String unitName;
                public double yellowNum;
                public int commissionRate;
                public double vGold;
                public double vNum;
                public int shipType;
                public int showComplain;
                public int showRefund;
                public int showViewRefund;
                public int showRefundInfo;
                public int showMemberReturn;
                public int showViewReturn;
                public int showInComplain;
                /**
                 * The only boolean flag in this class; the show* markers above are int.
                 */
                public boolean secondHand;
            }

            /**
             * Refund record under the order: refund and order ids and numbers, goods data, buyer,
             * seller and admin messages with their states and text forms, refund and return day
             * limits, return shipping data and int display markers.
             */
            public static class RefundItemVoBean {

                public int refundId;
                /**
                 * long here, unlike the int refundSn in the goods beans.
                 */
                public long refundSn;
                public String refundSnStr;
                public int ordersId;
                public long ordersSn;
                public String ordersSnStr;
                public int ordersType;
                public int ordersGoodsId;
                /**
                 * A second goods list nested under the refund; it is untyped and separate from
                 * OrdersVoBean.ordersGoodsVoList.
                 */
                public List<?> ordersGoodsVoList;
                public int orderGoodsType;
                public int orderLock;
                public int goodsId;
                public int commonId;
                public String goodsName;
                public String goodsImage;
                public String imageSrc;
                public int goodsNum;
                public int goodsState;
                public int memberId;
                public String memberName;
                public int storeId;
                public String storeName;
                public Object storeInfo;
                public String addTime;
                public String buyerMessage;
                public String sellerMessage;
                public int sellerState;
                public String sellerStateText;
                public String sellerStateTextForSelf;
                public String sellerTime;
                public Object adminMessage;
                public int adminState;
                public String adminStateText;
                public Object adminTime;
                public String currentStateText;
                public Object delayTime;
                public double couponAmount;
                public int commissionRate;
                public double refundAmount;
                public double refundCommissionAmount;
                public Object refundCode;
                public Object refundDetailVo;
                public int refundMemberCancel;
                public int refundSource;
                public String refundSourceText;
                public int refundState;
                public String refundStateText;
                public String refundStateTextForSelf;
                public Object refundStatusPrompt;
                public Object refundStatusTitle;
                public int refundType;
                public String refundTypeText;
                public String refundTypeTextByRefundType;
                public int reasonId;
                public String reasonInfo;
                /**
                 * picJson (String) and picList (List<?>) are independent fields, and this class
                 * does not parse one into the other.
                 */
                public String picJson;
                public List<?> picList;
                public Object receiveMessage;
                public Object receiveTime;
                public int maxDayRefundConfirm;
                public int maxDayReturnAutoCancel;
                public int maxDayReturnAutoReceive;
                public int resetHandleForSeller;
                public int returnMemberAutoCancel;
                public int returnSellerAutoReceive;
                public int returnType;
                public Object shipCode;
                public int shipId;
                public Object shipSn;
                public Object shipTime;
                public int enableAdminHandle;
                public int enableMemberCancel;
                public int showAdminReturnHandle;
                public int showApplyAgain;
                public int showCamplain;
                public int showCancelRefund;
                public int showMemberReturnDelay;
                public int showMemberReturnShip;
                public int showStoreHandel;
                public int showStoreReturnReceive;
                public int showStoreReturnUnreceived;
                public int showSubmitProof;
            }
        }

        /**
         * Single goods record in the body, held as one object rather than a list; its fields match
         * OrdersVoBean.OrdersGoodsVoListBean exactly.
         */
        public static class OrdersGoodsVoBean {

            public int ordersGoodsId;
            public int ordersId;
            public int memberId;
            public Object memberName;
            public int goodsType;
            public int refundType;
            public int refundState;
            public Object refundStateText;
            public Object refundAmount;
            public int complainId;
            public int refundId;
            public int refundSn;
            public int storeId;
            public int goodsId;
            public int commonId;
            public int categoryId;
            public int categoryId1;
            public int categoryId2;
            public int categoryId3;
            public int joinBigSale;
            public String goodsName;
            public String goodsFullSpecs;
            public int goodsModal;
            public int buyNum;
            public double basePrice;
            public double goodsPrice;
            public double savePrice;
            public double goodsPayAmount;
            public String goodsImage;
            public String imageSrc;
            public Object createTime;
            public double commissionAmount;
            public double taxAmount;
            public double supplyAmount;
            public String goodsSerial;
            public double redNum;
            public Object freightWeight;
            public String promotionTitle;
            public List<?> goodsContractVoList;
            public double rate;
            public double taxRate;
            public String unitName;
            public double yellowNum;
            public int commissionRate;
            public double vGold;
            public double vNum;
            public int shipType;
            public int showComplain;
            public int showRefund;
            public int showViewRefund;
            public int showRefundInfo;
            public int showMemberReturn;
            public int showViewReturn;
            public int showInComplain;
            public boolean secondHand;
        }
    }
}

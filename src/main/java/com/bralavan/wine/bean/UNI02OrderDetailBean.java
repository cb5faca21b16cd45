/*
 * Holds one order-detail response: an envelope of body, code, msg and success, and a body with
 * amounts, states, payment, receiver, shipping, invoice and group data, int show* markers and a
 * list of ordered goods. All three classes implement Serializable, so the whole graph can be
 * written with Java serialization. Writing succeeds only if every Object-typed field holds a
 * serializable value at that moment.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape;
 * adding or removing a field makes earlier serialized data fail to read with
 * InvalidClassException.
 */
public class UNI02OrderDetailBean implements Serializable{

    public BodyBean body;
    public int code;
    public String msg;
    public boolean success;

    /**
     * Must also be Serializable, because writeObject throws NotSerializableException on any
     * non-serializable object reachable from the outer bean.
     */
    public static class BodyBean implements Serializable{

        /**
         * Amounts are double and only approximate decimals, for example 0.1 + 0.2 gives
         * 0.30000000000000004, so display and comparison code needs rounding.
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
        /**
         * ordersState is an int code and the ordersStateIs* markers below are separate ints;
         * changing ordersState alone leaves the markers unchanged.
         */
        public int ordersState;
        public int ordersStateIsPay;
        public int ordersStateIsNew;
        public int ordersStateIsCancel;
        public int ordersStateIsEvaluation;
        public int ordersStateIsFinish;
        public int ordersStateIsSend;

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
        /**
         * Object-typed, so it may hold a non-string value, and that value must be serializable
         * when the bean is written.
         */
        public Object sellerName;
        public int goState;
        public int goId;
        public String receiverPhone;
        public int memberId;
        public String memberName;
        public String receiverName;
        public int receiverAreaId1;
        public int receiverAreaId2;
        public int receiverAreaId3;
        public int receiverAreaId4;
        public String receiverAreaInfo;
        public String receiverAddress;
        public int deleteState;
        public int ordersId;
        /**
         * ordersSn and paySn are long, so values beyond int's 2147483647 fit; their Str
         * counterparts are independent String fields.
         */
        public long ordersSn;
        public int ordersType;
        public double conformPrice;
        public String paymentCode;
        public int payId;
        public long paySn;
        public Object invoiceTitle;
        public String outOrdersSn;
        public String autoReceiveTime;
        public String sendTime;
        public int cancelReason;
        public String cancelReasonContent;
        /**
         * shipName, shipCode, finishTime and shipUrl are Object here but String in
         * UNI02ComplaintDetailBean's order bean, so reading them as text needs a cast or toString
         * on this side.
         */
        public Object shipName;
        public int countDownTime;
        public int isShipTrack;
        public int adminReceivePayState;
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
        public Object shipCode;
        public int lockState;
        public String cancelRole;
        public int cannotShip;
        public String paySnStr;
        public String ordersSnStr;
        /**
         * idCard and the invoice* fields are Object; any value they hold must be serializable, or
         * writing the bean fails.
         */
        public Object idCard;
        public Object cancelTime;
        public Object finishTime;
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
        public Object shipUrl;
        public int groupId;
        public int groupNeedNum;
        /**
         * storeAddress and storePhone are String here but Object in the complaint detail's order
         * bean.
         */
        public String storeAddress;
        public String storePhone;
        public int isFreeFreight;
        public int groupCanShip;

        public Object receiverMessage;
        public double storeDiscountAmount;
        public int groupRemainNum;

        public Object ordersSubscribeItemVos;
        public Object ordersSubscribes;
        public int imIsOnline;
        public int autoCancelCycle;
        public String pzUrl;

        /**
         * Typed list whose element class is Serializable; the list object itself must also be a
         * serializable implementation, such as ArrayList, for writeObject to succeed.
         */
        public List<OrdersGoodsVoListBean> ordersGoodsVoList;

        /**
         * Object here rather than a typed refund bean, so its contents are reachable only by
         * casting to whatever type was stored.
         */
        public Object refundItemVo;
        /**
         * The show* markers are int, so any that is left unset reads as 0.
         */
        public int showMemberRefundAll;
        public int showMemberRefundBatch;
        public int showStoreSendModify;
        public int showMemberComplain;
        public int showMemberBuyAgain;
        public int showMemberApplyForSale;
        public int showMemberCancel;
        public int showMemberPay;
        public int showMemberReceive;
        public int showMemberDelayReceive;
        public int showStoreCancel;

        public int showStoreModifyFreight;
        public int showRefundWaiting;

        public int showMemberRecoveryDelete;
        public int showMemberDelete;
        public int showStoreSend;
        public int showShipSearch;
        public int showEvaluation;
        public int showEvaluationAppend;
        public int showAdminPay;
        public int showAdminCancel;

        /**
         * Same fields as the goods beans in UNI02ComplaintDetailBean, except that refundSn is long
         * and there is no goodsContractVoList.
         */
        public static class OrdersGoodsVoListBean implements Serializable{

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
            public long refundSn;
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
             * The only boolean in this class; it reads false when unassigned.
             */
            public boolean secondHand;
        }
    }
}

/*
 * Holds one order record as a serializable set of boxed fields, each read and written only through
 * a plain getter and setter with no logic between them. Every field starts null, so a caller that
 * unboxes a numeric or Boolean getter into a primitive gets a NullPointerException when the value
 * was never set. The empty nested type and the wildcard lists carry data without fixing its shape,
 * and toString renders every field in one line for logging.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, but Java serialization of an instance succeeds only if the runtime
 * objects held in the Object, List and nested-type fields are serializable too; otherwise it
 * throws NotSerializableException.
 */
public class AgentOrderBean implements Serializable {

    /**
     * Field names start with capitals and carry no serialization annotations, so a
     * field-name-based JSON mapper reads and writes keys spelled exactly like these; renaming a
     * field changes its key.
     */
    private Integer UserId;
    /**
     * Id is a separate value from UserId, and its getter and setter sit at the end of the accessor
     * list rather than beside this field.
     */
    private Integer Id;
    private String UserName;
    private String RealName;
    private String OrderSn;
    private Integer AgentType;
    /**
     * Rate, the three amounts and DownPaymentRate are Double, so an absent value is null rather
     * than 0.0, and arithmetic on them carries binary floating-point rounding.
     */
    private Double Rate;
    private Integer AgentId;
    private String AgentName;
    private Double OrderAmt;
    private Double AgentAmt;
    private Double PayAmt;
    /**
     * The add, pay, settle and audit times are kept as the raw strings received; nothing here
     * parses or validates them.
     */
    private String AddTime;
    private String PayTime;
    private String SettTime;
    /**
     * State is a bare Integer code; no values are defined or checked in this class.
     */
    private Integer State;
    /**
     * Typed as Object, so this field holds whatever object the deserializer builds for its value;
     * callers must check the runtime type before casting.
     */
    private Object AuditAdmin;
    private Object AuditRemark;
    private String AuditTime;
    /**
     * Also Object-typed, like AuditAdmin, AuditRemark, GuaranteeTime and the four image URL
     * fields, so the same runtime type check applies before any cast.
     */
    private Object Guarantee;
    private Integer GuaranteeId;
    private Integer GuaranteeState;
    private Object GuaranteeTime;
    private Integer ProductMixId;
    private Integer ProductMixCount;
    private Double DownPaymentRate;
    private String Phone;
    private String Address;
    private Integer AuthType;
    private Integer YYZZType;
    private String CompanyName;
    private String YYZZCode;
    private Object YYZZImgUrl;
    private Object SWDJZImgUrl;
    private Object ZZJGDMImgUrl;
    private Object SQSImgUrl;
    /**
     * The accessors for this flag are getUpdOrderMsg and setUpdOrderMsg, and those for IsRefund
     * are getRefund and setRefund, so property-name-based tools see names without the Is prefix.
     */
    private Boolean IsUpdOrderMsg;
    private Boolean IsRefund;
    private String AgentTypeName;
    private Integer AgentClassTypeId;
    /**
     * Can only hold the nested type, which has no fields, so no property values are stored in it.
     */
    private CustomPropertiesDTO CustomProperties;
    /**
     * The element type is a wildcard, so code reading these three lists must cast each element
     * itself.
     */
    private List<?> LitOrderProductMixModel;
    private List<?> LitAgentOfficeImgModel;
    private List<?> LitAgentRefundModel;

    public Integer getUserId() {
        return UserId;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getOrderSn() {
        return OrderSn;
    }

    public void setOrderSn(String orderSn) {
        OrderSn = orderSn;
    }

    public Integer getAgentType() {
        return AgentType;
    }

    public void setAgentType(Integer agentType) {
        AgentType = agentType;
    }

    public Double getRate() {
        return Rate;
    }

    public void setRate(Double rate) {
        Rate = rate;
    }

    public Integer getAgentId() {
        return AgentId;
    }

    public void setAgentId(Integer agentId) {
        AgentId = agentId;
    }

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String agentName) {
        AgentName = agentName;
    }

    public Double getOrderAmt() {
        return OrderAmt;
    }

    public void setOrderAmt(Double orderAmt) {
        OrderAmt = orderAmt;
    }

    public Double getAgentAmt() {
        return AgentAmt;
    }

    public void setAgentAmt(Double agentAmt) {
        AgentAmt = agentAmt;
    }

    public Double getPayAmt() {
        return PayAmt;
    }

    public void setPayAmt(Double payAmt) {
        PayAmt = payAmt;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getSettTime() {
        return SettTime;
    }

    public void setSettTime(String settTime) {
        SettTime = settTime;
    }

    public Integer getState() {
        return State;
    }

    public void setState(Integer state) {
        State = state;
    }

    public Object getAuditAdmin() {
        return AuditAdmin;
    }

    public void setAuditAdmin(Object auditAdmin) {
        AuditAdmin = auditAdmin;
    }

    public Object getAuditRemark() {
        return AuditRemark;
    }

    public void setAuditRemark(Object auditRemark) {
        AuditRemark = auditRemark;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(String auditTime) {
        AuditTime = auditTime;
    }

    public Object getGuarantee() {
        return Guarantee;
    }

    public void setGuarantee(Object guarantee) {
        Guarantee = guarantee;
    }

    public Integer getGuaranteeId() {
        return GuaranteeId;
    }

    public void setGuaranteeId(Integer guaranteeId) {
        GuaranteeId = guaranteeId;
    }

    public Integer getGuaranteeState() {
        return GuaranteeState;
    }

    public void setGuaranteeState(Integer guaranteeState) {
        GuaranteeState = guaranteeState;
    }

    public Object getGuaranteeTime() {
        return GuaranteeTime;
    }

    public void setGuaranteeTime(Object guaranteeTime) {
        GuaranteeTime = guaranteeTime;
    }

    public Integer getProductMixId() {
        return ProductMixId;
    }

    public void setProductMixId(Integer productMixId) {
        ProductMixId = productMixId;
    }

    public Integer getProductMixCount() {
        return ProductMixCount;
    }

    public void setProductMixCount(Integer productMixCount) {
        ProductMixCount = productMixCount;
    }

    public Double getDownPaymentRate() {
        return DownPaymentRate;
    }

    public void setDownPaymentRate(Double downPaymentRate) {
        DownPaymentRate = downPaymentRate;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public Integer getAuthType() {
        return AuthType;
    }

    public void setAuthType(Integer authType) {
        AuthType = authType;
    }

    public Integer getYYZZType() {
        return YYZZType;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setYYZZType(Integer YYZZType) {
        this.YYZZType = YYZZType;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getYYZZCode() {
        return YYZZCode;
    }

    /**
     * Same shadowing as setYYZZType: dropping this. would silently leave YYZZCode unset.
     */
    public void setYYZZCode(String YYZZCode) {
        this.YYZZCode = YYZZCode;
    }

    public Object getYYZZImgUrl() {
        return YYZZImgUrl;
    }

    public void setYYZZImgUrl(Object YYZZImgUrl) {
        this.YYZZImgUrl = YYZZImgUrl;
    }

    public Object getSWDJZImgUrl() {
        return SWDJZImgUrl;
    }

    public void setSWDJZImgUrl(Object SWDJZImgUrl) {
        this.SWDJZImgUrl = SWDJZImgUrl;
    }

    public Object getZZJGDMImgUrl() {
        return ZZJGDMImgUrl;
    }

    public void setZZJGDMImgUrl(Object ZZJGDMImgUrl) {
        this.ZZJGDMImgUrl = ZZJGDMImgUrl;
    }

    public Object getSQSImgUrl() {
        return SQSImgUrl;
    }

    public void setSQSImgUrl(Object SQSImgUrl) {
        this.SQSImgUrl = SQSImgUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this bean.
     */
    public List<?> getLitOrderProductMixModel() {
        return LitOrderProductMixModel;
    }

    public void setLitOrderProductMixModel(List<?> litOrderProductMixModel) {
        LitOrderProductMixModel = litOrderProductMixModel;
    }

    public List<?> getLitAgentOfficeImgModel() {
        return LitAgentOfficeImgModel;
    }

    public void setLitAgentOfficeImgModel(List<?> litAgentOfficeImgModel) {
        LitAgentOfficeImgModel = litAgentOfficeImgModel;
    }

    public Boolean getUpdOrderMsg() {
        return IsUpdOrderMsg;
    }

    public void setUpdOrderMsg(Boolean updOrderMsg) {
        IsUpdOrderMsg = updOrderMsg;
    }

    public List<?> getLitAgentRefundModel() {
        return LitAgentRefundModel;
    }

    public void setLitAgentRefundModel(List<?> litAgentRefundModel) {
        LitAgentRefundModel = litAgentRefundModel;
    }

    public Boolean getRefund() {
        return IsRefund;
    }

    public void setRefund(Boolean refund) {
        IsRefund = refund;
    }

    public String getAgentTypeName() {
        return AgentTypeName;
    }

    public void setAgentTypeName(String agentTypeName) {
        AgentTypeName = agentTypeName;
    }

    public Integer getAgentClassTypeId() {
        return AgentClassTypeId;
    }

    public void setAgentClassTypeId(Integer agentClassTypeId) {
        AgentClassTypeId = agentClassTypeId;
    }

    /**
     * Id has no other accessors, so code that needs the order record's own id must use these
     * rather than getUserId.
     */
    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public CustomPropertiesDTO getCustomProperties() {
        return CustomProperties;
    }

    public void setCustomProperties(CustomPropertiesDTO customProperties) {
        CustomProperties = customProperties;
    }

    /**
     * Builds text from all 44 fields in a fixed order; String fields are wrapped in single quotes,
     * so a null string shows as 'null' while other null fields show a bare null. For example,
     * UserId 5 with no UserName starts the result as AgentOrderBean{UserId=5, UserName='null', and
     * lists and CustomProperties print through their own toString.
     */
    @Override
    public String toString() {
        return "AgentOrderBean{" +
                "UserId=" + UserId +
                ", UserName='" + UserName + '\'' +
                ", RealName='" + RealName + '\'' +
                ", OrderSn='" + OrderSn + '\'' +
                ", AgentType=" + AgentType +
                ", Rate=" + Rate +
                ", AgentId=" + AgentId +
                ", AgentName='" + AgentName + '\'' +
                ", OrderAmt=" + OrderAmt +
                ", AgentAmt=" + AgentAmt +
                ", PayAmt=" + PayAmt +
                ", AddTime='" + AddTime + '\'' +
                ", PayTime='" + PayTime + '\'' +
                ", SettTime='" + SettTime + '\'' +
                ", State=" + State +
                ", AuditAdmin=" + AuditAdmin +
                ", AuditRemark=" + AuditRemark +
                ", AuditTime='" + AuditTime + '\'' +
                ", Guarantee=" + Guarantee +
                ", GuaranteeId=" + GuaranteeId +
                ", GuaranteeState=" + GuaranteeState +
                ", GuaranteeTime=" + GuaranteeTime +
                ", ProductMixId=" + ProductMixId +
                ", ProductMixCount=" + ProductMixCount +
                ", DownPaymentRate=" + DownPaymentRate +
                ", Phone='" + Phone + '\'' +
                ", Address='" + Address + '\'' +
                ", AuthType=" + AuthType +
                ", YYZZType=" + YYZZType +
                ", CompanyName='" + CompanyName + '\'' +
                ", YYZZCode='" + YYZZCode + '\'' +
                ", YYZZImgUrl=" + YYZZImgUrl +
                ", SWDJZImgUrl=" + SWDJZImgUrl +
                ", ZZJGDMImgUrl=" + ZZJGDMImgUrl +
                ", SQSImgUrl=" + SQSImgUrl +
                ", LitOrderProductMixModel=" + LitOrderProductMixModel +
                ", LitAgentOfficeImgModel=" + LitAgentOfficeImgModel +
                ", IsUpdOrderMsg=" + IsUpdOrderMsg +
                ", LitAgentRefundModel=" + LitAgentRefundModel +
                ", IsRefund=" + IsRefund +
                ", AgentTypeName='" + AgentTypeName + '\'' +
                ", AgentClassTypeId=" + AgentClassTypeId +
                ", Id=" + Id +
                ", CustomProperties=" + CustomProperties +
                '}';
    }

    /**
     * Has no members, so it carries no data and its toString falls back to Object's
     * class-name-and-hash form; being static it can be created without an AgentOrderBean.
     */
    public static class CustomPropertiesDTO implements Serializable {
    }
}

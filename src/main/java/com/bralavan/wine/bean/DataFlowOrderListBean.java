/*
 * Describes one combined order: its totals, status, dates and a list of per-product detail lines,
 * each held in the nested DTO. State lives in private boxed fields reached through plain getters
 * and setters, so unset numbers stay null rather than zero. toString builds a readable dump that
 * includes every detail line by calling each element's own toString.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

public class DataFlowOrderListBean implements Serializable {

        /**
         * Every field is a boxed type, so a field that was never set is null; auto-unboxing it,
         * for example into a double, throws a NullPointerException.
         */
        private String ProductMixName;
        private String OrderMixId;
        private Double TotalPrice;
        private Double TotalV;
        /**
         * Dates are kept as raw Strings; nothing here parses or checks their format.
         */
        private String OrderMixDate;
        private String OrderStatusTypeName;
        private Integer OrderStatusTypeId;
        private Double Sendfee;
        private Integer BuyNum;
        private Double PayPrice;
        private String TranDate;
        /**
         * The getter returns this same list reference and the setter stores the caller's list as
         * given, so changes made through either side show up in the bean.
         */
        private List<OrderProductMixDetailListDTO> OrderProductMixDetailList;

        public String getProductMixName() {
            return ProductMixName;
        }

        public void setProductMixName(String productMixName) {
            ProductMixName = productMixName;
        }

        public String getOrderMixId() {
            return OrderMixId;
        }

        public void setOrderMixId(String orderMixId) {
            OrderMixId = orderMixId;
        }

        public Double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(Double totalPrice) {
            TotalPrice = totalPrice;
        }

        public Double getTotalV() {
            return TotalV;
        }

        public void setTotalV(Double totalV) {
            TotalV = totalV;
        }

        public String getOrderMixDate() {
            return OrderMixDate;
        }

        public void setOrderMixDate(String orderMixDate) {
            OrderMixDate = orderMixDate;
        }

        public String getOrderStatusTypeName() {
            return OrderStatusTypeName;
        }

        public void setOrderStatusTypeName(String orderStatusTypeName) {
            OrderStatusTypeName = orderStatusTypeName;
        }

        public Integer getOrderStatusTypeId() {
            return OrderStatusTypeId;
        }

        public void setOrderStatusTypeId(Integer orderStatusTypeId) {
            OrderStatusTypeId = orderStatusTypeId;
        }

        public Double getSendfee() {
            return Sendfee;
        }

        public void setSendfee(Double sendfee) {
            Sendfee = sendfee;
        }

        public Integer getBuyNum() {
            return BuyNum;
        }

        public void setBuyNum(Integer buyNum) {
            BuyNum = buyNum;
        }

        public Double getPayPrice() {
            return PayPrice;
        }

        public void setPayPrice(Double payPrice) {
            PayPrice = payPrice;
        }

        public String getTranDate() {
            return TranDate;
        }

        public void setTranDate(String tranDate) {
            TranDate = tranDate;
        }

        public List<OrderProductMixDetailListDTO> getOrderProductMixDetailList() {
            return OrderProductMixDetailList;
        }

        public void setOrderProductMixDetailList(List<OrderProductMixDetailListDTO> orderProductMixDetailList) {
            OrderProductMixDetailList = orderProductMixDetailList;
        }

        @Override
        public String toString() {
            return "DataDTO{" +
                    "ProductMixName='" + ProductMixName + '\'' +
                    ", OrderMixId='" + OrderMixId + '\'' +
                    ", TotalPrice=" + TotalPrice +
                    ", TotalV=" + TotalV +
                    ", OrderMixDate='" + OrderMixDate + '\'' +
                    ", OrderStatusTypeName='" + OrderStatusTypeName + '\'' +
                    ", OrderStatusTypeId=" + OrderStatusTypeId +
                    ", Sendfee=" + Sendfee +
                    ", BuyNum=" + BuyNum +
                    ", PayPrice=" + PayPrice +
                    ", TranDate='" + TranDate + '\'' +
                    ", OrderProductMixDetailList=" + OrderProductMixDetailList +
                    '}';
        }

        /**
         * Holds one product line inside the order. With ProductName "A", OrderNum 2, SalePrice 9.5
         * and no SalePV, toString yields OrderProductMixDetailListDTO{ProductName='A', OrderNum=2,
         * SalePrice=9.5, SalePV=null}.
         */
        public static class OrderProductMixDetailListDTO implements Serializable {

            private String ProductName;
            private Integer OrderNum;
            private Double SalePrice;
            private Double SalePV;

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }

            public Integer getOrderNum() {
                return OrderNum;
            }

            public void setOrderNum(Integer orderNum) {
                OrderNum = orderNum;
            }

            public Double getSalePrice() {
                return SalePrice;
            }

            public void setSalePrice(Double salePrice) {
                SalePrice = salePrice;
            }

            public Double getSalePV() {
                return SalePV;
            }

            public void setSalePV(Double salePV) {
                SalePV = salePV;
            }

            @Override
            public String toString() {
                return "OrderProductMixDetailListDTO{" +
                        "ProductName='" + ProductName + '\'' +
                        ", OrderNum=" + OrderNum +
                        ", SalePrice=" + SalePrice +
                        ", SalePV=" + SalePV +
                        '}';
            }
        }


}

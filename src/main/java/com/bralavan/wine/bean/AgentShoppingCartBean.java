/*
 * Models a cart entry as a serializable bean: user name fields and loan figures at the top level,
 * plus one nested product mix that in turn lists its detail lines. Data comes in through JSON
 * mapping of the annotated field and the plain setters, and goes out through getters that return
 * the stored objects as they are. Nothing here computes or checks prices or loan values, and the
 * top-level loan fields and the nested ones are independent copies that no code keeps in sync.
 */
package com.bralavan.wine.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AgentShoppingCartBean implements Serializable {

    private String UserName;
    private String RealName;
    private String FullName;
    private String AuthTypeName;
    private Double AgentAmt;
    /**
     * Gson reads and writes this field under the key Mdl_ProductMix instead of its Java name, so
     * the key must match exactly; every other field uses its own name as the key.
     */
    @SerializedName("Mdl_ProductMix")
    private MdlProductMixDTO mdlProductmix;
    /**
     * These four loan values share names with fields inside MdlProductMixDTO but are stored
     * separately; setting one never updates the other.
     */
    private Double LoanRate;
    private Double LoanPrice;
    private Double LoanPayPrice;
    private Double LoanLixi;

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

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getAuthTypeName() {
        return AuthTypeName;
    }

    public void setAuthTypeName(String authTypeName) {
        AuthTypeName = authTypeName;
    }

    public Double getAgentAmt() {
        return AgentAmt;
    }

    public void setAgentAmt(Double agentAmt) {
        AgentAmt = agentAmt;
    }

    public MdlProductMixDTO getMdlProductmix() {
        return mdlProductmix;
    }

    public void setMdlProductmix(MdlProductMixDTO mdlProductmix) {
        this.mdlProductmix = mdlProductmix;
    }

    public Double getLoanRate() {
        return LoanRate;
    }

    public void setLoanRate(Double loanRate) {
        LoanRate = loanRate;
    }

    public Double getLoanPrice() {
        return LoanPrice;
    }

    public void setLoanPrice(Double loanPrice) {
        LoanPrice = loanPrice;
    }

    public Double getLoanPayPrice() {
        return LoanPayPrice;
    }

    public void setLoanPayPrice(Double loanPayPrice) {
        LoanPayPrice = loanPayPrice;
    }

    public Double getLoanLixi() {
        return LoanLixi;
    }

    public void setLoanLixi(Double loanLixi) {
        LoanLixi = loanLixi;
    }

    /**
     * Static so the mapper can create it without an outer instance, and Serializable so the
     * enclosing bean can still be Java-serialized when this field is set.
     */
    public static class MdlProductMixDTO implements Serializable {

        private Integer Id;
        private String Name;
        private Double ProductPrice;
        private Double ProductPV;
        private Boolean FreeShipping;
        private String StoreClassTypeName;
        private Integer StoreClassTypeId;
        /**
         * The accessors for this flag are getAllPrice and setAllPrice, without the Is prefix of
         * the field.
         */
        private Boolean IsAllPrice;
        private String PicURL;
        private Double LoanRate;
        private Double LoanPrice;
        private Double LoanPayPrice;
        private Double LoanLixi;
        /**
         * Null when absent, so callers iterating the detail lines must check for null first.
         */
        private List<ProductMixDetailModelsDTO> ProductMixDetailModels;

        public Integer getId() {
            return Id;
        }

        public void setId(Integer id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public Double getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(Double productPrice) {
            ProductPrice = productPrice;
        }

        public Double getProductPV() {
            return ProductPV;
        }

        public void setProductPV(Double productPV) {
            ProductPV = productPV;
        }

        public Boolean getFreeShipping() {
            return FreeShipping;
        }

        public void setFreeShipping(Boolean freeShipping) {
            FreeShipping = freeShipping;
        }

        public String getStoreClassTypeName() {
            return StoreClassTypeName;
        }

        public void setStoreClassTypeName(String storeClassTypeName) {
            StoreClassTypeName = storeClassTypeName;
        }

        public Integer getStoreClassTypeId() {
            return StoreClassTypeId;
        }

        public void setStoreClassTypeId(Integer storeClassTypeId) {
            StoreClassTypeId = storeClassTypeId;
        }

        public Boolean getAllPrice() {
            return IsAllPrice;
        }

        public void setAllPrice(Boolean allPrice) {
            IsAllPrice = allPrice;
        }

        public String getPicURL() {
            return PicURL;
        }

        public void setPicURL(String picURL) {
            PicURL = picURL;
        }

        public Double getLoanRate() {
            return LoanRate;
        }

        public void setLoanRate(Double loanRate) {
            LoanRate = loanRate;
        }

        public Double getLoanPrice() {
            return LoanPrice;
        }

        public void setLoanPrice(Double loanPrice) {
            LoanPrice = loanPrice;
        }

        public Double getLoanPayPrice() {
            return LoanPayPrice;
        }

        public void setLoanPayPrice(Double loanPayPrice) {
            LoanPayPrice = loanPayPrice;
        }

        public Double getLoanLixi() {
            return LoanLixi;
        }

        public void setLoanLixi(Double loanLixi) {
            LoanLixi = loanLixi;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes lines changes this
         * product mix.
         */
        public List<ProductMixDetailModelsDTO> getProductMixDetailModels() {
            return ProductMixDetailModels;
        }

        public void setProductMixDetailModels(List<ProductMixDetailModelsDTO> productMixDetailModels) {
            ProductMixDetailModels = productMixDetailModels;
        }

        /**
         * One line of the mix; its ProductMixId is stored as received and nothing here checks it
         * against the enclosing Id.
         */
        public static class ProductMixDetailModelsDTO implements Serializable {
            private Integer ProductMixId;
            private Integer ProductId;
            private String ProductName;
            private Double SalePrice;
            private Double SalePV;
            /**
             * BuyNum is boxed, so a missing count is null and unboxing it for arithmetic throws
             * NullPointerException.
             */
            private Integer BuyNum;
            private Boolean FreeShipping;
            /**
             * FreeShippingName is a separate string; nothing derives it from the FreeShipping
             * flag.
             */
            private String FreeShippingName;
            private String PicURL;

            public Integer getProductMixId() {
                return ProductMixId;
            }

            public void setProductMixId(Integer productMixId) {
                ProductMixId = productMixId;
            }

            public Integer getProductId() {
                return ProductId;
            }

            public void setProductId(Integer productId) {
                ProductId = productId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String productName) {
                ProductName = productName;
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

            public Integer getBuyNum() {
                return BuyNum;
            }

            public void setBuyNum(Integer buyNum) {
                BuyNum = buyNum;
            }

            public Boolean getFreeShipping() {
                return FreeShipping;
            }

            public void setFreeShipping(Boolean freeShipping) {
                FreeShipping = freeShipping;
            }

            public String getFreeShippingName() {
                return FreeShippingName;
            }

            public void setFreeShippingName(String freeShippingName) {
                FreeShippingName = freeShippingName;
            }

            public String getPicURL() {
                return PicURL;
            }

            public void setPicURL(String picURL) {
                PicURL = picURL;
            }

        }

    }
}

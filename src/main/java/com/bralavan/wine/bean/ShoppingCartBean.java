/*
 * Reads a bundle order confirmation from the server: the bundle's name, price and PV at the top,
 * and one ProductMixDetailModelsDTO per product inside it with its own sale price, PV and
 * quantity.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//套餐定单确认: 套餐和其中的商品
public class ShoppingCartBean implements Serializable {

    /**
     * No constructor or setter assigns these fields, so they stay null until deserialization fills
     * them; a boxed Double leaves a missing price as null rather than 0.
     */
    private String Name;
    private Double ProductPrice;
    private Double ProductPV;
    private List<ProductMixDetailModelsDTO> ProductMixDetailModels;

    public String getName() {
        return Name;
    }

    public Double getProductPrice() {
        return ProductPrice;
    }

    public Double getProductPV() {
        return ProductPV;
    }

    public List<ProductMixDetailModelsDTO> getProductMixDetailModels() {
        return ProductMixDetailModels;
    }

    /**
     * Boxed types here too, so a caller that unboxes BuyNum or SalePrice gets a
     * NullPointerException when the key is absent.
     */
    public static class ProductMixDetailModelsDTO implements Serializable {

        private Integer ProductMixId;
        private Integer ProductId;
        private String ProductName;
        private Double SalePrice;
        private Double SalePV;
        private Integer BuyNum;

        public Integer getProductMixId() {
            return ProductMixId;
        }

        public Integer getProductId() {
            return ProductId;
        }

        public String getProductName() {
            return ProductName;
        }

        public Double getSalePrice() {
            return SalePrice;
        }

        public Double getSalePV() {
            return SalePV;
        }

        public Integer getBuyNum() {
            return BuyNum;
        }
    }
}

package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//查看评价: the evaluated goods of one order
public class AddAgainPageBean extends BaseDataBean implements Serializable {

    public List<EvaluateGoodsOrderVoListBean> evaluateGoodsOrderVoList;

    /**
     * One evaluated goods item; handed to the evaluation detail screen as an extra.
     */
    public static class EvaluateGoodsOrderVoListBean implements Serializable {
        public int goodsId, scores;
        public String goodsName, imageSrc, goodsFullSpecs, evaluateContent, evaluateTime;
        public List<String> imageList;
    }
}

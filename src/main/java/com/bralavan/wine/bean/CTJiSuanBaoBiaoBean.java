package com.bralavan.wine.bean;

/**
 * The settlement report (结算报表): the same response as UNI02SerrlementReportBean, whose nested
 * BodyBean, PageBean and ListBean it inherits.
 */
public class CTJiSuanBaoBiaoBean extends UNI02SerrlementReportBean {
}

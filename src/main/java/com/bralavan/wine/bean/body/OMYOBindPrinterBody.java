package com.bralavan.wine.bean.body;

//type	POST	打印机型号	INT	1：XX机（其他型号的设备，根据实际情况向上添加）
//deviceId	POST	打印机设备编码	STRING
//printNum	POST	打印数量	STRING
//code	POST	混合打印	STRING
//storeType	POST


    //[0门店App 1云店App 2企业版]

public class OMYOBindPrinterBody {
    public int printTypeId;
    public String deviceId;
    public String printNum;
    public String code;
    /**
     * Kept as a string, though the note above lists values 0, 1 and 2.
     */
    public String storeType;
}

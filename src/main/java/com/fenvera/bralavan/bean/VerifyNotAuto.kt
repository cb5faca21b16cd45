package com.fenvera.bralavan.bean

//实名认证信息

data class VerifyNotAuto(
    //身份证号码
    var idCard: String = "",
    //身份证正面图片
    var idImg1: String = "",
    //身份证反面图片
    var idImg2: String = "",
    //真实名字
    var realName: String = ""
)

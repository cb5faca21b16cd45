package com.bralavan.wine.bean

//实名认证(自动)

data class VerifyAuto(
    //身份证号码
    var idCard: String = "",
    //真实名字
    var realName: String = ""
)

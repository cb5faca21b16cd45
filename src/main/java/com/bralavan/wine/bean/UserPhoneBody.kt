package com.bralavan.wine.bean

//绑定、解绑、更换手机号; a field left null is not sent

data class UserPhoneBody(
    //验证码
    var phoneCode: String? = null,
    //短信id
    var smsId: String? = null,
    //手机号
    var phone: String? = null
) {
    //登录密码
    var pwd: String? = null
    //更换时原手机号的验证码和短信id
    var phoneCode2: String? = null
    var smsId2: String? = null
}

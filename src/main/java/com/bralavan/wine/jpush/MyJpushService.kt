package com.bralavan.wine.jpush

import cn.jpush.android.service.JCommonService

//自定义service：收到消息的service
class MyJpushService : JCommonService()

package com.bralavan.wine.jpush;

import cn.jpush.android.service.JCommonService;

/**
 *  JPush服务
 */

public class PushService extends JCommonService {

}

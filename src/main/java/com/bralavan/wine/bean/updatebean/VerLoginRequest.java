package com.bralavan.wine.bean.updatebean;

import com.bralavan.wine.bean.ThirdPardLogin;

/**
 * wx holds the third-party login details. It stays null when only mobile and code are sent.
 */
public class VerLoginRequest {
    public String code;
    public String mobile;
    /**
     authInfo: null
     desc: ""
     gender: 2
     icon: ""
     level: 0
     name: ""
     platType: 2
     */
    public ThirdPardLogin wx;
}

/*
 * Three list kinds; FansFragment maps each one to an endpoint and to its tap behaviour.
 */
package com.bralavan.wine.ui.mine.businessgroup;

public enum GroupType {
    商群,
    粉丝,
    关注;
}

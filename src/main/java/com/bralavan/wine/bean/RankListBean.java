package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.rankFansAmount, rankFansNumber, rankFollowRank. No screen of the app calls
 * it yet, so it holds no fields.
 */
public class RankListBean implements Serializable {
}

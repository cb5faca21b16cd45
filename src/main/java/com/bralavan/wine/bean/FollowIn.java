package com.bralavan.wine.bean;

/**
 * Carries the id of the member to follow or unfollow.
 */
public class FollowIn {

    public int followMemberId;
}

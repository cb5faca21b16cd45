/*
 * Pairs replayContent text with an int foodsEvaluateId, 0 until set.
 */
package com.bralavan.wine.bean.body;

public class OMYOCommitEvaluationReplyBody {
    public String replayContent;
    public int foodsEvaluateId;

}

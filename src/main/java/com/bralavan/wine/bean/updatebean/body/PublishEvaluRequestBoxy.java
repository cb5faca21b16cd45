/*
 * Serializable request body holding text content, a list of image strings and an integer score.
 */
package com.bralavan.wine.bean.updatebean.body;

import java.io.Serializable;
import java.util.List;

public class PublishEvaluRequestBoxy implements Serializable{
    public String content;
    public List<String> image;
    public int score;
}

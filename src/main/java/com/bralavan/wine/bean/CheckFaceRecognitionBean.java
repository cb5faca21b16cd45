package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * The result of a face check (espCheckFaceRecognition, vPlanCheckFaceRecognition): code 200 once
 * passed, msg what to tell the user.
 */
public class CheckFaceRecognitionBean implements Serializable {
    public Integer code;
    public String msg;
}

package com.bralavan.wine.bean;

import android.view.View;

/**
 * One button of the order detail footer: its text, whether it is the highlighted one, and its
 * action.
 */
public class OrderFooterBean {
    public boolean isCheck;
    public String name;
    public View.OnClickListener onClickListener;
}

/*
 * Converts between plain image strings and UpImageResponse lists, dropping entries whose name is
 * "0".
 */
package com.bralavan.wine.utils;

import android.text.TextUtils;

import com.bralavan.wine.bean.UpImageResponse;

import java.util.ArrayList;

public class PicDataUtils {
    public static ArrayList<UpImageResponse> getPicListData(ArrayList<UpImageResponse> images){
        ArrayList<UpImageResponse> picList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            UpImageResponse image = images.get(i);
            // A null name throws NullPointerException here, unlike getUploadStringList, which
            // skips null and empty names.
            if(!image.name.equals("0"))
                picList.add(image);
        }
        return picList;
    }
    public static ArrayList<UpImageResponse> getPicListData2(ArrayList<String> images){
        ArrayList<UpImageResponse> picList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            UpImageResponse uploadImageNet = new UpImageResponse();
            String s = images.get(i);
            // The same string fills both name and url.
            uploadImageNet.name=s;
            uploadImageNet.url=s;
            picList.add(uploadImageNet);
        }
        return picList;
    }

    public static ArrayList<String> getUploadStringList( ArrayList<UpImageResponse> images){
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            UpImageResponse image = images.get(i);
            // Only names that are non-empty and not "0" are returned, in input order.
            if(!TextUtils.isEmpty(image.name)&&!image.name.equals("0"))
                stringArrayList.add(image.name);
        }
        return stringArrayList;
    }
}

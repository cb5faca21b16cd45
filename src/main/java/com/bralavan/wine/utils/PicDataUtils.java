package com.bralavan.wine.utils;

import android.text.TextUtils;

import com.bralavan.wine.bean.UpImageResponse;

import java.util.ArrayList;

public class PicDataUtils {
    public static ArrayList<UpImageResponse> getPicListData(ArrayList<UpImageResponse> images){
        ArrayList<UpImageResponse> stringArrayList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            UpImageResponse s = images.get(i);
            // Drops entries named "0"; name must be non-null here.
            if(!s.name.equals("0"))
                stringArrayList.add(s);
        }
        return stringArrayList;
    }
    public static ArrayList<UpImageResponse> getPicListData2(ArrayList<String> images){
        ArrayList<UpImageResponse> stringArrayList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            UpImageResponse uploadImageNet = new UpImageResponse();
            String s = images.get(i);
            // name and url both get the same path string.
            uploadImageNet.name=s;
            uploadImageNet.url=s;
            stringArrayList.add(uploadImageNet);
        }
        return stringArrayList;
    }

    public static ArrayList<String> getUploadStringList( ArrayList<UpImageResponse> images){
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            UpImageResponse s = images.get(i);
            // Keeps names that are non-empty and not "0", in their original order.
            if(!TextUtils.isEmpty(s.name)&&!s.name.equals("0"))
                stringArrayList.add(s.name);
        }
        return stringArrayList;
    }
}

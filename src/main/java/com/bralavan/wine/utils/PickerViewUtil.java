/*
 * Opens a TimePickerBuilder date picker. The three public entry points differ only in which wheels
 * they show and in the pattern used to format the chosen date, and all of them go through show.
 * The range runs from 1 January 2000 to the moment the picker opens, which is also the preselected
 * date.
 */
package com.bralavan.wine.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Year, year-month and date pickers from 2000 to today (today preselected). The picked value is
 * handed back as "yyyy", "yyyy-MM" or "yyyy-MM-dd".
 */
public class PickerViewUtil {

    private static final PickerViewUtil INSTANCE = new PickerViewUtil();

    public interface ChooseDataCallBack {
        void getData(String data);
    }

    public static PickerViewUtil getInstance() {
        return INSTANCE;
    }

    public void onYearPicker(Context context, ChooseDataCallBack callBack) {
        // The flags follow the same order as the labels set in show: year, month, day, hour,
        // minute, second.
        show(context, new boolean[]{true, false, false, false, false, false}, "yyyy", callBack);
    }

    public void onYearMonthPicker(Context context, ChooseDataCallBack callBack) {
        show(context, new boolean[]{true, true, false, false, false, false}, "yyyy-MM", callBack);
    }

    public void onYearMonthDataPicker(Context context, ChooseDataCallBack callBack) {
        show(context, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", callBack);
    }

    /**
     * Example: picking 5 March 2021 in the year-month picker hands "2021-03" to the callback, and
     * in the date picker "2021-03-05".
     */
    private void show(Context context, boolean[] type, String pattern, ChooseDataCallBack callBack) {
        Calendar start = Calendar.getInstance();
        // Only the date fields are set. The hour and minutes of the current time stay, so the
        // lower bound is a moment on 1 January 2000, not midnight.
        start.set(2000, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        // The formatter is built inside the select listener, once per pick, with the pattern of
        // the entry point that opened this picker.
        new TimePickerBuilder(context, (date, v) ->
                callBack.getData(new SimpleDateFormat(pattern, Locale.CHINA).format(date)))
                .setType(type)
                .setRangDate(start, end)
                .setDate(end)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build()
                .show();
    }
}

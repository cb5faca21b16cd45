/*
 * Static helpers over the DkAcManager singleton. addActivity registers an activity there; the
 * finish methods look an activity up by class and finish it when one is found; finishAll delegates
 * to exitApp.
 */
package com.bralavan.wine.utils;

import android.app.Activity;

import java.util.List;

/**
 * Static access to the open activities, kept by DkAcManager (one entry per activity class).
 */
public class ActivityCollector {

    public static void addActivity(Activity activity) {
        DkAcManager.getInstance().insertActivity(activity);
    }

    public static void finishActivity(Class<?> cls) {
        Activity activity = DkAcManager.getInstance().getActivity(cls);
        if (activity != null) {
            activity.finish();
        }
    }

    public static void finishActivitys(List<Class> classes) {
        for (Class cls : classes) {
            finishActivity(cls);
        }
    }

    public static void finishAll() {
        DkAcManager.getInstance().exitApp();
    }
}

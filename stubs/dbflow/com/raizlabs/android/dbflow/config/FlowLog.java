// Stand-in for DBFlow's FlowLog (com.raizlabs.android.dbflow.config): only the log tag this app uses.
package com.raizlabs.android.dbflow.config;

public class FlowLog {
    public static final String TAG = "FlowLog";
}

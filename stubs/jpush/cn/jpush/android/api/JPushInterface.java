// Plain stand-in for JPush's JPushInterface (cn.jpush.android.api): the push service is not rebuilt,
// so the alias is only logged and no push ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    public static void setAlias(Context context, int sequence, String alias) {
        Log.i("JPushInterface", "push service unavailable, alias not set (#" + sequence + "): " + alias);
    }
}

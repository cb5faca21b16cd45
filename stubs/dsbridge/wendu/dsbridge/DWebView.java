// Stand-in for DSBridge's DWebView (wendu.dsbridge), written from this app's callers: a WebView that
// exposes Java objects to the page and calls the page's handlers. Page side of the bridge:
// - window._dsbridge.call(method, JSON.stringify(arg), callbackId) runs the @JavascriptInterface
//   method named method ("namespace.method" for a named object) on the UI thread with the decoded
//   argument; what it passes to its CompletionHandler comes back as
//   window.dsBridgeReturn(callbackId, value).
// - callHandler(name, args, onReturn) runs window.dsHandlers[name](...args); its result goes to onReturn.
// - loadUrlWithRender(url, data) loads url (a bare name is an asset: file:///android_asset/<url>);
//   the page reads the data with JSON.parse(window._dsbridge.renderData()).
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private static final String TAG = "DWebView";
    private final Map<String, Object> objects = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String renderData = "{}";

    public DWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            objects.put(namespace == null ? "" : namespace, object);
        }
    }

    public void loadUrlWithRender(String url, Map<String, Object> data) {
        renderData = new JSONObject(data).toString();
        loadUrl(url.contains(":") ? url : "file:///android_asset/" + url);
    }

    @SuppressWarnings("unchecked")
    public <T> void callHandler(String method, Object[] args, final OnReturnValue<T> handler) {
        JSONArray list = new JSONArray(Arrays.asList(args == null ? new Object[0] : args));
        final String js = "(function(){var h=window.dsHandlers&&window.dsHandlers[" + JSONObject.quote(method)
                + "];return h?h.apply(null," + list + "):null})()";
        main.post(() -> evaluateJavascript(js, value -> {
            if (handler != null) {
                handler.onValue((T) decode(value));
            }
        }));
    }

    /** JSON text to the value it holds: Integer, Double, String, Boolean, JSONObject, JSONArray or null. */
    private static Object decode(String json) {
        if (json == null || json.isEmpty() || "undefined".equals(json)) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (Exception e) {
            return json;
        }
    }

    private void invoke(String method, Object arg, final String callbackId) {
        int dot = method.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        if (target != null) {
            for (Method m : target.getClass().getMethods()) {
                Class<?>[] params = m.getParameterTypes();
                if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class) || params.length > 2) {
                    continue;
                }
                try {
                    if (params.length == 2) {
                        m.invoke(target, arg, (CompletionHandler<Object>) value -> reply(callbackId, value));
                    } else if (params.length == 1) {
                        m.invoke(target, arg);
                    } else {
                        m.invoke(target);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "call " + method + " failed", e);
                }
                return;
            }
        }
        Log.w(TAG, "no @JavascriptInterface method " + method);
    }

    private void reply(String callbackId, Object value) {
        if (callbackId == null) {
            return;
        }
        final String js = "window.dsBridgeReturn&&window.dsBridgeReturn(" + JSONObject.quote(callbackId) + ","
                + new JSONArray().put(JSONObject.wrap(value)) + "[0])";
        main.post(() -> evaluateJavascript(js, null));
    }

    public final class Bridge {
        @JavascriptInterface
        public String renderData() {
            return renderData;
        }

        @JavascriptInterface
        public void call(final String method, String argJson, final String callbackId) {
            final Object arg = decode(argJson);
            main.post(() -> invoke(method, arg, callbackId));
        }
    }
}

/*
 * Keeps DWebView instances keyed by URL and calls named JavaScript handlers in them; addWebView
 * must run first, since it builds the map and sets the single callback that gets every integer
 * result.
 */
package wendu.dsbridge;

import java.util.HashMap;
import java.util.Map;

public class DKHybirdManager {
    Map<String, DWebView> webViewMap;
    DKHybridCallback callback;

    public void addWebView(DWebView webView,String url,Map<String, Object> params,Object jsApi,DKHybridCallback callback){
        webView.addJavascriptObject(jsApi, null);

        // url needs at least four characters or substring throws; whenever params is null, either
        // of the first two branches loads the URL plainly.
        String http = url.substring(0,4);

        if(http.equals("http")&&params==null){
            webView.loadUrl(url);
        }else if(params==null){
            webView.loadUrl(url);
        }else{
            webView.loadUrlWithRender(url,params);
        }
        if(webViewMap==null){
            webViewMap = new HashMap<>();
        }
        // Reusing a URL replaces its view, and each call here overwrites the shared callback.
        webViewMap.put(url,webView);
        this.callback = callback;
    }


    public void showWebView(DWebView webView,String data){
        webView.loadDataWithBaseURL(null,data, "text/html", "utf-8",null);

    }

    public void call(final String url, String method, Object[] args){
        // An unknown URL, or no prior addWebView, makes this a no-op.
        DWebView webView = webViewMap==null ? null : webViewMap.get(url);
        if(webView!=null){
            webView.callHandler(method,args, new OnReturnValue<Integer>() {
                @Override
                public void onValue(Integer retValue) {
                    //通知客户，执行结果
                    callback.execute(url,retValue);
                }
            });
        }

    }

    /**
     * The result is discarded, so the shared callback is not notified.
     */
    public void call(DWebView webView, String method, Object[] args){
        if(webView!=null){
            webView.callHandler(method,args, new OnReturnValue<Integer>() {
                @Override
                public void onValue(Integer retValue) {
                }
            });
        }

    }
}

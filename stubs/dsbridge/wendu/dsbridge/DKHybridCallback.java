// Stand-in for DKHybridCallback (wendu.dsbridge, used by DKHybirdManager): receives the value a page
// handler returned, keyed by the page's url.
package wendu.dsbridge;

public interface DKHybridCallback {
    void execute(Object webViewKey, Object result);
}

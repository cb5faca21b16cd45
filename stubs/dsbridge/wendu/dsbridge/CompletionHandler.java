// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge): how a Java method called from the page
// answers it, written from this app's callers.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}

/*
 * A single-method callback that hands back a request's result as a string.
 */
package interfaces;

public interface IHttpRequestCallback {
    void callback(String ret);
}

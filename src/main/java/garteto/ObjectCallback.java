/*
 * Declares a one-method callback that receives a ListenerT value.
 */
package garteto;

public interface ObjectCallback<ListenerT> {
    void onResult(ListenerT listener);
}

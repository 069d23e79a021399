/*
 * Single-method callback through which a changed string value is handed to a listener.
 */
package garteto;

public interface ValueListener {
    void onValueChanged(String value);
}

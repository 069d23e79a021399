/*
 * Marker interface extending BaseListener without adding any methods.
 */
package garteto;

public interface ExtendedListener extends BaseListener {
}

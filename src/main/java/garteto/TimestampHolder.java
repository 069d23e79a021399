/*
 * Mutable holder for one long timestamp, which defaults to zero.
 */
package garteto;

public final class TimestampHolder {

    public long timestamp;
}

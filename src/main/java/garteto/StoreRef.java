/*
 * Pairs an ErrorEvent with an int id, both fixed at construction.
 */
package garteto;

public final class StoreRef {
    public final int id;
    public final ErrorEvent store;

    public StoreRef(ErrorEvent errorEvent, int id) {
        this.store = errorEvent;
        this.id = id;
    }
}

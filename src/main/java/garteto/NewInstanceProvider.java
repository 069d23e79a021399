/*
 * Supplies a new HdHelper on every call; nothing is cached.
 */
package garteto;

public final class NewInstanceProvider implements Supplier {

    @Override
    public final Object get() {
        return new HdHelper();
    }
}

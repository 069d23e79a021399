/*
 * A stateless marker whose instances all compare equal and share hash code 0. INSTANCE is the
 * shared one.
 */
package garteto;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o != null && EmptyMarker.class == o.getClass());
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}

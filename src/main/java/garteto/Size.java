/*
 * Stores a fixed width and height with value equality and a shared 1:1 instance; the rounded width
 * is precomputed as a key.
 */
package garteto;

public final class Size {
    public static final Size ONE_TO_ONE = new Size(1.0f, 1.0f);
    public final float height;
    public final int roundedWidthKey;
    public final float width;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
        // Width times 1000, rounded, e.g. 1.7778 gives 1778; equals and hashCode do not use it.
        this.roundedWidthKey = Math.round(this.width * 1E3f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Size.class == obj.getClass()) {
            Size other = (Size) obj;
            // Exact float comparison, so 0.5f and 0.50001f count as different sizes.
            return this.width == other.width && this.height == other.height;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the raw bit patterns of width and height.
        return ((Float.floatToRawIntBits(this.width) + 527) * 31) + Float.floatToRawIntBits(this.height);
    }
}

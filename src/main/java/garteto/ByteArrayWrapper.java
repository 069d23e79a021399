/*
 * Wraps a byte array so it can act as a key in hashed or sorted collections. Equality and hashing
 * follow the array contents, ordering compares length first and then signed bytes, and toString
 * gives lowercase hex.
 */
package garteto;

import java.util.Arrays;

public final class ByteArrayWrapper implements Comparable
{
    public final byte[] bytes;
    
    public ByteArrayWrapper(final byte[] array, final PlaceholderHolder placeholderHolder) {
        // Copies the input so later changes to the caller's array do not alter equality, hash or
        // order; the second argument is ignored.
        this.bytes = Arrays.copyOf(array, array.length);
    }
    
    @Override
    public final int compareTo(final Object o) {
        final byte[] bytes = this.bytes;
        final int length = bytes.length;
        final byte[] bytes2 = ((ByteArrayWrapper)o).bytes;
        if (length != bytes2.length) {
            // Shorter arrays sort first whatever their content, e.g. a 2-byte array before a
            // 3-byte one.
            return bytes.length - bytes2.length;
        }
        int n = 0;
        while (true) {
            final byte[] bytes3 = this.bytes;
            if (n >= bytes3.length) {
                return 0;
            }
            final byte b = bytes3[n];
            final byte[] bytes4 = ((ByteArrayWrapper)o).bytes;
            if (b != bytes4[n]) {
                // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
                return bytes3[n] - bytes4[n];
            }
            ++n;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof ByteArrayWrapper && Arrays.equals(this.bytes, ((ByteArrayWrapper)o).bytes);
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
    
    @Override
    public final String toString() {
        final byte[] bytes = this.bytes;
        final StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int length = bytes.length, i = 0; i < length; ++i) {
            // Masking yields 0..255, so a negative byte still gives two hex digits, e.g. -1
            // becomes 255, written ff.
            final int n = bytes[i] & 0xFF;
            sb.append("0123456789abcdef".charAt(n / 16));
            sb.append("0123456789abcdef".charAt(n % 16));
        }
        return sb.toString();
    }
}

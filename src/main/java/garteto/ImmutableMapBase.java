/*
 * Read-only Map base built on get, size and ArrayBackedMap's interleaved key/value array. The
 * factories reject null keys and values and pack pairs as k1, v1, k2, v2. entrySet, keySet and
 * values wrap that array lazily and cache the wrappers in transient fields, so they are rebuilt
 * after deserialization. containsKey, getOrDefault, equals, hashCode and toString all derive from
 * these, and every mutator throws UnsupportedOperationException.
 */
package garteto;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableMapBase<K, V> implements Serializable, Map<K, V> {
    public transient ImmutableSetBase<Entry<K, V>> entrySetCache;
    public transient ImmutableSetBase<K> keySetCache;
    public transient ImmutableCollectionBase<V> valuesCache;

    @Override
    public abstract V get(@NullableDecl Object obj);

    /**
     * Checks each pair for nulls, then packs the pairs in argument order into a ten-element array
     * for ArrayBackedMap.create.
     */
    public static <K, V> ImmutableMapBase<K, V> ofFivePairs(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
        Helpers.checkEntryNotNull(k1, v1);
        Helpers.checkEntryNotNull(k2, v2);
        Helpers.checkEntryNotNull(k3, v3);
        Helpers.checkEntryNotNull(k4, v4);
        Helpers.checkEntryNotNull(k5, v5);
        return ArrayBackedMap.create(5, new Object[]{k1, v1, k2, v2, k3, v3, k4, v4, k5, v5});
    }

    public ImmutableMapBase() {
    }

    @Override
    public final V getOrDefault(@NullableDecl Object key, @NullableDecl V defaultValue) {
        V result = get(key);
        return result != null ? result : defaultValue;
    }

    @Override
    @Deprecated
    public final V put(K k, V v) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final V remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsKey(@NullableDecl Object key) {
        return get(key) != null;
    }

    @Override
    public boolean containsValue(@NullableDecl Object value) {
        return values().contains(value);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        ImmutableSetBase<Entry<K, V>> result = this.entrySetCache;
        if (result != null) {
            return result;
        }
        // The views assume this instance is an ArrayBackedMap; the cast fails for any other
        // subclass.
        ArrayBackedMap map = (ArrayBackedMap) this;
        return this.entrySetCache = new ArrayEntrySet<>(map, map.keysAndValues, map.entryCount);
    }

    @Override
    public Set<K> keySet() {
        ImmutableSetBase<K> result = this.keySetCache;
        if (result != null) {
            return result;
        }
        ArrayBackedMap map = (ArrayBackedMap) this;
        // Offset 0 walks the even slots, which hold the keys, and values uses offset 1 for the odd
        // slots. For [a, 1, b, 2], keys read a, b and values read 1, 2.
        ArrayKeyValueList keys = new ArrayKeyValueList(map.keysAndValues, 0, map.entryCount);
        return this.keySetCache = new ArrayKeySet<>(map, keys);
    }

    @Override
    public Collection<V> values() {
        ImmutableCollectionBase<V> result = this.valuesCache;
        if (result != null) {
            return result;
        }
        ArrayBackedMap map = (ArrayBackedMap) this;
        return this.valuesCache = (ImmutableCollectionBase<V>) new ArrayKeyValueList(map.keysAndValues, 1, map.entryCount);
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Map with a matching entry set compares equal, whatever its class.
        if (obj instanceof Map) {
            return entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return SetHelpers.hashCodeOf((ImmutableSetBase) entrySet());
    }

    @Override
    public String toString() {
        int size = size();
        Helpers.checkNonnegative(size, "size");
        // Pre-sizes the builder at eight characters per entry, capped at 2^30, so five entries
        // start at 40. The long shift keeps a huge size from overflowing before the cap applies.
        StringBuilder result = new StringBuilder((int) Math.min(((long) size) << 3, 1073741824L));
        result.append('{');
        boolean firstEntry = true;
        for (Entry<K, V> entry : entrySet()) {
            if (!firstEntry) {
                result.append(", ");
            }
            firstEntry = false;
            result.append(entry.getKey());
            result.append('=');
            result.append(entry.getValue());
        }
        result.append('}');
        return result.toString();
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    public static <K, V> ImmutableMapBase<K, V> ofPair(K k1, V v1) {
        Helpers.checkEntryNotNull(k1, v1);
        return ArrayBackedMap.create(1, new Object[]{k1, v1});
    }
}

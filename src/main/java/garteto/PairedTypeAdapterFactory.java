/*
 * Answers adapter lookups for exactly two raw classes with one shared ValueAdapter, returning null
 * for every other type. The JsonMapper argument is not consulted.
 */
package garteto;

public class PairedTypeAdapterFactory implements AdapterFactory {
    public final Class primaryType;
    public final Class secondaryType;
    public final ValueAdapter adapter;

    public PairedTypeAdapterFactory(Class primaryType, Class secondaryType, ValueAdapter adapter) {
        this.primaryType = primaryType;
        this.secondaryType = secondaryType;
        this.adapter = adapter;
    }

    @Override
    public <T> ValueAdapter<T> create(JsonMapper gson, TypeRef<T> typeToken) {
        Class<? super T> requestedType = typeToken.rawType;
        // Matching is by class identity, so a subclass of either type gets null.
        if (requestedType == primaryType || requestedType == secondaryType) {
            return (ValueAdapter<T>) adapter;
        }
        return null;
    }

    @Override
    public String toString() {
        // For String and Integer this gives
        // "Factory[type=java.lang.String+java.lang.Integer,adapter=" followed by the adapter's
        // toString and "]".
        StringBuilder stringBuilder = StringUtils.newBuilder("Factory[type=");
        stringBuilder.append(primaryType.getName());
        stringBuilder.append("+");
        stringBuilder.append(secondaryType.getName());
        stringBuilder.append(",adapter=");
        stringBuilder.append(adapter);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}

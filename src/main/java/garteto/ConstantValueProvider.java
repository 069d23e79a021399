/*
 * Resolver that ignores the resolve context and always returns the value given at construction.
 */
package garteto;

public final class ConstantValueProvider implements ValueResolver {
    public final Object value;

    public ConstantValueProvider(Object obj) {
        this.value = obj;
    }

    @Override
    public Object resolve(ResolveContext context) {
        return this.value;
    }
}

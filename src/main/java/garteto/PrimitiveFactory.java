/*
 * Key manager container pairing a TypeManager with a KeyParser; each request builds a new
 * KeyManagerImpl from the pair and a primitive class.
 */
package garteto;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class PrimitiveFactory implements KeyRegistry.KeyManagerContainer {
    public final TypeManager primitive;
    public final KeyParser keyManager;

    @Override
    public final KeyManagerHandle<?> createPrimitive() {
        TypeManager typeManager = this.primitive;
        // Uses the type manager's own primitive class as the default.
        return new KeyManagerImpl<>(typeManager, this.keyManager, typeManager.primitiveClass);
    }

    @Override
    public final Class<?> getKeyManagerClass() {
        // Both class getters report the runtime class of the object they hold.
        return this.keyManager.getClass();
    }

    @Override
    public final Class<?> getPrimitiveClass() {
        return this.primitive.getClass();
    }

    @Override
    public final Set<Class<?>> getSupportedClasses() {
        return this.primitive.getSupportedPrimitives();
    }

    @Override
    public final <Q> KeyManagerHandle<Q> getPrimitive(Class<Q> cls) throws GeneralSecurityException {
        // An IllegalArgumentException from building the manager for cls is rethrown as a
        // GeneralSecurityException, keeping the cause.
        try {
            return new KeyManagerImpl<>(this.primitive, this.keyManager, cls);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }

    public PrimitiveFactory(TypeManager primitive, KeyParser keyManager) {
        this.primitive = primitive;
        this.keyManager = keyManager;
    }
}

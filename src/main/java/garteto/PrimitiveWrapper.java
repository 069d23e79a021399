/*
 * Encrypts with the primary entry of a primitive set and puts that entry's identifier in front of
 * the ciphertext, so the output shows which entry produced it.
 */
package garteto;

import java.security.GeneralSecurityException;

public final class PrimitiveWrapper implements Aead
{
    public final PrimitiveSet<Aead> primitiveSet;
    
    public PrimitiveWrapper(final PrimitiveSet<Aead> primitiveSet) {
        this.primitiveSet = primitiveSet;
    }
    
    @Override
    public final byte[] encrypt(final byte[] array, final byte[] array2) throws GeneralSecurityException {
        // Prefix the output with the primary key's identifier.
        return ParcelUtils.concat(this.primitiveSet.primary.getIdentifier(), ((Aead)this.primitiveSet.primary.primitive).encrypt(array, array2));
    }
}

/*
 * Describes and checks one kind of symmetric key for an authenticated-encryption primitive. It
 * reports a fixed key type URL and SYMMETRIC material, builds new keys through
 * AesGcmSivKeyFactory, and parses serialized keys with an empty extension registry. validateKey
 * rejects keys whose version or key byte length fails KeyValidator.
 */
package garteto;

import java.security.GeneralSecurityException;

public final class AesGcmSivKeyManager extends KeyManagerBase {
    public AesGcmSivKeyManager() {
        super(AesGcmSivKey.class, new AesGcmSivPrimitiveFactory(AeadPrimitive.class));
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesGcmSivKey";
    }

    @Override
    public final KeyDescriptor.MaterialType getKeyMaterialType() {
        return KeyDescriptor.MaterialType.SYMMETRIC;
    }

    @Override
    public final KeyFactory<AesGcmSivKeyFormat, AesGcmSivKey> newKeyFactory() {
        return new AesGcmSivKeyFactory(this, AesGcmSivKeyFormat.class);
    }

    @Override
    public final ProtoMessage parseKey(ProtoBytes bytes) {
        return AesGcmSivKey.parseFrom(bytes, ProtoExtensionRegistry.empty());
    }

    @Override
    public final void validateKey(final ProtoMessage message) throws GeneralSecurityException {
        // The cast throws ClassCastException if a message of a different type is passed in.
        final AesGcmSivKey key = (AesGcmSivKey)message;
        KeyValidator.validateVersion(key.getVersion());
        KeyValidator.validateKeySize(key.getKeyValue().size());
    }
}

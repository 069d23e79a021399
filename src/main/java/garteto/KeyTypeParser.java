/*
 * Turns a key template into whatever the KMS client registered for its format's key URI creates
 * for that URI.
 */
package garteto;

public final class KeyTypeParser extends KeyDataFactory {
    public KeyTypeParser(Class cls) {
        super(cls);
    }

    @Override
    public final Object parseKeyData(Object obj) {
        String uri = ((KeyTemplateProto) obj).getFormat().getKeyUri();
        return KmsClientRegistry.lookup(uri).createFor(uri);
    }
}

package garteto;

/**
 * Holds the key and salt the app is built with; the API calls send it as their key header, as
 * toString gives it. It encrypts nothing.
 */
public class Cryptor {

    public final String key;

    public final String salt;

    public Cryptor(String key, String salt) {
        this.key = key;
        this.salt = salt;
    }

    @Override
    public String toString() {
        // Joined with a colon: key "k" and salt "s" give "k:s", so a colon inside either part
        // makes the pair ambiguous.
        return key + ":" + salt;
    }
}

/*
 * Protocol enum of false, true, failure and unknown, each with its wire number.
 */
package garteto;

public enum TriState implements ProtoEnum {
    ENUM_FALSE(0),
    ENUM_TRUE(1),
    ENUM_FAILURE(2),
    ENUM_UNKNOWN(1000);
    
    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    private TriState(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        // Prints the class name, identity hash in hex, number and name, for example number=1
        // name=ENUM_TRUE.
        return "<" + TriState.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
    }
}

/*
 * Deprecated holder of a mutable, string-keyed HashMap of untyped values. Callers read and write
 * the map directly, with no synchronization.
 */
package garteto;

import java.util.HashMap;

@Deprecated
public final class ExtraBundle implements ExtraSource {

    // fields -------------------------------------------------------------------------------------

    public final HashMap<String, Object> values;

    // constructors -------------------------------------------------------------------------------

    public ExtraBundle() {
        this.values = new HashMap<String, Object>();
    }
}

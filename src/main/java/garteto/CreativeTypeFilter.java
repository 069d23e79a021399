/*
 * Accepts only type codes 0 and 1, which map to the unknown and creative types. Every other code
 * maps to null and is rejected.
 */
package garteto;

public final class CreativeTypeFilter implements StatusProvider {
    public static final StatusProvider INSTANCE = new CreativeTypeFilter();

    @Override
    public final boolean isValidType(int type) {
        AdTypes.CreativeInfo.CreativeType v;
        if (type != 0) {
            if (type != 1) {
                v = null;
            } else {
                v = AdTypes.CreativeInfo.CreativeType.TYPE_CREATIVE;
            }
        } else {
            v = AdTypes.CreativeInfo.CreativeType.TYPE_UNKNOWN;
        }
        return v != null;
    }
}

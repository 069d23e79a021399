package garteto;

/**
 * Maps integer codes onto statuses. Stateless, so a single shared INSTANCE is enough.
 */
public final class StatusMapper
        implements StatusProvider {
    public static final StatusProvider INSTANCE = new StatusMapper();

    // only the values 0, 1 and 2 map to a status
    @Override
    public final boolean isKnown(int i) {
        // 0 maps to UNKNOWN, 1 to ENABLED and 2 to DISABLED. Any other value gives null, which
        // returns false.
        return (i != 0 ? i != 1 ? i != 2 ? null : StatusCodes.Status.DISABLED : StatusCodes.Status.ENABLED : StatusCodes.Status.UNKNOWN) != null;
    }
}

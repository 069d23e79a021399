package garteto;

/**
 * Holds the shared ServiceImpl instance.
 */
public final class ServiceHolder {
    public static final ServiceImpl sharedInstance = new ServiceImpl();
}

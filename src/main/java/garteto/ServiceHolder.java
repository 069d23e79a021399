package garteto;

/**
 * Holds one ServiceEntry (the reference cannot be reassigned after construction), and the shared
 * ServiceImpl instance.
 */
public final class ServiceHolder {
    public static final ServiceImpl sharedInstance = new ServiceImpl();
    public final ServiceEntry service;

    public ServiceHolder(ServiceEntry service) {
        this.service = service;
    }
}

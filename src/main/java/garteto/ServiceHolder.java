package garteto;

/**
 * Holds one ServiceEntry. The reference cannot be reassigned after construction.
 */
public final class ServiceHolder {
    public final ServiceEntry service;

    public ServiceHolder(ServiceEntry service) {
        this.service = service;
    }
}

/*
 * Maps any input, which it ignores, to a future. It creates the future from the factory for the
 * fixed request and chains the next mapper onto it on the owner's executor.
 */
package garteto;

public final class ChainedMapper implements Mapper {
    public final ExecutorHolder owner;
    public final Factory factory;
    public final AdRequest request;
    public final Mapper next;

    @Override
    public final ListenableFuture map(Object input) {
        return FutureUtils.chain(factory.create(request), next, owner.executor);
    }

    public ChainedMapper(ExecutorHolder owner, Factory factory, AdRequest request, Mapper next) {
        super();
        this.owner = owner;
        this.factory = factory;
        this.request = request;
        this.next = next;
    }
}

/*
 * A RunnableTask whose run does nothing, shared through INSTANCE.
 */
package garteto;

public final class NoOpRunnable implements RunnableTask {

    public static final RunnableTask INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }

}

/*
 * Holds one fixed Listener, a marker interface that declares no methods.
 */
package garteto;

public class ListenerHolder
{
    public final Listener listener;

    public ListenerHolder(Listener listener)
    {
        this.listener = listener;
    }

    public static abstract interface Listener
    {

    }
}

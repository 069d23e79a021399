/*
 * Declares onOpen and onClose callbacks, both taking no arguments.
 */
package garteto;

public interface LifecycleCallbacks
{
    void onOpen();
    void onClose();
}

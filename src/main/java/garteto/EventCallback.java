/*
 * Receives event data, with parameters non-null by default under the annotation.
 */
package garteto;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface EventCallback {

    void onEvent(EventData data);
}

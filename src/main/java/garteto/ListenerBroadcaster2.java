/*
 * Passes each ad event and app event, wrapped in its own notification object, to notifyListeners
 * of the collection built from the given listener set.
 */
package garteto;

import java.util.Set;

public final class ListenerBroadcaster2 extends ListenerCollection<AdEventListener> implements AdEventListener {

    public ListenerBroadcaster2(Set<ListenerRef<AdEventListener>> set) {
        super(set);
    }

    @Override
    public final void onAdEvent(NativeAdEvent adEvent) {
        notifyListeners(new AdEventNotification(adEvent));
    }

    @Override
    public final void onAppEvent(AppEventData appEventData) {
        notifyListeners(new AppEventWrapper(appEventData));
    }
}

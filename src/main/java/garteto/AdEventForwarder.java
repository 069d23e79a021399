/*
 * Routes ad events up a chain of forwarders linked through parent and delivers each one to the
 * callbacks set on the root, the forwarder whose parent is null. Callbacks live in
 * AtomicReferences that any thread may set or clear. Each is read when an event is delivered and
 * skipped when empty. A remote callback that throws RemoteException is logged with
 * AdHelpers.logException, and delivery then carries on with the next callback. Impressions are
 * also counted on the root's ImpressionTracker before any callback runs.
 */
package garteto;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class AdEventForwarder implements AdLifecycleListener, AdLoadedListener, AdLeaveListener, PauseResumeListener, ChainedListener {
  /**
   * Set these on the root forwarder: a forwarder with a parent never uses its own references,
   * since every event method moves to the root first.
   */
  public final AtomicReference<AdLeaveListener> leaveListener = new AtomicReference<AdLeaveListener>();
  
  public final AtomicReference<ImpressionCallback> impressionCallback = new AtomicReference<ImpressionCallback>();
  
  /**
   * Receives the click, after-click and impression-recorded calls, each of which may throw
   * RemoteException.
   */
  public final AtomicReference<AdStatusCallback> statusCallback = new AtomicReference<AdStatusCallback>();
  
  /**
   * Receives onMetadata, onReward and onRewardValue.
   */
  public final AtomicReference<RewardedAdCallback> rewardCallback = new AtomicReference<RewardedAdCallback>();
  
  public final AtomicReference<AdLifecycleListener> lifecycleListener = new AtomicReference<AdLifecycleListener>();
  
  public final AtomicReference<VolumeCallback> volumeCallback = new AtomicReference<VolumeCallback>();
  
  /**
   * Counts impressions; only the root's tracker is used.
   */
  public final ImpressionTracker impressionTracker;
  
  /**
   * Null marks the root. Links must not form a cycle, or the walk to the root in each event method
   * never ends.
   */
  public AdEventForwarder parent = null;
  
  public AdEventForwarder(ImpressionTracker impressionTracker) {
    this.impressionTracker = impressionTracker;
  }
  
  @Override
  public final void onAdClicked() {
    AdEventForwarder adEventForwarder1 = this;
    // Events are handled by the outermost forwarder in the chain
    while (true) {
      AdEventForwarder adEventForwarder2 = adEventForwarder1.parent;
      if (adEventForwarder2 != null) {
        adEventForwarder1 = adEventForwarder2;
        continue;
      } 
      ListenerUtils.invokeIfPresent(adEventForwarder1.lifecycleListener, AdLifecycleListener::onAdClicked);
      // Both click calls go to the status callback, and each catches its own RemoteException, so
      // onAfterClick still runs when onAdClick fails.
      AdStatusCallback statusCallback = adEventForwarder1.statusCallback.get();
      if (statusCallback != null)
        try {
          statusCallback.onAdClick();
        } catch (RemoteException remoteException) {
          AdHelpers.logException("#007 Could not call remote method.", remoteException);
        }  
      // Read again, so a callback replaced or cleared after onAdClick is what receives
      // onAfterClick.
      statusCallback = adEventForwarder1.statusCallback.get();
      if (statusCallback != null)
        try {
          statusCallback.onAfterClick();
          return;
        } catch (RemoteException remoteException) {
          AdHelpers.logException("#007 Could not call remote method.", remoteException);
        }  
      return;
    } 
  }
  
  @Override
  public final void onAdClosed() {
    AdEventForwarder adEventForwarder1 = this;
    while (true) {
      AdEventForwarder adEventForwarder2 = adEventForwarder1.parent;
      if (adEventForwarder2 != null) {
        adEventForwarder1 = adEventForwarder2;
        continue;
      } 
      ListenerUtils.invokeIfPresent(adEventForwarder1.lifecycleListener, AdLifecycleListener::onAdClosed);
      return;
    } 
  }
  
  @Override
  public final void onAdFailedToLoad(LoadError error) {
    AdEventForwarder adEventForwarder1 = this;
    while (true) {
      AdEventForwarder adEventForwarder2 = adEventForwarder1.parent;
      if (adEventForwarder2 != null) {
        adEventForwarder1 = adEventForwarder2;
        continue;
      } 
      // The error is captured in a FailedToLoadAction that the helper applies to the listener when
      // one is set.
      ListenerUtils.invokeIfPresent(adEventForwarder1.lifecycleListener, new FailedToLoadAction(error));
      return;
    } 
  }
  
  public final void onAdImpression() {
    AdEventForwarder adEventForwarder1 = this;
    while (true) {
      AdEventForwarder adEventForwarder2 = adEventForwarder1.parent;
      if (adEventForwarder2 != null) {
        adEventForwarder1 = adEventForwarder2;
        continue;
      } 
      // Recorded before either callback, whether or not any callback is set.
      adEventForwarder1.impressionTracker.recordImpression();
      ImpressionCallback impressionCallback = adEventForwarder1.impressionCallback.get();
      if (impressionCallback != null)
        try {
          impressionCallback.onImpression();
        } catch (RemoteException remoteException) {
          AdHelpers.logException("#007 Could not call remote method.", remoteException);
        }  
      AdStatusCallback statusCallback = adEventForwarder1.statusCallback.get();
      if (statusCallback != null)
        try {
          statusCallback.onImpressionRecorded();
          return;
        } catch (RemoteException remoteException) {
          AdHelpers.logException("#007 Could not call remote method.", remoteException);
        }  
      return;
    } 
  }
  
  @Override
  public final void onAdLeftApplication() {
    AdEventForwarder adEventForwarder1 = this;
    while (true) {
      AdEventForwarder adEventForwarder2 = adEventForwarder1.parent;
      if (adEventForwarder2 != null) {
        adEventForwarder1 = adEventForwarder2;
        continue;
      } 
      ListenerUtils.invokeIfPresent(adEventForwarder1.leaveListener, AdLeaveListener::onAdLeftApplication);
      return;
    } 
  }
  
  public final void onAdMetadata(AdMetadata metadata) {
    AdEventForwarder adEventForwarder = this;
    while (true) {
      AdEventForwarder adEventForwarder1 = adEventForwarder.parent;
      if (adEventForwarder1 != null) {
        adEventForwarder = adEventForwarder1;
        continue;
      } 
      // Metadata goes only to the reward callback; nothing happens when it is null.
      RewardedAdCallback callback = adEventForwarder.rewardCallback.get();
      if (callback != null)
        try {
          callback.onMetadata(metadata);
          return;
        } catch (RemoteException remoteException) {
          AdHelpers.logException("#007 Could not call remote method.", remoteException);
        }  
      return;
    } 
  }
  
  @Override
  public final void onPause() {}
  
  @Override
  public final void onResume() {}
  
  @Override
  public final void onRewarded(RewardInfo reward) {
    AdEventForwarder adEventForwarder = this;
    while (true) {
      AdEventForwarder adEventForwarder1 = adEventForwarder.parent;
      if (adEventForwarder1 != null) {
        adEventForwarder = adEventForwarder1;
        continue;
      } 
      RewardedAdCallback callback = adEventForwarder.rewardCallback.get();
      if (callback != null)
        try {
          callback.onReward(reward);
        } catch (RemoteException remoteException) {
          AdHelpers.logException("#007 Could not call remote method.", remoteException);
        }  
      callback = adEventForwarder.rewardCallback.get();
      if (callback != null)
        try {
          // reward.amount is read only when a callback is present, so a null reward fails only in
          // that case.
          callback.onRewardValue(reward.amount);
          return;
        } catch (RemoteException remoteException) {
          AdHelpers.logException("#007 Could not call remote method.", remoteException);
        }  
      return;
    } 
  }
  
  @Override
  public final void onVolumeChanged(VolumeInfo volume) {
    AdEventForwarder adEventForwarder1 = this;
    while (true) {
      AdEventForwarder adEventForwarder2 = adEventForwarder1.parent;
      if (adEventForwarder2 != null) {
        adEventForwarder1 = adEventForwarder2;
        continue;
      } 
      // The volume info is wrapped in a VolumeChangeAction for the helper to pass on.
      ListenerUtils.invokeIfPresent(adEventForwarder1.volumeCallback, new VolumeChangeAction(volume));
      return;
    } 
  }
  
  @Override
  public final void setParent(ChainedListener parent) {
    // Accepts only an AdEventForwarder or null; any other ChainedListener throws
    // ClassCastException here.
    this.parent = (AdEventForwarder) parent;
  }
}

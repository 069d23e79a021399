/*
 * Connects a SavedStateOwner to a StateRegistry so state bundles can be restored and saved.
 * performRestore must run once, while the owner's lifecycle is still INITIALIZED. It adds a
 * Recreator observer, takes the registry's nested bundle from the saved state, and observes the
 * lifecycle through SavedStateRegistry$1. performSave writes the restored bundle together with
 * each provider's current state under that same key.
 */
package garteto;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateController {
  public final StateRegistry savedStateRegistry;
  
  public final SavedStateOwner owner;
  
  public SavedStateController(SavedStateOwner owner) {
    this.owner = owner;
    this.savedStateRegistry = new StateRegistry();
  }
  
  public void performRestore(Bundle savedState) {
    OwnerLifecycle lifecycle = owner.getLifecycle();
    // The owner's lifecycle must be an OwnerLifecycleRegistry, since its state is read through
    // this cast.
    if (((OwnerLifecycleRegistry)lifecycle).state == OwnerLifecycle.State.INITIALIZED) {
      lifecycle.addObserver(new Recreator(owner));
      StateRegistry savedStateRegistry = this.savedStateRegistry;
      if (!savedStateRegistry.restored) {
        if (savedState != null)
          savedStateRegistry.restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key"); 
        lifecycle.addObserver(new SavedStateRegistry$1(savedStateRegistry));
        savedStateRegistry.restored = true;
        return;
      } 
      throw new IllegalStateException("SavedStateRegistry was already restored.");
    } 
    throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
  }
  
  public void performSave(Bundle outBundle) {
    StateRegistry savedStateRegistry = this.savedStateRegistry;
    Bundle bundle = new Bundle();
    Bundle restoredState = savedStateRegistry.restoredState;
    // Restored entries are copied first, so a provider saving under the same key overwrites them.
    if (restoredState != null)
      bundle.putAll(restoredState); 
    OrderedMap.EntryIterator iterator = savedStateRegistry.providers.entryIterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      bundle.putBundle((String) entry.getKey(), ((StateRegistry.StateProvider)entry.getValue()).saveState());
    } 
    outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
  }
}

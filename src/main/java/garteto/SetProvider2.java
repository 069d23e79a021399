/*
 * Supplies the listener set held by an ActivityModule, passing it through ParcelUtils.checkNotNull
 * before returning that same set.
 */
package garteto;

import java.util.Set;

public final class SetProvider2 implements Supplier {
  public final ActivityModule module;

  @Override
  public final Object get() {
    Set<ListenerRef<Handler>> set = this.module.listeners;
    ParcelUtils.checkNotNull(set);
    return set;
  }

  public SetProvider2(ActivityModule module) {
    this.module = module;
  }
}

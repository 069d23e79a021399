/*
 * Abstract base for fragment managers: subclasses supply fragment lookup and a saved-state check.
 * This class keeps one static placeholder shared by all instances and a per-instance placeholder
 * slot that starts as null.
 */
package garteto;

import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class FragmentManagerBase {
    public static final FragmentPlaceholder placeholder = new FragmentPlaceholder();
    public FragmentPlaceholder activePlaceholder = null;

    public abstract Fragment findFragmentByTag(String str);

    public abstract Fragment getFragmentAt(int i);

    public abstract List<Fragment> getFragments();

    public abstract boolean isStateSaved();

    public abstract static class Transaction {
    }
}

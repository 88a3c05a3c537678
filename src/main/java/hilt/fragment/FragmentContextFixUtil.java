/*
 * Reads the set of flags bound for the fragment context fix from the application-level entry point
 * and reduces it to the single boolean the Hilt fragments consult.
 */
package hilt.fragment;

import android.content.Context;

import java.util.Set;

import dagger.hilt.android.EntryPointAccessors;

import dagger.hilt.internal.Preconditions;

public abstract class FragmentContextFixUtil {
    // Uses the single bound flag, or true when none is bound.
    public static boolean isContextFixDisabled(Context context) {
        Set<Boolean> flags = ((FlagEntryPoint) EntryPointAccessors.fromApplication(context, FlagEntryPoint.class)).getDisabledFlags();
        // Two or more bound values fail here with IllegalStateException instead of one being
        // picked.
        Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        return flags.isEmpty() || (Boolean) flags.iterator().next();
    }

    /**
     * Obtained through EntryPointAccessors.fromApplication, so the set comes from the application
     * component rather than the fragment's.
     */
    public interface FlagEntryPoint {
        Set<Boolean> getDisabledFlags();
    }
}

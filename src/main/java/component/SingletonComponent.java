package component;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import hilt.fragment.FragmentContextFixUtil;

/**
 * The application-wide component (Hilt's generated SingletonC): the entry points that the Hilt
 * runtime, and the tree's copy of its fragment context fix, look up on the application's component.
 */
public abstract class SingletonComponent implements dagger.hilt.components.SingletonComponent,
    ApplicationInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    FragmentContextFixUtil.FlagEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
  /**
   * One method serves both entry points, so Hilt's fix and the copy always agree on whether the
   * fix is disabled.
   */
  @Override
  public Set<Boolean> getDisabledFlags() {
    // The copy reads the same flag set as Hilt's own fix.
    return getDisableFragmentGetContextFix();
  }
}

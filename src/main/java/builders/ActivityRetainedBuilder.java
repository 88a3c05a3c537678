package builders;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/** Builder of the activity-retained component (Hilt's ActivityRetainedComponentBuilder). */
public interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilder {
}

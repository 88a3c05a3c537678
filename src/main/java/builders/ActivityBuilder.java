package builders;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Builder of the activity component (Hilt's ActivityComponentBuilder). */
public interface ActivityBuilder extends ActivityComponentBuilder {
}

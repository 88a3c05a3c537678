package builders;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Builder of the fragment component (Hilt's FragmentComponentBuilder). */
public interface FragmentBuilder extends FragmentComponentBuilder {
}

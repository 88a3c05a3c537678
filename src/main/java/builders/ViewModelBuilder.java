package builders;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builder of the view-model component (Hilt's ViewModelComponentBuilder). */
public interface ViewModelBuilder extends ViewModelComponentBuilder {
}

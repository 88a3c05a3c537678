package component;

import app.cake.ui.WholeCakeOptionViewInjector;
import app.menu.MenuDetailActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import di.AppPermissionActivity_GeneratedInjector;
import di.ContactActivity_GeneratedInjector;
import di.SubActivityComponent;
import injection.SettingActivityInjector;

/**
 * The activity component (Hilt's generated ActivityC): the view model factory entry point, the
 * fragment component builder, and the injectors the activities' Hilt bases cast to.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent,
    di.ActivityInjector,
    SubActivityComponent,
    MenuDetailActivityInjector,
    ContactActivity_GeneratedInjector,
    p9.ActivityInjector,
    AppPermissionActivity_GeneratedInjector,
    WholeCakeOptionViewInjector,
    SettingActivityInjector {
}

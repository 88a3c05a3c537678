/*
 * Declares the one inject method that ActivityComponent implements for AppPermissionActivity.
 */
package di;

import com.kr.hollyscoffee.ui.common.AppPermissionActivity;

/** Injector of AppPermissionActivity (Hilt-generated). */
public interface AppPermissionActivity_GeneratedInjector {
  void injectAppPermissionActivity(AppPermissionActivity activity);
}

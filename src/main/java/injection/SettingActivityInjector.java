package injection;

import com.kr.hollyscoffee.ui.setting.SettingActivity;

/** Injector of SettingActivity (Hilt's generated SettingActivity_GeneratedInjector). */
public interface SettingActivityInjector {
  /**
   * Fills SettingActivity's injected fields; ActivityComponent implements this.
   */
  void injectSettingActivity(SettingActivity activity);
}

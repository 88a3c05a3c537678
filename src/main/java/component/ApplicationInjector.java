package component;

import com.kr.hollyscoffee.HollysCoffee;

/** Injector of the Application class (Hilt's generated HollysCoffee_GeneratedInjector). */
public interface ApplicationInjector {
  /**
   * Fills the application's injected fields.
   */
  void inject(HollysCoffee application);
}

/*
 * Injector interface that ActivityComponent implements to inject ContactActivity.
 */
package di;

import com.kr.hollyscoffee.ui.contact.ContactActivity;

/** Injector of ContactActivity (Hilt-generated). */
public interface ContactActivity_GeneratedInjector {
  void injectContactActivity(ContactActivity activity);
}

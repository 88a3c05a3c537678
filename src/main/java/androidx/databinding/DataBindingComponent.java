package androidx.databinding;

/**
 * The data-binding compiler generates this interface with one getter per instance binding adapter;
 * the app's binding adapters are all static, so it declares none. Bindings pass it through to
 * ViewDataBinding and DataBindingUtil.
 */
public interface DataBindingComponent {
}

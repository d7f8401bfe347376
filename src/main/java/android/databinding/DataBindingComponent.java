package android.databinding;

/**
 * Generated for the app by data binding: the component interface. The app has no binding
 * adapters with instance methods, so it declares no getters.
 */
public interface DataBindingComponent {
}

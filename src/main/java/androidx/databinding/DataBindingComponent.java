package androidx.databinding;

/**
 * The app's binding-adapter component, written by the data-binding processor: the app declares no
 * instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The component that the binding classes take: the app's adapters are all static, so it has no
 * members.
 */
public interface DataBindingComponent {
}

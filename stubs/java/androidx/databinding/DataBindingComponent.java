// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding runtime is not served).
package androidx.databinding;

/** Holder of binding adapters given to bindings at inflation; the app uses the default (none). */
public interface DataBindingComponent {
}

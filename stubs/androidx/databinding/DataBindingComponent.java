// Stand-in for the androidx data-binding runtime (DataBindingComponent): the app has no binding components.
package androidx.databinding;

public interface DataBindingComponent {
}

// Stand-in for the androidx data-binding runtime (DataBindingComponent, short name d): the app has no binding components.
package h.l;

public interface d {
}

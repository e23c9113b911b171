// Stand-in for the androidx data-binding runtime's R: the view-tag key of a bound root.
package androidx.databinding.library;

public final class R {
  public static final class id {
    public static final int dataBinding = com.jsmobile.animatronics.R.id.dataBinding;
  }
}

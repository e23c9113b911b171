// Stand-in for the androidx data-binding runtime's R.id (short name h.l.g.a): the view-tag key of a bound root.
package h.l.g;

public class a {
  public static final int dataBinding = com.jsmobile.animatronics.R.id.dataBinding;
}

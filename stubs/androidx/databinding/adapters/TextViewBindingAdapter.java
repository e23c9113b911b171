// Stand-in for the androidx data-binding adapters (TextViewBindingAdapter): only the members this app calls.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

  /** Sets the text only when it differs; null counts as the empty text. */
  public static void setText(TextView view, CharSequence text) {
    // Text with the same characters but different spans is skipped here, unlike the androidx
    // adapter, which compares spans too.
    if (!TextUtils.equals(text == null ? "" : text, view.getText())) {
      view.setText(text);
    }
  }
}

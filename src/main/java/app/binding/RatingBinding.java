/*
 * Base data-binding class for the rating dialog layout, keeping the outer LinearLayout and the
 * smile rating view. inflate builds it from R.layout.layout_rating_dialog.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hsalf.smilerating.SmileRating;
import com.jsmobile.animatronics.R;

public abstract class RatingBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final LinearLayout container;
    public final SmileRating smileRating;

    public RatingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, SmileRating smileRating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.smileRating = smileRating;
    }

    public static RatingBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns a binding whose root is not attached to
        // any view group, so the caller has to place it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_rating_dialog, null, false);
    }

}

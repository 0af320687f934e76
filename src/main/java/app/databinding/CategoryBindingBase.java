/*
 * Base class for a category row binding that keeps only the root layout as a field. The subclass
 * maps the views and passes them in once.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CategoryBindingBase extends ViewDataBinding {

    // views
    public final RelativeLayout rootLayout;

    /**
     * The first three arguments go straight to ViewDataBinding. Of the views, only the root layout
     * is kept.
     */
    public CategoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , TextView txtcategory
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}

/*
 * Holds the image, root layout and title views of a banner row, so adapters can reach them without
 * looking them up. A subclass finds and casts the views and passes them in once. The fields never
 * change after that.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BannerBindingBase extends ViewDataBinding {

    // views
    public final ImageView bannerImage;
    public final RelativeLayout rootLayout;
    public final TextView titleText;

    /**
     * The first three arguments go straight to ViewDataBinding. The three views arrive already
     * found and cast by the subclass.
     */
    public BannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerImage
        , RelativeLayout rootLayout
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}

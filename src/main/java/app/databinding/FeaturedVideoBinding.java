/*
 * Exposes the card's root, banner image and title text as final fields, set once through the
 * constructor, so holders can read them without looking the views up again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Base binding of layout/row_featured_home.xml, a featured song card. */
public abstract class FeaturedVideoBinding extends ViewDataBinding {
  /**
   * The root card itself is passed in as well as the two child views.
   */
  public final CardView cardView;
  public final ImageView bannerImage;
  public final TextView titleText;

  public FeaturedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      ImageView bannerImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
  }
}

/*
 * Exposes the row's root card, banner image, title text and category text as final fields, each
 * assigned once in the constructor from views already found in the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Base binding of layout/row_home_video_new.xml, a song row with its category. */
public abstract class HomeVideoItemBinding extends ViewDataBinding {
  public final CardView cardView;
  public final ImageView bannerImage;
  public final TextView titleText;
  /**
   * The category text sets this row apart from FeaturedVideoBinding, which has only a title.
   */
  public final TextView categoryText;

  public HomeVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      ImageView bannerImage,
      TextView titleText,
      TextView categoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
    this.categoryText = categoryText;
  }
}

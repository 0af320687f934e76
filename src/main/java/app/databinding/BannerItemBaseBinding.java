/*
 * Abstract data binding for a banner item layout that keeps the card, banner image and name text
 * as public final fields; a subclass maps the views from the inflated root and passes them in
 * constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BannerItemBaseBinding extends ViewDataBinding {
  public final ImageView bannerImage;

  public final TextView nameText;

  public final CardView cardView;

  public BannerItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardview, ImageView imgbanner, RelativeLayout rlContainer, TextView txtname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardview;
    this.bannerImage = imgbanner;
    this.nameText = txtname;
  }
}

/*
 * Holds the card's thumbnail image and title text as final fields, filled once by a subclass
 * constructor from views already found in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Base binding of layout/card_row_new.xml, a YouTube search result card. */
public abstract class CardRowNewBinding extends ViewDataBinding {
  public final ImageView thumbnail;
  public final TextView title;

  public CardRowNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.title = title;
  }
}

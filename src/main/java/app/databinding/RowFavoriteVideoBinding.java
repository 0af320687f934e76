package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base binding of layout/row_favorite_video.xml. */
public abstract class RowFavoriteVideoBinding extends ViewDataBinding {

  public RowFavoriteVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

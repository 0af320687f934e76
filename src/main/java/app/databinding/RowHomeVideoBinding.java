package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base binding of layout/row_home_video.xml. */
public abstract class RowHomeVideoBinding extends ViewDataBinding {

  public RowHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base binding of layout/adview.xml, the banner ad container that other layouts include. */
public abstract class AdViewBinding extends ViewDataBinding {

  public AdViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

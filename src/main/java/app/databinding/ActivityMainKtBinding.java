package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base binding of layout/activity_main_kt.xml. */
public abstract class ActivityMainKtBinding extends ViewDataBinding {

  public ActivityMainKtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

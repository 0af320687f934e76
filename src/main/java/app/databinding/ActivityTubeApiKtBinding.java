package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base binding of layout/activity_tube_api_kt.xml. */
public abstract class ActivityTubeApiKtBinding extends ViewDataBinding {

  public ActivityTubeApiKtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

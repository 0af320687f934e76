/*
 * Abstract data binding for a layout with a RecyclerView inside a RelativeLayout; only the
 * RelativeLayout is kept, as the public final container field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public RecyclerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleview, RelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = rlContainer;
  }
}

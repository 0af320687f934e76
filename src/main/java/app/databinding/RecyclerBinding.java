/*
 * Abstract data binding for a list layout; of the RecyclerView and ad container it is given, it
 * keeps only the RelativeLayout, exposed as container.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleview, RelativeLayout adContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = adContainerLayout;
  }
}

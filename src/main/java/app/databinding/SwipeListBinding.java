/*
 * Abstract data binding for a swipe-to-refresh list layout with a progress bar and two
 * RelativeLayouts; only the one passed as adContainerLayout is kept, exposed as container.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar prg, RecyclerView recycleview, RelativeLayout adContainerLayout,
      RelativeLayout rldimed, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = adContainerLayout;
  }
}

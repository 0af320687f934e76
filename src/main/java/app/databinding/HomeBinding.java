/*
 * Abstract data binding for the home layout; the constructor receives its progress bar, three
 * RecyclerViews with their TextViews, the swipe refresh layout and the root ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class HomeBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar prg,
      RecyclerView recycleviewPopular, RecyclerView recycleviewfeatured,
      RecyclerView recycleviewrecent, ConstraintLayout constraintLayout,
      SwipeRefreshLayout swipeRefresh, TextView txtfeatured, TextView txtpop, TextView txtrecent) {
    super(_bindingComponent, _root, _localFieldCount);
    // The ConstraintLayout argument is the only view kept, exposed as rootLayout.
    this.rootLayout = constraintLayout;
  }
}

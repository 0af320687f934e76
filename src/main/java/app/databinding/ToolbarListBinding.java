/*
 * Abstract data binding for a list screen with a toolbar, a RecyclerView and two TextViews. It
 * keeps the RelativeLayout holding the ad include as container and the included ad layout's
 * binding as adView.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {
  public final AdViewBinding adView;

  public final RelativeLayout container;

  public ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar myToolbar, RecyclerView recycleview, RelativeLayout adContainerLayout,
      AdViewBinding adView, RelativeLayout rldimed, TextView txtnodata, TextView txttitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.container = adContainerLayout;
  }
}

/*
 * Abstract data binding for the search screen. The constructor takes the search field, search
 * icon, list, progress bar, swipe layout, toolbar and the included ad layout's binding, and keeps
 * only that binding as adView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SearchBinding extends ViewDataBinding {
  public final AdViewBinding adView;

  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtsearch, ImageView imgsearch, RecyclerView list,
      ProgressBar progressBarJsonparsing, AdViewBinding adView, RelativeLayout rlsearch,
      SwipeRefreshLayout swipe, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritera.freewrestlingsongs.R;

public class SearchBindingImpl extends SearchBinding  {

  public static final ViewDataBinding.c_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.c_2(10);
    sIncludes.a(1, new String[] {"adview"}, new int[] {2}, new int[] {R.layout.adview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.rlsearch, 4);
    sViewsWithIds.put(R.id.edtsearch, 5);
    sViewsWithIds.put(R.id.imgsearch, 6);
    sViewsWithIds.put(R.id.swipe, 7);
    sViewsWithIds.put(R.id.list, 8);
    sViewsWithIds.put(R.id.progressBar_jsonparsing, 9);
  }

  // views
  public final CoordinatorLayout coordinatorLayout;
  public final RelativeLayout containerLayout;

  public SearchBindingImpl(b.k.c_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SearchBindingImpl(b.k.c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatEditText) bindings[5]
        , (ImageView) bindings[6]
        , (RecyclerView) bindings[8]
        , (ProgressBar) bindings[9]
        , (AdViewBinding) bindings[2]
        , (RelativeLayout) bindings[4]
        , (SwipeRefreshLayout) bindings[7]
        , (Toolbar) bindings[3]
        );
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.containerLayout = (RelativeLayout) bindings[1];
    this.containerLayout.setTag(null);
    // link the included ad view binding to this one
    ViewDataBinding includedBinding = this.adView;
    if (includedBinding != null) {
      includedBinding.i = this;
    }
    root.setTag(R.id.dataBinding, this);
    f();
  }

  @Override
  public void f() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    adView.f();
    k();
  }

  @Override
  public boolean e() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (adView.e()) {
        return true;
    }
    return false;
  }

  @Override
  public void a() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    adView.b();
  }
  //dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

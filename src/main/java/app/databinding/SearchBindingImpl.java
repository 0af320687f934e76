/*
 * Concrete binding for the search screen. The public constructor maps the tree into ten slots. The
 * private one casts them into SearchBinding's constructor and keeps the root CoordinatorLayout and
 * the ad's RelativeLayout in its own fields. It then links the included ad binding as a child and
 * tags the root. Dirty-flag handling covers both this binding and adView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritera.freewrestlingsongs.R;

public class SearchBindingImpl extends SearchBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: 0 is the CoordinatorLayout, 1 the RelativeLayout that includes the adview layout,
    // 2 that include's binding, and 3 to 9 the ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, new String[] {"adview"}, new int[] {2}, new int[] {R.layout.adview});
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
  /**
   * Both are set only in the private constructor, from slots 0 and 1, and each gets its plain tag
   * cleared right after assignment.
   */
  public final RelativeLayout containerLayout;

  public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
      setContainedBinding(includedBinding);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Marks the included ad binding dirty as well, so the next pass rebinds it.
    adView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Falls through to the ad binding, so pending work there makes the whole screen report pending
    // bindings.
    if (adView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // After this binding's own flag is reset, executeBindingsOn runs the ad binding's pending
    // bindings as part of the same pass.
    executeBindingsOn(adView);
  }
  //dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

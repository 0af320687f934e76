/*
 * Concrete binding for the home layout. The public constructor maps the inflated tree into nine
 * slots: the root ConstraintLayout in slot 0 and the eight listed views in slots 1 to 8. The
 * private constructor casts them into HomeBinding's parameter order. After tagging the root with
 * this binding, it marks the binding dirty and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritera.freewrestlingsongs.R;

public class HomeBindingImpl extends HomeBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefresh, 1);
    sViewsWithIds.put(R.id.txtpop, 2);
    sViewsWithIds.put(R.id.recycleviewPopular, 3);
    sViewsWithIds.put(R.id.txtrecent, 4);
    sViewsWithIds.put(R.id.recycleviewrecent, 5);
    sViewsWithIds.put(R.id.txtfeatured, 6);
    sViewsWithIds.put(R.id.recycleviewfeatured, 7);
    // Trace: R.id.prg maps to 8, so bindings[8] is cast to ProgressBar and passed first; the
    // ConstraintLayout in slot 0 is not in this table.
    sViewsWithIds.put(R.id.prg, 8);
  }

  public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[8]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[7]
        , (RecyclerView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (SwipeRefreshLayout) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Applies no view values; clearing the flag is the whole bind pass, after which
   * hasPendingBindings reports false until invalidateAll runs again.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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

/*
 * Concrete binding for the swipe list layout: the tree is mapped into five slots and cast into
 * SwipeListBinding's constructor, then the root is tagged with this binding and a rebind is
 * requested. setVariable returns false for every variable, so each bind pass just clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritera.freewrestlingsongs.R;

public class SwipeListBindingImpl extends SwipeListBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefresh, 1);
    sViewsWithIds.put(R.id.recycleview, 2);
    sViewsWithIds.put(R.id.prg, 3);
    // Trace: rldimed maps to 4, so bindings[4] is the second RelativeLayout argument, while the
    // first, container, is the root in slot 0.
    sViewsWithIds.put(R.id.rldimed, 4);
  }

  public SwipeListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private SwipeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[3]
        , (RecyclerView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (RelativeLayout) bindings[4]
        , (SwipeRefreshLayout) bindings[1]
        );
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the flag to 0x1 and schedules a rebind, so hasPendingBindings is true until
    // executeBindings clears it.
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

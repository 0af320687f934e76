/*
 * Row binding with no variables and no views by id: the root alone is mapped and tagged.
 * invalidateAll raises one dirty bit and asks for a rebind, and executeBindings clears that bit
 * because there is nothing to set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pritera.freewrestlingsongs.R;

/** Binding of layout/row_favorite_video.xml, as the data binding compiler generates it. */
public class RowFavoriteVideoBindingImpl extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Left empty, so mapBindings gives no child view a slot.
    sViewsWithIds = new SparseIntArray();
  }

  public RowFavoriteVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private RowFavoriteVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // This tag is how data binding finds this object again from the root view.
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

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  //dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

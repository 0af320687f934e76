/*
 * Fills HomeVideoItemBinding's four fields from a four-slot array. The root CardView sits at index
 * 0, and the views with ids imgbanner, txtname and txtcategory take slots 1, 2 and 3, cast to an
 * ImageView and two TextViews in that order. No variables exist, so bind passes only reset the
 * dirty flag set in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pritera.freewrestlingsongs.R;

/** Binding of layout/row_home_video_new.xml, as the data binding compiler generates it. */
public class RowHomeVideoNewBindingImpl extends HomeVideoItemBinding  {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgbanner, 1);
    sViewsWithIds.put(R.id.txtname, 2);
    // txtcategory takes slot 3 and so becomes categoryText; the numbers here and the casts in the
    // constructor must agree.
    sViewsWithIds.put(R.id.txtcategory, 3);
  }

  public RowHomeVideoNewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus three children with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RowHomeVideoNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    ((CardView) bindings[0]).setTag(null);
    // Lets data binding return this object from the root view.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  //dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the toolbar list screen with an included ad layout. Seven mapped slots are
 * cast into ToolbarListBinding's constructor. The ad binding is linked as a child, the root is
 * tagged and a rebind is requested. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's flag and then adView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritera.freewrestlingsongs.R;

public class ToolbarListBindingImpl extends ToolbarListBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root container, which includes the adview layout, 1 that include's
    // binding, and 2 to 6 the ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"adview"}, new int[] {1}, new int[] {R.layout.adview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.myToolbar, 2);
    sViewsWithIds.put(R.id.txttitle, 3);
    sViewsWithIds.put(R.id.recycleview, 4);
    sViewsWithIds.put(R.id.txtnodata, 5);
    sViewsWithIds.put(R.id.rldimed, 6);
  }

  public ToolbarListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ToolbarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Toolbar) bindings[2]
        , (RecyclerView) bindings[4]
        , (RelativeLayout) bindings[0]
        , (AdViewBinding) bindings[1]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    this.container.setTag(null);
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
        // 0x2 marks this binding dirty; the flag is only tested against zero, so any nonzero value
        // would mean pending.
        mDirtyFlags = 0x2L;
    }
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
    // Checked only after this binding's own flag is zero, so a child with work still makes this
    // return true.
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
    // Runs the ad binding's pending bindings in the same pass, after this binding's flag is reset.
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

/*
 * Concrete binding for the player screen with one included ad layout. The public constructor maps
 * the tree into 27 slots; the private one casts them into PlayerBinding's parameter order, links
 * the ad binding as a child and tags the root. invalidateAll, hasPendingBindings and
 * executeBindings act on this binding's dirty flag and then on adView, so the child is
 * invalidated, checked and bound along with its parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritera.freewrestlingsongs.R;

public class PlayerBindingImpl extends PlayerBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root container, slot 1 the included ad binding, and slots 2 to 26 the ids
    // below. setIncludes records that the view in slot 0 includes the adview layout, whose binding
    // goes in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    sIncludes.setIncludes(0, new String[] {"adview"}, new int[] {1}, new int[] {R.layout.adview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relativeLayout, 2);
    sViewsWithIds.put(R.id.myToolbar, 3);
    sViewsWithIds.put(R.id.imglow, 4);
    sViewsWithIds.put(R.id.imghigh, 5);
    sViewsWithIds.put(R.id.view2, 6);
    sViewsWithIds.put(R.id.view1, 7);
    sViewsWithIds.put(R.id.rltitle, 8);
    sViewsWithIds.put(R.id.txtName, 9);
    sViewsWithIds.put(R.id.txtCategory, 10);
    sViewsWithIds.put(R.id.imgVideo, 11);
    sViewsWithIds.put(R.id.imgfav, 12);
    sViewsWithIds.put(R.id.seekbar, 13);
    sViewsWithIds.put(R.id.prgbar, 14);
    sViewsWithIds.put(R.id.txtpercentage, 15);
    sViewsWithIds.put(R.id.txtduration, 16);
    sViewsWithIds.put(R.id.rlplayerdetail, 17);
    sViewsWithIds.put(R.id.rlplayer, 18);
    sViewsWithIds.put(R.id.imgprevious, 19);
    sViewsWithIds.put(R.id.rlplaypause, 20);
    sViewsWithIds.put(R.id.imgplay, 21);
    sViewsWithIds.put(R.id.imgpause, 22);
    sViewsWithIds.put(R.id.imgNext, 23);
    sViewsWithIds.put(R.id.imgrepeat, 24);
    sViewsWithIds.put(R.id.imgsuffle, 25);
    sViewsWithIds.put(R.id.rldummy, 26);
  }

  public PlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments must follow PlayerBinding's parameter order; e.g. R.id.imgNext maps to 23, so
    // bindings[23] becomes the first ImageView.
    super(bindingComponent, root, 1
        , (ImageView) bindings[23]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[22]
        , (ImageView) bindings[21]
        , (ImageView) bindings[19]
        , (ImageView) bindings[24]
        , (ImageView) bindings[25]
        , (Toolbar) bindings[3]
        , (ProgressBar) bindings[14]
        , (ConstraintLayout) bindings[2]
        , (RelativeLayout) bindings[0]
        , (AdViewBinding) bindings[1]
        , (RelativeLayout) bindings[26]
        , (RelativeLayout) bindings[18]
        , (RelativeLayout) bindings[17]
        , (RelativeLayout) bindings[20]
        , (RelativeLayout) bindings[8]
        , (SeekBar) bindings[13]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (View) bindings[7]
        , (View) bindings[6]
        );
    this.container.setTag(null);
    // link the included ad view binding to this one
    ViewDataBinding includedBinding = this.adView;
    // With slot 1 filled, setContainedBinding makes this binding the ad binding's container, so
    // rebind requests the child makes go through this one.
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
    root.setTag(R.id.dataBinding, this);
    // Runs after the child is linked, so the rebind that adView requests inside invalidateAll
    // already goes through this binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // The ad binding's pending work counts as this binding's, so this returns true even with a
    // zero flag while adView still has work.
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
    // executeBindingsOn runs the ad binding's pending bindings after this binding's flag is
    // cleared.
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

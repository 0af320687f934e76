package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritera.freewrestlingsongs.R;

public class ToolbarListBindingImpl extends ToolbarListBinding  {

  public static final ViewDataBinding.c_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.c_2(7);
    sIncludes.a(0, new String[] {"adview"}, new int[] {1}, new int[] {R.layout.adview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.myToolbar, 2);
    sViewsWithIds.put(R.id.txttitle, 3);
    sViewsWithIds.put(R.id.recycleview, 4);
    sViewsWithIds.put(R.id.txtnodata, 5);
    sViewsWithIds.put(R.id.rldimed, 6);
  }

  public ToolbarListBindingImpl(b.k.c_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ToolbarListBindingImpl(b.k.c_2 bindingComponent, View root, Object[] bindings) {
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritera.freewrestlingsongs.R;

public class RecyclerBindingImpl extends RecyclerBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycleview, 1);
  }

  public RecyclerBindingImpl(b.k.c_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private RecyclerBindingImpl(b.k.c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    f();
  }

  @Override
  public void f() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    k();
  }

  @Override
  public boolean e() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void a() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  //dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

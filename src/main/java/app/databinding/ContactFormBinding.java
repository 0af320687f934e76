/*
 * Binds a contact form layout. The constructor finds thirteen views in one pass and passes twelve
 * of them to InputFormBinding. It keeps the root layout in its own field, tags it and schedules a
 * rebind. No variables or observed fields are declared, so the dirty flag is the only binding
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritera.freewrestlingsongs.R;
import com.google.android.material.textfield.TextInputLayout;

public class ContactFormBinding extends InputFormBinding {

    /**
     * Assigns slots 1 through 12 of the bindings array, one per form view. Slot 0 is left for the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlContainer, 1);
        sViewsWithIds.put(R.id.txttitle, 2);
        sViewsWithIds.put(R.id.txttitle1, 3);
        sViewsWithIds.put(R.id.edtname, 4);
        sViewsWithIds.put(R.id.edttextname, 5);
        sViewsWithIds.put(R.id.edtemail, 6);
        sViewsWithIds.put(R.id.edttextemail, 7);
        sViewsWithIds.put(R.id.edtphone, 8);
        sViewsWithIds.put(R.id.edttextphone, 9);
        sViewsWithIds.put(R.id.cardsubmit, 10);
        sViewsWithIds.put(R.id.txtsubmit, 11);
        sViewsWithIds.put(R.id.imgcancel, 12);
    }
    // views
    public final RelativeLayout rootLayout;

    public ContactFormBinding(DataBindingComponent bindingComponent, View root) {
        // The 13 slots are the root plus the twelve mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not in slot order.
        // Slot 10 (cardsubmit) comes first, then the email, name and phone layouts at slots 6, 4
        // and 8. Reordering these arguments fails the casts or puts views into the wrong fields.
        super(bindingComponent, root, 0
            , (CardView) bindings[10]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[8]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[9]
            , (ImageView) bindings[12]
            , (CardView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The root layout is not one of the superclass views, so this class keeps it in its own
        // field.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The keyed tag lets DataBindingUtil find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is the single dirty bit. hasPendingBindings reports true until
                // executeBindings resets the flags to 0.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // With no variables declared, every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

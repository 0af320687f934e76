/*
 * Abstract data binding for a form layout with cards, text input layouts, edit texts, an image and
 * text views; it declares no fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {
  public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMainTop, TextInputLayout edtWeightLayout, TextInputLayout edtWeightLayout1,
      TextInputLayout edtWeightLayout2, AppCompatEditText edtWeight,
      AppCompatEditText edtWeightMax, AppCompatEditText edtWeightMin, ImageView imgTop,
      CardView padding, TextView txtWeight, TextView txtWeightInfo,
      TextView txtWeightInfoFrom) {
    // Only the binding component, root and local field count go to ViewDataBinding; no view
    // argument is assigned here.
    super(_bindingComponent, _root, _localFieldCount);
  }
}

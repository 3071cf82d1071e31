/*
 * Inflates the bottom_sheet_app_limit layout, whose root is a LinearLayout, and binds its close
 * and confirm images, a RadioGroup with three RadioButtons, and an included duration picker.
 * inflate hands the new root to bind. bind finds each child by id and wraps the picker's view in
 * an IncludeDurationTimePickerBinding. Any missing id aborts binding with a NullPointerException
 * naming that id. bind only wires references and sets no checked state or listeners.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class BottomSheetAppLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnConfirm;

  /**
   * durationPicker is a nested holder rather than a View. Its own children are reached through it,
   * and its root view comes from the lookup in bind.
   */
  @NonNull
  public final IncludeDurationTimePickerBinding durationPicker;

  @NonNull
  public final RadioButton radioDisabled;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioTimed;

  @NonNull
  public final RadioButton radioUnlimited;

  private BottomSheetAppLimitBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnConfirm, @NonNull IncludeDurationTimePickerBinding durationPicker,
      @NonNull RadioButton radioDisabled, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioTimed, @NonNull RadioButton radioUnlimited) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.durationPicker = durationPicker;
    this.radioDisabled = radioDisabled;
    this.radioGroup = radioGroup;
    this.radioTimed = radioTimed;
    this.radioUnlimited = radioUnlimited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAppLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach, so the caller must add getRoot() to a
    // container or a sheet dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAppLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps attaching under the flag below. A true attachToParent
    // needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.bottom_sheet_app_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAppLimitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on any break it holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.durationPicker;
      View durationPicker = ViewBindings.findChildViewById(rootView, id);
      if (durationPicker == null) {
        break missingId;
      }
      // The nested bind is reached only once the picker view exists. Any failure inside it comes
      // from that holder's own checks.
      IncludeDurationTimePickerBinding binding_durationPicker = IncludeDurationTimePickerBinding.bind(durationPicker);

      id = R.id.radioDisabled;
      // The three radio buttons are searched from the root, not from radioGroup. They are found by
      // id wherever they sit under the root.
      RadioButton radioDisabled = ViewBindings.findChildViewById(rootView, id);
      if (radioDisabled == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioTimed;
      RadioButton radioTimed = ViewBindings.findChildViewById(rootView, id);
      if (radioTimed == null) {
        break missingId;
      }

      id = R.id.radioUnlimited;
      RadioButton radioUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (radioUnlimited == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; another class throws
      // ClassCastException.
      return new BottomSheetAppLimitBinding((LinearLayout) rootView, btnClose, btnConfirm,
          binding_durationPicker, radioDisabled, radioGroup, radioTimed, radioUnlimited);
    }
    // Example: if radioTimed is absent, id equals R.id.radioTimed, and the message ends in
    // id/radioTimed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

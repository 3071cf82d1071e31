/*
 * Binds the bottom_sheet_remote_control layout into a holder for its close and confirm images, two
 * NumberPickers, a RadioGroup with two RadioButtons, and a title TextView. inflate creates the
 * tree and passes its root to bind. bind resolves each of the eight ids from the root in order. A
 * missing id ends binding with a NullPointerException that names it. Configuring the pickers and
 * the radio state is left to the caller.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class BottomSheetRemoteControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnConfirm;

  /**
   * bind sets no range or value on pickerHour or pickerMinute. Any min, max or current value comes
   * from the layout or from the code that uses the holder.
   */
  @NonNull
  public final NumberPicker pickerHour;

  @NonNull
  public final NumberPicker pickerMinute;

  /**
   * radioGroup, radioOff and radioOn are each looked up from the root. bind does not link them or
   * choose a checked button.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOff;

  @NonNull
  public final RadioButton radioOn;

  @NonNull
  public final TextView tvSheetTitle;

  private BottomSheetRemoteControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnConfirm, @NonNull NumberPicker pickerHour,
      @NonNull NumberPicker pickerMinute, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioOff, @NonNull RadioButton radioOn, @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.radioGroup = radioGroup;
    this.radioOff = radioOff;
    this.radioOn = radioOn;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must place getRoot() itself, for example as the content of a
    // sheet dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so that addView below is the only place the root joins parent. That
    // step needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRemoteControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are tried in the order of the fields. With pickerMinute and tvSheetTitle both
    // missing, pickerMinute is the one reported.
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

      id = R.id.pickerHour;
      // A view under this id that is not a NumberPicker fails the assignment's cast with
      // ClassCastException, before any null check.
      NumberPicker pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.pickerMinute;
      NumberPicker pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioOff;
      RadioButton radioOff = ViewBindings.findChildViewById(rootView, id);
      if (radioOff == null) {
        break missingId;
      }

      id = R.id.radioOn;
      RadioButton radioOn = ViewBindings.findChildViewById(rootView, id);
      if (radioOn == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new BottomSheetRemoteControlBinding((LinearLayout) rootView, btnClose, btnConfirm,
          pickerHour, pickerMinute, radioGroup, radioOff, radioOn, tvSheetTitle);
    }
    // id is the last id tried. For a missing radioOn, the message ends in id/radioOn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

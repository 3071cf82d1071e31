/*
 * Binds the time-period editing bottom sheet: close and confirm icons, start and end pickers, a
 * repeat row, and the text showing the repeat value, under a LinearLayout root. The two pickers
 * are included layouts of the same kind, each wrapped in its own IncludeAmpmTimePickerBinding.
 * inflate builds the layout and passes the root to bind. bind looks views up in the order close,
 * confirm, end picker, repeat row, start picker, repeat text, and builds the binding only if all
 * six resolve.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class BottomSheetTimePeriodEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnConfirm;

  /**
   * Nested binding for the end-time include. It has the same type as startPicker but is a separate
   * instance over a different view.
   */
  @NonNull
  public final IncludeAmpmTimePickerBinding endPicker;

  /**
   * A LinearLayout container, separate from tvRepeatValue, which holds the displayed text.
   */
  @NonNull
  public final LinearLayout rowRepeat;

  @NonNull
  public final IncludeAmpmTimePickerBinding startPicker;

  @NonNull
  public final TextView tvRepeatValue;

  private BottomSheetTimePeriodEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnConfirm,
      @NonNull IncludeAmpmTimePickerBinding endPicker, @NonNull LinearLayout rowRepeat,
      @NonNull IncludeAmpmTimePickerBinding startPicker, @NonNull TextView tvRepeatValue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.endPicker = endPicker;
    this.rowRepeat = rowRepeat;
    this.startPicker = startPicker;
    this.tvRepeatValue = tvRepeatValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTimePeriodEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTimePeriodEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so inflate returns the layout root that bind searches.
    View root = inflater.inflate(R.layout.bottom_sheet_time_period_edit, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTimePeriodEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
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

      id = R.id.endPicker;
      View endPicker = ViewBindings.findChildViewById(rootView, id);
      if (endPicker == null) {
        break missingId;
      }
      // Bound as soon as it is found. So when a later view such as rowRepeat is missing, the end
      // picker has already been bound before the throw.
      IncludeAmpmTimePickerBinding binding_endPicker = IncludeAmpmTimePickerBinding.bind(endPicker);

      id = R.id.rowRepeat;
      LinearLayout rowRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rowRepeat == null) {
        break missingId;
      }

      id = R.id.startPicker;
      View startPicker = ViewBindings.findChildViewById(rootView, id);
      if (startPicker == null) {
        break missingId;
      }
      // Wraps the start include with the same binding type as the end picker. The ids endPicker
      // and startPicker keep the two apart.
      IncludeAmpmTimePickerBinding binding_startPicker = IncludeAmpmTimePickerBinding.bind(startPicker);

      id = R.id.tvRepeatValue;
      TextView tvRepeatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomSheetTimePeriodEditBinding((LinearLayout) rootView, btnClose, btnConfirm,
          binding_endPicker, rowRepeat, binding_startPicker, tvRepeatValue);
    }
    // Reports only the first failure. For example, if both startPicker and tvRepeatValue are
    // missing, the message names startPicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

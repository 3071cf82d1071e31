/*
 * Binds the time-limit bottom sheet: close and confirm icons, an enable switch, and an included
 * duration picker that gets its own nested binding. inflate builds the layout and calls bind. bind
 * finds each view by id. For the include, it wraps the found view in
 * IncludeDurationTimePickerBinding before storing it. The binding is built only if all four ids
 * resolve.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class BottomSheetTimeLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnConfirm;

  /**
   * Holds the nested binding built from the durationPicker view, not the view itself. Its children
   * are reached through this object.
   */
  @NonNull
  public final IncludeDurationTimePickerBinding durationPicker;

  @NonNull
  public final SwitchMaterial switchEnable;

  private BottomSheetTimeLimitBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnConfirm, @NonNull IncludeDurationTimePickerBinding durationPicker,
      @NonNull SwitchMaterial switchEnable) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.durationPicker = durationPicker;
    this.switchEnable = switchEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTimeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTimeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root. Attaching, when asked, happens by hand so
    // bind still gets that root.
    View root = inflater.inflate(R.layout.bottom_sheet_time_limit, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTimeLimitBinding bind(@NonNull View rootView) {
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

      id = R.id.durationPicker;
      // The include is fetched as a plain View, because the nested binding's bind works out its
      // child views.
      View durationPicker = ViewBindings.findChildViewById(rootView, id);
      if (durationPicker == null) {
        break missingId;
      }
      // Built before switchEnable is searched for, so in a call that then breaks out for a missing
      // switch, this nested binding is created and dropped.
      IncludeDurationTimePickerBinding binding_durationPicker = IncludeDurationTimePickerBinding.bind(durationPicker);

      id = R.id.switchEnable;
      // The generic lookup returns the found view as SwitchMaterial. A different view type under
      // this id would fail the cast with ClassCastException.
      SwitchMaterial switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      return new BottomSheetTimeLimitBinding((LinearLayout) rootView, btnClose, btnConfirm,
          binding_durationPicker, switchEnable);
    }
    // id is the first missing one in the order btnClose, btnConfirm, durationPicker, switchEnable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

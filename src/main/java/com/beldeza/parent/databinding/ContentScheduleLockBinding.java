/*
 * Binds the scheduled-lock screen content inside a ScrollView root. It holds an enable switch and
 * two included menu rows for the lock and unlock times, each wrapped in its own
 * ItemMenuRowBinding. The inflate methods build the layout and pass its root to bind. bind
 * resolves the rows first and then the switch, and completes only if all three exist.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ContentScheduleLockBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding over the lock-time include. Its inner views are reached through this object,
   * not through the include view.
   */
  @NonNull
  public final ItemMenuRowBinding rowLockTime;

  /**
   * Second ItemMenuRowBinding instance, separate from rowLockTime and bound to the unlock-time
   * include.
   */
  @NonNull
  public final ItemMenuRowBinding rowUnlockTime;

  @NonNull
  public final SwitchMaterial switchEnable;

  private ContentScheduleLockBinding(@NonNull ScrollView rootView,
      @NonNull ItemMenuRowBinding rowLockTime, @NonNull ItemMenuRowBinding rowUnlockTime,
      @NonNull SwitchMaterial switchEnable) {
    this.rootView = rootView;
    this.rowLockTime = rowLockTime;
    this.rowUnlockTime = rowUnlockTime;
    this.switchEnable = switchEnable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScheduleLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScheduleLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so inflate returns the ScrollView root that bind expects.
    View root = inflater.inflate(R.layout.content_schedule_lock, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScheduleLockBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.rowLockTime;
      View rowLockTime = ViewBindings.findChildViewById(rootView, id);
      if (rowLockTime == null) {
        break missingId;
      }
      // Bound right after it is found, so a later missing view leaves this binding built but
      // unused.
      ItemMenuRowBinding binding_rowLockTime = ItemMenuRowBinding.bind(rowLockTime);

      id = R.id.rowUnlockTime;
      View rowUnlockTime = ViewBindings.findChildViewById(rootView, id);
      if (rowUnlockTime == null) {
        break missingId;
      }
      ItemMenuRowBinding binding_rowUnlockTime = ItemMenuRowBinding.bind(rowUnlockTime);

      id = R.id.switchEnable;
      // The lookup result is cast to SwitchMaterial; a different view type under this id throws
      // ClassCastException.
      SwitchMaterial switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ScrollView.
      return new ContentScheduleLockBinding((ScrollView) rootView, binding_rowLockTime,
          binding_rowUnlockTime, switchEnable);
    }
    // Names the first missing id, checked in the order rowLockTime, rowUnlockTime, switchEnable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

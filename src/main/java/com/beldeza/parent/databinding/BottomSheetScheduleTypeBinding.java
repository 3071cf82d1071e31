/*
 * Binds the schedule-type bottom sheet, three text buttons (cancel, lock, unlock) under a
 * LinearLayout root. The inflate methods create the layout and pass its root to bind. bind
 * resolves each button by id in the order cancel, lock, unlock. It builds the binding only when
 * all three exist and otherwise throws with the first missing id.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class BottomSheetScheduleTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnLock;

  @NonNull
  public final TextView btnUnlock;

  private BottomSheetScheduleTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnLock, @NonNull TextView btnUnlock) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLock = btnLock;
    this.btnUnlock = btnUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetScheduleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached, parentless root; the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetScheduleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which is
    // what bind expects. Attaching is done in the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_schedule_type, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetScheduleTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLock;
      TextView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      TextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new BottomSheetScheduleTypeBinding((LinearLayout) rootView, btnCancel, btnLock,
          btnUnlock);
    }
    // Only the first gap is reported. If btnLock is absent, btnUnlock is never looked up and the
    // message names btnLock alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

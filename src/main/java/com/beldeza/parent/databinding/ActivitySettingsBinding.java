/*
 * Written by hand in the form of the generated bindings beside it: holds the views of activity_settings.xml.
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

/**
 * Holds the views of activity_settings, where four rows are bound as ItemSettingRowBinding objects
 * rather than plain views. Callers reach a row's parts through it, for instance
 * rowPrivacy.tvValue.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCancelAccount;

  @NonNull
  public final TextView btnLogout;

  /**
   * Each of the four row fields is a separate nested binding, so the same child names under
   * different rows never refer to the same view.
   */
  @NonNull
  public final ItemSettingRowBinding rowAgreement;

  @NonNull
  public final ItemSettingRowBinding rowContactPhone;

  @NonNull
  public final ItemSettingRowBinding rowPrivacy;

  @NonNull
  public final ItemSettingRowBinding rowUnbindPwd;

  /**
   * Private; instances come only from bind, once every lookup, nested ones included, has
   * succeeded.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnCancelAccount, @NonNull TextView btnLogout, @NonNull ItemSettingRowBinding rowAgreement, @NonNull ItemSettingRowBinding rowContactPhone, @NonNull ItemSettingRowBinding rowPrivacy, @NonNull ItemSettingRowBinding rowUnbindPwd) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancelAccount = btnCancelAccount;
    this.btnLogout = btnLogout;
    this.rowAgreement = rowAgreement;
    this.rowContactPhone = rowContactPhone;
    this.rowPrivacy = rowPrivacy;
    this.rowUnbindPwd = rowUnbindPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root takes layout params from parent without being attached during inflation. It is added
   * afterwards only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it still holds the id of the first view
    // that was not found.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancelAccount;
      TextView btnCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAccount == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.rowAgreement;
      // Looked up as a plain View, since only the row's root is needed here; its own children are
      // resolved by the nested bind below.
      View rowAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rowAgreement == null) {
        break missingId;
      }
      // The nested bind searches only inside this row, needs avatarContainer, ivAvatar, tvLabel
      // and tvValue there, and casts the row root to LinearLayout. Any failure throws from that
      // call and is not caught here, so later rows are never checked.
      ItemSettingRowBinding binding_rowAgreement = ItemSettingRowBinding.bind(rowAgreement);

      id = R.id.rowContactPhone;
      View rowContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (rowContactPhone == null) {
        break missingId;
      }
      ItemSettingRowBinding binding_rowContactPhone = ItemSettingRowBinding.bind(rowContactPhone);

      id = R.id.rowPrivacy;
      View rowPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rowPrivacy == null) {
        break missingId;
      }
      ItemSettingRowBinding binding_rowPrivacy = ItemSettingRowBinding.bind(rowPrivacy);

      id = R.id.rowUnbindPwd;
      View rowUnbindPwd = ViewBindings.findChildViewById(rootView, id);
      if (rowUnbindPwd == null) {
        break missingId;
      }
      ItemSettingRowBinding binding_rowUnbindPwd = ItemSettingRowBinding.bind(rowUnbindPwd);

      // The cast fails with ClassCastException unless the bound root is a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnBack, btnCancelAccount, btnLogout, binding_rowAgreement, binding_rowContactPhone, binding_rowPrivacy, binding_rowUnbindPwd);
    }
    // For a layout without rowPrivacy, id still holds R.id.rowPrivacy and the message ends with a
    // name of the form package:id/rowPrivacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

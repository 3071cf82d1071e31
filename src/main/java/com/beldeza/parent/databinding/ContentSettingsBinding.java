/*
 * Holds typed references to the views of the content_settings layout: a ScrollView root, a logout
 * TextView, and three rows that are each exposed as an ItemProfileMenuBinding instead of a raw
 * view. Both inflate overloads build the view tree and pass its root to bind. bind looks up the
 * four children by id in a fixed order and constructs the instance only when all of them are
 * found; otherwise it throws. Because every field is final, the references are fixed once bind
 * returns.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

/**
 * 设置内容视图绑定类。
 * <p>
 * 列出解绑密码、联系电话、用户协议等设置项，并提供退出登录按钮。
 */
public final class ContentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ItemProfileMenuBinding rowAgreement;

  @NonNull
  public final ItemProfileMenuBinding rowContactPhone;

  @NonNull
  public final ItemProfileMenuBinding rowUnbindPwd;

  private ContentSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView btnLogout,
      @NonNull ItemProfileMenuBinding rowAgreement,
      @NonNull ItemProfileMenuBinding rowContactPhone,
      @NonNull ItemProfileMenuBinding rowUnbindPwd) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.rowAgreement = rowAgreement;
    this.rowContactPhone = rowContactPhone;
    this.rowUnbindPwd = rowUnbindPwd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params are applied and the returned root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets matching layout params; attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found; for example, if btnLogout is absent, the message is built from R.id.btnLogout.
      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.rowAgreement;
      View rowAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rowAgreement == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a view missing inside this row is reported
      // from ItemProfileMenuBinding before rowContactPhone is even checked.
      ItemProfileMenuBinding binding_rowAgreement = ItemProfileMenuBinding.bind(rowAgreement);

      id = R.id.rowContactPhone;
      View rowContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (rowContactPhone == null) {
        break missingId;
      }
      ItemProfileMenuBinding binding_rowContactPhone = ItemProfileMenuBinding.bind(rowContactPhone);

      id = R.id.rowUnbindPwd;
      View rowUnbindPwd = ViewBindings.findChildViewById(rootView, id);
      if (rowUnbindPwd == null) {
        break missingId;
      }
      ItemProfileMenuBinding binding_rowUnbindPwd = ItemProfileMenuBinding.bind(rowUnbindPwd);

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // supplied root is not a ScrollView.
      return new ContentSettingsBinding((ScrollView) rootView, btnLogout, binding_rowAgreement,
          binding_rowContactPhone, binding_rowUnbindPwd);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

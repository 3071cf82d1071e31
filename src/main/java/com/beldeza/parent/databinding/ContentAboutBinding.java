/*
 * Binds the about card, a CardView holding three included menu rows for license, rate and version.
 * Each row is found by id and wrapped in its own ItemMenuRowBinding, so callers reach a row's
 * inner views through that object. The inflate methods build the layout and pass its root to bind.
 * bind completes only when all three rows exist.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class ContentAboutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Each of the three row fields is a separate ItemMenuRowBinding instance over its own included
   * view, though all share one binding type.
   */
  @NonNull
  public final ItemMenuRowBinding rowLicense;

  @NonNull
  public final ItemMenuRowBinding rowRate;

  @NonNull
  public final ItemMenuRowBinding rowVersion;

  private ContentAboutBinding(@NonNull CardView rootView, @NonNull ItemMenuRowBinding rowLicense,
      @NonNull ItemMenuRowBinding rowRate, @NonNull ItemMenuRowBinding rowVersion) {
    this.rootView = rootView;
    this.rowLicense = rowLicense;
    this.rowRate = rowRate;
    this.rowVersion = rowVersion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is the CardView root that bind casts.
    View root = inflater.inflate(R.layout.content_about, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.rowLicense;
      // Fetched as a plain View because the row's own binding resolves its inner children.
      View rowLicense = ViewBindings.findChildViewById(rootView, id);
      if (rowLicense == null) {
        break missingId;
      }
      // Rows are bound one by one as found. So if rowVersion is missing, the license and rate
      // bindings already exist when the lookup breaks out.
      ItemMenuRowBinding binding_rowLicense = ItemMenuRowBinding.bind(rowLicense);

      id = R.id.rowRate;
      View rowRate = ViewBindings.findChildViewById(rootView, id);
      if (rowRate == null) {
        break missingId;
      }
      ItemMenuRowBinding binding_rowRate = ItemMenuRowBinding.bind(rowRate);

      id = R.id.rowVersion;
      View rowVersion = ViewBindings.findChildViewById(rootView, id);
      if (rowVersion == null) {
        break missingId;
      }
      ItemMenuRowBinding binding_rowVersion = ItemMenuRowBinding.bind(rowVersion);

      // ClassCastException results if the layout root is not a CardView.
      return new ContentAboutBinding((CardView) rootView, binding_rowLicense, binding_rowRate,
          binding_rowVersion);
    }
    // id names the first row that was not found, in the order license, rate, version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Written by hand in the form of the generated bindings beside it: holds the views of activity_emergency_contacts.xml.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

/**
 * Binds the emergency-contact form: three EditText fields etFather, etMother and etOther, a save
 * button and a back button. inflate builds R.layout.activity_emergency_contacts and passes the
 * root to bind. bind finds the five views by id in a fixed order and constructs the instance only
 * when all are present. The fields are final and non-null, and getRoot returns the root
 * LinearLayout.
 */
public final class ActivityEmergencyContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etFather;

  @NonNull
  public final EditText etMother;

  @NonNull
  public final EditText etOther;

  private ActivityEmergencyContactsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnSave, @NonNull EditText etFather, @NonNull EditText etMother, @NonNull EditText etOther) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.etFather = etFather;
    this.etMother = etMother;
    this.etOther = etOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_emergency_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyContactsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id the exception names. With both etMother and etOther absent,
    // the break happens at etMother and etOther is never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etFather;
      EditText etFather = ViewBindings.findChildViewById(rootView, id);
      if (etFather == null) {
        break missingId;
      }

      id = R.id.etMother;
      EditText etMother = ViewBindings.findChildViewById(rootView, id);
      if (etMother == null) {
        break missingId;
      }

      id = R.id.etOther;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root must be a LinearLayout for
      // this cast to succeed.
      return new ActivityEmergencyContactsBinding((LinearLayout) rootView, btnBack, btnSave, etFather, etMother, etOther);
    }
    // getResourceName turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

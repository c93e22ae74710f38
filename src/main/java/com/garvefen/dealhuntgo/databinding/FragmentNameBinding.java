// Binding for layout/fragment_name.xml, shaped like view binding output.
package com.garvefen.dealhuntgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvefen.dealhuntgo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds five views of the name layout: two text inputs, a TextView, a TextInputLayout and a save
 * button, all required by bind.
 */
public final class FragmentNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final TextView tvReferral;

  @NonNull
  public final TextInputLayout referral;

  @NonNull
  public final TextInputEditText edtReferral;

  @NonNull
  public final MaterialButton btnSave;

  private FragmentNameBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etUserName,
      @NonNull TextView tvReferral, @NonNull TextInputLayout referral,
      @NonNull TextInputEditText edtReferral, @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.tvReferral = tvReferral;
    this.referral = referral;
    this.edtReferral = edtReferral;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the attach is the separate addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameBinding bind(@NonNull View rootView) {
    // Tracks the id currently searched; a break leaves it on the first missing view in the order
    // etUserName, tvReferral, referral, edtReferral, btnSave, and later ids are not searched.
    int id;
    missingId: {
      id = R.id.etUserName;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tvReferral;
      TextView tvReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvReferral == null) {
        break missingId;
      }

      // referral and edtReferral are looked up as separate views, a TextInputLayout and a
      // TextInputEditText, and both must be present.
      id = R.id.referral;
      TextInputLayout referral = ViewBindings.findChildViewById(rootView, id);
      if (referral == null) {
        break missingId;
      }

      id = R.id.edtReferral;
      TextInputEditText edtReferral = ViewBindings.findChildViewById(rootView, id);
      if (edtReferral == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentNameBinding((LinearLayout) rootView, etUserName, tvReferral, referral,
          edtReferral, btnSave);
    }
    // getResourceName turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// Binding for layout/fragment_profile.xml, shaped like view binding output.
package com.garvefen.dealhuntgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvefen.dealhuntgo.R;

/**
 * Holds five EditText fields of the profile layout, each found once in bind and each required.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtFullname;

  @NonNull
  public final EditText edtAge;

  @NonNull
  public final EditText edtGender;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final EditText edtInterest;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText edtFullname,
      @NonNull EditText edtAge, @NonNull EditText edtGender, @NonNull EditText edtUsername,
      @NonNull EditText edtInterest) {
    this.rootView = rootView;
    this.edtFullname = edtFullname;
    this.edtAge = edtAge;
    this.edtGender = edtGender;
    this.edtUsername = edtUsername;
    this.edtInterest = edtInterest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is the separate addView step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup; a break leaves it on the first missing view in the order
    // edtFullname, edtAge, edtGender, edtUsername, edtInterest, and later ids are not searched.
    int id;
    missingId: {
      id = R.id.edtFullname;
      EditText edtFullname = ViewBindings.findChildViewById(rootView, id);
      if (edtFullname == null) {
        break missingId;
      }

      id = R.id.edtAge;
      EditText edtAge = ViewBindings.findChildViewById(rootView, id);
      if (edtAge == null) {
        break missingId;
      }

      id = R.id.edtGender;
      EditText edtGender = ViewBindings.findChildViewById(rootView, id);
      if (edtGender == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.edtInterest;
      EditText edtInterest = ViewBindings.findChildViewById(rootView, id);
      if (edtInterest == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new FragmentProfileBinding((LinearLayout) rootView, edtFullname, edtAge, edtGender,
          edtUsername, edtInterest);
    }
    // getResourceName turns the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

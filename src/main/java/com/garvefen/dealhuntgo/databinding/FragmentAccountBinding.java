// Binding for layout/fragment_account.xml, shaped like view binding output.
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

/**
 * Exposes the account screen's three text views, an inner LinearLayout and a delete button, all
 * found once in bind and kept as final fields.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvFullname;

  /**
   * linearLayout6 is bound like the others, so bind fails if the layout drops that id even though
   * it is a container rather than a control.
   */
  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final MaterialButton btnDelete;

  private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmail,
      @NonNull TextView tvUsername, @NonNull TextView tvFullname,
      @NonNull LinearLayout linearLayout6, @NonNull MaterialButton btnDelete) {
    this.rootView = rootView;
    this.tvEmail = tvEmail;
    this.tvUsername = tvUsername;
    this.tvFullname = tvFullname;
    this.linearLayout6 = linearLayout6;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; attachToParent true adds the root to parent
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in a fixed order; the first one that returns null breaks out, so a layout
    // missing both tvUsername and btnDelete reports tvUsername.
    missingId: {
      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvFullname;
      TextView tvFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvFullname == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Only reached once all five views exist; the root is cast to LinearLayout, so a different
      // root type throws ClassCastException.
      return new FragmentAccountBinding((LinearLayout) rootView, tvEmail, tvUsername, tvFullname,
          linearLayout6, btnDelete);
    }
    // id still holds the failing lookup's id, which getResourceName turns into a readable name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// Binding for layout/fragment_filter.xml, shaped like view binding output.
package com.garvefen.dealhuntgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvefen.dealhuntgo.R;
import com.google.android.material.button.MaterialButton;

/**
 * Gives the filter layout's RecyclerView and its clear and save buttons as final fields, all
 * resolved once from the LinearLayout root so callers never search the tree again.
 */
public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvFilters;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnSave;

  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvFilters,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.rcvFilters = rcvFilters;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; attachToParent true adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go rcvFilters, btnClear, btnSave; id is assigned before each one so the break leaves
    // it on the first missing view, so btnClear is reported when both buttons are absent.
    missingId: {
      id = R.id.rcvFilters;
      RecyclerView rcvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rcvFilters == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Every required view was found; the cast requires a LinearLayout root and throws
      // ClassCastException for any other type.
      return new FragmentFilterBinding((LinearLayout) rootView, rcvFilters, btnClear, btnSave);
    }
    // getResourceName converts the failing id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// Binding for layout/item_age.xml, shaped like view binding output.
package com.garvefen.dealhuntgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garvefen.dealhuntgo.R;

/**
 * The age item's root is itself the TextView, so getRoot() and tvAge return the same object.
 */
public final class ItemAgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAge;

  private ItemAgeBinding(@NonNull TextView rootView, @NonNull TextView tvAge) {
    this.rootView = rootView;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgeBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so a null root is rejected explicitly instead of failing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view serves as tvAge; a root that is not a TextView throws ClassCastException.
    TextView tvAge = (TextView) rootView;

    return new ItemAgeBinding((TextView) rootView, tvAge);
  }
}

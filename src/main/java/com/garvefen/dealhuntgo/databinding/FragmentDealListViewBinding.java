// Binding for layout/fragment_deal_list_view.xml, shaped like view binding output.
package com.garvefen.dealhuntgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvefen.dealhuntgo.R;

/**
 * Gives typed access to the deal list layout: its LinearLayout root, an image view and the
 * RecyclerView rcvDeals.
 */
public final class FragmentDealListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final RecyclerView rcvDeals;

  private FragmentDealListViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView11, @NonNull RecyclerView rcvDeals) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.rcvDeals = rcvDeals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing parent only lets it create layout params, and
    // attachToParent true adds the root here, needing a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deal_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when imageView11 or rcvDeals is null the break leaves id
    // naming exactly that view.
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.rcvDeals;
      RecyclerView rcvDeals = ViewBindings.findChildViewById(rootView, id);
      if (rcvDeals == null) {
        break missingId;
      }

      // Reached only with both views present; a root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new FragmentDealListViewBinding((LinearLayout) rootView, imageView11, rcvDeals);
    }
    // The id is resolved to a resource name so the NullPointerException tells which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

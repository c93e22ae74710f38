// Binding for layout/fragment_search_coupon.xml, shaped like view binding output.
package com.garvefen.dealhuntgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvefen.dealhuntgo.R;

/**
 * Holds three views of the search-coupon layout, an ImageView, a search EditText and the rcvDeals
 * list, all required by bind.
 */
public final class FragmentSearchCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView rcvDeals;

  private FragmentSearchCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull EditText edtSearch, @NonNull RecyclerView rcvDeals) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.edtSearch = edtSearch;
    this.rcvDeals = rcvDeals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach is the separate addView call, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_search_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCouponBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; a break leaves it on the first missing view in the order
    // imageView, edtSearch, rcvDeals, and ids after it are not searched.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.rcvDeals;
      RecyclerView rcvDeals = ViewBindings.findChildViewById(rootView, id);
      if (rcvDeals == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentSearchCouponBinding((LinearLayout) rootView, imageView, edtSearch,
          rcvDeals);
    }
    // getResourceName turns the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

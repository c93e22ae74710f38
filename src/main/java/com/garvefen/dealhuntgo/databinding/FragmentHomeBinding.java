// Binding for layout/fragment_home.xml, shaped like view binding output.
package com.garvefen.dealhuntgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvefen.dealhuntgo.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the home layout, whose root is a FrameLayout rather than a LinearLayout, exposing nine
 * child views including rcvDeals and three MaterialButtons.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPeeks;

  @NonNull
  public final ImageView imageView3;

  /**
   * btnCamera is typed as an ImageView, so only ImageView members are available through this
   * field.
   */
  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final MaterialButton btnFilter;

  /**
   * lloSnapBtn is a LinearLayout bound apart from btnSnap, so callers can act on either view on
   * its own.
   */
  @NonNull
  public final LinearLayout lloSnapBtn;

  @NonNull
  public final MaterialButton btnSnap;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final RecyclerView rcvDeals;

  @NonNull
  public final MaterialButton btnList;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPeeks,
      @NonNull ImageView imageView3, @NonNull ImageView btnCamera,
      @NonNull MaterialButton btnFilter, @NonNull LinearLayout lloSnapBtn,
      @NonNull MaterialButton btnSnap, @NonNull LinearLayout linearLayout8,
      @NonNull RecyclerView rcvDeals, @NonNull MaterialButton btnList) {
    this.rootView = rootView;
    this.tvPeeks = tvPeeks;
    this.imageView3 = imageView3;
    this.btnCamera = btnCamera;
    this.btnFilter = btnFilter;
    this.lloSnapBtn = lloSnapBtn;
    this.btnSnap = btnSnap;
    this.linearLayout8 = linearLayout8;
    this.rcvDeals = rcvDeals;
    this.btnList = btnList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachToParent true adds the root to parent afterwards
    // and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order and the first null breaks out; since id is set before each,
    // a layout missing btnSnap and rcvDeals reports btnSnap.
    missingId: {
      id = R.id.tvPeeks;
      TextView tvPeeks = ViewBindings.findChildViewById(rootView, id);
      if (tvPeeks == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.lloSnapBtn;
      LinearLayout lloSnapBtn = ViewBindings.findChildViewById(rootView, id);
      if (lloSnapBtn == null) {
        break missingId;
      }

      id = R.id.btnSnap;
      MaterialButton btnSnap = ViewBindings.findChildViewById(rootView, id);
      if (btnSnap == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // rcvDeals and btnList are checked last, only after the seven earlier views were found.
      id = R.id.rcvDeals;
      RecyclerView rcvDeals = ViewBindings.findChildViewById(rootView, id);
      if (rcvDeals == null) {
        break missingId;
      }

      id = R.id.btnList;
      MaterialButton btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, unlike the LinearLayout roots of the other bindings; a
      // mismatched root type throws ClassCastException.
      return new FragmentHomeBinding((FrameLayout) rootView, tvPeeks, imageView3, btnCamera,
          btnFilter, lloSnapBtn, btnSnap, linearLayout8, rcvDeals, btnList);
    }
    // id holds the failed lookup's id, turned into a resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

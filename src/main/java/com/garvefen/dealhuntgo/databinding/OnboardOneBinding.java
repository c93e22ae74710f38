// Binding for layout/onboard_one.xml, shaped like view binding output.
package com.garvefen.dealhuntgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvefen.dealhuntgo.R;

/**
 * Typed handle on the first onboarding page: a LinearLayout root with one image and one text view,
 * found once in bind.
 */
public final class OnboardOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView4;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private OnboardOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView2,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the page root is returned; addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.onboard_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardOneBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text, so if both are missing the message names imageView2.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new OnboardOneBinding((LinearLayout) rootView, imageView2, textView4);
    }
    // Only reached after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives access to the root of the activity_viewer layout, with no child views bound here. inflate
 * builds the tree from the layout resource and passes its root to bind, which only checks and
 * wraps it.
 */
package com.VALTALIA.supermarketrammal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.VALTALIA.supermarketrammal.R;

import java.util.Objects;

public final class ActivityViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityViewerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewerBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, no child is looked up here. A null root is therefore the only
    // failure checked, and it is reported with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast requires the root to be a RelativeLayout.
    return new ActivityViewerBinding((RelativeLayout) rootView);
  }
}

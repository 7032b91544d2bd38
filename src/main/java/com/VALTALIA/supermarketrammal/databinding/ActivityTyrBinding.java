/*
 * Exposes the views of the activity_tyr layout through typed final fields. An inflate overload
 * builds the tree from the layout resource and passes the root to bind, which looks up six
 * required children by id before it makes the holder. bind is usable on its own with a tree
 * inflated elsewhere. Fields are set once in the private constructor, so each holder matches one
 * complete tree.
 */
package com.VALTALIA.supermarketrammal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VALTALIA.supermarketrammal.R;

public final class ActivityTyrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etbarcode;

  @NonNull
  public final ImageView ivarrow;

  @NonNull
  public final ImageView ivcamera;

  @NonNull
  public final ImageView ivcamera1;

  @NonNull
  public final EditText txtdesc;

  @NonNull
  public final EditText txtprice;

  private ActivityTyrBinding(@NonNull RelativeLayout rootView, @NonNull EditText etbarcode,
      @NonNull ImageView ivarrow, @NonNull ImageView ivcamera, @NonNull ImageView ivcamera1,
      @NonNull EditText txtdesc, @NonNull EditText txtprice) {
    this.rootView = rootView;
    this.etbarcode = etbarcode;
    this.ivarrow = ivarrow;
    this.ivcamera = ivcamera;
    this.ivcamera1 = ivcamera1;
    this.txtdesc = txtdesc;
    this.txtprice = txtprice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTyrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTyrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only shapes the root's layout params, and addView
    // attaches it afterwards. That step needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tyr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTyrBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each lookup, breaking out on the first null leaves that id for
    // the error message. Lookups after the miss do not run.
    missingId: {
      id = R.id.etbarcode;
      EditText etbarcode = ViewBindings.findChildViewById(rootView, id);
      if (etbarcode == null) {
        break missingId;
      }

      id = R.id.ivarrow;
      ImageView ivarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivarrow == null) {
        break missingId;
      }

      id = R.id.ivcamera;
      ImageView ivcamera = ViewBindings.findChildViewById(rootView, id);
      if (ivcamera == null) {
        break missingId;
      }

      id = R.id.ivcamera1;
      ImageView ivcamera1 = ViewBindings.findChildViewById(rootView, id);
      if (ivcamera1 == null) {
        break missingId;
      }

      id = R.id.txtdesc;
      EditText txtdesc = ViewBindings.findChildViewById(rootView, id);
      if (txtdesc == null) {
        break missingId;
      }

      id = R.id.txtprice;
      EditText txtprice = ViewBindings.findChildViewById(rootView, id);
      if (txtprice == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view. The cast requires a RelativeLayout root.
      return new ActivityTyrBinding((RelativeLayout) rootView, etbarcode, ivarrow, ivcamera,
          ivcamera1, txtdesc, txtprice);
    }
    // Example: if etbarcode is absent, the very first lookup breaks out and its resource name
    // appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

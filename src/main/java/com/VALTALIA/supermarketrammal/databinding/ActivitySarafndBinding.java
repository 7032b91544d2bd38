/*
 * Binds the views of the activity_sarafnd layout to typed final fields. Both inflate overloads
 * build the tree from the layout resource and delegate to bind, which looks up six required
 * children by id before constructing the holder. bind may also be called directly on an existing
 * tree. Because the constructor is private and fields are set once, every instance reflects a
 * fully bound tree.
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

public final class ActivitySarafndBinding implements ViewBinding {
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

  private ActivitySarafndBinding(@NonNull RelativeLayout rootView, @NonNull EditText etbarcode,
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
  public static ActivitySarafndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySarafndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent serves only to derive the root's layout
    // params, and addView attaches the root when asked. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sarafnd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySarafndBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each lookup means that breaking out on the first null leaves exactly
    // that id for the error path below. The remaining lookups never run.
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

      // This is reached only after every required child was found. The cast expects the root to be
      // a RelativeLayout.
      return new ActivitySarafndBinding((RelativeLayout) rootView, etbarcode, ivarrow, ivcamera,
          ivcamera1, txtdesc, txtprice);
    }
    // Example: without ivarrow in the layout, the first lookup succeeds, the second breaks out,
    // and ivarrow's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

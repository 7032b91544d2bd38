/*
 * Gives typed access to the views of the activity_check_price layout: a RelativeLayout root, the
 * EditTexts etbarcode, txtdesc and txtprice, and the ImageViews ivarrow, ivcamera and ivcamera1.
 * Both inflate methods funnel into bind. bind checks the six children in a fixed order and either
 * returns a binding with every field set or throws naming the first missing id.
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

public final class ActivityCheckPriceBinding implements ViewBinding {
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

  private ActivityCheckPriceBinding(@NonNull RelativeLayout rootView, @NonNull EditText etbarcode,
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
  public static ActivityCheckPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the inflated root stays unattached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent while this
    // method controls attaching. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_check_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its lookup, so after a break id still holds the id of the child
    // that was not found.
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

      // Every required child was found here; the root itself must be a RelativeLayout or this cast
      // throws.
      return new ActivityCheckPriceBinding((RelativeLayout) rootView, etbarcode, ivarrow, ivcamera,
          ivcamera1, txtdesc, txtprice);
    }
    // Example: with all views present except txtdesc, id is R.id.txtdesc and the message ends with
    // its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed fields for the views of the activity_tahwita layout. inflate creates the tree
 * from the layout resource and hands the root to bind, which resolves six required children by id
 * and only then creates the holder. bind also accepts a tree inflated elsewhere. All fields are
 * final and assigned once by the private constructor, so a holder always covers one complete tree.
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

public final class ActivityTahwitaBinding implements ViewBinding {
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

  private ActivityTahwitaBinding(@NonNull RelativeLayout rootView, @NonNull EditText etbarcode,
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
  public static ActivityTahwitaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTahwitaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent provides layout params for the root,
    // and addView performs the attach. This requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_tahwita, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTahwitaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the first child not found is the one still held in id
    // after breaking out. The later searches are skipped.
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

      // Reached only if all six children were found. The root has to be a RelativeLayout for the
      // cast to succeed.
      return new ActivityTahwitaBinding((RelativeLayout) rootView, etbarcode, ivarrow, ivcamera,
          ivcamera1, txtdesc, txtprice);
    }
    // For instance, a missing txtdesc breaks out after four successful lookups, and its resource
    // name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

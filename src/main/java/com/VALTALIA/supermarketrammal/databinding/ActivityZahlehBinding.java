/*
 * Holds typed references to the views of the activity_zahleh layout. inflate builds the tree from
 * the layout resource and forwards the root to bind, which looks up six required children by id
 * and creates the holder only when all are present. bind also works on a tree inflated by other
 * code. All fields are final and set once, so a holder never mixes views from different trees.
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

public final class ActivityZahlehBinding implements ViewBinding {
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

  private ActivityZahlehBinding(@NonNull RelativeLayout rootView, @NonNull EditText etbarcode,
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
  public static ActivityZahlehBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZahlehBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand. parent is passed only for the root's layout params, and addView
    // below attaches the root. It needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zahleh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZahlehBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so the first missing child is still named by id when control
    // breaks out. Any remaining searches are skipped.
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

      // Reached only once all six lookups have succeeded. The root must be a RelativeLayout or the
      // cast fails.
      return new ActivityZahlehBinding((RelativeLayout) rootView, etbarcode, ivarrow, ivcamera,
          ivcamera1, txtdesc, txtprice);
    }
    // For instance, a layout missing ivcamera fails after two successful lookups, and ivcamera's
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

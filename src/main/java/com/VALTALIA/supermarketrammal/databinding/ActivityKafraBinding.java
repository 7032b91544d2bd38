/*
 * Gathers the views of the activity_kafra layout into one object: the etbarcode, txtdesc and
 * txtprice EditText fields and the ivarrow, ivcamera and ivcamera1 images. Both inflate methods
 * build the view tree and hand its root to bind. bind looks up each child by id and either throws
 * for the first missing one or returns an immutable holder whose getRoot is the tree's
 * RelativeLayout.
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

public final class ActivityKafraBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * These final fields are assigned only in the private constructor, which bind reaches only
     * after all six views are found, so the fields are never null.
     */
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

    private ActivityKafraBinding(@NonNull RelativeLayout rootView, @NonNull EditText etbarcode,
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

    /**
     * Passes a null parent and false. No layout params are made from the root's layout_
     * attributes, and the returned root is not attached.
     */
    @NonNull
    public static ActivityKafraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attach false so that it hands back the layout root rather than
     * parent; addView does the attaching, so bind sees the layout root either way. If
     * attachToParent is true and parent is null, addView throws NullPointerException.
     */
    @NonNull
    public static ActivityKafraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_kafra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search below rootView. A match whose class differs from the declared one throws
     * ClassCastException at the assignment instead of producing the missing-view message.
     */
    @NonNull
    public static ActivityKafraBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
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

            // Reached only after every lookup succeeds. The cast fails with ClassCastException if
            // the layout root is not a RelativeLayout.
            return new ActivityKafraBinding((RelativeLayout) rootView, etbarcode, ivarrow, ivcamera,
                    ivcamera1, txtdesc, txtprice);
        }
        // Example: if etbarcode is missing, the very first check breaks out with id still
        // R.id.etbarcode, so the message ends in package:id/etbarcode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the activity_note layout's views: the AppBarLayout text11 and the
 * txtbody and txttitle TextViews. The inflate methods build the tree and pass its root to bind.
 * bind looks up the three ids in order and either throws for the first one missing or returns an
 * immutable instance whose getRoot is the root RelativeLayout.
 */
package com.VALTALIA.supermarketrammal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VALTALIA.supermarketrammal.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNoteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The final fields are set once by the private constructor. bind calls it only when all three
     * lookups succeed, so none of the fields is null.
     */
    @NonNull
    public final AppBarLayout text11;

    @NonNull
    public final TextView txtbody;

    @NonNull
    public final TextView txttitle;

    private ActivityNoteBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout text11,
            @NonNull TextView txtbody, @NonNull TextView txttitle) {
        this.rootView = rootView;
        this.text11 = text11;
        this.txtbody = txtbody;
        this.txttitle = txttitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach. The root's layout_ attributes give no layout params,
     * and the caller must attach the root.
     */
    @NonNull
    public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach stays false in the inflater call so that it returns the layout root, not parent;
     * addView attaches it afterwards. Passing true with a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view that matches an id but has a different class throws ClassCastException at its
     * assignment.
     */
    @NonNull
    public static ActivityNoteBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.text11;
            AppBarLayout text11 = ViewBindings.findChildViewById(rootView, id);
            if (text11 == null) {
                break missingId;
            }

            id = R.id.txtbody;
            TextView txtbody = ViewBindings.findChildViewById(rootView, id);
            if (txtbody == null) {
                break missingId;
            }

            id = R.id.txttitle;
            TextView txttitle = ViewBindings.findChildViewById(rootView, id);
            if (txttitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout root is a RelativeLayout.
            return new ActivityNoteBinding((RelativeLayout) rootView, text11, txtbody, txttitle);
        }
        // Example: with txttitle absent, id holds R.id.txttitle, and the message ends in
        // package:id/txttitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

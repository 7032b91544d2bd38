/*
 * Gives typed references to the activity_main layout's views: the adView banner, the fabChat and
 * fabShare buttons, the recyclerviewId list, the slider and the AppBarLayout text11. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves each child by id and
 * either throws, naming the first one missing, or returns an immutable holder whose getRoot is the
 * root RelativeLayout.
 */
package com.VALTALIA.supermarketrammal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VALTALIA.supermarketrammal.R;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The public fields are final and are set only by the private constructor. bind calls that
     * constructor after all six lookups succeed, so every field is non-null.
     */
    @NonNull
    public final AdView adView;

    @NonNull
    public final FloatingActionButton fabChat;

    @NonNull
    public final FloatingActionButton fabShare;

    @NonNull
    public final RecyclerView recyclerviewId;

    @NonNull
    public final ImageSlider slider;

    @NonNull
    public final AppBarLayout text11;

    /**
     * Private, so instances come only from bind, either directly or through inflate.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
            @NonNull FloatingActionButton fabChat, @NonNull FloatingActionButton fabShare,
            @NonNull RecyclerView recyclerviewId, @NonNull ImageSlider slider,
            @NonNull AppBarLayout text11) {
        this.rootView = rootView;
        this.adView = adView;
        this.fabChat = fabChat;
        this.fabShare = fabShare;
        this.recyclerviewId = recyclerviewId;
        this.slider = slider;
        this.text11 = text11;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach. The root's layout_ attributes produce no layout params,
     * and the caller must attach the returned root.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives attach false, because with true it would return parent rather
     * than the layout root; attaching is then done with addView, so bind always gets the layout
     * root. attachToParent true with a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Field names are the layout ids in camel case: fab_chat becomes fabChat and recyclerview_id
     * becomes recyclerviewId. A view found by id but of another class throws ClassCastException at
     * its assignment.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.fab_chat;
            FloatingActionButton fabChat = ViewBindings.findChildViewById(rootView, id);
            if (fabChat == null) {
                break missingId;
            }

            id = R.id.fab_share;
            FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
            if (fabShare == null) {
                break missingId;
            }

            id = R.id.recyclerview_id;
            RecyclerView recyclerviewId = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewId == null) {
                break missingId;
            }

            id = R.id.slider;
            ImageSlider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.text11;
            AppBarLayout text11 = ViewBindings.findChildViewById(rootView, id);
            if (text11 == null) {
                break missingId;
            }

            // Only reached when all six views exist. The cast throws ClassCastException unless the
            // layout root is a RelativeLayout.
            return new ActivityMainBinding((RelativeLayout) rootView, adView, fabChat, fabShare,
                    recyclerviewId, slider, text11);
        }
        // Example: if fab_share is missing, id is R.id.fab_share and the message ends in
        // package:id/fab_share, which is the layout id and not the field name fabShare.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

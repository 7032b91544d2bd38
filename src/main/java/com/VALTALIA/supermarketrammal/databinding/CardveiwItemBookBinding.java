/*
 * Gives typed access to the views of the cardveiw_item_book layout. inflate builds the tree from
 * the layout resource and passes its root to bind. bind looks up the image and text children by id
 * and wraps them together with the root. All fields are final and set once.
 */
package com.VALTALIA.supermarketrammal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VALTALIA.supermarketrammal.R;

public final class CardveiwItemBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bookImgId;

  @NonNull
  public final TextView bookTitleId;

  @NonNull
  public final CardView cardviewId;

  private CardveiwItemBookBinding(@NonNull CardView rootView, @NonNull ImageView bookImgId,
      @NonNull TextView bookTitleId, @NonNull CardView cardviewId) {
    this.rootView = rootView;
    this.bookImgId = bookImgId;
    this.bookTitleId = bookTitleId;
    this.cardviewId = cardviewId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardveiwItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardveiwItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cardveiw_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardveiwItemBookBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the first missing child is the one named in the exception.
    // book_img_id is checked before book_title_id.
    missingId: {
      id = R.id.book_img_id;
      ImageView bookImgId = ViewBindings.findChildViewById(rootView, id);
      if (bookImgId == null) {
        break missingId;
      }

      id = R.id.book_title_id;
      TextView bookTitleId = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleId == null) {
        break missingId;
      }

      // No lookup happens here: cardviewId is the root itself, so cardviewId and getRoot return
      // the same CardView. The cast fails if the root is not a CardView.
      CardView cardviewId = (CardView) rootView;

      return new CardveiwItemBookBinding((CardView) rootView, bookImgId, bookTitleId, cardviewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

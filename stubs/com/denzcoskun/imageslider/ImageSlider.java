// Stand-in for the image slider library (com.denzcoskun.imageslider, not served here): it fetches no
// image. It shows one slide at a time by its name and number, moves on every 3 seconds, and tells
// its listener the index of the slide shown when tapped.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends TextView {
    private static final long PERIOD = 3000;
    private final List<SlideModel> slides = new ArrayList<>();
    private int shown;
    private ItemClickListener listener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!slides.isEmpty()) {
                show((shown + 1) % slides.size());
            }
            postDelayed(this, PERIOD);
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 224, 178));
        setTextColor(Color.BLACK);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !slides.isEmpty()) {
                    listener.onItemSelected(shown);
                }
            }
        });
    }

    /**
     * This stub ignores centerCrop, loads no image, and shows only the URL's last path segment
     * with the slide's position. The library downloads each URL and, when centerCrop is true,
     * crops the image to fill the slide.
     */
    public void setImageList(List<SlideModel> imageList, boolean centerCrop) {
        slides.clear();
        slides.addAll(imageList);
        if (!slides.isEmpty()) {
            show(0);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(next, PERIOD);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void show(int index) {
        shown = index;
        setText(Uri.parse(slides.get(index).getImageUrl()).getLastPathSegment()
                + "\n" + (index + 1) + " / " + slides.size());
    }
}

package com.VALTALIA.supermarketrammal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeScreenShowsSliderAdAndTwentyBranchCards() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ImageSlider slider = activity.findViewById(R.id.slider);
        assertNotNull(slider);
        assertNotNull((AdView) activity.findViewById(R.id.adView));
        RecyclerView grid = activity.findViewById(R.id.recyclerview_id);
        assertEquals(20, grid.getAdapter().getItemCount());
        TextView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_title_id);
        assertEquals("خلدة", first.getText().toString());
    }
}

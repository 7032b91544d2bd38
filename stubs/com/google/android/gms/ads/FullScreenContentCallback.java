// Stand-in for Google Mobile Ads (play-services-ads, not served here): what a full-screen ad
// reports; the stand-in's ads report nothing.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

// Stand-in for Google Mobile Ads (not served): callbacks of a full-screen ad, empty by default.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}

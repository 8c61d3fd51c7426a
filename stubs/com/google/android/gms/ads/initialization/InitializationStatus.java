// Stand-in for Google Mobile Ads (not served): the status handed to the initialization listener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

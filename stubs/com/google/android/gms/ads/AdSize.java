// Stand-in for the Google Mobile Ads SDK (not served by any registry); no ads are ever served:
// every load answers "no fill" through its failure callback.
package com.google.android.gms.ads;

public final class AdSize {
    /** 320x50 dp. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}

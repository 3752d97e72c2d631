/*
 * Static helpers that make one Google Mobile Ads request per call. Banner and native ads become
 * the only child of the caller's FrameLayout, while an interstitial is shown as soon as its load
 * completes. PrefManager is built anew on every call, so a change to the remove-ads flag applies
 * from the next call with no reset. Small and big native ads share one path that differs only in
 * the layout inflated. Load failures from all three formats end in logFailure with no retry, and
 * no ad object is kept between calls.
 */
package resep.kuekering.offline.terlengkap.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.databse.pref.PrefManager;

/**
 * Loads each ad format into the given container or over the given activity. Nothing is
 * requested while PrefManager.isRemoveAd() is true.
 */
public class AdsManager {
    private static final String TAG = "AdsManager";
    /**
     * Google's public sample ad units, which only ever serve test ads.
     */
    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";

    /**
     * One stateless listener shared by every banner and native load; it only logs, so a failed
     * slot keeps whatever the container already held.
     */
    private static final AdListener LOG_FAILURE = new AdListener() {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            logFailure(error);
        }
    };

    public static void showBannerAd(Activity activity, FrameLayout container) {
        if (new PrefManager(activity).isRemoveAd()) return;
        AdView adView = new AdView(activity);
        // Size and unit id are both set before loadAd, which needs them.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        adView.setAdListener(LOG_FAILURE);
        // Clearing first means repeated calls for the same container leave one banner in it, not a
        // stack of them.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void showInterstitialAds(Activity activity) {
        if (new PrefManager(activity).isRemoveAd()) return;
        // Nothing is cached: each call sends a fresh request, and the ad is shown over the given
        // activity whenever that load completes.
        InterstitialAd.load(activity, INTERSTITIAL_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        logFailure(error);
                    }
                });
    }

    public static void showSmallNativeAd(Context context, FrameLayout container) {
        showNativeAd(context, container, R.layout.admob_small_native);
    }

    public static void showBigNativeAd(Context context, FrameLayout container) {
        showNativeAd(context, container, R.layout.admob_native_big);
    }

    /**
     * Inflates the layout (a NativeAdView at its root) once an ad has loaded and puts it into the
     * container.
     */
    private static void showNativeAd(Context context, FrameLayout container, int layout) {
        if (new PrefManager(context).isRemoveAd()) return;
        AdLoader adLoader = new AdLoader.Builder(context, NATIVE_ID)
                .forNativeAd(nativeAd -> {
                    // Inflating against the container without attaching gives the view the
                    // container's layout parameters; it is added only after the ad is bound.
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                            .inflate(layout, container, false);
                    // Both layouts must define these three ids, or findViewById returns null and
                    // the setText calls below throw.
                    TextView headline = adView.findViewById(R.id.ad_headline);
                    TextView body = adView.findViewById(R.id.ad_body);
                    TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
                    headline.setText(nativeAd.getHeadline());
                    body.setText(nativeAd.getBody());
                    callToAction.setText(nativeAd.getCallToAction());
                    // The asset views are registered before setNativeAd so the SDK can tie clicks
                    // and impressions to them.
                    adView.setHeadlineView(headline);
                    adView.setBodyView(body);
                    adView.setCallToActionView(callToAction);
                    adView.setNativeAd(nativeAd);
                    // This runs inside the load callback, so an earlier ad in the container stays
                    // visible until the new one is ready.
                    container.removeAllViews();
                    container.addView(adView);
                })
                .withAdListener(LOG_FAILURE)
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private static void logFailure(LoadAdError error) {
        Log.d(TAG, "Ad failed to load: " + error.getCode() + " " + error.getMessage());
    }
}

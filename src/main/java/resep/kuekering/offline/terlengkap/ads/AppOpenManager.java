/*
 * Registers itself for the lifecycle callbacks of every activity in the application and holds at
 * most one loaded app-open ad. The constructor starts the first load, the load callback stores the
 * ad, and onActivityStarted takes it out before showing it, so an ad is shown once. Only
 * onActivityStarted acts; the other callbacks are empty.
 */
package resep.kuekering.offline.terlengkap.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import resep.kuekering.offline.terlengkap.databse.pref.PrefManager;

/**
 * Loads an app-open ad and shows it over the activity that starts next. Nothing is requested
 * while PrefManager.isRemoveAd() is true.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";
    /**
     * Google's public sample app-open ad unit.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
    private final Application application;
    /**
     * Null until a load succeeds, and null again the moment the ad is handed to show.
     */
    private AppOpenAd appOpenAd;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private void fetchAd() {
        // The flag stops new loads only; an ad already stored is still shown by onActivityStarted,
        // which does not check it.
        if (new PrefManager(application).isRemoveAd()) return;
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d(TAG, "App open ad failed to load: " + error.getCode() + " " + error.getMessage());
                    }
                });
    }

    /**
     * A loaded ad is shown once; without one a new load starts.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (appOpenAd != null) {
            AppOpenAd ad = appOpenAd;
            // Clearing before show stops a start that comes while the ad is up from showing it
            // again; no new load begins on this start.
            appOpenAd = null;
            ad.show(activity);
        } else {
            // A start while a load is pending begins another; the load that finishes last is the
            // one kept.
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

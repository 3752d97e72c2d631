/*
 * Starts the Mobile Ads SDK when the app process is created, logs each ad adapter's readiness once
 * initialization finishes, and builds an AppOpenManager bound to this Application.
 */
package resep.kuekering.offline.terlengkap;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

import resep.kuekering.offline.terlengkap.ads.AppOpenManager;

public class MyApplication extends Application {
    AppOpenManager appOpenManager;
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Each line names the adapter class and gives its description and its latency,
                    // so a slow or failed mediation adapter can be found in logcat.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));

                }
            }
        });

        // This runs right after initialize returns, without waiting for the completion callback
        // above.
        appOpenManager = new AppOpenManager(this);

    }


}

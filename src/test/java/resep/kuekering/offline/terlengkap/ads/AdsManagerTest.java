/*
 * Checks that screens ask for ads in their containers unless the remove-ad preference is set. Each
 * test starts MainActivity, taps a Home card and follows the activity that click started. It then
 * inspects the banner container on the favourites screen and the native container on the detail
 * screen.
 */
package resep.kuekering.offline.terlengkap.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.TestSupport;
import resep.kuekering.offline.terlengkap.databse.pref.PrefManager;
import resep.kuekering.offline.terlengkap.ui.activity.DetailRecipeActivity;
import resep.kuekering.offline.terlengkap.ui.activity.ListFavoriteActivity;
import resep.kuekering.offline.terlengkap.ui.activity.MainActivity;

/**
 * AdsManager's rule: ads are requested unless PrefManager.isRemoveAd() is true.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = Robolectric.setupActivity(MainActivity.class);
        TestSupport.idle();
    }

    /** Opens the Home card with the given id and starts the screen it asks for. */
    private <T extends Activity> T open(int card, Class<T> type) {
        main.findViewById(card).performClick();
        return TestSupport.follow(main, type);
    }

    @Test
    public void bannerIsRequestedIntoTheScreensContainer() {
        FrameLayout container = open(R.id.btnFavorit, ListFavoriteActivity.class).findViewById(R.id.lay_adView);
        // A request leaves exactly one child in the container, the AdView itself.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void nothingIsRequestedOnceAdsAreRemoved() {
        // Stored before either screen is created, so it is already set when they start.
        new PrefManager(main).setIsRemoveAd(true);
        // Clears earlier log output so the empty-log check below covers only the two screens
        // opened here.
        ShadowLog.clear();
        FrameLayout banner = open(R.id.btnFavorit, ListFavoriteActivity.class).findViewById(R.id.lay_adView);
        FrameLayout nativeAd = open(R.id.btnLastread, DetailRecipeActivity.class).findViewById(R.id.adView_container);
        assertEquals(0, banner.getChildCount());
        assertEquals(0, nativeAd.getChildCount());
        // Each request, even one the SDK cannot fill, is logged under this tag when it fails.
        assertTrue(ShadowLog.getLogsForTag("AdsManager").isEmpty());
    }
}

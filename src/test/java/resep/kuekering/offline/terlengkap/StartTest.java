/*
 * Checks a cold start under Robolectric: the application object is MyApplication, and MainActivity
 * comes up with a four-item bottom navigation, Home selected and Home's recipe count visible.
 */
package resep.kuekering.offline.terlengkap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import resep.kuekering.offline.terlengkap.ui.activity.MainActivity;

/**
 * Starts the app as Android does: MyApplication, then the launcher activity with Home shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        // Resets the database singletons and makes background work run inline, so Home's query has
        // already finished once the looper is idled.
        TestSupport.setUp();
    }

    @Test
    public void launcherShowsHomeWithFourTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestSupport.idle();

        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(4, nav.getMenu().size());
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        TextView recipeCount = activity.findViewById(R.id.recipeCount);
        assertTrue(recipeCount.isShown());
        // Newlines in the count text are flattened so the printed value stays on one line.
        System.out.println("Home shown: " + recipeCount.getText().toString().replace('\n', ' '));
    }
}

/*
 * Reads the bundled recipe data back through the interface: the total shown on Home and, after
 * switching to the Category tab, each category's name and recipe count in the grid.
 */
package resep.kuekering.offline.terlengkap.databse;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.TestSupport;
import resep.kuekering.offline.terlengkap.ui.activity.MainActivity;

/**
 * The shipped recipe database as the app shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataDBTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void homeCountsShippedRecipesAndCategoryTabCountsEachCategory() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestSupport.idle();
        TextView recipeCount = activity.findViewById(R.id.recipeCount);
        // The count is the middle line of a three-line text; 9 matches the nine recipes the other
        // screens list.
        assertEquals("Lebih dari\n9\nresep", recipeCount.getText().toString());

        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_category);
        // Idles so the newly selected tab's fragment is shown and its query results are bound
        // before the grid is read.
        TestSupport.idle();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Kastengel", "Kue Coklat", "Kue Kacang", "Nastar", "Putri Salju"),
                TestSupport.texts(grid, R.id.txtName));
        // The counts pair with the names above: 2 + 2 + 1 + 3 + 1 = 9, the same total Home shows.
        assertEquals(Arrays.asList("2 Resep", "2 Resep", "1 Resep", "3 Resep", "1 Resep"),
                TestSupport.texts(grid, R.id.txtTotal));
    }
}

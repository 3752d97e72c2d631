/*
 * Drives the category tab under Robolectric by starting MainActivity and clicking the category
 * item of the bottom navigation. It then checks the category grid's names and counts, and that
 * tapping a card opens a RecipeSearchActivity for that category. The literal names, counts and
 * recipe titles depend on the data prepared by TestSupport.setUp before each test.
 */
package resep.kuekering.offline.terlengkap.ui.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.TestSupport;
import resep.kuekering.offline.terlengkap.ui.activity.MainActivity;
import resep.kuekering.offline.terlengkap.ui.activity.RecipeSearchActivity;

/**
 * Category tab: the grid of categories with their counts; a tap lists that category's recipes.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from the data that the expected lists below
        // assume.
        TestSupport.setUp();
    }

    @Test
    public void categoryOpensItsRecipes() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.navigation_category).performClick();
        TestSupport.idle();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // The names come out in alphabetical order, and the count list at the next assert pairs
        // with them by position: Nastar, at index 3, has "3 Resep".
        assertEquals(asList("Kastengel", "Kue Coklat", "Kue Kacang", "Nastar", "Putri Salju"),
                TestSupport.texts(grid, R.id.txtName));
        assertEquals(asList("2 Resep", "2 Resep", "1 Resep", "3 Resep", "1 Resep"),
                TestSupport.texts(grid, R.id.txtTotal));
        // Filling the grid must leave no observer attached to the category-recipe data.
        assertFalse(TestSupport.viewModel(FragmentManager.findFragment(grid)).getCategoryRecipe().hasObservers());

        // Child 3 is Nastar, so the search that opens should list exactly the three Nastar recipes
        // checked below.
        grid.getChildAt(3).performClick();
        RecipeSearchActivity found = TestSupport.follow(main, RecipeSearchActivity.class);
        assertEquals("bycategory", found.getIntent().getStringExtra("SEARCHTYPE"));
        assertEquals("Nastar", ((TextView) found.findViewById(R.id.txtJudul)).getText().toString());
        assertEquals(asList("Nastar Gulung", "Nastar Keju", "Nastar Nanas Klasik"),
                TestSupport.texts(found.findViewById(R.id.recRecipe), R.id.txtName));
    }
}

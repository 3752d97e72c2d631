/*
 * Tests the discover tab, which setUp opens by clicking its bottom-navigation item on a fresh
 * MainActivity. The tests cover name search started by the button or by Enter, the category
 * suggestion rows, and the recipe suggestion rows. Each suggestion row holds its own horizontal
 * strip of cards. The tests check what those strips show and which activity a tapped card starts.
 * The shared TestSupport helpers are used to follow started intents and collect texts.
 */
package resep.kuekering.offline.terlengkap.ui.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.TestSupport;
import resep.kuekering.offline.terlengkap.databse.RecipeViewModel;
import resep.kuekering.offline.terlengkap.ui.activity.DetailRecipeActivity;
import resep.kuekering.offline.terlengkap.ui.activity.MainActivity;
import resep.kuekering.offline.terlengkap.ui.activity.RecipeSearchActivity;

/**
 * Discover tab: name search (button, Enter), category suggestion rows, recipe suggestion rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {
    /**
     * Built fresh in setUp for each test, already switched to the discover tab.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.navigation_discover).performClick();
        TestSupport.idle();
    }

    /** The strip of the given suggestion row. */
    private static RecyclerView strip(RecyclerView rows, int row) {
        // getChildAt only sees views that are laid out, so the row index must refer to a row that
        // is currently on screen.
        return rows.getChildAt(row).findViewById(R.id.recSaran);
    }

    @Test
    public void nameSearchByButtonListsMatchesAndEnterSearchesOnce() {
        EditText edtSearch = main.findViewById(R.id.edtSearch);
        // The lowercase query still matches names that start with "Nastar", so matching ignores
        // case, while the title echoes the text exactly as typed.
        edtSearch.setText("nastar");
        main.findViewById(R.id.btnSearch).performClick();
        RecipeSearchActivity found = TestSupport.follow(main, RecipeSearchActivity.class);
        assertEquals("nastar", ((TextView) found.findViewById(R.id.txtJudul)).getText().toString());
        assertEquals(asList("Nastar Gulung", "Nastar Keju", "Nastar Nanas Klasik"),
                TestSupport.texts(found.findViewById(R.id.recRecipe), R.id.txtName));

        // Enter: key-down searches, key-up does not; a name matching nothing shows the empty view.
        edtSearch.setText("durian");
        // The intent is taken right after key-down, and the queue is then checked empty after
        // key-up, which proves Enter starts exactly one search.
        edtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        edtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        // The search leaves the typed text in the field.
        assertEquals("durian", edtSearch.getText().toString());
        assertEquals("byname", next.getStringExtra("SEARCHTYPE"));
        // The intent was already taken off Robolectric's started-activity queue when it was read
        // above, so the activity is built from it directly.
        RecipeSearchActivity none = Robolectric.buildActivity(RecipeSearchActivity.class, next).setup().get();
        TestSupport.idle();
        // "durian" matches no recipe, so the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty_recipe).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.recRecipe).getVisibility());
    }

    @Test
    public void categoryRowsShowTheirCategoriesAndACardOpensIt() {
        RecyclerView rows = main.findViewById(R.id.recCategory);
        assertEquals(asList("Kue Lebaran Wajib", "Manis dan Lumer"), TestSupport.texts(rows, R.id.txtSaran));
        assertEquals(asList("Kastengel", "Nastar", "Putri Salju"),
                TestSupport.texts(strip(rows, 0), R.id.txtName));
        RecyclerView second = strip(rows, 1);
        assertEquals(asList("Kue Coklat", "Kue Kacang", "Putri Salju"), TestSupport.texts(second, R.id.txtName));
        // Drawing the category rows must leave no observer on the category suggestion data.
        assertFalse(TestSupport.viewModel(FragmentManager.findFragment(rows)).getCategorySaran().hasObservers());
        // The second card of the second row is Kue Kacang, whose single recipe is the one listed
        // after the click.
        assertEquals("1 Resep", ((TextView) second.getChildAt(1).findViewById(R.id.txtTotal)).getText().toString());

        second.getChildAt(1).performClick();
        RecipeSearchActivity found = TestSupport.follow(main, RecipeSearchActivity.class);
        assertEquals("Kue Kacang", ((TextView) found.findViewById(R.id.txtJudul)).getText().toString());
        assertEquals(asList("Kue Kacang Tanah"), TestSupport.texts(found.findViewById(R.id.recRecipe), R.id.txtName));
    }

    @Test
    public void recipeRowsShowTheirRecipesAndACardOpensIt() {
        RecyclerView rows = main.findViewById(R.id.recRecipe);
        assertEquals(asList("Favorit Lebaran", "Kue Keju Gurih", "Mudah untuk Pemula"),
                TestSupport.texts(rows, R.id.txtSaran));
        assertEquals(asList("Kastengel Keju Edam", "Kue Kacang Tanah", "Nastar Keju", "Nastar Nanas Klasik",
                "Putri Salju Vanili"), TestSupport.texts(strip(rows, 0), R.id.txtName));
        RecyclerView second = strip(rows, 1);
        assertEquals(asList("Kastengel Keju Edam", "Kastengel Renyah", "Nastar Keju"),
                TestSupport.texts(second, R.id.txtName));
        // Each recipe card also shows its category, here in the same order as the names above.
        assertEquals(asList("Kastengel", "Kastengel", "Nastar"), TestSupport.texts(second, R.id.txtCategory));
        RecipeViewModel viewModel = TestSupport.viewModel(FragmentManager.findFragment(rows));
        assertFalse(viewModel.getSearchRecipeSaranModel().hasObservers());
        // Neither LiveData used to fill the recipe rows may keep an observer once the rows are
        // shown.
        assertFalse(viewModel.getCategoryName().hasObservers());

        // The third card is Nastar Keju; the detail screen receives its ID in the "ID" extra and
        // shows the same name.
        second.getChildAt(2).performClick();
        DetailRecipeActivity detail = TestSupport.follow(main, DetailRecipeActivity.class);
        assertEquals("R0002", detail.getIntent().getStringExtra("ID"));
        assertEquals("Nastar Keju", ((TextView) detail.findViewById(R.id.txtName)).getText().toString());
    }
}

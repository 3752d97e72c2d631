/*
 * Drives ingredient search: Home's ingredient shortcut shows a dialog with two term fields, its
 * search button starts IngredientSearchActivity, and the result list is read back. The tests cover
 * two terms that must both match, one term found in every recipe, and pressing search with both
 * fields empty.
 */
package resep.kuekering.offline.terlengkap.ui.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.TestSupport;
import resep.kuekering.offline.terlengkap.ui.adapter.AdapterSearchRecipes;

/**
 * Ingredient search from Home's ingredient shortcut: the SearchDialog, then its result list.
 */
@RunWith(RobolectricTestRunner.class)
public class IngredientSearchActivityTest {
    private MainActivity main;
    private Dialog dialog;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = Robolectric.setupActivity(MainActivity.class);
        TestSupport.idle();
        main.findViewById(R.id.btnBahan).performClick();
        TestSupport.idle();
        // The dialog is taken from Robolectric as the latest one shown, since the click does not
        // return it.
        dialog = ShadowDialog.getLatestDialog();
    }

    @Test
    public void twoTermsListOnlyRecipesHoldingBoth() {
        ((EditText) dialog.findViewById(R.id.bahan1)).setText("Keju");
        ((EditText) dialog.findViewById(R.id.bahan2)).setText("maizena");
        dialog.findViewById(R.id.btnSearch).performClick();
        IngredientSearchActivity result = TestSupport.follow(main, IngredientSearchActivity.class);
        // With "Keju" and "maizena" only two recipes match, so a recipe must hold both terms to be
        // listed.
        assertEquals(asList("Kastengel Renyah", "Kastengel Keju Edam"),
                TestSupport.texts(result.findViewById(R.id.recRecipe), R.id.txtName));
    }

    @Test
    public void termInEveryRecipeListsAllNineWithTheirCategoriesBesideAnAd() {
        ((EditText) dialog.findViewById(R.id.bahan1)).setText("telur");
        dialog.findViewById(R.id.btnSearch).performClick();
        IngredientSearchActivity result = TestSupport.follow(main, IngredientSearchActivity.class);
        RecyclerView list = result.findViewById(R.id.recRecipe);
        assertEquals(asList("Kue Kacang Tanah", "Kue Kering Coklat Chip", "Kue Semprit Coklat", "Putri Salju Vanili",
                "Kastengel Renyah", "Kastengel Keju Edam", "Nastar Gulung", "Nastar Keju", "Nastar Nanas Klasik"),
                TestSupport.texts(list, R.id.txtName));
        // get(8) is the ninth recipe's category, that of Nastar Nanas Klasik; the ad at position 8
        // has no txtCategory, so texts skips it.
        assertEquals("Nastar", TestSupport.texts(list, R.id.txtCategory).get(8));
        assertEquals(AdapterSearchRecipes.VIEW_AD, list.getAdapter().getItemViewType(8));
        // The result screen leaves the view model's new-recipe and category data unobserved.
        assertFalse(TestSupport.viewModel(result).getNewRecipe().hasObservers());
        assertFalse(TestSupport.viewModel(result).getCategoryName().hasObservers());
    }

    @Test
    public void emptyFieldsWarnAndOpenNothing() {
        dialog.findViewById(R.id.btnSearch).performClick();
        // With both fields empty, the dialog only shows a toast and starts no activity.
        assertEquals("Masukkan kata kunci dahulu", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }
}

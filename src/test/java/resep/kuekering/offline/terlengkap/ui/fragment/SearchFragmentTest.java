/*
 * Exercises the search tab, which setUp opens on a fresh MainActivity. Categories are picked
 * through a dialog, and the picks appear as chips in chip_group. When no category is picked, the
 * group holds a single "Semua" chip. The search button opens MultipleSearchActivity with the typed
 * name and the chosen categories. The suggestion chips, grouped in rows, open RecipeSearchActivity
 * instead. The choose helper must run before the search button whenever a test needs categories
 * chosen.
 */
package resep.kuekering.offline.terlengkap.ui.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.TestSupport;
import resep.kuekering.offline.terlengkap.databse.RecipeViewModel;
import resep.kuekering.offline.terlengkap.ui.activity.MainActivity;
import resep.kuekering.offline.terlengkap.ui.activity.MultipleSearchActivity;
import resep.kuekering.offline.terlengkap.ui.activity.RecipeSearchActivity;

/**
 * Search tab: name plus category chips chosen in the dialog, and the suggestion chips.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.navigation_search).performClick();
        TestSupport.idle();
    }

    /**
     * Collects the chip labels in child order, which is the order the chips are shown.
     */
    private static List<String> chips(ChipGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((Chip) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** Opens the category dialog, taps the rows at the given positions, then Choose. */
    private void choose(int... rows) {
        // Tapping the category field opens the dialog; ShadowDialog.getLatestDialog then returns
        // it.
        main.findViewById(R.id.txtCategory).performClick();
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview);
        // A ListView only creates child views for rows it has laid out, so it is measured and laid
        // out at a size tall enough for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // All five categories must be present as rows before any position is tapped.
        assertEquals(5, list.getChildCount());
        for (int row : rows) {
            // Each tap toggles a row, so tapping the same position twice leaves it unchosen.
            list.getChildAt(row).findViewById(R.id.row_relative_layout).performClick();
        }
        dialog.findViewById(R.id.btnChoose).performClick();
        TestSupport.idle();
        // Choose must close the dialog.
        assertFalse(dialog.isShowing());
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txtJudul)).getText().toString();
    }

    @Test
    public void withoutCategoryTheChipIsSemuaAndEveryCategoryIsSearched() {
        // With no category chosen, the only chip is "Semua".
        assertEquals(asList("Semua"), chips(main.findViewById(R.id.chip_group)));
        ((EditText) main.findViewById(R.id.edtName)).setText("keju");
        main.findViewById(R.id.btnSearch).performClick();
        MultipleSearchActivity found = TestSupport.follow(main, MultipleSearchActivity.class);
        assertEquals("keju", title(found));
        // Without a category limit, "keju" matches these two names, which come from two different
        // categories.
        assertEquals(asList("Kastengel Keju Edam", "Nastar Keju"),
                TestSupport.texts(found.findViewById(R.id.recRecipe), R.id.txtName));
    }

    @Test
    public void emptyNameWithSemuaListsAllNineBesideAnAd() {
        main.findViewById(R.id.btnSearch).performClick();
        MultipleSearchActivity found = TestSupport.follow(main, MultipleSearchActivity.class);
        assertEquals("Semua", title(found));
        RecyclerView list = found.findViewById(R.id.recRecipe);
        // With an empty name and "Semua", all nine recipes are listed; the adapter reports ten
        // items because one extra item holds no recipe name.
        assertEquals(9, TestSupport.texts(list, R.id.txtName).size());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(asList("Kastengel", "Kastengel", "Kue Kacang", "Kue Coklat", "Kue Coklat", "Nastar", "Nastar",
                "Nastar", "Putri Salju"), TestSupport.texts(list, R.id.txtCategory));
        // The results must leave no observer on the category-name data.
        assertFalse(TestSupport.viewModel(found).getCategoryName().hasObservers());
    }

    @Test
    public void twoChosenCategoriesBecomeChipsAndLimitTheSearch() {
        // Rows 1 and 3 are Kue Coklat and Nastar; the chips keep that order, and the result title
        // joins them as "Kue Coklat, Nastar".
        choose(1, 3);
        assertEquals(asList("Kue Coklat", "Nastar"), chips(main.findViewById(R.id.chip_group)));
        main.findViewById(R.id.btnSearch).performClick();
        MultipleSearchActivity found = TestSupport.follow(main, MultipleSearchActivity.class);
        assertEquals("Kue Coklat, Nastar", title(found));
        // Only recipes from the two chosen categories are listed: two Kue Coklat recipes and three
        // Nastar recipes.
        assertEquals(asList("Kue Kering Coklat Chip", "Kue Semprit Coklat", "Nastar Gulung", "Nastar Keju",
                "Nastar Nanas Klasik"), TestSupport.texts(found.findViewById(R.id.recRecipe), R.id.txtName));
    }

    @Test
    public void closingTheLastChipOrChoosingNothingLeavesSemua() {
        ChipGroup group = main.findViewById(R.id.chip_group);
        choose(4);
        assertEquals(asList("Putri Salju"), chips(group));
        ((Chip) group.getChildAt(0)).performCloseIconClick();
        assertEquals(asList("Semua"), chips(group));
        // "Semua" names no category, so its close icon keeps it.
        ((Chip) group.getChildAt(0)).performCloseIconClick();
        assertEquals(asList("Semua"), chips(group));
        // Tapping row 0 twice toggles it on and off, so Choose receives nothing and "Semua" stays.
        choose(0, 0);
        assertEquals(asList("Semua"), chips(group));
    }

    @Test
    public void suggestionChipOpensItsRecipes() {
        RecyclerView rows = main.findViewById(R.id.recSaran);
        // Two suggestion rows are shown, each holding three chips.
        assertEquals(asList("Berdasarkan Acara", "Berdasarkan Rasa"), TestSupport.texts(rows, R.id.txtSaran));
        assertEquals(asList("Camilan Harian", "Hadiah Natal", "Hari Raya"),
                chips(rows.getChildAt(0).findViewById(R.id.chipSaran)));
        ChipGroup second = rows.getChildAt(1).findViewById(R.id.chipSaran);
        assertEquals(asList("Rasa Buah", "Rasa Coklat", "Rasa Keju"), chips(second));

        RecipeViewModel viewModel = TestSupport.viewModel(FragmentManager.findFragment(rows));
        // Drawing the suggestion rows must leave no observer on either data source.
        assertFalse(viewModel.getSaranSearchCategory().hasObservers());
        assertFalse(viewModel.getCategoryRecipe().hasObservers());

        // The third chip of the second row is "Rasa Keju"; the search it starts has the type
        // "bysaran" and lists the three keju recipes below.
        second.getChildAt(2).performClick();
        RecipeSearchActivity found = TestSupport.follow(main, RecipeSearchActivity.class);
        assertEquals("bysaran", found.getIntent().getStringExtra("SEARCHTYPE"));
        assertEquals("Rasa Keju", title(found));
        assertEquals(asList("Kastengel Keju Edam", "Kastengel Renyah", "Nastar Keju"),
                TestSupport.texts(found.findViewById(R.id.recRecipe), R.id.txtName));
    }
}

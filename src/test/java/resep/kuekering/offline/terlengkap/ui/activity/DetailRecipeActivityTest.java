/*
 * Drives the recipe detail screen, reached the way a user would: the Category tab, the Nastar
 * category, then the Nastar Keju card. Setup keeps each activity on the way alive, so later
 * assertions can return to Home. It reads the favourite and shopping tables through the same
 * ShopFavDB instance the screen writes to. The tests cover the shown ingredients, steps and
 * related recipes, the last-read record, the favourite and cart buttons, single-ingredient taps
 * and sharing.
 */
package resep.kuekering.offline.terlengkap.ui.activity;

import static java.util.Arrays.asList;
import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.TestSupport;
import resep.kuekering.offline.terlengkap.databse.ShopFavDB;
import resep.kuekering.offline.terlengkap.databse.dao.ShopFavDao;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipeShop;
import resep.kuekering.offline.terlengkap.databse.pref.PrefManager;

/**
 * Recipe detail, opened from the app's start: Category tab -> Nastar -> Nastar Keju.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailRecipeActivityTest {
    /**
     * Held as a controller rather than just the activity, so a test can take Home through pause,
     * stop, restart and resume.
     */
    private ActivityController<MainActivity> main;
    private ShopFavDao dao;
    private DetailRecipeActivity detail;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        // Before any recipe is opened, Home's last-read card shows this name, which the first test
        // later expects to change.
        assertEquals("Muffin Pandan", text(main.get(), R.id.txtName));
        main.get().findViewById(R.id.navigation_category).performClick();
        TestSupport.idle();
        TestSupport.row(main.get().findViewById(R.id.recyclerView), R.id.txtName, "Nastar").performClick();
        Activity recipes = TestSupport.follow(main.get(), RecipeSearchActivity.class);
        TestSupport.row(recipes.findViewById(R.id.recRecipe), R.id.txtName, "Nastar Keju")
                .findViewById(R.id.card_recipe).performClick();
        detail = TestSupport.follow(recipes, DetailRecipeActivity.class);
        // getDatabase returns the process-wide instance that TestSupport.setUp cleared, so this
        // DAO sees the rows the detail screen stores.
        dao = ShopFavDB.getDatabase(detail).shopFavDao();
    }

    @Test
    public void recipeShowsIngredientsStepsRelatedAndIsLastRead() {
        assertEquals("Nastar Keju", text(detail, R.id.txtName));
        List<String> ingredients = TestSupport.texts(detail.findViewById(R.id.rvIngredients), R.id.txtName);
        assertEquals(10, ingredients.size());
        assertEquals("200 gram mentega", ingredients.get(0));
        assertEquals("50 gram keju cheddar parut untuk taburan", ingredients.get(9));
        RecyclerView steps = detail.findViewById(R.id.rvInstruction);
        assertEquals(asList("1", "2", "3", "4", "5", "6"), TestSupport.texts(steps, R.id.txtNumber));
        assertEquals("Kocok mentega, margarin dan gula halus selama 2 menit.",
                TestSupport.texts(steps, R.id.txtDes).get(0));
        // The related list includes the open recipe itself among the three Nastar recipes.
        assertEquals(asList("Nastar Gulung", "Nastar Keju", "Nastar Nanas Klasik"),
                TestSupport.texts(detail.findViewById(R.id.rvRelated), R.id.txtName));
        assertFalse(TestSupport.viewModel(detail).getSearchRecipeModel().hasObservers());
        assertFalse(TestSupport.viewModel(detail).getCategoryName().hasObservers());

        PrefManager pref = new PrefManager(detail);
        // The last-read record holds rowid 2, id R0002, the name, the image file and category
        // C001, the same values the detail screen was opened with.
        assertEquals(asList("2", "R0002", "Nastar Keju", "nastar_keju.jpg", "C001"), asList("" + pref.getLastRowid(),
                pref.getLastId(), pref.getLastName(), pref.getLastImage(), pref.getLastCatId()));
        // Ingredients and steps are stored as single strings; the ingredients are joined with '-',
        // as the first two show.
        assertTrue(pref.getLastIngredient().startsWith("200 gram mentega-50 gram margarin-"));
        assertTrue(pref.getLastInstruction().startsWith("Kocok mentega"));
        // Taking Home through stop and restart makes it show again; the Home tab is then
        // reselected and its last-read card is read.
        main.pause().stop().restart().start().resume();
        main.get().findViewById(R.id.navigation_home).performClick();
        TestSupport.idle();
        assertEquals("Nastar Keju", text(main.get(), R.id.txtName));
    }

    @Test
    public void favouriteButtonAddsAndRemovesStoredFavourite() {
        // Icons are compared by the resource id each drawable was built from; the border icon
        // means the recipe is not a favourite.
        assertEquals(R.drawable.ic_border_28, res(detail.findViewById(R.id.btnFavorite)));
        detail.findViewById(R.id.btnFav).performClick();
        // Favourites are looked up by the recipe id, R0002 here.
        assertEquals("Nastar Keju", dao.checkFavorite("R0002").recipe_name);
        assertEquals(R.drawable.ic_bookmark_28, res(detail.findViewById(R.id.btnFavorite)));
        assertEquals(detail.getString(R.string.hapus_dari_ndaftar_faorit), text(detail, R.id.txtFavorite));

        // Opened on a stored favourite, the screen starts in the "remove" state.
        Activity again = Robolectric.buildActivity(DetailRecipeActivity.class, detail.getIntent()).setup().get();
        // A second detail screen built from the same intent reads the stored favourite and starts
        // with the remove label.
        assertEquals(detail.getString(R.string.hapus_dari_ndaftar_faorit), text(again, R.id.txtFavorite));
        again.findViewById(R.id.btnFav).performClick();
        assertNull(dao.checkFavorite("R0002"));
        assertEquals(R.drawable.ic_border_28, res(again.findViewById(R.id.btnFavorite)));
        assertEquals(detail.getString(R.string.tambahkab_ke_ndaftar_faorit), text(again, R.id.txtFavorite));
    }

    @Test
    public void cartButtonAddsAllIngredientsThenRemovesThem() {
        RecyclerView list = detail.findViewById(R.id.rvIngredients);
        detail.findViewById(R.id.btnCart).performClick();
        List<String> stored = new ArrayList<>();
        for (DataRecipeShop item : dao.getAllShop()) {
            assertEquals("Nastar Keju", item.shop_name);
            stored.add(item.shop_recipe);
        }
        // The stored shop rows follow the displayed ingredient order, and each is tagged with the
        // recipe name.
        assertEquals(TestSupport.texts(list, R.id.txtName), stored);
        assertEquals(10, dao.getCountShop());
        // Each shop key is the recipe id with the row index appended: R0002 + 0 gives R00020 for
        // the first ingredient, and index 3 gives R00023 in the tap test.
        assertEquals(20, dao.checkShop("R00020").rowid);
        assertEquals(10, frequency(marks(list), R.drawable.ic_check));
        assertEquals(R.drawable.ic_cart, res(detail.findViewById(R.id.btnShop)));
        assertEquals(detail.getString(R.string.hapus_dari_ndaftar_belanja), text(detail, R.id.txtShop));

        detail.findViewById(R.id.btnCart).performClick();
        assertEquals(0, dao.getCountShop());
        assertEquals(10, frequency(marks(list), R.drawable.ic_circle));
        assertEquals(detail.getString(R.string.masukkan_ke_ndaftar_belanja), text(detail, R.id.txtShop));
    }

    @Test
    public void ingredientTapTogglesThatOneAndItsMark() {
        RecyclerView list = detail.findViewById(R.id.rvIngredients);
        // Lays the list out first so that child 3 exists to be tapped.
        marks(list);
        list.getChildAt(3).performClick();
        assertEquals(1, dao.getCountShop());
        assertEquals("2 butir kuning telur", dao.checkShop("R00023").shop_recipe);
        List<Integer> marks = marks(list);
        assertEquals(R.drawable.ic_check, (int) marks.get(3));
        // Only the tapped row changes; the other nine keep the circle mark.
        assertEquals(9, frequency(marks, R.drawable.ic_circle));

        // The cart button adds the other nine and keeps this one; pressed again it removes all ten.
        detail.findViewById(R.id.btnCart).performClick();
        // The count is ten, not eleven: the ingredient already stored is not added twice.
        assertEquals(10, dao.getCountShop());
        assertEquals("2 butir kuning telur", dao.checkShop("R00023").shop_recipe);
        assertEquals(10, frequency(marks(list), R.drawable.ic_check));
        detail.findViewById(R.id.btnCart).performClick();
        assertEquals(0, dao.getCountShop());
        assertEquals(R.drawable.ic_circle, (int) marks(list).get(3));
    }

    @Test
    public void shareStartsChooserWithRecipeName() {
        detail.findViewById(R.id.btnShare).performClick();
        // The share button starts a chooser that wraps a plain-text ACTION_SEND whose text
        // contains the recipe name.
        Intent chooser = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Nastar Keju"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the ingredient list out again and returns each row's mark drawable. */
    private static List<Integer> marks(RecyclerView list) {
        // Called only to lay the rows out; the returned texts are ignored.
        TestSupport.texts(list, R.id.txtName);
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            marks.add(res(list.getChildAt(i).findViewById(R.id.mark)));
        }
        return marks;
    }

    private static int res(ImageView view) {
        // Robolectric records which resource each drawable was inflated from, so icons are
        // compared by id rather than by pixels.
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}

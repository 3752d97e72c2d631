/*
 * Checks the favourites grid and the shopping list after rows are stored through the app's own
 * buttons. Setup walks to the Nastar Keju detail screen and keeps Home, the Nastar recipe list and
 * the detail screen alive. Each test can then store rows from them and return to Home to open a
 * list screen. The DAO reads the same ShopFavDB instance the screens write to.
 */
package resep.kuekering.offline.terlengkap.ui.activity;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.TestSupport;
import resep.kuekering.offline.terlengkap.databse.ShopFavDB;
import resep.kuekering.offline.terlengkap.databse.dao.ShopFavDao;
import resep.kuekering.offline.terlengkap.ui.adapter.AdapterRecyclerFavorite;

/**
 * Favourites and shopping list, opened from Home after storing rows through the app: Category tab
 * -> Nastar -> its recipe list and the detail screen of Nastar Keju.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteShopListTest {
    private MainActivity main;
    private Activity recipes;
    private Activity detail;
    private ShopFavDao dao;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = Robolectric.setupActivity(MainActivity.class);
        TestSupport.idle();
        main.findViewById(R.id.navigation_category).performClick();
        TestSupport.idle();
        TestSupport.row(main.findViewById(R.id.recyclerView), R.id.txtName, "Nastar").performClick();
        recipes = TestSupport.follow(main, RecipeSearchActivity.class);
        TestSupport.row(recipes.findViewById(R.id.recRecipe), R.id.txtName, "Nastar Keju")
                .findViewById(R.id.card_recipe).performClick();
        detail = TestSupport.follow(recipes, DetailRecipeActivity.class);
        dao = ShopFavDB.getDatabase(main).shopFavDao();
    }

    @Test
    public void favouritesShowOpenAndRemove() {
        // One favourite is stored from the recipe list's bookmark and one from the detail screen's
        // button, so both ways of adding a favourite are covered.
        TestSupport.row(recipes.findViewById(R.id.recRecipe), R.id.txtName, "Nastar Gulung")
                .findViewById(R.id.img_bookmark).performClick();
        detail.findViewById(R.id.btnFav).performClick();
        Activity favorites = fromHome(R.id.btnFavorit, ListFavoriteActivity.class);
        RecyclerView grid = favorites.findViewById(R.id.recFav);
        // The grid shows favourites two to a row.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(asList("Nastar Gulung", "Nastar Keju"), TestSupport.texts(grid, R.id.txtName));

        // Tapping a favourite starts the detail screen with the same extras the recipe list used,
        // checked field by field and by the instruction text.
        TestSupport.row(grid, R.id.txtName, "Nastar Keju").performClick();
        Intent open = Shadows.shadowOf(favorites).getNextStartedActivity();
        assertEquals(DetailRecipeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("ROWID", 0));
        assertEquals(asList("R0002", "Nastar Keju", "nastar_keju.jpg", "C001"), asList(open.getStringExtra("ID"),
                open.getStringExtra("NAME"), open.getStringExtra("IMAGE"), open.getStringExtra("CAT_ID")));
        assertEquals(detail.getIntent().getStringExtra("INSTRUCTION"), open.getStringExtra("INSTRUCTION"));

        // R0003 is the id this test expects for Nastar Gulung; its bookmark in the grid deletes
        // the stored row, and the grid drops it at once.
        TestSupport.row(grid, R.id.txtName, "Nastar Gulung").findViewById(R.id.img_bookmark).performClick();
        assertNull(dao.checkFavorite("R0003"));
        assertEquals(singletonList("Nastar Keju"), TestSupport.texts(grid, R.id.txtName));
        TestSupport.row(grid, R.id.txtName, "Nastar Keju").findViewById(R.id.img_bookmark).performClick();
        assertEquals(0, dao.getCountFavorite());
        // With no favourites left, the empty view replaces the grid.
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.empty_recipe).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void allNineRecipesSavedFromNameSearchShowAsFavouritesBesideAnAd() {
        // The Discover tab's search button opens RecipeSearchActivity listing all nine recipes.
        main.findViewById(R.id.navigation_discover).performClick();
        TestSupport.idle();
        main.findViewById(R.id.btnSearch).performClick();
        AppCompatActivity found = TestSupport.follow(main, RecipeSearchActivity.class);
        RecyclerView list = found.findViewById(R.id.recRecipe);
        List<String> names = TestSupport.texts(list, R.id.txtName);
        assertEquals(9, names.size());
        // The adapter holds one more item than there are names: 9 recipes + 1 ad row, which texts
        // skips because it has no txtName.
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(TestSupport.viewModel(found).getCategoryName().hasObservers());
        for (String name : names) {
            // row lays the list out again before each search, so every recipe row is found even
            // after earlier clicks.
            TestSupport.row(list, R.id.txtName, name).findViewById(R.id.img_bookmark).performClick();
        }
        assertEquals(9, dao.getCountFavorite());

        AppCompatActivity favorites = fromHome(R.id.btnFavorit, ListFavoriteActivity.class);
        RecyclerView grid = favorites.findViewById(R.id.recFav);
        // Each name pairs with the category at the same place in the next list, for example
        // Kastengel Renyah with Kastengel.
        assertEquals(asList("Kue Kacang Tanah", "Kue Kering Coklat Chip", "Kue Semprit Coklat", "Putri Salju Vanili",
                "Kastengel Renyah", "Kastengel Keju Edam", "Nastar Gulung", "Nastar Keju", "Nastar Nanas Klasik"),
                TestSupport.texts(grid, R.id.txtName));
        assertEquals(asList("Kue Kacang", "Kue Coklat", "Kue Coklat", "Putri Salju", "Kastengel", "Kastengel",
                "Nastar", "Nastar", "Nastar"), TestSupport.texts(grid, R.id.txtCategory));
        // Position 8 is an ad, so the ninth favourite sits after it at position 9; texts skips the
        // ad row, which is why nine names still come back.
        assertEquals(AdapterRecyclerFavorite.VIEW_AD, grid.getAdapter().getItemViewType(8));
        assertFalse(TestSupport.viewModel(favorites).getCategoryName().hasObservers());
    }

    @Test
    public void shoppingTickStrikesThroughAndDeleteEmptiesList() {
        // Lays the ingredient list out so its first two rows exist to be tapped; each tap stores
        // that ingredient in the shopping list.
        RecyclerView ingredients = detail.findViewById(R.id.rvIngredients);
        TestSupport.texts(ingredients, R.id.txtName);
        ingredients.getChildAt(0).performClick();
        ingredients.getChildAt(1).performClick();
        Activity shop = fromHome(R.id.btnKeranjang, ListShopActivity.class);
        RecyclerView rows = shop.findViewById(R.id.recShop);
        assertEquals(asList("200 gram mentega", "50 gram margarin"), TestSupport.texts(rows, R.id.txtRecipe));

        TestSupport.row(rows, R.id.txtRecipe, "200 gram mentega").findViewById(R.id.imgCheck).performClick();
        // The tick stores shop_check 1 for the row keyed R00020 and strikes the text through; a
        // second tick sets 0 and clears the strike.
        assertEquals(1, dao.checkShop("R00020").shop_check);
        assertEquals(asList(true, false), struck(rows));
        TestSupport.row(rows, R.id.txtRecipe, "200 gram mentega").findViewById(R.id.imgCheck).performClick();
        assertEquals(0, dao.checkShop("R00020").shop_check);
        assertEquals(asList(false, false), struck(rows));

        // Delete removes the stored row, and the list drops it without the screen being reopened.
        TestSupport.row(rows, R.id.txtRecipe, "200 gram mentega").findViewById(R.id.imgDelete).performClick();
        assertNull(dao.checkShop("R00020"));
        assertEquals(singletonList("50 gram margarin"), TestSupport.texts(rows, R.id.txtRecipe));
        TestSupport.row(rows, R.id.txtRecipe, "50 gram margarin").findViewById(R.id.imgDelete).performClick();
        assertEquals(0, dao.getCountShop());
        // Once the last row goes, the empty view is shown and the list is hidden.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.empty_shop).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
    }

    /**
     * Selects the Home tab first, since the test may have left Discover or Category on show, and
     * the card buttons are looked up in Home.
     */
    private <T extends AppCompatActivity> T fromHome(int button, Class<T> type) {
        main.findViewById(R.id.navigation_home).performClick();
        TestSupport.idle();
        main.findViewById(button).performClick();
        return TestSupport.follow(main, type);
    }

    /**
     * Reads the strike-through bit from each row's paint flags after laying the list out, giving
     * one Boolean per row in display order.
     */
    private static List<Boolean> struck(RecyclerView rows) {
        TestSupport.texts(rows, R.id.txtRecipe);
        List<Boolean> struck = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.txtRecipe);
            struck.add((text.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        }
        return struck;
    }
}

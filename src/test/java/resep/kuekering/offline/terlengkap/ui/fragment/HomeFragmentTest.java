/*
 * Builds MainActivity through an ActivityController and checks the home screen. The controller is
 * kept so a test can pause and resume the activity. One test inserts favourites and shopping rows
 * straight into ShopFavDB and expects the home counts to change after a resume. Other tests cover
 * the about dialog, the discover shortcut that switches tabs, the slider pages, and the last-read
 * card.
 */
package resep.kuekering.offline.terlengkap.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.TestSupport;
import resep.kuekering.offline.terlengkap.databse.ShopFavDB;
import resep.kuekering.offline.terlengkap.databse.dao.ShopFavDao;
import resep.kuekering.offline.terlengkap.ui.activity.DetailRecipeActivity;
import resep.kuekering.offline.terlengkap.ui.activity.MainActivity;

/**
 * Home: its counts, shortcuts, slider and last-read card.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Kept beside the activity so a test can run lifecycle steps such as pause and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        TestSupport.idle();
    }

    /**
     * Reads the current text of a TextView found in the main activity by its id.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void countsFollowStoredFavouritesAndShoppingRows() {
        assertEquals("0 resep", text(R.id.txtFavorit));
        assertEquals("0 item", text(R.id.txtKeranjang));

        Application app = RuntimeEnvironment.getApplication();
        ShopFavDao dao = ShopFavDB.getDatabase(app).shopFavDao();
        // Rows are written through the DAO, not the UI; this gives two favourites and three
        // shopping rows spread over two recipes.
        dao.insertFavorite(2, "R0002", "Nastar Keju", "nastar_keju.jpg", "a-b", "x#y", "C001");
        dao.insertFavorite(4, "R0004", "Kastengel Keju Edam", "kastengel_keju_edam.jpg", "a-b", "x#y", "C002");
        dao.addShop(20, "R00020", "Nastar Keju", "200 gram mentega", 0);
        dao.addShop(21, "R00021", "Nastar Keju", "50 gram margarin", 0);
        dao.addShop(40, "R00040", "Kastengel Keju Edam", "keju edam", 0);
        // The new counts are only asserted after a pause and resume, so the home is expected to
        // refresh them when it resumes.
        controller.pause().resume();
        TestSupport.idle();

        assertEquals("2 resep", text(R.id.txtFavorit));
        // Three shopping rows spread over two recipes give "3 item", so the count follows rows,
        // not recipes.
        assertEquals("3 item", text(R.id.txtKeranjang));
        assertEquals("Lebih dari\n9\nresep", text(R.id.recipeCount));
    }

    @Test
    public void aboutShowsVersionAndDiscoverCardSelectsDiscoverTab() {
        main.findViewById(R.id.btnAbout).performClick();
        TestSupport.idle();
        // The home fragment is the first child of the primary navigation fragment, and the about
        // dialog sits in home's own child fragment manager under the tag "AboutFragment".
        Fragment home = main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
        DialogFragment about = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("AboutFragment");
        assertEquals("Versi 3.0.0", ((TextView) about.getDialog().findViewById(R.id.txvers)).getText().toString());
        // The dialog is closed and the queue is idled before the discover shortcut is clicked.
        about.dismiss();
        TestSupport.idle();

        main.findViewById(R.id.btnDiscover).performClick();
        TestSupport.idle();
        // The shortcut changes the selected bottom-navigation item, and the visible search field
        // confirms that discover content is shown.
        assertEquals(R.id.navigation_discover, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.edtSearch).getVisibility());
    }

    @Test
    public void onlySecondSlideOpensStoreLink() {
        // CarouselView adds its ViewPager as its first child, so child 0 is the pager that holds
        // the pages.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_slider)).getChildAt(0);
        // The pager lays its pages side by side, a page's width apart.
        View first = null, second = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == 0) first = page;
            if (page.getLeft() == pager.getWidth()) second = page;
        }

        first.performClick();
        // A click on the first page starts nothing.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        second.performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // A click on the second page fires an ACTION_VIEW intent carrying the store link.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=recipe.fruits.esbuah.terbaru.terlengkap",
                next.getDataString());
    }

    @Test
    public void lastReadCardOpensDefaultRecipeBeforeAnyWasRead() {
        // Before any recipe has been read, the card shows a default recipe, and its click passes
        // that name and ID on to the detail screen.
        assertEquals("Muffin Pandan", text(R.id.txtName));
        main.findViewById(R.id.btnLastread).performClick();
        DetailRecipeActivity detail = TestSupport.follow(main, DetailRecipeActivity.class);
        assertEquals("Muffin Pandan", detail.getIntent().getStringExtra("NAME"));
        assertEquals("R0002", detail.getIntent().getStringExtra("ID"));
        assertEquals("Muffin Pandan", ((TextView) detail.findViewById(R.id.txtName)).getText().toString());
    }
}

/*
 * Builds the home screen: an image carousel, shortcut cards to favorites, cart, discover,
 * ingredient search and about, and a "last read" card. onCreateView only wires views and click
 * handlers; onResume runs every time the fragment returns to view. There it refreshes the cart and
 * favorite counts and the total recipe count, then reloads the last-read recipe from PrefManager.
 * The last-read fields are stored on the fragment, so its click handler sends whatever onResume
 * loaded most recently. The host must be MainActivity, since onAttach casts the context to it.
 */
package resep.kuekering.offline.terlengkap.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.io.IOException;
import java.io.InputStream;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.ads.AdsManager;
import resep.kuekering.offline.terlengkap.databse.DataDB;
import resep.kuekering.offline.terlengkap.databse.ShopFavDB;
import resep.kuekering.offline.terlengkap.databse.dao.RecipeDao;
import resep.kuekering.offline.terlengkap.databse.dao.ShopFavDao;
import resep.kuekering.offline.terlengkap.databse.pref.PrefManager;
import resep.kuekering.offline.terlengkap.ui.activity.DetailRecipeActivity;
import resep.kuekering.offline.terlengkap.ui.activity.ListFavoriteActivity;
import resep.kuekering.offline.terlengkap.ui.activity.ListShopActivity;
import resep.kuekering.offline.terlengkap.ui.activity.MainActivity;

public class HomeFragment extends Fragment {
    /**
     * DAOs and preferences are created in onCreateView and read in onResume, which runs after it,
     * so they are set before use.
     */
    private RecipeDao recipeDao;
    private ShopFavDao shopFavDao;
    private PrefManager prefManager;

    private ImageView imgImage;
    private TextView txtName, txtKeranjang, txtFavorit, recipeCount;
    private CardView btnLastread;

    //Last Read
    private int rowid;
    /**
     * These fields are reloaded from preferences on every resume and read by the last-read click
     * handler when it runs, not when it is set.
     */
    private String id, name, image, ingredient, instruction, catid;

    /**
     * Carousel page count and images come from this array, so adding a drawable here adds a page
     * with no other change.
     */
    private final int[] sliderimages = new int[]{
            R.drawable.slide1,
            R.drawable.slide_promoapp_minuman,
            R.drawable.slide2
    };

    private MainActivity mainActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity;
        // mainActivity is later used to switch to the discover tab.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        recipeDao = DataDB.getDatabase(getContext()).recipeDao();
        shopFavDao = ShopFavDB.getDatabase(getContext()).shopFavDao();
        prefManager = new PrefManager(getContext());

        CarouselView carouselView = root.findViewById(R.id.home_slider);
        ImageListener imageListener = (position, imageView) -> imageView.setImageResource(sliderimages[position]);

        carouselView.setPageCount(sliderimages.length);
        carouselView.setImageListener(imageListener);
        // Only page index 1 has a tap action, which opens an external web link with ACTION_VIEW;
        // taps on pages 0 and 2 match no case and do nothing.
        carouselView.setImageClickListener(position -> {
            switch (position) {
                case 1:
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=recipe.fruits.esbuah.terbaru.terlengkap")));
                    break;
            }
        });

        CardView btnFav = root.findViewById(R.id.btnFavorit);
        btnFav.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), ListFavoriteActivity.class));
            // The interstitial is requested after startActivity, so the new screen is launched
            // whether or not an ad shows.
            AdsManager.showInterstitialAds(getActivity());
        });

        CardView btnKeranjang = root.findViewById(R.id.btnKeranjang);
        btnKeranjang.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), ListShopActivity.class));
            AdsManager.showInterstitialAds(getActivity());
        });

        CardView btnDiscover = root.findViewById(R.id.btnDiscover);
        btnDiscover.setOnClickListener(view -> mainActivity.setDiscover());

        CardView btnBahan = root.findViewById(R.id.btnBahan);
        btnBahan.setOnClickListener(view -> {
            // The child fragment manager ties the dialog to this fragment rather than to the
            // activity.
            FragmentManager fm = getChildFragmentManager();
            SearchDialog searchDialog = new SearchDialog();
            searchDialog.show(fm, SearchDialog.TAG);
        });

        CardView btnAbout = root.findViewById(R.id.btnAbout);
        btnAbout.setOnClickListener(view -> {
            FragmentManager fm = getChildFragmentManager();
            AboutFragment af = new AboutFragment();
            af.show(fm, "AboutFragment");
        });

        btnLastread = root.findViewById(R.id.btnLastread);
        imgImage = root.findViewById(R.id.imgImage);
        txtName = root.findViewById(R.id.txtName);
        txtKeranjang = root.findViewById(R.id.txtKeranjang);
        txtFavorit = root.findViewById(R.id.txtFavorit);
        recipeCount = root.findViewById(R.id.recipeCount);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Counts are reread on each resume, so returning from the cart, favorites or a recipe
        // shows updated numbers without observers.
        loadShop(shopFavDao.getCountShop());
        loadFavorite(shopFavDao.getCountFavorite());
        getAllRecipe(recipeDao.getCount());
        getLastRecipe();
    }

    @SuppressLint("SetTextI18n")
    private void getAllRecipe(int countAllRecipe) {
        // A count of 150 shows three lines, "Lebih dari", "150" and "resep"; zero or a negative
        // count shows the fixed empty-data text.
        if (countAllRecipe > 0) {
            String text = "Lebih dari\n" + countAllRecipe + "\nresep";
            recipeCount.setText(text);
        } else {
            recipeCount.setText("data resepi\nkosong");
        }
    }

    @SuppressLint("SetTextI18n")
    private void loadFavorite(int countAllFavorite) {
        // A count of 4 shows "4 resep"; any count of zero or below shows "0 resep".
        if (countAllFavorite > 0) {
            String text = countAllFavorite + " resep";
            txtFavorit.setText(text);
        } else {
            txtFavorit.setText("0 resep");
        }
    }

    @SuppressLint("SetTextI18n")
    private void loadShop(int countAllShop) {
        // Same rule as the favorite count: 7 gives "7 item", and zero or below gives "0 item".
        if (countAllShop > 0) {
            String text = countAllShop + " item";
            txtKeranjang.setText(text);
        } else {
            txtKeranjang.setText("0 item");
        }
    }

    private void getLastRecipe() {
        rowid = prefManager.getLastRowid();
        id = prefManager.getLastId();
        name = prefManager.getLastName();
        image = prefManager.getLastImage();
        ingredient = prefManager.getLastIngredient();
        instruction = prefManager.getLastInstruction();
        catid = prefManager.getLastCatId();

        // The asset is opened for every image value, including URLs; when no such asset exists the
        // IOException is caught and img_thumb stays null.
        AssetManager assetManager = getActivity().getAssets();
        Bitmap img_thumb = null;
        try (InputStream stream = assetManager.open("img_recipe/" + image)) {
            img_thumb = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The spinner is a 5px stroke and 30px radius, tinted with colorAccent, and it serves as
        // the Glide placeholder while the image loads.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.setColorFilter(getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.ADD);
        circularProgressDrawable.start();

        if (image.startsWith("https://")) {
            Glide.with(getContext()).load(Uri.parse(image))
                    .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(circularProgressDrawable)
                    .into(imgImage);
        } else if (image.startsWith("http://")) {
            Glide.with(getContext()).load(Uri.parse(image))
                    .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(circularProgressDrawable)
                    .into(imgImage);
        } else {
            // If the asset failed to open, a null bitmap is passed here and Glide shows
            // img_default instead.
            Glide.with(getContext()).load(img_thumb)
                    .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(circularProgressDrawable)
                    .into(imgImage);
        }

        txtName.setText(name);
        // The listener is set again on each resume; it reads the fields at click time and sends
        // all seven last-read values to DetailRecipeActivity.
        btnLastread.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), DetailRecipeActivity.class);
            intent.putExtra("ROWID", rowid);
            intent.putExtra("ID", id);
            intent.putExtra("IMAGE", image);
            intent.putExtra("NAME", name);
            intent.putExtra("INGREDIENT", ingredient);
            intent.putExtra("INSTRUCTION", instruction);
            intent.putExtra("CAT_ID", catid);
            startActivity(intent);
            AdsManager.showInterstitialAds(getActivity());
        });
    }
}

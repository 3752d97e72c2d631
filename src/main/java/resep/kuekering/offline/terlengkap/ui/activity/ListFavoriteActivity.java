/*
 * Lists the favorite recipes stored through ShopFavDao in a two-column grid and lets the user open
 * or remove each one. loadFavorite is the single place that fills itemFavorite, which is the list
 * the adapter reads. It also switches between the empty-state layout and the grid. The list is
 * loaded in onCreate and again after each removal, but it is not reloaded when the activity
 * resumes.
 */
package resep.kuekering.offline.terlengkap.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.ads.AdsManager;
import resep.kuekering.offline.terlengkap.databse.RecipeViewModel;
import resep.kuekering.offline.terlengkap.databse.ShopFavDB;
import resep.kuekering.offline.terlengkap.databse.dao.ShopFavDao;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipeFavorite;
import resep.kuekering.offline.terlengkap.ui.adapter.AdapterRecyclerFavorite;

public class ListFavoriteActivity extends AppCompatActivity {
    private final List<DataRecipeFavorite> itemFavorite = new ArrayList<>();
    private ShopFavDao shopFavDao;
    private AdapterRecyclerFavorite adapterFavorite;
    private LinearLayout empty_recipe;
    private RecyclerView recSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_favorite);

        RecipeViewModel recipeViewModel = new ViewModelProvider(this).get(RecipeViewModel.class);
        ShopFavDB shopFavDB = ShopFavDB.getDatabase(this);
        shopFavDao = shopFavDB.shopFavDao();
        empty_recipe = findViewById(R.id.empty_recipe);
        recSave = findViewById(R.id.recFav);

        // Both listener callbacks use the adapter position directly as an index into itemFavorite.
        adapterFavorite = new AdapterRecyclerFavorite(this, itemFavorite, recipeViewModel, new AdapterRecyclerFavorite.DetailsAdapterListener() {
            @Override
            public void detailOnClick(View v, int position) {
                Intent intent = new Intent(ListFavoriteActivity.this, DetailRecipeActivity.class);
                // Every field of the tapped favorite is passed to DetailRecipeActivity under these
                // keys, so that screen gets the data from the Intent.
                intent.putExtra("ROWID", itemFavorite.get(position).rowid);
                intent.putExtra("ID", itemFavorite.get(position).recipe_id);
                intent.putExtra("IMAGE", itemFavorite.get(position).recipe_image);
                intent.putExtra("NAME", itemFavorite.get(position).recipe_name);
                intent.putExtra("INGREDIENT", itemFavorite.get(position).recipe_ingredient);
                intent.putExtra("INSTRUCTION", itemFavorite.get(position).recipe_instruction);
                intent.putExtra("CAT_ID", itemFavorite.get(position).category_id);
                startActivity(intent);
                // The interstitial ad is requested after the detail screen has been started.
                AdsManager.showInterstitialAds(ListFavoriteActivity.this);
            }

            @Override
            public void removeOnClick(View v, int position) {
                // The row is deleted by recipe_id, then the whole list is read back from the DAO.
                // Reloading the full list lets loadFavorite show the empty state when the last
                // favorite is removed.
                shopFavDao.deleteFavorite(itemFavorite.get(position).recipe_id);
                loadFavorite(shopFavDao.getAllFavorite());
            }
        });

        GridLayoutManager MyLayoutManager = new GridLayoutManager(this, 2);
        // Items of the adapter's ad view type span both columns, and every other item takes one
        // column.
        MyLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapterFavorite.getItemViewType(position) == AdapterRecyclerFavorite.VIEW_AD) {
                    return 2;
                }
                return 1;
            }
        });
        recSave.setLayoutManager(MyLayoutManager);
        recSave.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells the RecyclerView that content changes never alter its own size, so it
        // can skip a relayout of itself when the data changes.
        recSave.setHasFixedSize(true);
        recSave.setAdapter(adapterFavorite);
        loadFavorite(shopFavDao.getAllFavorite());

        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(view -> onBackPressed());

        FrameLayout adsContainerView = findViewById(R.id.lay_adView);
        AdsManager.showBannerAd(this, adsContainerView);

    }

    private void loadFavorite(List<DataRecipeFavorite> allFavorite) {
        itemFavorite.clear();
        // When there are no favorites, the grid is hidden and the empty layout is shown.
        // itemFavorite stays cleared, so the adapter also has nothing to draw.
        if (allFavorite.size() == 0) {
            empty_recipe.setVisibility(View.VISIBLE);
            recSave.setVisibility(View.GONE);
        } else {
            empty_recipe.setVisibility(View.GONE);
            recSave.setVisibility(View.VISIBLE);
            itemFavorite.addAll(allFavorite);
            // Favorites are sorted by recipe_id in descending order, using that field's own
            // compareTo.
            Collections.sort(itemFavorite, (p1, p2) -> p2.recipe_id.compareTo(p1.recipe_id));
        }
        adapterFavorite.notifyDataSetChanged();
    }
}

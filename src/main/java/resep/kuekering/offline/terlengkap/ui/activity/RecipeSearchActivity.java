/*
 * Reads three intent extras, asks the activity's RecipeViewModel for the matching LiveData, and
 * shows its rows in a vertical list, switching to the empty view when there are none. The observer
 * fills itemRecipe, which the adapter holds by reference, and then detaches. A banner ad is
 * requested on each creation.
 */
package resep.kuekering.offline.terlengkap.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.ads.AdsManager;
import resep.kuekering.offline.terlengkap.databse.RecipeViewModel;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipes;
import resep.kuekering.offline.terlengkap.ui.adapter.AdapterRecyclerRecipe;

/**
 * Lists the recipes of one search, chosen by the extra SEARCHTYPE: "bycategory" (ID is a
 * category_id), "byname" (NAME is the text) or "bysaran" (ID is a search_saran_id). NAME is the
 * title.
 */
public class RecipeSearchActivity extends AppCompatActivity {

    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity, and the adapter
     * receives the same instance.
     */
    private RecipeViewModel viewModel;
    /**
     * Final and given to the adapter, so it is refilled in place and never reassigned.
     */
    private final List<DataRecipes> itemRecipe = new ArrayList<>();
    private AdapterRecyclerRecipe adapterRecipe;
    private LinearLayout empty_recipe;
    private RecyclerView recRecipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_category);

        viewModel = new ViewModelProvider(this).get(RecipeViewModel.class);

        String searchType = getIntent().getStringExtra("SEARCHTYPE");
        // ID goes unused for byname, where NAME serves as both title and query.
        String id = getIntent().getStringExtra("ID");
        String name = getIntent().getStringExtra("NAME");

        TextView txtJudul = findViewById(R.id.txtJudul);
        txtJudul.setText(name);

        empty_recipe = findViewById(R.id.empty_recipe);
        adapterRecipe = new AdapterRecyclerRecipe(itemRecipe, this, viewModel);
        recRecipe = findViewById(R.id.recRecipe);
        recRecipe.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recRecipe.setItemAnimator(new DefaultItemAnimator());
        recRecipe.setAdapter(adapterRecipe);

        // Each setter builds a new LiveData, so its getter is read right after it.
        LiveData<List<DataRecipes>> recipes;
        // Putting the constant first keeps a missing SEARCHTYPE from throwing; null and any other
        // value fall through to the search_saran_id query.
        if ("bycategory".equals(searchType)) {
            viewModel.setSearchRecipeModel(id);
            recipes = viewModel.getSearchRecipeModel();
        } else if ("byname".equals(searchType)) {
            viewModel.setSearchRecipeNameModel(name);
            recipes = viewModel.getSearchRecipeNameModel();
        } else {
            viewModel.setSearchRecipeSaranCategory(id);
            recipes = viewModel.getSearchRecipeSaranCategory();
        }
        loadRecipe(recipes);

        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(view -> onBackPressed());

        FrameLayout adsContainerView = findViewById(R.id.lay_adView);
        AdsManager.showBannerAd(this, adsContainerView);
    }

    private void loadRecipe(LiveData<List<DataRecipes>> recipes) {
        // A delivery equal to the previous one is dropped before it reaches the observer.
        LiveData<List<DataRecipes>> distinctRecipes = Transformations.distinctUntilChanged(recipes);
        distinctRecipes.observe(this, model -> {
            // Cleared on each delivery, so the list always equals the latest result.
            itemRecipe.clear();
            // An empty result shows the empty view and hides the list, leaving itemRecipe empty
            // after the clear above.
            if (model.size() == 0) {
                empty_recipe.setVisibility(View.VISIBLE);
                recRecipe.setVisibility(View.GONE);
            } else {
                empty_recipe.setVisibility(View.GONE);
                recRecipe.setVisibility(View.VISIBLE);
                itemRecipe.addAll(model);
            }
            // No per-row changes are tracked, so the whole list is redrawn.
            adapterRecipe.notifyDataSetChanged();
            // Every observer this activity owns is removed after the first delivery, so the screen
            // keeps that first result and later table changes do not refresh it.
            distinctRecipes.removeObservers(this);
        });
    }
}

package resep.kuekering.offline.terlengkap.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.ads.AdsManager;
import resep.kuekering.offline.terlengkap.databse.DataDB;
import resep.kuekering.offline.terlengkap.databse.RecipeViewModel;
import resep.kuekering.offline.terlengkap.databse.dao.RecipeDao;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipes;
import resep.kuekering.offline.terlengkap.ui.adapter.AdapterSearchRecipesSmall;

/**
 * Lists the recipes whose name holds the extra SEARCH, in the categories named by the extra LIST;
 * "Semua" stands for every category.
 */
public class MultipleSearchActivity extends AppCompatActivity {

    private RecipeViewModel viewModel;
    private final List<DataRecipes> itemRecipe = new ArrayList<>();
    private AdapterSearchRecipesSmall adapterRecipe;
    private LinearLayout empty_recipe;
    private RecyclerView recRecipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_category);

        viewModel = new ViewModelProvider(this).get(RecipeViewModel.class);
        RecipeDao recipeDao = DataDB.getDatabase(this).recipeDao();

        String search = getIntent().getStringExtra("SEARCH");
        List<String> list = getIntent().getStringArrayListExtra("LIST");

        // The search text is the title; without one, the chosen categories are.
        TextView txtJudul = findViewById(R.id.txtJudul);
        txtJudul.setText(search.isEmpty() ? TextUtils.join(", ", list) : search);

        empty_recipe = findViewById(R.id.empty_recipe);
        adapterRecipe = new AdapterSearchRecipesSmall(itemRecipe, this, viewModel);
        recRecipe = findViewById(R.id.recRecipe);
        recRecipe.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recRecipe.setItemAnimator(new DefaultItemAnimator());
        recRecipe.setAdapter(adapterRecipe);

        for (String category : list) {
            // "Semua" gives the empty pattern, which matches every category_id; any other chip
            // text is a category name.
            String categoryId = category.equals("Semua") ? "" : recipeDao.getCategoryId(category).category_id;
            // Each call replaces the view model's LiveData, so this one is observed before the
            // next call.
            viewModel.setSearchRecipeModels(categoryId, search);
            Transformations.distinctUntilChanged(viewModel.getSearchRecipeModels()).observe(this, this::addRecipe);
        }

        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(view -> onBackPressed());

        FrameLayout adsContainerView = findViewById(R.id.lay_adView);
        AdsManager.showBannerAd(this, adsContainerView);
    }

    private void addRecipe(List<DataRecipes> model) {
        // Results of all categories are merged; a recipe_id already listed is skipped.
        for (DataRecipes recipe : model) {
            boolean listed = false;
            for (DataRecipes item : itemRecipe) {
                if (item.recipe_id.equals(recipe.recipe_id)) {
                    listed = true;
                    break;
                }
            }
            if (!listed) {
                itemRecipe.add(recipe);
            }
        }
        if (itemRecipe.size() == 0) {
            empty_recipe.setVisibility(View.VISIBLE);
            recRecipe.setVisibility(View.GONE);
        } else {
            empty_recipe.setVisibility(View.GONE);
            recRecipe.setVisibility(View.VISIBLE);
        }
        adapterRecipe.notifyDataSetChanged();
    }
}

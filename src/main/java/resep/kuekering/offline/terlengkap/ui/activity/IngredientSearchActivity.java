/*
 * Shows the recipes whose ingredient text contains every non-empty search term passed in by the
 * launching Intent. onCreate reads and lowercases the three terms, builds the list, and calls
 * loadRecipe. loadRecipe observes the view model's recipe LiveData once, copies the matching rows
 * into itemRecipe, sorts them, and tells the adapter to redraw. The adapter holds the same
 * itemRecipe list, so it is filled in place and never replaced.
 */
package resep.kuekering.offline.terlengkap.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.ads.AdsManager;
import resep.kuekering.offline.terlengkap.databse.RecipeViewModel;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipes;
import resep.kuekering.offline.terlengkap.ui.adapter.AdapterSearchRecipes;

public class IngredientSearchActivity extends AppCompatActivity {

    private RecipeViewModel viewModel;
    private final List<DataRecipes> itemRecipe = new ArrayList<>();
    private AdapterSearchRecipes adapterRecipe;
    private String bahan1, bahan2, bahan3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingredient_search);

        // The same view model instance is handed to the adapter, so both work against one
        // RecipeViewModel scoped to this activity.
        viewModel = new ViewModelProvider(this).get(RecipeViewModel.class);

        // Each of the three extras must be present, since toLowerCase is called on the result
        // directly. Lowercasing here and lowercasing the ingredient text in the observer makes the
        // match case-insensitive.
        bahan1 = getIntent().getStringExtra("bahan1").toLowerCase();
        bahan2 = getIntent().getStringExtra("bahan2").toLowerCase();
        bahan3 = getIntent().getStringExtra("bahan3").toLowerCase();

        // The adapter keeps a reference to itemRecipe, which loadRecipe clears and refills before
        // calling notifyDataSetChanged.
        adapterRecipe = new AdapterSearchRecipes(itemRecipe,this,viewModel);
        RecyclerView myRec = findViewById(R.id.recRecipe);
        LinearLayoutManager MyLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        myRec.setLayoutManager(MyLayoutManager);
        myRec.setItemAnimator(new DefaultItemAnimator());
        myRec.setAdapter(adapterRecipe);
        loadRecipe();

        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(view -> onBackPressed());

        FrameLayout adsContainerView = findViewById(R.id.lay_adView);
        AdsManager.showBannerAd(this, adsContainerView);
    }

    private void loadRecipe() {
        itemRecipe.clear();
        viewModel.setNewRecipe();
        LiveData<List<DataRecipes>> recipes = Transformations.distinctUntilChanged(viewModel.getNewRecipe());
        if (!recipes.hasActiveObservers()) {
            // The observer handles one emission and then removes itself. Later changes to the data
            // therefore do not rerun the filter or append the same rows to itemRecipe again.
            recipes.observe(this, model -> {
                // Empty terms are dropped; if all three are empty, terms stays empty and every
                // recipe matches.
                List<String> terms = new ArrayList<>();
                if (!bahan1.isEmpty()) terms.add(bahan1);
                if (!bahan2.isEmpty()) terms.add(bahan2);
                if (!bahan3.isEmpty()) terms.add(bahan3);
                for(int i =0;i<model.size();i++){
                    if (containsWord(model.get(i).recipe_ingredient.toLowerCase(), terms)) {
                        // Each match is copied field by field into a new DataRecipes, and only
                        // these seven fields are carried over.
                        DataRecipes dataRecipes = new DataRecipes();
                        dataRecipes.rowid = model.get(i).rowid;
                        dataRecipes.recipe_id = model.get(i).recipe_id;
                        dataRecipes.recipe_name = model.get(i).recipe_name;
                        dataRecipes.recipe_image = model.get(i).recipe_image;
                        dataRecipes.recipe_ingredient = model.get(i).recipe_ingredient;
                        dataRecipes.recipe_instruction = model.get(i).recipe_instruction;
                        dataRecipes.category_id = model.get(i).category_id;
                        itemRecipe.add(dataRecipes);
                    }
                }
                // Row ids are compared as strings in reverse order, so the order is lexical, not
                // numeric. For rowids 9 and 10, "9" sorts after "10" as text, so reversing puts 9
                // ahead of 10.
                Collections.sort(itemRecipe, (p1, p2) -> String.valueOf(p2.rowid).compareTo(String.valueOf(p1.rowid)));
                adapterRecipe.notifyDataSetChanged();
                recipes.removeObservers(this);
            });
        }
    }

    // True only when every item occurs in the input string.
    private boolean containsWord(String inputString, List<String> items) {
        boolean found = true;
        for (String item : items) {
            // This is a plain substring test, so a term also matches inside a longer word; for
            // example, the term "egg" matches the text "eggs".
            if (!inputString.contains(item)) {
                found = false;
                break;
            }
        }
        return found;
    }
}

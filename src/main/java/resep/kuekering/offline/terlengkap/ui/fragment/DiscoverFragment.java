/*
 * Builds the discover screen: a search box, a small native ad, and two vertical lists of
 * suggestion groups, one of categories and one of recipes. Both suggestion lists are read
 * synchronously from the recipe DAO while the view is created and copied into fragment-owned
 * lists. Each list's adapter shares one RecipeViewModel, which the adapters use to load each
 * group's items. A search by name opens RecipeSearchActivity with the typed text.
 */
package resep.kuekering.offline.terlengkap.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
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
import resep.kuekering.offline.terlengkap.databse.entity.DataSaran;
import resep.kuekering.offline.terlengkap.databse.entity.DataSaranCategory;
import resep.kuekering.offline.terlengkap.ui.activity.RecipeSearchActivity;
import resep.kuekering.offline.terlengkap.ui.adapter.DiscoverAdapterCategory;
import resep.kuekering.offline.terlengkap.ui.adapter.DiscoverAdapterRecipe;

public class DiscoverFragment extends Fragment {

    /**
     * These lists are handed to the adapters by reference, so loadSaran refills them in place and
     * then notifies.
     */
    private final List<DataSaran> dataSaransRecipe = new ArrayList<>();
    private final List<DataSaranCategory> dataSaranCategories = new ArrayList<>();
    private DiscoverAdapterRecipe discoverAdapterRecipe;
    private DiscoverAdapterCategory discoverAdapterCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_discover, container, false);

        RecipeDao dao = DataDB.getDatabase(getContext()).recipeDao();

        EditText edtSearch = root.findViewById(R.id.edtSearch);
        ImageButton btnSearch = root.findViewById(R.id.btnSearch);
        // The text is read at click time and sent as is, so an empty box still starts a "byname"
        // search with an empty name.
        btnSearch.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), RecipeSearchActivity.class);
            intent.putExtra("SEARCHTYPE", "byname");
            intent.putExtra("NAME", edtSearch.getText().toString());
            startActivity(intent);
        });
        edtSearch.setOnKeyListener((view, keyCode, event) -> {
            // If the event is a key-down event on the "enter" button
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                // The Enter press reuses the button's handler, so the keyboard and the button both
                // start the same search.
                btnSearch.performClick();
                // Returning true consumes the key-down, so the EditText does not also handle the
                // Enter key itself.
                return true;
            }
            return false;
        });

        FrameLayout adContainerView = root.findViewById(R.id.lay_adView);
        AdsManager.showSmallNativeAd(getContext(), adContainerView);

        // One fragment-scoped view model is given to both adapters, so every card sets its group
        // id on this same instance before reading its LiveData.
        RecipeViewModel viewModel = new ViewModelProvider(this).get(RecipeViewModel.class);

        // CATEGORY
        discoverAdapterCategory = new DiscoverAdapterCategory(getActivity(), dataSaranCategories,viewModel);
        RecyclerView recCategory = root.findViewById(R.id.recCategory);
        recCategory.setHasFixedSize(true);
        recCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recCategory.setItemAnimator(new DefaultItemAnimator());
        recCategory.setAdapter(discoverAdapterCategory);

        // RECIPES
        discoverAdapterRecipe = new DiscoverAdapterRecipe(getActivity(), dataSaransRecipe, viewModel);
        RecyclerView recRecipe = root.findViewById(R.id.recRecipe);
        recRecipe.setHasFixedSize(true);
        recRecipe.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recRecipe.setItemAnimator(new DefaultItemAnimator());
        recRecipe.setAdapter(discoverAdapterRecipe);

        // The two DAO calls return plain lists, so both are fetched here, before the view is
        // returned, rather than observed.
        loadSaran(dao.getSaranRecipe(), dao.getSaranCategory());
        return root;
    }

    /**
     * Each list is cleared before it is refilled, so recreating the view never duplicates groups;
     * the category list is updated first, then the recipe list.
     */
    private void loadSaran(List<DataSaran> saranRecipe, List<DataSaranCategory> saranCategory) {
        dataSaranCategories.clear();
        dataSaranCategories.addAll(saranCategory);
        discoverAdapterCategory.notifyDataSetChanged();

        dataSaransRecipe.clear();
        dataSaransRecipe.addAll(saranRecipe);
        discoverAdapterRecipe.notifyDataSetChanged();
    }

}

/*
 * Shows every recipe category in a three-column grid; tapping one opens a recipe search filtered
 * by that category. On view creation it binds AdapterListCategory to the fragment-owned
 * itemCategory list, then asks the view model for categories and copies the first emitted list
 * into that same list. The fragment passes itself as the click listener, so the adapter reports a
 * position that indexes into itemCategory.
 */
package resep.kuekering.offline.terlengkap.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.databse.RecipeViewModel;
import resep.kuekering.offline.terlengkap.databse.entity.DataCategories;
import resep.kuekering.offline.terlengkap.ui.activity.RecipeSearchActivity;
import resep.kuekering.offline.terlengkap.ui.adapter.AdapterListCategory;
import resep.kuekering.offline.terlengkap.ui.adapter.IngredientListener;

import static androidx.lifecycle.Transformations.distinctUntilChanged;

public class CategoryFragment extends Fragment implements IngredientListener {

    private AdapterListCategory adapterCategory;
    /**
     * The adapter holds this same list instance, so it is cleared and filled in place rather than
     * replaced.
     */
    private final List<DataCategories> itemCategory = new ArrayList<>();
    private RecipeViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_category, container, false);

        // The view model is scoped to this fragment, so it is not the instance used by
        // DiscoverFragment.
        viewModel = new ViewModelProvider(this).get(RecipeViewModel.class);

        RecyclerView mRecyclerView = root.findViewById(R.id.recyclerView);
        adapterCategory = new AdapterListCategory((Activity) root.getContext(), itemCategory, this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapterCategory);

        loadCategory();
        return root;
    }

    private void loadCategory() {
        // Clearing first keeps a re-created view from adding a second copy of the categories to
        // the list the fragment retained.
        itemCategory.clear();

        viewModel.setCategoryRecipe();
        LiveData<List<DataCategories>> distinctCategories = distinctUntilChanged(viewModel.getCategoryRecipe());
        if (!distinctCategories.hasActiveObservers()) {
            // The observer is tied to the view lifecycle and removes itself after the first list,
            // so the grid is a one-time snapshot, and later emissions are not added.
            distinctCategories.observe(getViewLifecycleOwner(), categories -> {
                itemCategory.addAll(categories);
                adapterCategory.notifyDataSetChanged();
                distinctCategories.removeObservers(getViewLifecycleOwner());
            });
        }
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(getContext(), RecipeSearchActivity.class);
        intent.putExtra("SEARCHTYPE", "bycategory");
        // The position must be within itemCategory; the adapter reports positions of this same
        // list, so a tap on a shown item is in range.
        intent.putExtra("ID", itemCategory.get(position).category_id);
        intent.putExtra("NAME", itemCategory.get(position).category_name);
        startActivity(intent);
    }
}

/*
 * Shows a vertical list of recipe suggestion groups, each rendered as a titled card with a
 * horizontal row of related recipes. Each bind sets the title, wires a new AdapterRelatedRecipe to
 * an empty list, and passes the group id to the shared RecipeViewModel. It then observes
 * getSearchRecipeSaranModel once and fills the row from the first emission. The activity must be a
 * LifecycleOwner, because it is cast to one to scope those observers.
 */
package resep.kuekering.offline.terlengkap.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.databse.RecipeViewModel;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipes;
import resep.kuekering.offline.terlengkap.databse.entity.DataSaran;

import static androidx.lifecycle.Transformations.distinctUntilChanged;

public class DiscoverAdapterRecipe extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list is filled and notified by the caller; here it is only read by index and size.
     */
    private final List<DataSaran> mDataSet;
    private final Activity activity;
    private final RecipeViewModel viewModel;

    public DiscoverAdapterRecipe(Activity activity, List<DataSaran> data, RecipeViewModel viewModel) {
        this.activity = activity;
        this.mDataSet = data;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_saran, parent, false);
        return new SaranHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SaranHolder saranHolder = (SaranHolder) holder;
        DataSaran model = mDataSet.get(position);

        saranHolder.txtSaran.setText(model.recipe_saran_name);

        // The per-card list and adapter are recreated on each bind, so a reused holder never keeps
        // the recipes of the group it showed before.
        List<DataRecipes> itemRecipe = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        // The view model is passed on to the inner adapter as well, so both levels work on the
        // same instance.
        AdapterRelatedRecipe adapter = new AdapterRelatedRecipe(itemRecipe,activity, viewModel);

        saranHolder.recSaran.setHasFixedSize(true);
        saranHolder.recSaran.setAdapter(adapter);
        saranHolder.recSaran.setLayoutManager(layoutManager);

        // setSearchRecipeSaranModel runs before the LiveData is fetched, so the row is filled from
        // the LiveData after the group id has been set.
        viewModel.setSearchRecipeSaranModel(model.recipe_saran_id);
        LiveData<List<DataRecipes>> rowRecipes = distinctUntilChanged(viewModel.getSearchRecipeSaranModel());
        if (!rowRecipes.hasActiveObservers()) {
            // After the first list arrives the observer detaches, so the row is filled exactly
            // once per bind and is not extended by later updates.
            rowRecipes.observe((LifecycleOwner) activity, recipeModels -> {
                itemRecipe.addAll(recipeModels);
                adapter.notifyDataSetChanged();
                rowRecipes.removeObservers((LifecycleOwner) activity);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Holds the row RecyclerView and title TextView found in the shared cardview_saran layout.
     */
    public static class SaranHolder extends RecyclerView.ViewHolder {

        public RecyclerView recSaran;
        public TextView txtSaran;

        public SaranHolder(View itemView) {
            super(itemView);

            recSaran = itemView.findViewById(R.id.recSaran);
            txtSaran = itemView.findViewById(R.id.txtSaran);
        }
    }
}

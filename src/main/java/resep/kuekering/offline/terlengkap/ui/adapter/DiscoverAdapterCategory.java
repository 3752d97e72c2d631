/*
 * Shows a vertical list of suggestion groups, where each group is a titled card that holds its own
 * horizontal list of categories. Binding a card sets its title and builds a fresh inner
 * AdapterRecyclerCategory over an empty list. It then gives the group id to the shared
 * RecipeViewModel and observes that view model's category LiveData once, copying the first list it
 * delivers into the inner adapter. The activity passed in is also cast to LifecycleOwner for those
 * observers, so it must implement that interface.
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
import resep.kuekering.offline.terlengkap.databse.entity.DataCategories;
import resep.kuekering.offline.terlengkap.databse.entity.DataSaranCategory;

import static androidx.lifecycle.Transformations.distinctUntilChanged;

public class DiscoverAdapterCategory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller owns and refills this list, so it must call notifyDataSetChanged itself after
     * changing it; this adapter only reads it.
     */
    private final List<DataSaranCategory> mDataSet;
    private final Activity activity;
    private final RecipeViewModel viewModel;

    public DiscoverAdapterCategory(Activity activity, List<DataSaranCategory> data, RecipeViewModel viewModel) {
        this.activity = activity;
        this.mDataSet = data;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_saran, parent, false);
        return new CategoriesHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoriesHolder categoriesHolder = (CategoriesHolder) holder;
        DataSaranCategory model = mDataSet.get(position);

        categoriesHolder.txtSaran.setText(model.category_saran_name);

        // A new list and inner adapter are made on every bind, so a recycled holder shows only the
        // new group's categories and none of the previous group's.
        List<DataCategories> itemCategory = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        AdapterRecyclerCategory adapter = new AdapterRecyclerCategory(itemCategory,activity);
        categoriesHolder.recSaran.setHasFixedSize(true);
        categoriesHolder.recSaran.setAdapter(adapter);
        categoriesHolder.recSaran.setLayoutManager(layoutManager);

        // The group id is handed to the view model before getCategorySaran is read, because the
        // inner list is filled from what that LiveData then delivers.
        viewModel.setCategoryRecipeSaran(model.category_saran_id);
        LiveData<List<DataCategories>> rowCategories = distinctUntilChanged(viewModel.getCategorySaran());
        if (!rowCategories.hasActiveObservers()) {
            // The observer removes itself after its first emission, so each bind copies one list,
            // and later emissions cannot append duplicates to itemCategory.
            rowCategories.observe((LifecycleOwner) activity, categories -> {
                itemCategory.addAll(categories);
                adapter.notifyDataSetChanged();
                rowCategories.removeObservers((LifecycleOwner) activity);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Caches the title view and the nested horizontal RecyclerView of one cardview_saran card, so
     * binding does not look them up again.
     */
    public static class CategoriesHolder extends RecyclerView.ViewHolder {

        public RecyclerView recSaran;
        public TextView txtSaran;

        public CategoriesHolder(View itemView) {
            super(itemView);

            recSaran = itemView.findViewById(R.id.recSaran);
            txtSaran = itemView.findViewById(R.id.txtSaran);
        }
    }
}

/*
 * Lists search suggestions, each row showing a suggestion name and a group of category chips. On
 * bind the suggestion's id is set on the shared RecipeViewModel, whose category list is observed
 * once; each category becomes a chip, and tapping a chip opens RecipeSearchActivity with search
 * type bysaran, the category's suggestion id and its name.
 */
package resep.kuekering.offline.terlengkap.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.databse.RecipeViewModel;
import resep.kuekering.offline.terlengkap.databse.entity.DataSearchSara;
import resep.kuekering.offline.terlengkap.databse.entity.DataSearchSaraCategory;
import resep.kuekering.offline.terlengkap.ui.activity.RecipeSearchActivity;

public class AdapterSearchSaran extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<DataSearchSara> mDataSet;
    private final Activity activity;
    private final RecipeViewModel viewModel;

    /**
     * The Activity must be a LifecycleOwner, because the bind casts it to observe the category
     * list.
     */
    public AdapterSearchSaran(Activity activity, List<DataSearchSara> mDataSet, RecipeViewModel viewModel) {
        this.activity = activity;
        this.mDataSet = mDataSet;
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_saran_search, parent, false);

        return new SaranHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SaranHolder saranHolder = (SaranHolder) holder;
        saranHolder.txtSaran.setText(mDataSet.get(position).search_saran_name);
        // Drops the chips a recycled holder kept from the row it showed before.
        saranHolder.chipSaran.removeAllViews();
        // Created fresh for each bind and filled only inside the observer, so this row's chips
        // come from a single delivered list.
        final List<DataSearchSaraCategory> list = new ArrayList<>();

        // Points the shared category query at this row's suggestion before observing it.
        viewModel.setSaranSearchCategory(mDataSet.get(position).search_saran_id);

        LiveData<List<DataSearchSaraCategory>> saranCategory = Transformations.distinctUntilChanged(viewModel.getSaranSearchCategory());
        if (!saranCategory.hasActiveObservers()){
            saranCategory.observe((LifecycleOwner) activity, saranSearchCategorys -> {
                list.addAll(saranSearchCategorys);

                for (int i = 0; i<list.size(); i++){
                    String search_category_name = list.get(i).search_category_name;
                    String search_saran_id = list.get(i).search_saran_id;

                    Chip chip = new Chip(activity);
                    // 5 dp in pixels for this screen, truncated by the int cast: at density 2.0
                    // that is 10 px, at 1.5 it is 7.
                    int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                            activity.getResources().getDisplayMetrics());

                    chip.setPadding(paddingPx, paddingPx, paddingPx,paddingPx);
                    chip.setText(search_category_name);
                    chip.setCloseIconEnabled(false);
                    saranHolder.chipSaran.addView(chip);

                    // Each lambda captures the id and name locals of its own loop pass, so every
                    // chip searches for its own category.
                    chip.setOnClickListener(view -> {
                        Intent intent = new Intent(activity, RecipeSearchActivity.class);
                        intent.putExtra("SEARCHTYPE", "bysaran");
                        intent.putExtra("ID", search_saran_id);
                        intent.putExtra("NAME", search_category_name);
                        activity.startActivity(intent);
                    });
                }

                // Detaching after the first delivered list ends the observation, so later query
                // changes from other rows add no chips to this holder.
                saranCategory.removeObservers((LifecycleOwner) activity);
            });

        }

    }

    @Override
    public int getItemCount() {
        // One row per suggestion; the category chips live inside rows, not as rows.
        return mDataSet.size();
    }

    /**
     * Holds the suggestion title and the chip group that each bind clears and refills.
     */
    public static class SaranHolder extends RecyclerView.ViewHolder {
        public ChipGroup chipSaran;

        public TextView txtSaran;
        public SaranHolder(View view) {
            super(view);
            chipSaran = itemView.findViewById(R.id.chipSaran);
            txtSaran = itemView.findViewById(R.id.txtSaran);
        }

    }
}

/*
 * Builds a recipe search screen. Categories load once from the view model into itemCategory. A
 * multi-choice dialog turns the picked categories into removable chips, with the placeholder
 * "Semua" shown when none are picked. On search, the typed text and the chip labels go to
 * MultipleSearchActivity. itemChip backs the chip group: setTag, the dialog and the close handlers
 * all edit that one list, and loadRecipe reads the chip views instead.
 */
package resep.kuekering.offline.terlengkap.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.ads.AdsManager;
import resep.kuekering.offline.terlengkap.databse.DataDB;
import resep.kuekering.offline.terlengkap.databse.RecipeViewModel;
import resep.kuekering.offline.terlengkap.databse.dao.RecipeDao;
import resep.kuekering.offline.terlengkap.databse.entity.DataCategories;
import resep.kuekering.offline.terlengkap.databse.entity.DataSearchSara;
import resep.kuekering.offline.terlengkap.ui.activity.MultipleSearchActivity;
import resep.kuekering.offline.terlengkap.ui.adapter.AdapterSearchCategory;
import resep.kuekering.offline.terlengkap.ui.adapter.AdapterSearchSaran;

public class SearchFragment extends Fragment {
    private AdapterSearchSaran adapterSearchSaran;
    private ChipGroup chipGroup;
    /**
     * Filled asynchronously by loadCategory, so it stays empty until the first LiveData emission
     * arrives; a dialog opened earlier lists no categories.
     */
    private final List<DataCategories> itemCategory = new ArrayList<>();
    private RecipeViewModel viewModel;
    /**
     * Labels of the chips currently shown; setTag is always given this list, so removing from
     * itemTag there edits it directly.
     */
    private final List<String> itemChip = new ArrayList<>();
    private EditText edtName;
    /**
     * Backing list owned by the suggestion adapter; it is refilled in place so the adapter keeps
     * the same reference.
     */
    private final List<DataSearchSara> dataSearchSaras = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        RecipeDao recipeDao = DataDB.getDatabase(getContext()).recipeDao();
        // Scoped to this fragment, and it must be assigned before loadCategory runs, since
        // loadCategory calls into it.
        viewModel = new ViewModelProvider(this).get(RecipeViewModel.class);
        chipGroup = view.findViewById(R.id.chip_group);
        TextView txtCategory = view.findViewById(R.id.txtCategory);
        loadCategory();
        txtCategory.setOnClickListener(v -> dialogCategory());
        // Starts with the placeholder so the chip group is never empty on first display.
        itemChip.add("Semua");
        setTag(itemChip);
        edtName = view.findViewById(R.id.edtName);
        LinearLayout btnSearch = view.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(v -> loadRecipe());
        adapterSearchSaran = new AdapterSearchSaran(getActivity(), dataSearchSaras, viewModel);
        RecyclerView recSaran = view.findViewById(R.id.recSaran);
        recSaran.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recSaran.setItemAnimator(new DefaultItemAnimator());
        recSaran.setAdapter(adapterSearchSaran);
        // Suggestions are read once, straight from the DAO's returned list, not observed, so later
        // database changes are not reflected until the view is recreated.
        loadSaranSearch(recipeDao.getSaranSearch());
        return view;
    }

    private void loadSaranSearch(List<DataSearchSara> dataSearchSara) {
        dataSearchSaras.clear();
        dataSearchSaras.addAll(dataSearchSara);
        adapterSearchSaran.notifyDataSetChanged();
    }

    private void setTag(final List<String> itemTag) {
        chipGroup.removeAllViews();
        for (int i = 0; i < itemTag.size(); i++) {
            String data = itemTag.get(i);
            Chip chip = new Chip(getActivity());
            // Converts 5 dp to pixels for the current screen, e.g. a density of 2.0 gives 10 px,
            // and truncates to an int.
            int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            chip.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            chip.setText(data);
            chip.setCloseIconResource(R.drawable.ic_close);
            chip.setCloseIconEnabled(true);
            chip.setOnCloseIconClickListener(v -> {
                for (int ic = 0; ic < itemCategory.size(); ic++) {
                    // A chip is removed only when its text equals a loaded category name.
                    if (itemCategory.get(ic).category_name.equals(chip.getText().toString())) {
                        // Removes the first equal string from the shared list, keeping itemChip in
                        // step with the visible chips.
                        itemTag.remove(data);
                        chipGroup.removeView(chip);
                    }
                }
                // Once the last category chip is gone, itemChip is empty too, so the placeholder
                // is added and the group is rebuilt with it.
                if (chipGroup.getChildCount() == 0) {
                    itemChip.add("Semua");
                    setTag(itemChip);
                }
            });
            chipGroup.addView(chip);
        }
    }

    private void dialogCategory() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_category);
        // Not cancelable, so the dialog closes only through the choose button.
        dialog.setCancelable(false);
        Button btnChoose = dialog.findViewById(R.id.btnChoose);
        ListView list = dialog.findViewById(R.id.listview);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        AdapterSearchCategory adapter = new AdapterSearchCategory(getActivity(), itemCategory);
        list.setAdapter(adapter);
        btnChoose.setOnClickListener(v -> {
            // The previous selection is discarded; the chip list becomes exactly what is ticked
            // now.
            itemChip.clear();
            for (int i = 0; i < itemCategory.size(); i++) {
                // Flags are read by the same index as itemCategory, so the adapter's flag array is
                // expected to line up with that list.
                if (adapter.getSelectedFlags()[i]) {
                    itemChip.add(itemCategory.get(i).category_name);
                }
            }
            // With nothing ticked, the placeholder keeps the group from being empty.
            if (itemChip.size() == 0) {
                itemChip.add("Semua");
            }
            setTag(itemChip);
            dialog.cancel();
        });
        dialog.show();
    }

    private void loadCategory() {
        itemCategory.clear();
        viewModel.setCategoryRecipe();
        // distinctUntilChanged suppresses repeated emissions of an equal category list.
        LiveData<List<DataCategories>> categories = Transformations.distinctUntilChanged(viewModel.getCategoryRecipe());
        if (!categories.hasActiveObservers()) {
            categories.observe(getViewLifecycleOwner(), loadedCategories -> {
                        // Appends to the list cleared above; the observer removes itself right
                        // after, so only the first emission is kept.
                        itemCategory.addAll(loadedCategories);
                        categories.removeObservers(getViewLifecycleOwner());
                    });
        }
    }

    private void loadRecipe() {
        String name = edtName.getText().toString();
        ArrayList<String> itemTag = new ArrayList<>();
        // Labels come from the chip views, so "Semua" is sent as a tag when no category is chosen.
        for (int tag = 0; tag < chipGroup.getChildCount(); tag++) {
            itemTag.add(((Chip) chipGroup.getChildAt(tag)).getText().toString());
        }
        Intent intent = new Intent(getActivity(), MultipleSearchActivity.class);
        intent.putExtra("SEARCH", name);
        intent.putStringArrayListExtra("LIST", itemTag);
        startActivity(intent);
        // The interstitial is requested after the search activity has been started.
        AdsManager.showInterstitialAds(getActivity());
    }
}

/*
 * Dialog that collects up to three ingredient keywords and opens IngredientSearchActivity with
 * them. The title bar is removed and a custom theme is applied in onCreate, before the dialog is
 * built. Tapping search goes on only if at least one field has text. All three fields are then
 * sent as separate extras, including the empty ones.
 */
package resep.kuekering.offline.terlengkap.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.ui.activity.IngredientSearchActivity;

public class SearchDialog extends DialogFragment {
    /**
     * Tag used when the dialog is shown, so it can be found in the fragment manager.
     */
    public static final String TAG = "SearchDialog";
    private EditText bahan1, bahan2, bahan3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is in onCreate and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = View.inflate(getContext(), R.layout.search_dialog, null);

        bahan1 = v.findViewById(R.id.bahan1);
        bahan2 = v.findViewById(R.id.bahan2);
        bahan3 = v.findViewById(R.id.bahan3);

        TextView btnSearch = v.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(view -> {
            // The fields are joined only to test for emptiness: "", "gula" and "" give "gula", so
            // the search runs; spaces also count as text.
            String isi = bahan1.getText().toString() + bahan2.getText().toString() + bahan3.getText().toString();
            if (isi.isEmpty()) {
                Toast.makeText(getContext(), "Masukkan kata kunci dahulu", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), IngredientSearchActivity.class);
                // Each field is sent under its own key, even when empty, so the search screen
                // receives "bahan1" to "bahan3" every time.
                intent.putExtra("bahan1", bahan1.getText().toString());
                intent.putExtra("bahan2", bahan2.getText().toString());
                intent.putExtra("bahan3", bahan3.getText().toString());
                startActivity(intent);
            }
        });
        return v;
    }
}

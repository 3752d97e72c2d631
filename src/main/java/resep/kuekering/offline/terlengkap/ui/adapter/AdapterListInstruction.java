/*
 * Shows a list of DataInstruction items in a RecyclerView, one row per item inflated from
 * item_instruction, with the item's number in one text view and its step text in the other. The
 * adapter keeps the list it was given rather than a copy, so later edits to that list only appear
 * once the adapter is notified.
 */
package resep.kuekering.offline.terlengkap.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.databse.data.DataInstruction;

/**
 * Numbered recipe steps, one row per step.
 */
public class AdapterListInstruction extends RecyclerView.Adapter<AdapterListInstruction.ViewHolder> {
    private final List<DataInstruction> items;

    public AdapterListInstruction(List<DataInstruction> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to itself; attaching
        // here would give the view a parent, and RecyclerView then rejects it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_instruction, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataInstruction item = items.get(position);

        holder.txtNumber.setText(item.getNumber());
        holder.txtDes.setText(item.getStep());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up both text views once per inflated row, so each bind only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtNumber;
        private final TextView txtDes;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtNumber = itemView.findViewById(R.id.txtNumber);
            txtDes = itemView.findViewById(R.id.txtDes);
        }
    }
}

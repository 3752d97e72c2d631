/*
 * Shows shopping-list rows of recipe text, each with a check button and a delete button, and
 * leaves every data change to the caller. onBindViewHolder draws each row from its shop_check
 * value and its position. The ViewHolder forwards taps on either button to the
 * DetailsAdapterListener, together with the tapped row's adapter position.
 */
package resep.kuekering.offline.terlengkap.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipeShop;

public class AdapterRecyclerShopList extends RecyclerView.Adapter<AdapterRecyclerShopList.ViewHolder> {
    private final Context mContext;
    private final List<DataRecipeShop> mDataSet;
    /**
     * Called on every tap on a row's buttons; if it is null, those taps throw.
     */
    public DetailsAdapterListener onClickListener = null;

    public AdapterRecyclerShopList(Context mContext, List<DataRecipeShop> mDataSet, DetailsAdapterListener listener) {
        this.mContext = mContext;
        this.mDataSet = mDataSet;
        this.onClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.txtName.setText(mDataSet.get(position).shop_name);
        // The shop name is set but hidden, so only the recipe text shows.
        holder.txtName.setVisibility(View.GONE);
        holder.txtRecipe.setText(mDataSet.get(position).shop_recipe);

        // A shop_check of 1 marks the row as done, with a check icon and struck-through text. Any
        // other value shows the circle icon and clears the strike flag, which a recycled holder
        // would otherwise keep.
        if (mDataSet.get(position).shop_check == 1) {
            holder.imgCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_check));
            holder.txtRecipe.setPaintFlags(holder.txtRecipe.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.imgCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_circle));
            holder.txtRecipe.setPaintFlags(holder.txtRecipe.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }

        // Even positions get white and odd ones get colorBackground, so rows 0, 2 and 4 are white
        // and rows 1, 3 and 5 are tinted.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorBackground));
        }

    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtRecipe;
        ImageButton imgCheck;
        ImageButton imgDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtRecipe = itemView.findViewById(R.id.txtRecipe);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            imgDelete = itemView.findViewById(R.id.imgDelete);

            // getAdapterPosition is read at tap time, so the listener gets the row's current
            // place; RecyclerView.NO_POSITION is passed through unchanged.
            imgCheck.setOnClickListener(view -> onClickListener.detailOnClick(view, getAdapterPosition()));
            imgDelete.setOnClickListener(view -> onClickListener.removeOnClick(view, getAdapterPosition()));
        }
    }

    /**
     * The adapter never edits mDataSet, so the implementer decides what a check or a delete does
     * to the data and must refresh the adapter itself.
     */
    public interface DetailsAdapterListener {
        void detailOnClick(View v, int position);

        void removeOnClick(View v, int position);
    }
}

/*
 * Lists ingredient names and, when a shopping list is supplied, marks each row as checked or
 * unchecked according to a ShopFavDao lookup. Taps go to an IngredientListener with the row index.
 * The id string passed in serves as the prefix of each row's shopping key.
 */
package resep.kuekering.offline.terlengkap.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.databse.ShopFavDB;
import resep.kuekering.offline.terlengkap.databse.dao.ShopFavDao;
import resep.kuekering.offline.terlengkap.databse.data.DataIngredient;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipeShop;

public class AdapterListIngredient extends RecyclerView.Adapter<AdapterListIngredient.ViewHolder> {
    private final List<DataIngredient> items;
    private final ShopFavDao shopFavDao;
    private final IngredientListener listener;
    /**
     * Prefix for shop keys; it is joined as text with the row position, so id "r5" and position 2
     * give the key "r52".
     */
    private final String id;
    private final List<DataRecipeShop> allShop;

    public AdapterListIngredient(List<DataIngredient> items, IngredientListener listener,
                                 Activity activity, List<DataRecipeShop> allShop, String id) {
        this.items = items;
        this.listener = listener;
        this.shopFavDao = ShopFavDB.getDatabase(activity).shopFavDao();
        this.allShop = allShop;
        this.id = id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ingredient, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataIngredient item = items.get(position);

        holder.txtName.setText(item.getName());
        holder.itemView.setOnClickListener(v -> {
            listener.onClick(position);
        });

        // A null allShop skips the lookup entirely, leaving the mark image as the layout or an
        // earlier bind set it; the list's contents are not read here.
        if (allShop != null) {
            // A row counts as on the shopping list when checkShop finds a record for its key; a
            // null result shows the empty circle.
            boolean checkShopFav = shopFavDao.checkShop(id+position) != null;

            if(checkShopFav){
                holder.mark.setImageResource(R.drawable.ic_check);
            }else {
                holder.mark.setImageResource(R.drawable.ic_circle);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids shift when rows move.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtName;
        private final ImageView mark;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mark = itemView.findViewById(R.id.mark);
            txtName = itemView.findViewById(R.id.txtName);
        }
    }
}

/*
 * Shows one row per category with its name, a recipe count and a picture, and reports taps to an
 * IngredientListener by row index. The constructor takes an AssetManager and a RecipeDao from the
 * activity. Each bind then asks the DAO for the count, decodes the bundled asset image, and hands
 * Glide either that bitmap or the remote address. The list is kept as passed in, so rows only
 * reflect later changes to it after the owner notifies the adapter.
 */
package resep.kuekering.offline.terlengkap.ui.adapter;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.databse.DataDB;
import resep.kuekering.offline.terlengkap.databse.dao.RecipeDao;
import resep.kuekering.offline.terlengkap.databse.entity.DataCategories;

public class AdapterListCategory extends RecyclerView.Adapter<AdapterListCategory.ViewHolder> {
    private final List<DataCategories> items;
    private final AssetManager manager;
    /**
     * Obtained once in the constructor and queried on every bind for the category's recipe count.
     */
    private final RecipeDao recipeDao;
    private final IngredientListener listener;

    public AdapterListCategory(Activity activity, List<DataCategories> items, IngredientListener listener) {
        this.items = items;
        this.manager = activity.getAssets();
        this.listener = listener;

        recipeDao = DataDB.getDatabase(activity).recipeDao();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataCategories item = items.get(position);

        holder.txtName.setText(item.category_name);
        // The count is fetched synchronously during each bind and shown with the suffix " Resep",
        // so a category with 12 recipes reads "12 Resep".
        holder.txtTotal.setText(recipeDao.getCountRecipe(item.category_id) + " Resep");

        // Each bind creates a fresh spinner that serves as Glide's placeholder until the image
        // arrives; it is started here because a CircularProgressDrawable does not animate until
        // start() is called.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(holder.imgImage.getContext());
        progressDrawable.setStrokeWidth(5f);
        progressDrawable.setCenterRadius(30f);
        progressDrawable.setColorFilter(holder.imgImage.getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.ADD);
        progressDrawable.start();

        Bitmap bitmap = null;
        // The asset under img_category/ is opened for every row, even when category_image is a web
        // address; for such names the open fails with IOException, which is printed and leaves
        // bitmap null, and only the last branch reads that bitmap.
        try (InputStream stream = manager.open("img_category/"+item.category_image)) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(item.category_image.startsWith("https://")){
            Glide.with(holder.imgImage.getContext())
                    .load(Uri.parse(item.category_image))
                    .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(progressDrawable)
                    .into(holder.imgImage);
        }else if(item.category_image.startsWith("http://")){
            Glide.with(holder.imgImage.getContext())
                    .load(Uri.parse(item.category_image))
                    .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(progressDrawable)
                    .into(holder.imgImage);
        }else {
            // Any other name uses the decoded asset bitmap; if the asset was missing or could not
            // be decoded the bitmap is null, and Glide then shows img_default from the error
            // option.
            Glide.with(holder.imgImage.getContext())
                    .load(bitmap)
                    .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(progressDrawable)
                    .into(holder.imgImage);
        }

        // The position captured at bind time is passed on, so the listener receives the index into
        // items as of the last bind.
        holder.itemView.setOnClickListener(v -> {
            listener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The id is simply the row index, so it changes whenever rows are inserted or removed before
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the three view lookups from item_category so that binds avoid repeated findViewById
     * calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgImage;
        private final TextView txtTotal;
        private final TextView txtName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtTotal = itemView.findViewById(R.id.txtTotal);
            imgImage = itemView.findViewById(R.id.imgImage);
        }
    }
}

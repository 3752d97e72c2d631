/*
 * Binds a list of related recipes to small cards that show a name, a category and an image, and a
 * tap on the whole card opens DetailRecipeActivity. The category name comes from the shared
 * RecipeViewModel through a one-shot observer. The image comes from a web address through Glide or
 * from the img_recipe assets.
 */
package resep.kuekering.offline.terlengkap.ui.adapter;

import android.app.Activity;
import android.content.Intent;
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

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.ads.AdsManager;
import resep.kuekering.offline.terlengkap.databse.RecipeViewModel;
import resep.kuekering.offline.terlengkap.databse.entity.DataCategories;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipes;
import resep.kuekering.offline.terlengkap.ui.activity.DetailRecipeActivity;

public class AdapterRelatedRecipe extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the Context for intents, resources and the progress drawable, and cast to
     * LifecycleOwner for the category observer, so it must be an Activity that is also a
     * LifecycleOwner.
     */
    private final Activity mContext;
    /**
     * The caller's list, kept without copying; positions index straight into it because this
     * adapter has no ad slots.
     */
    private final List<DataRecipes> mDataSet;
    private final AssetManager manager;
    private final RecipeViewModel viewModel;

    public AdapterRelatedRecipe(List<DataRecipes> mDataSet, Activity context, RecipeViewModel viewModel) {
        this.mContext = context;
        this.mDataSet = mDataSet;
        this.manager = context.getAssets();
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_related_recipe, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).txtName.setText(mDataSet.get(position).recipe_name);

        // Sets the view model's category id for this entry, then observes the result once: the
        // first value is written into txtCategory, and every observer the activity holds on that
        // LiveData is removed.
        viewModel.setCategoryName(mDataSet.get(position).category_id);
        LiveData<DataCategories> categoryName = Transformations.distinctUntilChanged(viewModel.getCategoryName());
        if (!categoryName.hasActiveObservers()) {
            categoryName.observe((LifecycleOwner) mContext, category -> {
                ((ViewHolder) holder).txtCategory.setText(category.category_name);

                categoryName.removeObservers((LifecycleOwner) mContext);
            });
        }

        // The listener captures position from this bind, so a tap opens the entry bound here until
        // the holder is bound again.
        holder.itemView.setOnClickListener(v -> {
            // Every field of the entry is passed as an extra, under the same keys the main recipe
            // list uses.
            Intent i = new Intent(mContext, DetailRecipeActivity.class);
            i.putExtra("ROWID", mDataSet.get(position).rowid);
            i.putExtra("ID", mDataSet.get(position).recipe_id);
            i.putExtra("IMAGE", mDataSet.get(position).recipe_image);
            i.putExtra("NAME", mDataSet.get(position).recipe_name);
            i.putExtra("INGREDIENT", mDataSet.get(position).recipe_ingredient);
            i.putExtra("INSTRUCTION", mDataSet.get(position).recipe_instruction);
            i.putExtra("CAT_ID", mDataSet.get(position).category_id);
            mContext.startActivity(i);

            // The interstitial is requested only after the detail screen has been started.
            AdsManager.showInterstitialAds(mContext);
        });

        // Spinning placeholder that Glide shows while the image loads; without start() the ring
        // would not turn.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.setColorFilter(mContext.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.ADD);
        circularProgressDrawable.start();


        // The asset is opened before the name is checked. For a web address that open throws, the
        // stack trace is printed, and the null bitmap goes unused.
        Bitmap bitmap = null;
        try (InputStream stream = manager.open("img_recipe/" + mDataSet.get(position).recipe_image)) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mDataSet.get(position).recipe_image.startsWith("https://")) {
            Glide.with(((ViewHolder) holder).imgImage.getContext())
                    .load(Uri.parse(mDataSet.get(position).recipe_image))
                    .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(circularProgressDrawable)
                    .into(((ViewHolder) holder).imgImage);
        } else if (mDataSet.get(position).recipe_image.startsWith("http://")) {
            Glide.with(((ViewHolder) holder).imgImage.getContext())
                    .load(Uri.parse(mDataSet.get(position).recipe_image))
                    .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(circularProgressDrawable)
                    .into(((ViewHolder) holder).imgImage);
        } else {
            // Other names are asset files. A failed decode leaves bitmap null, and Glide then
            // shows img_default from the error option.
            Glide.with(((ViewHolder) holder).imgImage.getContext())
                    .load(bitmap)
                    .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(circularProgressDrawable)
                    .into(((ViewHolder) holder).imgImage);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Caches the card's image and text views, so each bind skips the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgImage;
        TextView txtName;
        TextView txtCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            imgImage = itemView.findViewById(R.id.imgImage);
            txtName = itemView.findViewById(R.id.txtName);
            txtCategory = itemView.findViewById(R.id.txtCategory);
        }
    }
}

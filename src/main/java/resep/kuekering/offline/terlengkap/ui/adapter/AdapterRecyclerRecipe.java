/*
 * Binds a list of recipe entries to a RecyclerView and mixes recipe cards with native ad slots.
 * getItemCount adds one ad slot for each eight recipes after the first, and getItemViewType marks
 * slots 8, 17, 26 and so on as ads. onCreateViewHolder inflates the layout that matches the type,
 * and onBindViewHolder maps each slot back to a list index. Recipe cards read their category name
 * through the shared RecipeViewModel, toggle favourites through the ShopFavDao fetched in the
 * constructor, and open DetailRecipeActivity when tapped. Images come either from a web address
 * through Glide or from the app's img_recipe assets.
 */
package resep.kuekering.offline.terlengkap.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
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
import resep.kuekering.offline.terlengkap.databse.ShopFavDB;
import resep.kuekering.offline.terlengkap.databse.dao.ShopFavDao;
import resep.kuekering.offline.terlengkap.databse.entity.DataCategories;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipes;
import resep.kuekering.offline.terlengkap.ui.activity.DetailRecipeActivity;

/**
 * Lists recipes and puts a native ad in every ninth slot, between the recipes. An ad slot reads the
 * recipe_id of the entry after it, because onBindViewHolder reads it before checking the holder type.
 */
public class AdapterRecyclerRecipe extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type returned for ad slots; onCreateViewHolder treats any type other than VIEW_ITEM as
     * an ad.
     */
    public static int VIEW_AD = 1;
    /**
     * View type for recipe cards, compared against the viewType argument in onCreateViewHolder.
     */
    int VIEW_ITEM = 0;

    private final Activity activity;
    /**
     * The caller's list is kept by reference, not copied, and every index used below points into
     * it after the ad offset has been taken off.
     */
    private final List<DataRecipes> mDataSet;
    private final AssetManager manager;
    private final RecipeViewModel viewModel;
    private final ShopFavDao dbfav;

    /**
     * activity must also be a LifecycleOwner, because onBindViewHolder casts it to one to observe
     * the category name.
     */
    public AdapterRecyclerRecipe(List<DataRecipes> dataSet, Activity activity, RecipeViewModel viewModel) {
        mDataSet = dataSet;
        manager = activity.getAssets();
        this.activity = activity;
        this.viewModel = viewModel;
        // The favourites DAO is called directly from bind and click code below, on whatever thread
        // runs them.
        dbfav = ShopFavDB.getDatabase(activity).shopFavDao();
    }


    public static class AdmobNativeHolder extends RecyclerView.ViewHolder {

        /**
         * Container passed to AdsManager.showBigNativeAd, which places the ad in it.
         */
        FrameLayout adplaceholder;

        public AdmobNativeHolder(View itemView) {
            super(itemView);

            adplaceholder = itemView.findViewById(R.id.adplaceholder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_recipe, parent, false);
            vh = new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.iklan_native_admob, parent, false);
            vh = new AdmobNativeHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int adapterPosition) {
        // Each ad slot above this one takes a place, so the recipe sits that many slots further down.
        final int position = adapterPosition - adapterPosition / 9;
        final Context mContext = holder.itemView.getContext();
        // The id and the position are captured by the listeners below, so the favourite check and
        // the toggle act on the entry bound here until the holder is bound again.
        final String id = mDataSet.get(position).recipe_id;

        if (holder instanceof AdmobNativeHolder) {
            AdsManager.showBigNativeAd(activity, ((AdmobNativeHolder) holder).adplaceholder);

        } else {
            ((ViewHolder) holder).txtName.setText(mDataSet.get(position).recipe_name);

            // Points the view model at this entry's category, then observes the result once: the
            // first value is written into txtCategory, and every observer the activity holds on
            // that LiveData is removed, so the text is set once per bind.
            viewModel.setCategoryName(mDataSet.get(position).category_id);
            LiveData<DataCategories> categoryName = Transformations.distinctUntilChanged(viewModel.getCategoryName());
            if (!categoryName.hasActiveObservers()) {
                categoryName.observe((LifecycleOwner) activity, category -> {
                    ((ViewHolder) holder).txtCategory.setText(category.category_name);

                    categoryName.removeObservers((LifecycleOwner) activity);
                });
            }

            // The icon is set on every bind, not only when it changes, because a recycled holder
            // still shows the previous recipe's icon.
            if (dbfav.checkFavorite(id) != null) {
                ((ViewHolder) holder).imgBookmark.setImageResource(R.drawable.ic_bookmark_28);
            } else {
                ((ViewHolder) holder).imgBookmark.setImageResource(R.drawable.ic_border_28);
            }

            ((ViewHolder) holder).imgBookmark.setOnClickListener(v -> {
                // The database is read again at click time rather than trusting the icon, so the
                // toggle follows the stored state: a stored favourite is deleted, and any other
                // entry is inserted with all its fields.
                if (dbfav.checkFavorite(id) != null) {
                    dbfav.deleteFavorite(id);
                    ((ViewHolder) holder).imgBookmark.setImageResource(R.drawable.ic_border_28);
                    Toast.makeText(mContext, "Hapus dari favorit", Toast.LENGTH_SHORT).show();
                } else {
                    dbfav.insertFavorite(mDataSet.get(position).rowid,
                            mDataSet.get(position).recipe_id,
                            mDataSet.get(position).recipe_name,
                            mDataSet.get(position).recipe_image,
                            mDataSet.get(position).recipe_ingredient,
                            mDataSet.get(position).recipe_instruction,
                            mDataSet.get(position).category_id);
                    ((ViewHolder) holder).imgBookmark.setImageResource(R.drawable.ic_bookmark_28);
                    Toast.makeText(mContext, "Tambah ke favorit", Toast.LENGTH_SHORT).show();
                }
            });

            ((ViewHolder) holder).cardRecipe.setOnClickListener(v -> {
                // The detail screen receives every field of the entry as extras under these keys.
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
                AdsManager.showInterstitialAds(activity);
            });

            // Spinning ring that Glide shows as a placeholder while the image loads; without
            // start() it would be drawn standing still.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.setColorFilter(mContext.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.ADD);
            circularProgressDrawable.start();


            // The asset is decoded for every entry first. For a web address the open fails, the
            // IOException is printed and bitmap stays null, and the web branches do not use it.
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
                // Any other name is treated as an asset file. If decoding failed, bitmap is null
                // and Glide shows img_default, the error drawable set here.
                Glide.with(((ViewHolder) holder).imgImage.getContext())
                        .load(bitmap)
                        .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(circularProgressDrawable)
                        .into(((ViewHolder) holder).imgImage);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is always shown as a recipe card. The loop matches positions 8, 17, 26 and
        // so on, below the item count.
        if (mDataSet.get(position - position / 9) != null) {
            // every ninth slot, starting at index 8, shows a native ad
            for (int i = 8; i < getItemCount(); i += 9) {
                if (position == i) {
                    return VIEW_AD;
                }
            }
        }
        return VIEW_ITEM;
    }

    @Override
    public int getItemCount() {
        // Adds one ad per eight recipes after the first, using integer division. For example, 9
        // recipes give 9 + 8/8 = 10 slots with the ad at 8, and 17 give 17 + 2 = 19. 8 recipes
        // give 8 + 0 = 8 with no ad. An empty list gives 0 + (-1)/8 = 0, because Java division
        // truncates toward zero.
        return mDataSet.size() + (mDataSet.size() - 1) / 8;
    }

    /**
     * Holds the recipe card's views, looked up once per inflated card and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardRecipe;
        ImageView imgImage;
        TextView txtName;
        TextView txtCategory;
        AppCompatImageButton imgBookmark;

        public ViewHolder(View itemView) {
            super(itemView);
            imgImage = itemView.findViewById(R.id.imgImage);
            txtName = itemView.findViewById(R.id.txtName);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            imgBookmark = itemView.findViewById(R.id.img_bookmark);
            cardRecipe = itemView.findViewById(R.id.card_recipe);
        }
    }
}

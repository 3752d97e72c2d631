/*
 * Renders search results as compact list cards with small native ads placed between them, using
 * the same position arithmetic as the larger search adapter. onCreateViewHolder picks the ad or
 * card layout by view type, and onBindViewHolder converts the adapter position to a list index
 * before filling the row. A card shows the recipe name, a category label from a one-shot observer
 * on the shared RecipeViewModel, a bookmark toggle stored through the favorites DAO, and an image
 * from a URL or the app's assets; tapping the card opens DetailRecipeActivity. Two contexts are in
 * play: the host Activity for lifecycle observation and ads, and the row view's context for
 * toasts, intents and Glide.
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
 * The compact list variant of the search adapter. It uses the same ad rule: every ninth position
 * (8, 17, ...) renders as a small native ad between the list entries, so the count is the list size
 * plus the ad rows.
 */
public class AdapterSearchRecipesSmall extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; getItemViewType returns one of them and VIEW_AD selects the small native ad
     * layout in onCreateViewHolder.
     */
    int VIEW_ITEM = 0;
    int VIEW_AD = 1;
    private final AssetManager manager;
    /**
     * The caller's list itself; rows read from it on each bind and each click.
     */
    private final List<DataRecipes> mDataSet;
    private final RecipeViewModel viewModel;
    /**
     * The host Activity, cast to LifecycleOwner for observers and passed to AdsManager, so it must
     * be a LifecycleOwner.
     */
    private final Activity context;
    /**
     * Favorites DAO, queried on bind for the icon and again on each bookmark tap.
     */
    private final ShopFavDao dbfav;

    /**
     * Fetches the favorites DAO once here, so every bind reuses the same instance.
     */
    public AdapterSearchRecipesSmall(List<DataRecipes> dataSet, Activity context, RecipeViewModel viewModel) {
        this.context = context;
        this.mDataSet = dataSet;
        this.manager = context.getAssets();
        this.viewModel = viewModel;
        ShopFavDB db = ShopFavDB.getDatabase(context);
        this.dbfav = db.shopFavDao();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view;
        if (viewType == VIEW_AD) {
            // Ad rows use the banner-sized native layout, recipe rows the list card layout.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_native_admob, parent, false);
            vh = new AdmobNativeHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_search_recipe_list, parent, false);
            vh = new ViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int adapterPosition) {
        // Each ad row above this one takes a slot, so the recipe sits that many slots further down.
        final int position = adapterPosition - adapterPosition / 9;
        // Shadows the Activity field: the plain name below means the row view's context, while
        // this.context is still the Activity used as lifecycle owner and for ads.
        Context context = holder.itemView.getContext();
        // Read for ad rows too; an ad at position 9k+8 only exists with at least 8k+9 entries, so
        // index 8k+8 is always in range.
        String recipe_id = mDataSet.get(position).recipe_id;

        if (holder instanceof AdmobNativeHolder) {
            // Fills the ad row's frame with the small native ad.
            AdsManager.showSmallNativeAd(this.context, ((AdmobNativeHolder) holder).adplaceholder);
        } else {
            ((ViewHolder) holder).txtName.setText(mDataSet.get(position).recipe_name);

            // Points the shared view model's category query at this entry's category before
            // observing it.
            viewModel.setCategoryName(mDataSet.get(position).category_id);

            LiveData<DataCategories> categoryName = Transformations.distinctUntilChanged(viewModel.getCategoryName());
            // The observer sets this holder's category label from the first value it gets and then
            // removes itself, giving one update per bind.
            if (!categoryName.hasActiveObservers()) {
                categoryName.observe((LifecycleOwner) this.context, category -> {
                    ((ViewHolder) holder).txtCategory.setText(category.category_name);
                    categoryName.removeObservers((LifecycleOwner) this.context);
                });
            }

            // Filled icon when checkFavorite finds this recipe id, outline when it returns null.
            boolean isFavorite = dbfav.checkFavorite(recipe_id) != null;

            if (isFavorite) {
                ((ViewHolder) holder).imgBookmark.setImageResource(R.drawable.ic_bookmark_28);
            } else {
                ((ViewHolder) holder).imgBookmark.setImageResource(R.drawable.ic_border_28);
            }

            ((ViewHolder) holder).imgBookmark.setOnClickListener(v -> {
                // Queried at tap time instead of reusing isFavorite, which would be stale after
                // this row's first toggle.
                boolean isFavorites = dbfav.checkFavorite(recipe_id) != null;

                if (isFavorites) {
                    dbfav.deleteFavorite(recipe_id);
                    ((ViewHolder) holder).imgBookmark.setImageResource(R.drawable.ic_border_28);
                    Toast.makeText(context, "Hapus dari favorit", Toast.LENGTH_SHORT).show();

                } else {
                    // Stores all seven fields of the entry in the favorites table.
                    dbfav.insertFavorite(mDataSet.get(position).rowid,
                            mDataSet.get(position).recipe_id,
                            mDataSet.get(position).recipe_name,
                            mDataSet.get(position).recipe_image,
                            mDataSet.get(position).recipe_ingredient,
                            mDataSet.get(position).recipe_instruction,
                            mDataSet.get(position).category_id);

                    ((ViewHolder) holder).imgBookmark.setImageResource(R.drawable.ic_bookmark_28);
                    Toast.makeText(context, "Tambah ke favorit", Toast.LENGTH_SHORT).show();
                }
            });

            ((ViewHolder) holder).cardRecipe.setOnClickListener(view -> {
                // Only the card view responds to taps; the intent carries each entry field under
                // ROWID, ID, IMAGE, NAME, INGREDIENT, INSTRUCTION and CAT_ID.
                Intent intent = new Intent(context, DetailRecipeActivity.class);
                intent.putExtra("ROWID", mDataSet.get(position).rowid);
                intent.putExtra("ID", mDataSet.get(position).recipe_id);
                intent.putExtra("IMAGE", mDataSet.get(position).recipe_image);
                intent.putExtra("NAME", mDataSet.get(position).recipe_name);
                intent.putExtra("INGREDIENT", mDataSet.get(position).recipe_ingredient);
                intent.putExtra("INSTRUCTION", mDataSet.get(position).recipe_instruction);
                intent.putExtra("CAT_ID", mDataSet.get(position).category_id);
                context.startActivity(intent);
                // Requested after startActivity, with the Activity rather than the view context.
                AdsManager.showInterstitialAds(this.context);
            });

            // Placeholder spinner for Glide: 5-pixel stroke, 30-pixel radius, accent colour added,
            // started so it animates during the load.
            final CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.setColorFilter(context.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.ADD);
            circularProgressDrawable.start();

            Bitmap bitmap = null;

            // Opens the image value as an asset under img_recipe/; a failure prints the stack
            // trace and leaves bitmap null, and only the last branch below uses it.
            try (InputStream stream = manager.open("img_recipe/" + mDataSet.get(position).recipe_image)) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Web URLs, https or http, go through Glide's network load; other values load the
            // decoded asset bitmap. Each path uses the image view's context, the spinner as
            // placeholder and img_default on error.
            if (mDataSet.get(position).recipe_image.startsWith("https://")) {
                Glide.with(((ViewHolder) holder).imgImage.getContext()).load(Uri.parse(mDataSet.get(position).recipe_image))
                        .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(circularProgressDrawable)
                        .into(((ViewHolder) holder).imgImage);
            } else if (mDataSet.get(position).recipe_image.startsWith("http://")) {
                Glide.with(((ViewHolder) holder).imgImage.getContext()).load(Uri.parse(mDataSet.get(position).recipe_image))
                        .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(circularProgressDrawable)
                        .into(((ViewHolder) holder).imgImage);
            } else {
                Glide.with(((ViewHolder) holder).imgImage.getContext()).load(bitmap)
                        .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(circularProgressDrawable)
                        .into(((ViewHolder) holder).imgImage);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Same index mapping as onBindViewHolder; a null entry skips the ad check and stays a
        // recipe row.
        if (mDataSet.get(position - position / 9) != null) {
            // Matches the ad slots 8, 17, 26, ... below the item count. With 9 entries the count
            // is 10, so only position 8 is an ad and position 9 shows entry 8.
            for (int i = 8; i < getItemCount(); i += 9) {
                if (position == i) {
                    return VIEW_AD;
                }
            }
        }

        // Positions not matched above are recipe rows.
        return VIEW_ITEM;
    }

    @Override
    public int getItemCount() {
        // 8 entries give 8 rows and no ad; 25 give 25 + 24/8 = 28 rows with ads at 8, 17 and 26.
        // An empty list gives 0 + (-1)/8 = 0, since integer division truncates toward zero.
        return mDataSet.size() + (mDataSet.size() - 1) / 8;
    }

    /**
     * Card views looked up once at creation, including the card that takes the tap.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgImage;
        TextView txtName, txtCategory;
        AppCompatImageButton imgBookmark;
        CardView cardRecipe;

        public ViewHolder(View itemView) {
            super(itemView);

            imgImage = itemView.findViewById(R.id.imgImage);
            txtName = itemView.findViewById(R.id.txtName);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            imgBookmark = itemView.findViewById(R.id.img_bookmark);
            cardRecipe = itemView.findViewById(R.id.card_recipe);
        }
    }

    /**
     * Wraps the small ad layout; adplaceholder is the frame AdsManager fills.
     */
    public static class AdmobNativeHolder extends RecyclerView.ViewHolder {
        FrameLayout adplaceholder;

        public AdmobNativeHolder(View itemView) {
            super(itemView);

            adplaceholder = itemView.findViewById(R.id.adplaceholder);
        }
    }
}

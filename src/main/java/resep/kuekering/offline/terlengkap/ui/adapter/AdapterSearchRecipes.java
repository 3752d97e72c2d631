/*
 * Turns a list of recipe search results into RecyclerView rows, mixing recipe cards with native ad
 * rows. getItemCount and getItemViewType decide where the ads fall, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder maps each adapter position back to a list index before
 * filling the row. A recipe row gets its name, a category label from a one-shot observer on the
 * shared RecipeViewModel, a bookmark toggle backed by the favorites DAO, a tap that opens
 * DetailRecipeActivity, and an image loaded with Glide from a URL or from the app's assets. The
 * view model's category query is pointed at a new id on every bind, so all rows share that one
 * source.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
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
 * Lists search results, turning every ninth position (indexes 8, 17, 26, ...) into a native ad
 * row. An ad row is inserted between entries, so the item count is the list size plus the ad rows.
 */
public class AdapterSearchRecipes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: getItemViewType returns one of these, and onCreateViewHolder compares
     * against VIEW_AD to choose the layout, so any other value gets a recipe card.
     */
    int VIEW_ITEM = 0;
    public static int VIEW_AD = 1;
    /**
     * Used to open bundled images under img_recipe/ for entries whose image value is not a web
     * URL.
     */
    private final AssetManager manager;
    /**
     * The caller's list itself, read on every bind and click; RecyclerView only sees changes to it
     * after the adapter is notified.
     */
    private final List<DataRecipes> mDataSet;
    private final RecipeViewModel viewModel;
    private final Activity mContext;
    /**
     * Favorites DAO, queried on each bind to pick the bookmark icon and again on each bookmark
     * tap.
     */
    private final ShopFavDao dbfav;

    /**
     * The Activity must also be a LifecycleOwner, because onBindViewHolder casts it to one to
     * observe the category. The favorites DAO is fetched here once and reused by every bind.
     */
    public AdapterSearchRecipes(List<DataRecipes> dataset, Activity context, RecipeViewModel viewModel) {
        this.mContext = context;
        this.mDataSet = dataset;
        this.manager = context.getAssets();
        this.viewModel = viewModel;
        ShopFavDB db = ShopFavDB.getDatabase(context);
        this.dbfav = db.shopFavDao();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view;
        // Ad positions get the native ad layout; every other view type gets the search card.
        if (viewType == VIEW_AD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iklan_native_admob, parent, false);
            vh = new AdmobNativeHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_search_recipe, parent, false);
            vh = new ViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int adapterPosition) {
        // Each ad row above this one takes a slot, so the recipe sits that many slots further down.
        final int position = adapterPosition - adapterPosition / 9;

        // Read before the type check, so ad rows look up an entry too. That index always exists:
        // an ad at position 9k+8 needs an item count above 9k+8, which takes at least 8k+9
        // entries, while the lookup is index 8k+8; for k = 0 that is entry 8 of at least 9.
        String recipe_id = mDataSet.get(position).recipe_id;

        if (holder instanceof AdmobNativeHolder) {
            AdmobNativeHolder adHolder = (AdmobNativeHolder) holder;
            // Hands the row's frame to AdsManager, which fills it with the large native ad.
            AdsManager.showBigNativeAd(mContext, adHolder.adplaceholder);
        } else {

            final ViewHolder recipeViewHolder = (ViewHolder) holder;
            String image = mDataSet.get(position).recipe_image;

            recipeViewHolder.txtName.setText(mDataSet.get(position).recipe_name);

            // Points the shared view model's category query at this entry's category before
            // observing it.
            viewModel.setCategoryName(mDataSet.get(position).category_id);

            LiveData<DataCategories> categoryName = Transformations.distinctUntilChanged(viewModel.getCategoryName());
            // The observer writes the first category it receives into this holder and then
            // detaches itself, so each bind updates the label once.
            if (!categoryName.hasActiveObservers()) {
                categoryName.observe((LifecycleOwner) mContext, category -> {
                    recipeViewHolder.txtCategory.setText(category.category_name);
                    categoryName.removeObservers((LifecycleOwner) mContext);
                });
            }

            // Filled icon when checkFavorite finds a row for this recipe id, outline icon when it
            // returns null.
            boolean isFavorite = dbfav.checkFavorite(recipe_id) != null;

            if (isFavorite) {
                recipeViewHolder.imgBookmark.setImageResource(R.drawable.ic_bookmark_28);
            } else {
                recipeViewHolder.imgBookmark.setImageResource(R.drawable.ic_border_28);
            }

            recipeViewHolder.imgBookmark.setOnClickListener(v -> {
                // Queried again at tap time rather than reusing isFavorite, which was fixed at
                // bind and would be stale after the first toggle on this row.
                boolean isFavorites = dbfav.checkFavorite(recipe_id) != null;

                if (isFavorites) {
                    dbfav.deleteFavorite(recipe_id);
                    recipeViewHolder.imgBookmark.setImageResource(R.drawable.ic_border_28);
                    Toast.makeText(mContext, "Hapus dari favorit", Toast.LENGTH_SHORT).show();

                } else {
                    // Copies all seven fields of the entry into the favorites table, not just its
                    // id.
                    dbfav.insertFavorite(mDataSet.get(position).rowid,
                            mDataSet.get(position).recipe_id,
                            mDataSet.get(position).recipe_name,
                            mDataSet.get(position).recipe_image,
                            mDataSet.get(position).recipe_ingredient,
                            mDataSet.get(position).recipe_instruction,
                            mDataSet.get(position).category_id);

                    recipeViewHolder.imgBookmark.setImageResource(R.drawable.ic_bookmark_28);
                    Toast.makeText(mContext, "Tambah ke favorit", Toast.LENGTH_SHORT).show();
                }
            });

            recipeViewHolder.itemView.setOnClickListener(view -> {
                // Sends each field of the entry under its own key: ROWID, ID, IMAGE, NAME,
                // INGREDIENT, INSTRUCTION and CAT_ID.
                Intent intent = new Intent(mContext, DetailRecipeActivity.class);
                intent.putExtra("ROWID", mDataSet.get(position).rowid);
                intent.putExtra("ID", mDataSet.get(position).recipe_id);
                intent.putExtra("IMAGE", mDataSet.get(position).recipe_image);
                intent.putExtra("NAME", mDataSet.get(position).recipe_name);
                intent.putExtra("INGREDIENT", mDataSet.get(position).recipe_ingredient);
                intent.putExtra("INSTRUCTION", mDataSet.get(position).recipe_instruction);
                intent.putExtra("CAT_ID", mDataSet.get(position).category_id);
                mContext.startActivity(intent);
                // The interstitial is requested only after the detail screen has been started.
                AdsManager.showInterstitialAds(mContext);
            });

            // Spinner used as Glide's placeholder: 5-pixel stroke, 30-pixel radius, accent colour
            // added over it, and started so it animates while the image loads.
            final CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.setColorFilter(mContext.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.ADD);
            circularProgressDrawable.start();

            Bitmap bitmap = null;

            // Tries the image value as an asset name under img_recipe/ before the branch below; if
            // opening fails the stack trace is printed and bitmap stays null. The bitmap is used
            // only by the last branch.
            try (InputStream stream = manager.open("img_recipe/" + mDataSet.get(position).recipe_image)) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (mDataSet.get(position).recipe_image.startsWith("https://")) {
                Glide.with(mContext).load(Uri.parse(image))
                        .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(circularProgressDrawable)
                        .into(recipeViewHolder.imgImage);
            } else if (mDataSet.get(position).recipe_image.startsWith("http://")) {
                Glide.with(mContext).load(Uri.parse(image))
                        .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(circularProgressDrawable)
                        .into(recipeViewHolder.imgImage);
            } else {
                Glide.with(mContext).load(bitmap)
                        .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(circularProgressDrawable)
                        .into(recipeViewHolder.imgImage);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Same index mapping as onBindViewHolder, so the null check looks at the entry this
        // position would show.
        if (mDataSet.get(position - position / 9) != null) {
            // Matches position % 9 == 8 below the item count. For example, with 20 entries the ads sit
            // at 8 and 17. A null entry is always shown as a recipe row.
            for (int i = 8; i < getItemCount(); i += 9) {
                if (position == i) {
                    return VIEW_AD;
                }
            }
        }

        // All positions not matched as ad slots are recipe rows.
        return VIEW_ITEM;
    }

    @Override
    public int getItemCount() {
        // One ad slot for each full run of 8 entries after the first: 9 entries give 10 rows, 17
        // give 19. Integer division truncates toward zero, so an empty list gives 0 + (-1)/8 = 0
        // rows.
        return mDataSet.size() + (mDataSet.size() - 1) / 8;
    }

    /**
     * Holds the card's views, looked up once when the holder is created and reused on every
     * rebind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgImage;
        TextView txtName, txtCategory;
        AppCompatImageButton imgBookmark;

        public ViewHolder(View itemView) {
            super(itemView);
            imgImage = itemView.findViewById(R.id.imgImage);
            txtName = itemView.findViewById(R.id.txtName);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            imgBookmark = itemView.findViewById(R.id.img_bookmark);
        }


    }

    /**
     * Wraps the ad layout; adplaceholder is the frame AdsManager fills with the ad.
     */
    public static class AdmobNativeHolder extends RecyclerView.ViewHolder {
        FrameLayout adplaceholder;

        public AdmobNativeHolder(View itemView) {
            super(itemView);
            adplaceholder = itemView.findViewById(R.id.adplaceholder);
        }
    }
}

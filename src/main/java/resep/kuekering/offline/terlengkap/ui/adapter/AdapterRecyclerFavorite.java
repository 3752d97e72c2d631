/*
 * Binds the user's favourite recipes into cards and fills extra rows with big native ads,
 * translating between adapter positions and list indices in getItemViewType, onBindViewHolder and
 * getItemCount. getItemViewType picks the row kind, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder either asks AdsManager to fill the ad placeholder or shows the recipe
 * name, category, image and two click targets. Category names come through the RecipeViewModel,
 * which is given the category id and then observed with the context as lifecycle owner, so that
 * context must be a LifecycleOwner.
 */
package resep.kuekering.offline.terlengkap.ui.adapter;

import android.content.Context;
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
import resep.kuekering.offline.terlengkap.databse.entity.DataCategories;
import resep.kuekering.offline.terlengkap.databse.entity.DataRecipeFavorite;

/**
 * Favourite recipes mixed with native ad slots. An ad row follows every eighth favourite, so
 * getItemCount is mDataSet.size() plus the ad rows that fall between favourites.
 */
public class AdapterRecyclerFavorite extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<DataRecipeFavorite> mDataSet;
    /**
     * Receives taps on a card and on its bookmark button, both with the index into mDataSet rather
     * than the adapter position.
     */
    private final DetailsAdapterListener onClickListener;
    private final AssetManager manager;
    private final Context mContext;
    private final RecipeViewModel viewModel;

    public interface DetailsAdapterListener {
        void detailOnClick(View v, int position);
        void removeOnClick(View v, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgImage;
        TextView txtName,txtCategory;
        AppCompatImageButton imgBookmark;

        public ViewHolder(View v) {
            super(v);
            txtName = v.findViewById(R.id.txtName);
            txtCategory = v.findViewById(R.id.txtCategory);
            imgBookmark = v.findViewById(R.id.img_bookmark);
            imgImage = v.findViewById(R.id.imgImage);
        }
    }

    /**
     * Holds only the FrameLayout that AdsManager fills with a native ad on bind.
     */
    public static class AdmobNativeHolder extends RecyclerView.ViewHolder {
        FrameLayout adplaceholder;

        public AdmobNativeHolder(View v) {
            super(v);
            adplaceholder = v.findViewById(R.id.adplaceholder);
        }
    }

    /**
     * Row type codes returned by getItemViewType; onCreateViewHolder treats every value other than
     * VIEW_ITEM as an ad.
     */
    int VIEW_ITEM = 0;
    public static int VIEW_AD = 1;

    public AdapterRecyclerFavorite(Context context, List<DataRecipeFavorite> myDataSet, RecipeViewModel viewModel,
                                   DetailsAdapterListener onClickListener) {
        mDataSet = myDataSet;
        this.onClickListener = onClickListener;
        this.manager = context.getAssets();
        this.mContext = context;
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cardview_favorite, parent, false);

            holder = new ViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.iklan_native_admob, parent, false);

            holder = new AdmobNativeHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int adapterPosition) {
        // Each ad row above this one takes a slot, so the favourite sits that many slots further down.
        final int position = adapterPosition - adapterPosition / 9;

        // AdsManager is called on every bind of an ad row, with that holder's placeholder.
        if(holder instanceof AdmobNativeHolder) {
            AdmobNativeHolder adHolder = (AdmobNativeHolder) holder;

            // native admob
            AdsManager.showBigNativeAd(mContext, adHolder.adplaceholder);
        } else {
            final ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.txtName.setText(mDataSet.get(position).recipe_name);

            // The view model receives the category id first; the observer below then takes
            // whatever category the view model's getCategoryName LiveData emits.
            viewModel.setCategoryName(mDataSet.get(position).category_id);
            // distinctUntilChanged wraps the source so that repeated equal values do not fire the
            // observer again.
            LiveData<DataCategories> categoryName = Transformations.distinctUntilChanged(viewModel.getCategoryName());
            if (!categoryName.hasActiveObservers()) {
                // Casting mContext throws ClassCastException unless it is a LifecycleOwner; the
                // observer runs once the owner is started and a value exists, writes the category
                // name, and then removes this wrapper's observers for that owner so it fires at
                // most once.
                categoryName.observe((LifecycleOwner) mContext, category -> {
                    viewHolder.txtCategory.setText(category.category_name);
                    categoryName.removeObservers((LifecycleOwner) mContext);
                });
            }

            // position is the mDataSet index computed at the top, so callbacks can index the list
            // directly; for adapter position 10 they receive 9.
            holder.itemView.setOnClickListener(v -> onClickListener.detailOnClick(v, position));
            viewHolder.imgBookmark.setOnClickListener(v -> onClickListener.removeOnClick(v, position));

            // The spinner takes its resources from mContext and is shown as Glide's placeholder;
            // start() makes it animate.
            CircularProgressDrawable progressDrawable = new CircularProgressDrawable(mContext);
            progressDrawable.setStrokeWidth(5f);
            progressDrawable.setCenterRadius(30f);
            progressDrawable.setColorFilter(mContext.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.ADD);
            progressDrawable.start();

            Bitmap bitmap = null;
            // Recipe images are looked up under img_recipe/; a failed open, as for a web address,
            // prints the exception and leaves bitmap null.
            try (InputStream stream = manager.open("img_recipe/"+mDataSet.get(position).recipe_image)) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // http and https names load from the network with the same options; Glide is tied to
            // the application context, so the request follows the application's lifecycle rather
            // than an activity's.
            if(mDataSet.get(position).recipe_image.startsWith("https://")){
                Glide.with(mContext.getApplicationContext())
                        .load(Uri.parse(mDataSet.get(position).recipe_image))
                        .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(progressDrawable)
                        .into(viewHolder.imgImage);
            }else if(mDataSet.get(position).recipe_image.startsWith("http://")){
                Glide.with(mContext.getApplicationContext())
                        .load(Uri.parse(mDataSet.get(position).recipe_image))
                        .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(progressDrawable)
                        .into(viewHolder.imgImage);
            }else {
                // Other names use the asset bitmap, and a null bitmap shows img_default through
                // the error option.
                Glide.with(mContext.getApplicationContext())
                        .load(bitmap)
                        .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(progressDrawable)
                        .into(viewHolder.imgImage);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row is mapped to its list index the same way as in onBindViewHolder, so position 9
        // reads index 8; a null entry makes the row an item without checking the ad slots.
        if (mDataSet.get(position - position / 9) != null) {
            // Ads fall at indices 8, 17, 26 and so on, one every ninth slot, but only below the
            // item count. For example, 20 entries give ads at 8 and 17, and 8 entries give none.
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
        // Integer division gives the number of ad rows: 9 favourites give 9 + 8/8 = 10 rows, 8
        // give 8 + 7/8 = 8, and an empty list gives 0 + (-1)/8 = 0 because Java division truncates
        // toward zero.
        return mDataSet.size() + (mDataSet.size() - 1) / 8;
    }

}

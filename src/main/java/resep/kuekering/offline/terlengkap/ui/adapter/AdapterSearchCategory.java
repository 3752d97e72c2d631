/*
 * Feeds a ListView of categories that the user can tick on and off, and keeps one selected flag
 * per category in a boolean array. getView reuses rows through a ViewHolder stored in the view's
 * tag, draws each row from its flag, and toggles both the flag and the row's look on a tap.
 * getSelectedFlags gives the caller that same array, so it can read the choices.
 */
package resep.kuekering.offline.terlengkap.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import java.util.List;

import resep.kuekering.offline.terlengkap.R;
import resep.kuekering.offline.terlengkap.databse.entity.DataCategories;

public class AdapterSearchCategory extends BaseAdapter {
    private final Context context;
    private final List<DataCategories> items;
    /**
     * Sized to items when the adapter is built and never resized, so flag i matches items.get(i)
     * only while the list keeps that length; all flags start false.
     */
    private final boolean[] isSelected;

    public AdapterSearchCategory(Context context, List<DataCategories> items) {
        this.context = context;
        this.items = items;
        this.isSelected = new boolean[items.size()];
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object and no stable id are provided; the selection is exposed through
        // getSelectedFlags instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search_category, null);
            holder = new ViewHolder();
            holder.relativeLayout = view.findViewById(R.id.row_relative_layout);
            holder.checkedTextView = view.findViewById(R.id.row_list_checkedtextview);
            holder.checkedImage = view.findViewById(R.id.row_list_checkbox_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        DataCategories category = items.get(position);
        holder.checkedTextView.setText(category.category_name);

        // The row is drawn from the array, not from the recycled view's checked state, so a reused
        // row shows the flag of its new position.
        boolean selected = this.getSelectedFlags()[position];
        holder.checkedTextView.setChecked(selected);
        if (selected) {
            holder.checkedImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check));
            // Selected rows get a check icon and a coloured background; setBackgroundResource(0)
            // in the other branch removes that background again.
            holder.relativeLayout.setBackgroundColor(Color.parseColor("#FFB46B"));
        } else {
            holder.checkedImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close));
            holder.relativeLayout.setBackgroundResource(0);
        }

        holder.relativeLayout.setOnClickListener(v -> {
            // The view and the array are flipped separately, and they stay in step because the
            // bind above set the view from the array.
            boolean currentCheck = holder.checkedTextView.isChecked();
            holder.checkedTextView.setChecked(!currentCheck);
            isSelected[position] = !isSelected[position];
            if (holder.checkedTextView.isChecked()) {
                holder.checkedImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check));
                holder.relativeLayout.setBackgroundColor(Color.parseColor("#FFB46B"));
            } else {
                holder.checkedImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close));
                holder.relativeLayout.setBackgroundResource(0);
            }
        });

        return view;
    }

    public boolean[] getSelectedFlags() {
        // Returns the live array, not a copy, so it also reflects taps made after the call.
        return isSelected;
    }

    private static class ViewHolder {
        RelativeLayout relativeLayout;
        CheckedTextView checkedTextView;
        ImageView checkedImage;
    }
}

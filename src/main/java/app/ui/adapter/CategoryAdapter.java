/*
 * Shows a list of categories in a RecyclerView, with rows a third of the screen tall. Each row
 * shows a title and, unless AdActivity hides images, a scaled image. Clicks go through one
 * listener shared by all rows: binding stores the position as the row's view id, and onClick hands
 * that id to itemClickListener. Callers fill the public categories list and set the listener
 * directly.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.events.AdActivity;
import app.databinding.BannerBindingBase;
import app.listeners.state.FileUtils;
import app.listeners.state.ImageLoader2;

import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category;
import com.pritera.freewrestlingsongs.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public List<Category> categories = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    public int itemHeight, itemWidth;

    /**
     * Sizes are integer fractions of the screen. For example, a height of 1920 gives rows 640
     * tall, and a width of 1080 gives 540.
     */
    public CategoryAdapter(Context context) {
        itemHeight = FileUtils.getScreenHeight(context);
        itemWidth = FileUtils.getScreenWidth(context);
        itemHeight = itemHeight /3;
        itemWidth = itemWidth / 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with its parent's layout params but not attached, because
        // RecyclerView attaches it itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(row);
        // The adapter is the click listener, so one instance serves every row.
        row.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast requires row_category_list to produce a binding that extends BannerBindingBase.
        BannerBindingBase binding = (BannerBindingBase) viewHolder.binding;
        Category category = (Category) categories.get(position);

        // The root's params must be RecyclerView.LayoutParams, so the root layout is the row view
        // itself. requestLayout applies the new height.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
        params.height = itemHeight;
        binding.rootLayout.requestLayout();

        if (AdActivity.isImageHidden()) {
            binding.bannerImage.setVisibility(View.GONE);
        } else {
            binding.bannerImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageWithScale(category.image, binding.bannerImage);
        }

        binding.titleText.setText(category.name);
        // The id carries the position to onClick. It is rewritten on every bind, so a recycled row
        // reports its current position.
        holder.itemView.setId(position);
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when the item moves in the list.
        return position;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // v.getId() is the position stored in onBindViewHolder.
            itemClickListener.onItemClick(v, v.getId());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Returns the binding for the inflated row, or the one already tagged on the view.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

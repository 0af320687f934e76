/*
 * Lists favorite videos in a RecyclerView. Each card shows a square thumbnail, the video name and
 * the category name looked up in CategoryDatabase. Card height and thumbnail width both come from
 * itemSize, a share of the screen height. Binding stores each row's position as its view id, and
 * the shared onClick passes that id to itemClickListener. Callers fill the public favorites list
 * and set the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.events.AdActivity;
import app.cache.recent.CategoryDao;
import app.cache.recent.CategoryDaoImpl;
import app.databinding.HomeVideoItemBinding;
import app.listeners.state.FileUtils;
import app.listeners.state.ImageLoader2;

import com.pritera.freewrestlingsongs.Databse.CategoryDatabase;
import com.pritera.freewrestlingsongs.Pojo.Favorite.FavoriteVideo;
import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category;
import com.pritera.freewrestlingsongs.R;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public List<FavoriteVideo> favorites = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    public CategoryDatabase categoryDatabase;
    public int itemSize, itemWidth;

    public FavoriteAdapter(Context context) {
        // The database is kept because every bind queries it for the category label.
        categoryDatabase = CategoryDatabase.getInstance(context);
        itemSize = FileUtils.getScreenHeight(context);
        itemWidth = FileUtils.getScreenWidth(context);
        // Integer math truncates. For example, 1920 * 17 / 100 = 326 pixels.
        itemSize = itemSize * 17 / 100;
        itemWidth = itemWidth / 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's params but left unattached, because RecyclerView
        // attaches it.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_video_new, parent, false);
        ViewHolder viewHolder = new ViewHolder(row);
        row.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast requires row_home_video_new to produce a HomeVideoItemBinding.
        HomeVideoItemBinding binding = (HomeVideoItemBinding) viewHolder.binding;
        FavoriteVideo video = (FavoriteVideo) favorites.get(position);

        // Setting the image width to itemSize, the same value as the card height, makes the
        // thumbnail square beside the text.
        RelativeLayout.LayoutParams bannerImageParams = (RelativeLayout.LayoutParams) binding.bannerImage.getLayoutParams();
        bannerImageParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        bannerImageParams.width = itemSize;
        binding.bannerImage.requestLayout();

        binding.titleText.setText(video.name);

        // cardView must be the row root, since its params are cast to RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.cardView.getLayoutParams();
        params.height = itemSize;
        binding.cardView.requestLayout();

        CategoryDao categoryDao = categoryDatabase.categoryDao();
        // categoryid must be a decimal integer string. Otherwise Integer.parseInt throws
        // NumberFormatException and the bind fails.
        int catgoryId = Integer.parseInt(video.categoryid);
        // The cast requires categoryDao() to return a CategoryDaoImpl. The lookup runs during the
        // bind of each row.
        Category category = ((CategoryDaoImpl) categoryDao).findCategoryById(catgoryId);


        // When no category matches, categoryText is not touched.
        if (category != null) {
            binding.categoryText.setText(category.name);
        }


        binding.titleText.setText(video.name);


        if (AdActivity.isImageHidden()) {
            binding.bannerImage.setVisibility(View.GONE);
        } else {
            binding.bannerImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageWithScale(video.imgurlthumb, binding.bannerImage);
        }

        // The id passes the position to onClick and is rewritten on each bind, so recycled rows
        // stay correct.
        holder.itemView.setId(position);
    }


    @Override
    public int getItemCount() {
        return favorites.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when favorites are reordered.
        return (long) position;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // v.getId() is the position set during binding.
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
            // Returns the binding for the inflated row, or the one already attached to the view.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

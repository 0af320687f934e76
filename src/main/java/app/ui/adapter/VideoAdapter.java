/*
 * Shows featured videos as cards 20% of the screen height tall and 35% of its width wide. Each
 * card shows the title and, unless AdActivity hides images, a scaled thumbnail. Binding stores
 * each row's position as its view id, and the shared onClick forwards it to itemClickListener.
 * Callers fill the public videos list and set the listener.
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
import app.databinding.FeaturedVideoBinding;
import app.listeners.state.FileUtils;
import app.listeners.state.ImageLoader2;

import com.pritera.freewrestlingsongs.Databse.CategoryDatabase;
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video;
import com.pritera.freewrestlingsongs.R;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public List<Video> videos = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    public int itemHeight, itemWidth;

    public VideoAdapter(Context context) {
        CategoryDatabase.getInstance(context);
        itemHeight = FileUtils.getScreenHeight(context);
        itemWidth = FileUtils.getScreenWidth(context);
        // Integer math truncates. For example, a 1920 by 1080 screen gives cards 384 tall and 378
        // wide.
        itemHeight = itemHeight * 20 / 100;
        itemWidth = itemWidth * 35 / 100;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, because RecyclerView adds it.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_featured_home, parent, false);
        ViewHolder viewHolder = new ViewHolder(row);
        // The adapter is the click listener for all rows.
        row.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast requires row_featured_home to produce a FeaturedVideoBinding.
        FeaturedVideoBinding binding = (FeaturedVideoBinding) viewHolder.binding;
        Video video = (Video) videos.get(position);


        // cardView must be the row root, since its params are cast to RecyclerView.LayoutParams.
        // requestLayout applies the new size.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.cardView.getLayoutParams();
        params.height = itemHeight;
        params.width = itemWidth;
        binding.cardView.requestLayout();

        binding.titleText.setText(video.name);

        if (AdActivity.isImageHidden()) {
            binding.bannerImage.setVisibility(View.GONE);
        } else {
            binding.bannerImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageWithScale(video.imgurlthumb, binding.bannerImage);
        }

        // The id passes the position to onClick and is rewritten on each bind, so recycled rows
        // stay accurate.
        holder.itemView.setId(position);
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and change when items move.
        return (long) position;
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
            // Returns the binding for the inflated row, or the existing one on the view.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

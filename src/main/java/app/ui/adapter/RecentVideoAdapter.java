/*
 * Shows recently watched videos as square cards whose side is 30% of the screen width. Each card
 * shows the name and, unless AdActivity hides images, a scaled thumbnail. Binding stores the
 * position as the row's view id, and the shared onClick forwards that id to itemClickListener.
 * Callers fill the public recentVideos list and set the listener.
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
import app.databinding.BannerItemBaseBinding;
import app.listeners.state.FileUtils;
import app.listeners.state.ImageLoader2;

import com.pritera.freewrestlingsongs.Databse.CategoryDatabase;
import com.pritera.freewrestlingsongs.Pojo.Recent.RecentVideo;
import com.pritera.freewrestlingsongs.R;

import java.util.ArrayList;
import java.util.List;

public class RecentVideoAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public List<RecentVideo> recentVideos = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    public int itemHeight, itemWidth;

    public RecentVideoAdapter(Context context) {
        CategoryDatabase.getInstance(context);
        itemHeight = FileUtils.getScreenHeight(context);
        itemWidth = FileUtils.getScreenWidth(context);
        // Integer math truncates. For example, a 1080-pixel width gives 1080 * 30 / 100 = 324.
        itemHeight = itemHeight * 17 / 100;
        itemWidth = itemWidth * 30 / 100;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated unattached, because RecyclerView attaches it.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recent_home, parent, false);
        ViewHolder viewHolder = new ViewHolder(row);
        // One adapter instance handles clicks for all rows.
        row.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast requires row_recent_home to produce a BannerItemBaseBinding.
        BannerItemBaseBinding binding = (BannerItemBaseBinding) viewHolder.binding;
        RecentVideo video = (RecentVideo) recentVideos.get(position);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.cardView.getLayoutParams();
        // Height and width both take itemWidth, so the card is square. For example, on a 1080-wide
        // screen the card is 324 by 324. cardView must be the row root for the
        // RecyclerView.LayoutParams cast.
        params.height = params.width = itemWidth;
        binding.cardView.requestLayout();

        binding.nameText.setText(video.name);

        if (AdActivity.isImageHidden()) {
            // INVISIBLE keeps the image's space in the layout, so cards keep the same layout
            // whether or not images are shown.
            binding.bannerImage.setVisibility(View.INVISIBLE);
        } else {
            binding.bannerImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageWithScale(video.imgurlthumb, binding.bannerImage);
        }


        // The id passes the position to onClick. It is refreshed on each bind, so a recycled row
        // reports its current slot.
        holder.itemView.setId(position);
    }


    @Override
    public int getItemCount() {
        return recentVideos.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and change when the list is reordered.
        return (long) position;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // v.getId() is the position set in onBindViewHolder.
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

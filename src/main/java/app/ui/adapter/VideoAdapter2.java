/*
 * Shows video items in a RecyclerView as cards, each with a title and a thumbnail whose height
 * comes from the screen size. Items are appended by addvidoes. Binding picks the best available
 * thumbnail, and binding the last item calls loadVideos on the context when a page token is set.
 * The adapter itself handles clicks for every card and reports the position stored in the card's
 * view id.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritera.freewrestlingsongs.Activity_Video_Kt;
import com.pritera.freewrestlingsongs.Pojo.YtPojo.ResponsePojo.Item;
import com.pritera.freewrestlingsongs.R;

import app.databinding.CardRowNewBinding;
import app.listeners.state.AppConstants;
import app.listeners.state.FileUtils;
import app.listeners.state.ImageLoader2;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter2
        extends RecyclerView.Adapter<VideoAdapter2.VideoViewHolder>
        implements View.OnClickListener {

    /**
     * Optional; clicks are dropped while it is null.
     */
    public OnItemClickListener clickListener;
    public List<Item> items = new ArrayList<>();
    public Context context;
    public int thumbnailHeight;
    public int halfWidth;

    public VideoAdapter2(Context context) {
        this.context = context;

        // Screen height in pixels. For example, 2000 becomes 2000 * 20 / 100 = 400 below; integer
        // math truncates, so 1999 gives 399.
        thumbnailHeight = FileUtils.getScreenHeight(context);
        halfWidth = FileUtils.getScreenWidth(context);

        // thumbnails take 20% of the screen height
        thumbnailHeight = thumbnailHeight * 20 / 100;

        // Half the screen width: 1080 becomes 540, and an odd width loses the extra pixel.
        halfWidth = halfWidth / 2;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                              int viewType) {
        View view;
            view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.card_row_new, parent, false);


        VideoViewHolder videoViewHolder = new VideoViewHolder(view);
        // One listener serves all cards. The position comes from the view id set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return videoViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // The cast holds only because every holder is inflated from card_row_new.
        final CardRowNewBinding binding = (CardRowNewBinding) holder.binding;

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.thumbnail.getLayoutParams();
        // The cast needs the thumbnail's parent to be a RelativeLayout. requestLayout applies the
        // new height.
        layoutParams.height = thumbnailHeight;
        binding.thumbnail.requestLayout();


        Item item = items.get(position);

        binding.title.setText(item.snippet.title);

        // Tries the high, then medium, then low URL. When all three are empty, no load call is
        // made.
        if (!TextUtils.isEmpty(item.snippet.thumbnails.high.url)) {
            ImageLoader2.loadImageWithScale(
                    item.snippet.thumbnails.high.url,
                    binding.thumbnail);
        } else if (!TextUtils.isEmpty(item.snippet.thumbnails.medium.url)) {
            ImageLoader2.loadImageWithScale(
                    item.snippet.thumbnails.medium.url,
                    binding.thumbnail);
        } else if (!TextUtils.isEmpty(item.snippet.thumbnails.low.url)) {
            ImageLoader2.loadImageWithScale(
                    item.snippet.thumbnails.low.url,
                    binding.thumbnail);
        }

        // load the next page once the last item is shown
        if (position == items.size() - 1) {
            // The context must be an Activity_Video_Kt or this cast throws. A token of zero or one
            // character stops further loading.
            if (AppConstants.pageToken.length() > 1) {
                ((Activity_Video_Kt) context).loadVideos();
            }
        }

        // Stores the position for onClick. It holds the position from the most recent bind.
        holder.itemView.setId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addvidoes(List<Item> videos) {
        items.addAll(videos);
        // Signals a full data change, so every visible card is rebound.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    @Override
    public void onClick(View view) {
        // Passes the view id, that is the bound position, as the item position.
        if (clickListener != null)
            clickListener.onItemClick(view, view.getId());
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Attaches the generated binding to the inflated layout so onBindViewHolder can cast
            // it.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

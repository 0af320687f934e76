/*
 * Shows videos in a RecyclerView that can be narrowed by a text query. allVideos holds the full
 * list and visibleVideos holds the rows shown. setVideos fills both, and VideoFilter replaces
 * visibleVideos with the matches. Each card's category label comes either from CategoryDatabase,
 * when categoryMode is set, or from a fixed text chosen by the other mode flags. Binding stores
 * the position as the row's view id, and onClick forwards it to itemClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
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
import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category;
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video;
import com.pritera.freewrestlingsongs.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchVideoAdapter extends RecyclerView.Adapter implements View.OnClickListener, Filterable {
    /**
     * The full list the filter searches. It is left unchanged by filtering.
     */
    public List<Video> allVideos = new ArrayList<>();
    /**
     * The rows actually displayed. getItemCount and onBindViewHolder read only this list.
     */
    public List<Video> visibleVideos = new ArrayList<>();
    public VideoFilter videoFilter = new VideoFilter();
    public OnItemClickListener itemClickListener;
    /**
     * categoryMode is checked first. Otherwise the first true flag among male, female,
     * wrestleMania and legend, in that order, picks the label.
     */
    public boolean categoryMode, maleMode, femaleMode, legendMode, wrestleManiaMode;
    public CategoryDatabase categoryDatabase;
    public int itemHeight, itemWidth;

    public SearchVideoAdapter(Context context) {
        categoryDatabase = CategoryDatabase.getInstance(context);
        itemHeight = FileUtils.getScreenHeight(context);
        itemWidth = FileUtils.getScreenWidth(context);
        // Integer math truncates. For example, a 1920-pixel height gives 1920 * 17 / 100 = 326.
        itemHeight = itemHeight * 17 / 100;
        itemWidth = itemWidth / 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated unattached, because RecyclerView attaches it.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_video_new, parent, false);
        ViewHolder viewHolder = new ViewHolder(row);
        row.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        HomeVideoItemBinding binding = (HomeVideoItemBinding) viewHolder.binding;
        Object object = visibleVideos.get(position);

        // Setting the image width to itemHeight, which is also the card height, makes the
        // thumbnail square.
        RelativeLayout.LayoutParams bannerImageParams = (RelativeLayout.LayoutParams) binding.bannerImage.getLayoutParams();
        bannerImageParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        bannerImageParams.width = itemHeight;
        binding.bannerImage.requestLayout();

        // cardView must be the row root, since its params are cast to RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.cardView.getLayoutParams();
        params.height = itemHeight;
        binding.cardView.requestLayout();

        // A null entry fails this check, so that row only gets its size and id.
        if (object instanceof Video) {
            Video video = (Video) object;
            binding.titleText.setText(video.name);

            // The category label comes from the database or from the list mode
            if (categoryMode) {
                CategoryDao categoryDao = categoryDatabase.categoryDao();
                // categoryid must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException during the bind.
                int catgoryId = Integer.parseInt(video.categoryid);
                // The cast requires categoryDao() to return a CategoryDaoImpl.
                Category category = ((CategoryDaoImpl) categoryDao).findCategoryById(catgoryId);


                if (category != null) {
                    binding.categoryText.setText(category.name);
                }
                else binding.categoryText.setText("");

            } else {
                // If several flags are true, the earlier branch wins. For example, maleMode
                // together with legendMode gives "Male SuperStars".
                if (maleMode) {
                    binding.categoryText.setText("Male SuperStars");
                } else if (femaleMode) {
                    binding.categoryText.setText("Female SuperStars");
                } else if (wrestleManiaMode) {
                    binding.categoryText.setText("WrestleMania");
                } else if (legendMode) {
                    binding.categoryText.setText("Lagend SuperStars");
                }
                else binding.categoryText.setText("");
            }
            binding.titleText.setText(video.name);

            if (AdActivity.isImageHidden()) {
                binding.bannerImage.setVisibility(View.GONE);
            } else {
                binding.bannerImage.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageWithScale(video.imgurlthumb, binding.bannerImage);
            }
        }


        // The id carries the position within visibleVideos, so after filtering, clicks report
        // positions in the filtered list.
        holder.itemView.setId(position);
    }


    @Override
    public int getItemCount() {
        return visibleVideos.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in visibleVideos, so they change whenever a filter runs.
        return (long) position;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // v.getId() is the position in visibleVideos set during binding.
            itemClickListener.onItemClick(v, v.getId());
        }
    }

    public void setVideos(List<Video> items) {
        // Both fields point at the same list, so the full list is shown until a filter is applied.
        this.allVideos = items;
        this.visibleVideos = items;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Returns the single VideoFilter instance created with the adapter, on every call.
        return videoFilter;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // Matches the query case-insensitively against each video's description and title
    public class VideoFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            try {
                // An empty query is contained in every string, so it keeps all videos. For
                // example, "Cena" becomes "cena" and matches a name such as "John Cena Theme".
                String filterString = constraint.toString().toLowerCase();

                FilterResults results = new FilterResults();

                List<Video> list = allVideos;

                int count = list.size();
                List<Video> tempList = new ArrayList<>(count);


                for (int i = 0; i < count; i++) {
                    // A null originalName or name is treated as an empty string, so it matches
                    // only an empty query.
                    String filterableStringContent = Objects.toString(list.get(i).originalName, "");
                    String filterableStringTitle = Objects.toString(list.get(i).name, "");


                    if (filterableStringContent.toLowerCase().contains(filterString) || filterableStringTitle.toLowerCase().contains(filterString)) {
                        tempList.add(list.get(i));
                    }
                }

                results.values = tempList;
                results.count = tempList.size();

                return results;
            } catch (Exception e) {
                e.printStackTrace();

                FilterResults results = new FilterResults();

                return results;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Runs on the main thread after performFiltering. The cast holds because
            // performFiltering stores an ArrayList.
            visibleVideos = (ArrayList<Video>) results.values;
            notifyDataSetChanged();
        }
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

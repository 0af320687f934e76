// Stand-in for the MoPub SDK's com.mopub.nativeads.MoPubRecyclerAdapter (not served): no ads ever
// fill, so it passes the wrapped adapter's rows and change notifications through unchanged.
package com.mopub.nativeads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity mActivity;
    private final RecyclerView.Adapter mOriginalAdapter;
    private final MoPubNativeAdPositioning.MoPubServerPositioning mServerPositioning;
    private final List<MoPubAdRenderer> mAdRenderers = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver mAdapterDataObserver;
    private String mAdUnitId;

    public MoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter originalAdapter,
                                MoPubNativeAdPositioning.MoPubServerPositioning serverPositioning) {
        mActivity = activity;
        mOriginalAdapter = originalAdapter;
        mServerPositioning = serverPositioning;
        mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        };
        mOriginalAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        super.setHasStableIds(mOriginalAdapter.hasStableIds());
    }

    public void registerAdRenderer(MoPubAdRenderer moPubAdRenderer) {
        mAdRenderers.add(moPubAdRenderer);
    }

    public List<MoPubAdRenderer> getAdRenderers() {
        return mAdRenderers;
    }

    // No ad ever fills, so no ad rows are placed.
    public void loadAds(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void destroy() {
        mOriginalAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
    }

    @Override
    public int getItemCount() {
        return mOriginalAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mOriginalAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return mOriginalAdapter.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mOriginalAdapter.onCreateViewHolder(parent, viewType);
    }

    // Only view creation and binding reach the wrapped adapter; the recycle, failed-recycle and
    // window attach or detach callbacks are not forwarded, while the MoPub SDK's adapter passes
    // them on to the wrapped adapter for non-ad rows.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mOriginalAdapter.onBindViewHolder(holder, position);
    }
}

/*
 * Maps data-binding layout resources and their root-view tags to generated binding classes.
 * getDataBinder first turns a layout id into a small local code through layoutIds. Its switch then
 * checks the view's tag against the one tag accepted for that layout and builds the matching
 * binding. getLayoutId does the reverse lookup, from tag to layout id, through TagLayoutMap. The
 * constants, both tables and the switch must be changed together when a layout is added or
 * renamed.
 */
package com.pritera.freewrestlingsongs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ToolbarListBindingImpl;
import app.databinding.SwipeListBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerContainerBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.PlayerBindingImpl;
import app.databinding.ContactFormBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.BannerItemBinding2;
import app.databinding.BannerItemBindingImpl;
import app.databinding.BannerItemBaseBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.ActivityMainKtBindingImpl;
import app.databinding.ActivityTubeApiKtBindingImpl;
import app.databinding.AdviewBindingImpl;
import app.databinding.CardRowNewBindingImpl;
import app.databinding.RowFavoriteVideoBindingImpl;
import app.databinding.RowFeaturedHomeBindingImpl;
import app.databinding.RowHomeVideoBindingImpl;
import app.databinding.RowHomeVideoNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The getDataBinder overloads and getLayoutId are the entry points; all state lives in static
 * tables, so an instance holds no data of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats any code not above 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_ACTIVITYMAINKT = 1;
    
    private static final int LAYOUT_ACTIVITYTUBEAPIKT = 2;
    
    private static final int LAYOUT_ADVIEW = 3;
    
    private static final int LAYOUT_CARDROWNEW = 4;
    
    private static final int LAYOUT_CATEGORYWISELIST = 5;
    
    private static final int LAYOUT_FRAGMENTALLLISTKT = 6;
    
    private static final int LAYOUT_FRAGMENTCATEGORYKT = 7;
    
    private static final int LAYOUT_FRAGMENTFAVOURITEKT = 8;
    
    private static final int LAYOUT_FRAGMENTHOMEKT = 9;
    
    private static final int LAYOUT_MUSICPLAYERKT = 10;
    
    private static final int LAYOUT_POPUPADDSUPERSTARS = 11;
    
    private static final int LAYOUT_ROWCATEGORYHOME = 12;
    
    private static final int LAYOUT_ROWCATEGORYLIST = 13;
    
    private static final int LAYOUT_ROWFAVORITEVIDEO = 14;
    
    private static final int LAYOUT_ROWFEATUREDHOME = 15;
    
    private static final int LAYOUT_ROWHOMEVIDEO = 16;
    
    private static final int LAYOUT_ROWHOMEVIDEONEW = 17;
    
    private static final int LAYOUT_ROWPOPULARHOME = 18;
    
    private static final int LAYOUT_ROWRECENTHOME = 19;
    
    private static final int LAYOUT_VIDEOLISTKT = 20;
    
    /**
     * Maps resource layout ids to the local codes above; the initial capacity of 20 matches the 20
     * entries added below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(20);
    
    static {
        // A layout must be registered here to reach the switch; if it is missing here,
        // getDataBinder returns null for it even when the switch has a case.
        layoutIds.put(R.layout.activity_main_kt, LAYOUT_ACTIVITYMAINKT);
        layoutIds.put(R.layout.activity_tube_api_kt, LAYOUT_ACTIVITYTUBEAPIKT);
        layoutIds.put(R.layout.adview, LAYOUT_ADVIEW);
        layoutIds.put(R.layout.card_row_new, LAYOUT_CARDROWNEW);
        layoutIds.put(R.layout.categorywiselist, LAYOUT_CATEGORYWISELIST);
        layoutIds.put(R.layout.fragment_all_list_kt, LAYOUT_FRAGMENTALLLISTKT);
        layoutIds.put(R.layout.fragment_category_kt, LAYOUT_FRAGMENTCATEGORYKT);
        layoutIds.put(R.layout.fragment_favourite_kt, LAYOUT_FRAGMENTFAVOURITEKT);
        layoutIds.put(R.layout.fragment_home_kt, LAYOUT_FRAGMENTHOMEKT);
        layoutIds.put(R.layout.musicplayerkt, LAYOUT_MUSICPLAYERKT);
        layoutIds.put(R.layout.popup_add_superstars, LAYOUT_POPUPADDSUPERSTARS);
        layoutIds.put(R.layout.row_category_home, LAYOUT_ROWCATEGORYHOME);
        layoutIds.put(R.layout.row_category_list, LAYOUT_ROWCATEGORYLIST);
        layoutIds.put(R.layout.row_favorite_video, LAYOUT_ROWFAVORITEVIDEO);
        layoutIds.put(R.layout.row_featured_home, LAYOUT_ROWFEATUREDHOME);
        layoutIds.put(R.layout.row_home_video, LAYOUT_ROWHOMEVIDEO);
        layoutIds.put(R.layout.row_home_video_new, LAYOUT_ROWHOMEVIDEONEW);
        layoutIds.put(R.layout.row_popular_home, LAYOUT_ROWPOPULARHOME);
        layoutIds.put(R.layout.row_recent_home, LAYOUT_ROWRECENTHOME);
        layoutIds.put(R.layout.video_list_kt, LAYOUT_VIDEOLISTKT);
    }
    
    /**
     * Returns one extra mapper, the data-binding library's base-adapter mapper, in a new list
     * sized for it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. Example: R.layout.adview maps to code 3, the tag
     * must equal "layout/adview_0", and an AdviewBindingImpl is returned. A layout id absent from
     * layoutIds gives code 0, and the method returns null without reading the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent binder, View view, int layoutId) {
        // The lookup uses the resource id passed by the caller and yields 0 for any id that is not
        // registered.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A registered layout whose root view has no tag cannot be matched, so the call fails
            // with a RuntimeException instead of returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Codes 1 to 20 each have a case, and each case either returns a binding or
                // throws, so no registered layout falls out of this switch.
                switch(localizedLayoutId) {
                    case LAYOUT_ACTIVITYMAINKT:
                        // The tag must match exactly, including the _0 suffix; a tag from another
                        // layout passed under this id is rejected, with the received value in the
                        // message.
                        if ("layout/activity_main_kt_0".equals(tag)) {
                            return new ActivityMainKtBindingImpl(binder, view);
                        }

                        // Every case follows this pattern: an exact tag match returns the binding,
                        // and anything else throws an IllegalArgumentException naming the layout
                        // and the tag received.
                        throw new IllegalArgumentException("The tag for activity_main_kt is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYTUBEAPIKT:
                        if ("layout/activity_tube_api_kt_0".equals(tag)) {
                            return new ActivityTubeApiKtBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_tube_api_kt is invalid. Received: " + tag);
                    case LAYOUT_ADVIEW:
                        if ("layout/adview_0".equals(tag)) {
                            return new AdviewBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for adview is invalid. Received: " + tag);
                    case LAYOUT_CARDROWNEW:
                        if ("layout/card_row_new_0".equals(tag)) {
                            return new CardRowNewBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for card_row_new is invalid. Received: " + tag);
                    // The binding class is chosen here and need not match the layout name:
                    // categorywiselist builds ToolbarListBindingImpl.
                    case LAYOUT_CATEGORYWISELIST:
                        if ("layout/categorywiselist_0".equals(tag)) {
                            return new ToolbarListBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for categorywiselist is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTALLLISTKT:
                        if ("layout/fragment_all_list_kt_0".equals(tag)) {
                            return new SwipeListBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for fragment_all_list_kt is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTCATEGORYKT:
                        if ("layout/fragment_category_kt_0".equals(tag)) {
                            return new RecyclerBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for fragment_category_kt is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTFAVOURITEKT:
                        if ("layout/fragment_favourite_kt_0".equals(tag)) {
                            return new RecyclerContainerBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for fragment_favourite_kt is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTHOMEKT:
                        if ("layout/fragment_home_kt_0".equals(tag)) {
                            return new HomeBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for fragment_home_kt is invalid. Received: " + tag);
                    case LAYOUT_MUSICPLAYERKT:
                        if ("layout/musicplayerkt_0".equals(tag)) {
                            return new PlayerBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for musicplayerkt is invalid. Received: " + tag);
                    // popup_add_superstars maps to ContactFormBinding, and the row layouts below
                    // map to CategoryItemBinding, BannerItemBinding2 and several Banner classes,
                    // so find a layout's binding by searching this switch, not by its name.
                    case LAYOUT_POPUPADDSUPERSTARS:
                        if ("layout/popup_add_superstars_0".equals(tag)) {
                            return new ContactFormBinding(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for popup_add_superstars is invalid. Received: " + tag);
                    case LAYOUT_ROWCATEGORYHOME:
                        if ("layout/row_category_home_0".equals(tag)) {
                            return new CategoryItemBinding(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for row_category_home is invalid. Received: " + tag);
                    case LAYOUT_ROWCATEGORYLIST:
                        if ("layout/row_category_list_0".equals(tag)) {
                            return new BannerItemBinding2(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for row_category_list is invalid. Received: " + tag);
                    case LAYOUT_ROWFAVORITEVIDEO:
                        if ("layout/row_favorite_video_0".equals(tag)) {
                            return new RowFavoriteVideoBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for row_favorite_video is invalid. Received: " + tag);
                    case LAYOUT_ROWFEATUREDHOME:
                        if ("layout/row_featured_home_0".equals(tag)) {
                            return new RowFeaturedHomeBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for row_featured_home is invalid. Received: " + tag);
                    case LAYOUT_ROWHOMEVIDEO:
                        if ("layout/row_home_video_0".equals(tag)) {
                            return new RowHomeVideoBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for row_home_video is invalid. Received: " + tag);
                    case LAYOUT_ROWHOMEVIDEONEW:
                        if ("layout/row_home_video_new_0".equals(tag)) {
                            return new RowHomeVideoNewBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for row_home_video_new is invalid. Received: " + tag);
                    case LAYOUT_ROWPOPULARHOME:
                        if ("layout/row_popular_home_0".equals(tag)) {
                            return new BannerItemBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for row_popular_home is invalid. Received: " + tag);
                    case LAYOUT_ROWRECENTHOME:
                        if ("layout/row_recent_home_0".equals(tag)) {
                            return new BannerItemBaseBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for row_recent_home is invalid. Received: " + tag);
                    case LAYOUT_VIDEOLISTKT:
                        if ("layout/video_list_kt_0".equals(tag)) {
                            return new SearchBindingImpl(binder, view);
                        }

                        throw new IllegalArgumentException("The tag for video_list_kt is invalid. Received: " + tag);
                }
            }
        }

        // Reached only when layoutIds has no code for layoutId.
        return null;
    }

    /**
     * Multi-root variant. It never builds a binding: it throws only when a registered layout's
     * first view has no tag, and otherwise returns null, including for a null or empty array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent binder, View[] views, int layoutId) {
        // The tag check runs only for a non-empty array and a registered layout, and it looks at
        // views[0] alone.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    /**
     * Only local id 0 has a name, "_all"; any other id yields null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    /**
     * Reverse lookup from a root-view tag to its layout resource id. Example:
     * "layout/video_list_kt_0" returns R.layout.video_list_kt. A null or unknown tag returns 0,
     * and the null check keeps the Integer from being unboxed when the tag is missing.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer layoutId = DataBinderMapperImpl.TagLayoutMap.tagToLayoutId.get(tag);
            return layoutId != null ? layoutId : 0;
        }
    }

    /**
     * Keeping the tag table in a nested class means its static initializer runs only the first
     * time getLayoutId touches it.
     */
    public static class TagLayoutMap {

        /**
         * Keys are the exact tags checked in getDataBinder, so this table and layoutIds must list
         * the same 20 layouts with the same tags.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(20);

        static {
            // Each put pairs a tag with its layout; a duplicate tag would overwrite the earlier
            // entry, and a missing tag makes getLayoutId return 0 for that layout.
            tagToLayoutId.put("layout/activity_main_kt_0", R.layout.activity_main_kt);
            tagToLayoutId.put("layout/activity_tube_api_kt_0", R.layout.activity_tube_api_kt);
            tagToLayoutId.put("layout/adview_0", R.layout.adview);
            tagToLayoutId.put("layout/card_row_new_0", R.layout.card_row_new);
            tagToLayoutId.put("layout/categorywiselist_0", R.layout.categorywiselist);
            tagToLayoutId.put("layout/fragment_all_list_kt_0", R.layout.fragment_all_list_kt);
            tagToLayoutId.put("layout/fragment_category_kt_0", R.layout.fragment_category_kt);
            tagToLayoutId.put("layout/fragment_favourite_kt_0", R.layout.fragment_favourite_kt);
            tagToLayoutId.put("layout/fragment_home_kt_0", R.layout.fragment_home_kt);
            tagToLayoutId.put("layout/musicplayerkt_0", R.layout.musicplayerkt);
            tagToLayoutId.put("layout/popup_add_superstars_0", R.layout.popup_add_superstars);
            tagToLayoutId.put("layout/row_category_home_0", R.layout.row_category_home);
            tagToLayoutId.put("layout/row_category_list_0", R.layout.row_category_list);
            tagToLayoutId.put("layout/row_favorite_video_0", R.layout.row_favorite_video);
            tagToLayoutId.put("layout/row_featured_home_0", R.layout.row_featured_home);
            tagToLayoutId.put("layout/row_home_video_0", R.layout.row_home_video);
            tagToLayoutId.put("layout/row_home_video_new_0", R.layout.row_home_video_new);
            tagToLayoutId.put("layout/row_popular_home_0", R.layout.row_popular_home);
            tagToLayoutId.put("layout/row_recent_home_0", R.layout.row_recent_home);
            tagToLayoutId.put("layout/video_list_kt_0", R.layout.video_list_kt);
        }
    }
}

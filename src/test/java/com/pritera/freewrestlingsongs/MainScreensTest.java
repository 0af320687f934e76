/*
 * Starts Main2Activity and CategoryWiseListActivityKt under Robolectric after SyncTest.startSynced
 * has filled the database, then acts as a user does: tapping tab icons, list rows, drawer items
 * and menu entries, and typing into search views and a form. Results are checked through adapter
 * lists, toolbar titles, icon tints, view visibility and the intents the screens start, read from
 * the activity's shadow. Work that finishes later is awaited with waitFor conditions before
 * asserting. Helpers turn adapter items into names, tap a row once it is bound, and register fake
 * viewer activities so that intents for a URI scheme resolve.
 */
package com.pritera.freewrestlingsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.pritera.freewrestlingsongs.Databse.CategoryDatabase;
import com.pritera.freewrestlingsongs.Pojo.Favorite.FavoriteVideo;
import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category;
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video;
import com.pritera.freewrestlingsongs.Pojo.Recent.RecentVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.events.CategoryListObserver;
import app.home.CategoryFragment;
import app.home.FavouriteFragment;
import app.home.HomeFragment;
import app.home.SongListFragment;
import app.main.core.MainPagerAdapter;

/** The main screens as a user uses them (J1, J3, J4, J6, J7, J12), with the stand-in data. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends AppTestSupport {

    /**
     * Any item that is not a Video is cast to RecentVideo, so a list of another type throws
     * ClassCastException.
     */
    static List<String> names(List<? extends Object> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(item instanceof Video ? ((Video) item).name : ((RecentVideo) item).name);
        }
        return names;
    }

    /** Taps a row of a list as the user does. */
    static void tapRow(RecyclerView list, int position) throws Exception {
        // A holder exists only after the RecyclerView has bound that position, so clicking earlier
        // would fail on null.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static Intent nextStarted(android.app.Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the next one; a null fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private PorterDuffColorFilter tint(int color) {
        // Builds the filter the tab icons are expected to carry, the resolved color with SRC_ATOP;
        // PorterDuffColorFilter equality compares color and mode.
        return new PorterDuffColorFilter(ContextCompat.getColor(app, color), PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void startShowsHomeAndTheTabIconsSwitchPagesTitlesAndHighlight() throws Exception {
        Main2Activity activity = SyncTest.startSynced();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        MainPagerAdapter tabs = (MainPagerAdapter) pager.getAdapter();
        // Tab order is Home, Superstars, Category, Favourite, so Category is page index 2.
        assertEquals(Arrays.asList("Home", "Superstars", "Category", "Favourite"), tabs.getTitles());
        assertEquals("Home", toolbar.getTitle().toString());
        ImageView home = activity.findViewById(R.id.imghome);
        ImageView category = activity.findViewById(R.id.imgcategory);
        assertEquals(tint(R.color.select_tab_color), home.getColorFilter());

        // Tapping the Category icon moves the pager to 2, changes the title, and swaps the
        // selected and unselected tints.
        category.performClick();
        waitFor(() -> pager.getCurrentItem() == 2);
        assertEquals("Category", toolbar.getTitle().toString());
        assertEquals(tint(R.color.select_tab_color), category.getColorFilter());
        assertEquals(tint(R.color.unselect_tab_color), home.getColorFilter());
    }

    @Test
    public void deniedStoragePermissionClosesTheApp() throws Exception {
        // Denied permissions make the activity ask for them when it starts.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK);
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertFalse(activity.isFinishing());

        // One PERMISSION_DENIED per requested permission, in the same order, as the system would
        // report a refusal.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeShowsPopularFeaturedAndRecentNewestFirstAndATapOpensThePlayer() throws Exception {
        CategoryDatabase db = CategoryDatabase.getInstance(app);
        // Two recent plays of category "5" with times 1000 and 2000; the recent list is newest
        // first, so Storm Queen (2000) comes before Iron Titan.
        for (String[] played : new String[][] {{"101", "Iron Titan", "1000"}, {"102", "Storm Queen", "2000"}}) {
            RecentVideo recent = new RecentVideo();
            recent.id = played[0];
            recent.name = played[1];
            recent.categoryid = "5";
            recent.time = Long.parseLong(played[2]);
            db.recentVideoDao().insertRecentVideo(recent);
        }
        Main2Activity activity = SyncTest.startSynced();
        HomeFragment home = activity.getHomeFragmentKt();
        // The lists fill asynchronously, so the test waits until popular has 3 songs and recent
        // has 2.
        waitFor(() -> home.getPopularAdapter().videos.size() == 3 && home.getRecentAdapter().recentVideos.size() == 2);

        assertEquals(Arrays.asList("Iron Titan", "Storm Queen", "Silver Viper"), names(home.getPopularAdapter().videos));
        assertEquals(Arrays.asList("Storm Queen", "The Old Guard", "Thunder Crew"), names(home.getFeaturedAdapter().videos));
        assertEquals(Arrays.asList("Storm Queen", "Iron Titan"), names(home.getRecentAdapter().recentVideos));
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.txtrecent).getVisibility());

        // Row 1 of the popular list is Storm Queen, id "102"; the "array" extra carries the whole
        // popular list of 3.
        tapRow(home.requireView().findViewById(R.id.recycleviewPopular), 1);
        Intent player = nextStarted(activity);
        assertEquals(PlayerActivityKt.class.getName(), player.getComponent().getClassName());
        assertEquals("102", ((Video) player.getParcelableExtra("data")).id);
        assertEquals(3, player.getParcelableArrayListExtra("array").size());
    }

    @Test
    public void pullToRefreshSyncsAgain() throws Exception {
        Main2Activity activity = SyncTest.startSynced();
        // Remembers the row id of song "101" so that a rewrite by the next sync can be detected.
        int row = CategoryDatabase.getInstance(app).categoryQueryDao().getVideoById("101").dataid;
        SwipeRefreshLayout swipe = activity.getHomeFragmentKt().requireView().findViewById(R.id.swipeRefresh);
        // mListener is private, so reflection fetches the refresh listener and onRefresh is called
        // directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        // A new sync stores song "101" under a new dataid, and afterwards the 7 songs are present
        // again.
        waitFor(() -> {
            Video video = CategoryDatabase.getInstance(app).categoryQueryDao().getVideoById("101");
            return video != null && video.dataid != row;
        });
        waitFor(() -> SyncTest.storedVideos().size() == 7);
    }

    @Test
    public void superstarsListsAllByPriorityFiltersBySearchAndATapOpensThePlayer() throws Exception {
        Main2Activity activity = SyncTest.startSynced();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        activity.findViewById(R.id.imglistall).performClick();
        waitFor(() -> pager.getCurrentItem() == 1);
        SongListFragment superstars = (SongListFragment) activity.getAllListFragmentKt();
        // The Superstars page lists all 7 songs in priority order.
        waitFor(() -> superstars.videoAdapter.visibleVideos.size() == 7);
        assertEquals(Arrays.asList("Iron Titan", "Storm Queen", "The Old Guard", "Main Event Night", "Thunder Crew",
                "Silver Viper", "Night Falcon"), names(superstars.videoAdapter.visibleVideos));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The menu is inflated later, so the test waits for the search item before using its view.
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // "anthem" occurs in none of the listed names yet finds The Old Guard, so matching also
        // looks beyond the shown name.
        search.setQuery("anthem", false);
        waitFor(() -> names(superstars.videoAdapter.visibleVideos).equals(Arrays.asList("The Old Guard")));
        // Surrounding spaces are ignored and case does not matter, so "  STORM " finds Storm
        // Queen.
        search.setQuery("  STORM ", false);
        waitFor(() -> names(superstars.videoAdapter.visibleVideos).equals(Arrays.asList("Storm Queen")));
        search.setQuery("no such song", false);
        waitFor(() -> superstars.videoAdapter.visibleVideos.isEmpty());
        // A song that came without an original name is still found by its name.
        superstars.videoAdapter.allVideos.stream().filter(video -> video.name.equals("Night Falcon"))
                .findFirst().get().originalName = null;
        search.setQuery("falcon", false);
        waitFor(() -> names(superstars.videoAdapter.visibleVideos).equals(Arrays.asList("Night Falcon")));
        search.setQuery("storm", false);
        waitFor(() -> superstars.videoAdapter.visibleVideos.size() == 1);

        // Row 0 of the filtered list is Storm Queen, id "102", while the "array" extra still
        // carries all 7 songs, not only the visible one.
        tapRow(superstars.requireView().findViewById(R.id.recycleview), 0);
        Intent player = nextStarted(activity);
        assertEquals("102", ((Video) player.getParcelableExtra("data")).id);
        assertEquals(7, player.getParcelableArrayListExtra("array").size());
    }

    /**
     * Only id and name are set on the Category, passed as the "data" extra the screen reads at
     * start.
     */
    static CategoryWiseListActivityKt openCategory(String id, String name) {
        Category category = new Category();
        category.id = id;
        category.name = name;
        Intent intent = new Intent().putExtra("data", category);
        return Robolectric.buildActivity(CategoryWiseListActivityKt.class, intent).setup().get();
    }

    @Test
    public void categoryTabOpensTheCategoryScreenWithItsSongs() throws Exception {
        Main2Activity activity = SyncTest.startSynced();
        activity.findViewById(R.id.imgcategory).performClick();
        CategoryFragment categories = activity.getCategoryFragment();
        // Seven categories are listed, and row 0 has id "1".
        waitFor(() -> categories.categoryTabAdapter.categories.size() == 7);
        tapRow(categories.requireView().findViewById(R.id.recycleview), 0);
        Intent intent = nextStarted(activity);
        assertEquals(CategoryWiseListActivityKt.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", ((Category) intent.getParcelableExtra("data")).id);

        CategoryWiseListActivityKt screen = Robolectric.buildActivity(CategoryWiseListActivityKt.class, intent).setup().get();
        // The screen's title is the category name, and category "1" lists 5 songs in the order
        // shown.
        assertEquals("Male SuperStars", ((TextView) screen.findViewById(R.id.txttitle)).getText().toString());
        waitFor(() -> screen.getCategoryAdapter().visibleVideos.size() == 5);
        assertEquals(Arrays.asList("Iron Titan", "The Old Guard", "Main Event Night", "Thunder Crew", "Night Falcon"),
                names(screen.getCategoryAdapter().visibleVideos));
        assertEquals(View.GONE, screen.findViewById(R.id.txtnodata).getVisibility());
        RecyclerView list = screen.findViewById(R.id.recycleview);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        List<String> texts = new ArrayList<>();
        // Row 0 shows the song name followed by the category name.
        collectTexts(list.findViewHolderForAdapterPosition(0).itemView, texts);
        assertEquals(Arrays.asList("Iron Titan", "Male SuperStars"), texts);

        // Row 1 is The Old Guard, id "103", and the "array" extra carries the 5 songs of the
        // category.
        tapRow(list, 1);
        Intent player = nextStarted(screen);
        assertEquals("103", ((Video) player.getParcelableExtra("data")).id);
        assertEquals(5, player.getParcelableArrayListExtra("array").size());
    }

    @Test
    public void eachCategoryIdPicksItsRuleAndAnEmptyCategorySaysNoData() throws Exception {
        SyncTest.startSynced();
        // Each category id selects its own set of songs, in the order listed.
        String[][] rules = {
            {"2", "Storm Queen,Silver Viper"},
            {"3", "Main Event Night,Silver Viper"},
            {"4", "The Old Guard,Silver Viper"},
            {"6", "The Old Guard,Main Event Night,Silver Viper"},
        };
        for (String[] rule : rules) {
            CategoryWiseListActivityKt screen = openCategory(rule[0], "Category " + rule[0]);
            List<String> expected = Arrays.asList(rule[1].split(","));
            waitFor(() -> names(screen.getCategoryAdapter().visibleVideos).equals(expected));
        }
        // Category "7" has no songs, so the list stays empty and the no-data text is shown.
        CategoryWiseListActivityKt empty = openCategory("7", "Tag Teams");
        waitFor(() -> empty.findViewById(R.id.txtnodata).getVisibility() == View.VISIBLE);
        assertTrue(empty.getCategoryAdapter().visibleVideos.isEmpty());
        // No list at all says "no data" as well.
        new CategoryListObserver(empty).onChanged(null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtnodata).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void categoryScreenFiltersAndSendsTheAddSuperstarRequest() throws Exception {
        SyncTest.startSynced();
        // Category "5" lists 4 songs, and the search narrows them to Thunder Crew.
        CategoryWiseListActivityKt screen = openCategory("5", "Entrance Themes");
        waitFor(() -> screen.getCategoryAdapter().visibleVideos.size() == 4);
        Toolbar toolbar = screen.findViewById(R.id.myToolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("thunder", false);
        waitFor(() -> names(screen.getCategoryAdapter().visibleVideos).equals(Arrays.asList("Thunder Crew")));

        // The add action opens a popup form held by the screen.
        shadowOf(screen).clickMenuItem(R.id.action_add);
        PopupWindow popup = screen.getPw();
        assertTrue(popup.isShowing());
        View form = popup.getContentView();
        ((EditText) form.findViewById(R.id.edttextname)).setText("Storm Queen");
        // Submitting without an email shows "Please enter email" and keeps the popup open.
        form.findViewById(R.id.cardsubmit).performClick();
        assertEquals("Please enter email", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());

        ((EditText) form.findViewById(R.id.edttextemail)).setText("fan@example.com");
        // With an email the popup closes, "Submitted" is shown once the write completes, and the
        // request is stored under AddSuperstar with an empty Phone.
        form.findViewById(R.id.cardsubmit).performClick();
        assertFalse(popup.isShowing());
        waitFor(() -> "Submitted".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> requests = (Map<String, Object>) SyncTest.cloudValue("AddSuperstar");
        Map<String, Object> request = (Map<String, Object>) requests.values().iterator().next();
        assertEquals("Storm Queen", request.get("SupertarName"));
        assertEquals("", request.get("Phone"));
        // Idling the main looper for 400 ms lets delayed work run, after which the dimmed overlay
        // rldimed is GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, screen.findViewById(R.id.rldimed).getVisibility());
    }

    @Test
    public void favouritesTabFollowsTheTableAndATapOpensThePlayer() throws Exception {
        Main2Activity activity = SyncTest.startSynced();
        FavouriteFragment favourites = activity.getFavouriteFragment();
        Gson gson = new Gson();
        Video video = CategoryDatabase.getInstance(app).categoryQueryDao().getVideoById("103");
        // A Gson round trip copies the stored Video's fields into a FavoriteVideo; the favourites
        // list follows the table without any other call.
        CategoryDatabase.getInstance(app).favoriteVideoDao().addToFavorite(gson.fromJson(gson.toJson(video), FavoriteVideo.class));
        waitFor(() -> favourites.getFavouriteAdapter().favorites.size() == 1);

        activity.findViewById(R.id.imgfavourite).performClick();
        tapRow(favourites.requireView().findViewById(R.id.recycleview), 0);
        Intent player = nextStarted(activity);
        // The favourite is song "103", The Old Guard, and the "array" extra holds only the 1
        // favourite.
        assertEquals("The Old Guard", ((Video) player.getParcelableExtra("data")).name);
        assertEquals(1, player.getParcelableArrayListExtra("array").size());
    }

    /**
     * Registers a placeholder activity with a VIEW and DEFAULT filter for the given scheme, so a
     * VIEW intent for that scheme resolves.
     */
    private static void addViewer(String scheme) {
        ShadowPackageManager packages = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName viewer = new ComponentName("com.example." + scheme, "com.example." + scheme + ".Viewer");
        packages.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void drawerSwitchesPagesShowsThePrivacyPolicyAndSharesTheAppAndBackClosesItFirst() throws Exception {
        Main2Activity activity = SyncTest.startSynced();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The drawer's favourite item switches the pager to page 3.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_favorite));
        waitFor(() -> pager.getCurrentItem() == 3);

        // The privacy item shows a popup whose WebView loads the PrivacyPolicy.html asset, and the
        // asset has content.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_privacy));
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        WebView policy = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.webview);
        assertEquals("file:///android_asset/PrivacyPolicy.html", shadowOf(policy).getLastLoadedUrl());
        assertTrue(app.getAssets().open("PrivacyPolicy.html").read() > 0);

        // Share starts a chooser wrapping a share intent whose text ends with the store details
        // path for this package.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_share));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        List<Integer> drawerStates = new ArrayList<>();
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerStates.add(newState);
            }
        });
        // The drawer is opened without animation; Back while it is open starts closing it
        // (STATE_SETTLING) and does not finish the activity.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertTrue(drawerStates.contains(DrawerLayout.STATE_SETTLING));
        assertFalse(activity.isFinishing());
        // Once the drawer is closed, Back finishes the activity.
        drawer.closeDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStoreWebPage() throws Exception {
        Main2Activity activity = SyncTest.startSynced();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // With checkActivities on, starting an intent nothing can handle fails, so while only an
        // http viewer exists the rate action falls back to the store web page.
        shadowOf(app).checkActivities(true);
        addViewer("http");
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_rate));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                nextStarted(activity).getData().toString());

        // After a market viewer is registered, the same action opens the market URI for this
        // package instead.
        addViewer("market");
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_rate));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted(activity).getData().toString());
    }
}

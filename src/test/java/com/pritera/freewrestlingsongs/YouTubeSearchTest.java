/*
 * Robolectric tests of the search screen Activity_Video_Kt and of PlayerViewKt. The query comes
 * from the static PlayerActivityKt.headertxt, which must be set before the activity is built.
 * openSearch then waits for the first page of results. The tests check titles and thumbnails, and
 * that a swipe restarts at page 1 while scrolling to the end loads the remaining page. They also
 * check how the search box handles blank and new queries, and that a tapped row opens the player
 * with its video and title.
 */
package com.pritera.freewrestlingsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** J9 (YouTube search, Activity_Video_Kt) and J10 (the video screen, PlayerViewKt). */
@RunWith(RobolectricTestRunner.class)
public class YouTubeSearchTest extends AppTestSupport {

    /** Opens the search as the player's video icon does, for "wwe " + the song's original name. */
    private Activity_Video_Kt openSearch(String originalName) throws Exception {
        // headertxt is static and read when the activity starts, so it must be set before
        // buildActivity.
        PlayerActivityKt.headertxt = "wwe " + originalName;
        Activity_Video_Kt activity = Robolectric.buildActivity(Activity_Video_Kt.class).setup().get();
        waitFor(() -> activity.getVideoAdapter().getItemCount() > 0);
        return activity;
    }

    private static RecyclerView list(Activity_Video_Kt activity) {
        return activity.findViewById(R.id.list);
    }

    /** Scrolls the list to its end, binding the last row, and lets any page request finish. */
    private static void scrollToEnd(Activity_Video_Kt activity, int expectedCount) throws Exception {
        RecyclerView list = list(activity);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // If expectedCount is already reached the wait passes at once, which lets a call that
        // triggers no request still return.
        waitFor(() -> list.getAdapter().getItemCount() == expectedCount);
    }

    @Test
    public void searchShowsTitlesAndThumbnails() throws Exception {
        Activity_Video_Kt activity = openSearch("Iron Titan");

        // The title shows the query without the "wwe " prefix that headertxt carries.
        assertEquals("Iron Titan", activity.getTitle().toString().trim());
        assertEquals(Arrays.asList("Iron Titan Theme Song", "Iron Titan Entrance Theme (Arena Version)",
                "Iron Titan Theme Extended"), rowTexts(list(activity)));
        ImageView thumbnail = list(activity).getChildAt(0).findViewById(R.id.thumbnail);
        // The thumbnail arrives after the row is bound, so it is awaited.
        waitFor(() -> thumbnail.getDrawable() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar_jsonparsing).getVisibility());
    }

    @Test
    public void swipeStartsOverAndNextPagesLoadAtTheEndUntilTheLast() throws Exception {
        // 18 titles hold "theme": a page of 15, then a last page of 3 without nextPageToken.
        Activity_Video_Kt activity = openSearch("Theme");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe);
        swipe.setRefreshing(true);
        // A pull on the list ends in the widget calling the listener the screen registered.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private; reading it by reflection stands in for the pull gesture and breaks
        // if the library renames the field.
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
        refresh.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // The count is back to 15 with the first title on top, so a refresh starts the search over
        // at page 1 instead of appending.
        assertEquals(15, activity.getVideoAdapter().getItemCount());
        assertEquals("Iron Titan Theme Song", rowTexts(list(activity)).get(0));

        // Binding the last row of page 1 requests the next page: 15 + 3 = 18 rows.
        scrollToEnd(activity, 18);
        scrollToEnd(activity, 18); // binds the last row of the last page: no token, no request
        List<String> rows = rowTexts(list(activity));
        assertEquals("Championship Belt Ceremony Theme", rows.get(rows.size() - 1));

        // Offline, a pull ends at once and keeps the list.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        swipe.setRefreshing(true);
        refresh.onRefresh();
        // Checked without waiting: offline, the refresh ends synchronously and the 18 rows stay.
        assertFalse(swipe.isRefreshing());
        assertEquals(18, activity.getVideoAdapter().getItemCount());
    }

    @Test
    public void searchBoxIgnoresAnEmptyQueryAndStartsANewQueryAtItsFirstPage() throws Exception {
        Activity_Video_Kt activity = openSearch("Theme"); // page 1 of 2 shown
        EditText box = activity.findViewById(R.id.edtsearch);

        box.setText("   ");
        activity.findViewById(R.id.imgsearch).performClick();
        // A whitespace-only query neither searches nor changes headertxt, so page 1 (15 rows)
        // remains.
        assertEquals(15, activity.getVideoAdapter().getItemCount());
        assertEquals("wwe Theme", PlayerActivityKt.headertxt);

        box.setText("storm queen");
        // The keyboard search action also runs a query, and its two results replace the old rows
        // rather than adding to them.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.getVideoAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Storm Queen Theme Song", "Storm Queen Entrance Theme Live"),
                rowTexts(list(activity)));
    }

    @Test
    public void tappingAResultPlaysThatVideo() throws Exception {
        Activity_Video_Kt activity = openSearch("Storm Queen");
        // Row index 1 is "Storm Queen Entrance Theme Live" in this result order.
        list(activity).getChildAt(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerViewKt.class.getName(), intent.getComponent().getClassName());
        // The player is built with the captured intent, so the WebView loads that video's embed
        // URL with autoplay=1 and the toolbar shows its title.
        PlayerViewKt player = Robolectric.buildActivity(PlayerViewKt.class, intent).setup().get();
        WebView webView = player.findViewById(R.id.webview);
        assertEquals("https://www.youtube.com/embed/rCoFpPkoECX?autoplay=1",
                shadowOf(webView).getLastLoadedUrl());
        assertEquals("Storm Queen Entrance Theme Live",
                ((Toolbar) player.findViewById(R.id.myToolbar)).getTitle().toString());
    }
}

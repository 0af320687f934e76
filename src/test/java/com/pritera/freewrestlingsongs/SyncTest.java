/*
 * Robolectric tests that start Main2Activity against the cloud database and wait until both Room
 * and the activity hold seven entries. They then check the stored videos and categories, the
 * "PriteRa" preferences and AppConstants.apiKeys. Other tests write to the "Version1" config node
 * to show that only a changed time triggers a resync. One replays the category listener, and one
 * drives the add-superstar popup, reading the "AddSuperstar" node back through cloudValue. The
 * helpers are static so other test classes in the package can call them.
 */
package com.pritera.freewrestlingsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pritera.freewrestlingsongs.Databse.CategoryDatabase;
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.events.CategoryDataListener;
import app.home.SongListFragment;
import app.listeners.state.AppConstants;

/** The cloud sync (J2) and the add-superstar request (J5) against the cloud database stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest extends AppTestSupport {

    @After
    public void dataFileBack() {
        // theMapFormFillsTheSameTables points this property at another data file; clearing it
        // sends later tests back to the default file.
        System.clearProperty(FirebaseDatabase.DATA_PROPERTY);
    }

    static Main2Activity startSynced() throws Exception {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // Both counts must reach 7, the Room video rows and the activity's category list, so a
        // test starts only after the write and the activity's load have both finished.
        waitFor(() -> storedVideos().size() == 7 && activity.getCategories().size() == 7);
        return activity;
    }

    static List<Video> storedVideos() throws Exception {
        // DatabaseTest.valueOf turns the DAO's result into a plain list that the tests can size
        // and iterate.
        return DatabaseTest.valueOf(CategoryDatabase.getInstance(RuntimeEnvironment.getApplication()).categoryQueryDao().getAllVideos());
    }

    /** The value of a cloud node as a listener gets it. */
    static Object cloudValue(String path) throws Exception {
        // The value is boxed in a one-element array so a node whose value is null still counts as
        // delivered; the wait checks the array, and the "AddSuperstar" check expects null before
        // any submit.
        AtomicReference<Object[]> value = new AtomicReference<>();
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(new Object[] {snapshot.getValue()});
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(listener);
        waitFor(() -> value.get() != null);
        // The listener is removed after the first delivery, so later writes neither change the
        // returned value nor leave a listener behind for other tests.
        FirebaseDatabase.getInstance().getReference(path).removeEventListener(listener);
        return value.get()[0];
    }

    @Test
    public void firstStartFillsTheTablesAndTheFlagsFromTheListForm() throws Exception {
        Main2Activity activity = startSynced();

        List<String> names = new ArrayList<>();
        for (Video video : storedVideos()) {
            names.add(video.name);
        }
        assertTrue(names.containsAll(Arrays.asList("Iron Titan", "Night Falcon")));
        // Row "101" is Iron Titan in the default data; its flags, category id and media name come
        // from the list-form entries.
        Video titan = CategoryDatabase.getInstance(app).categoryQueryDao().getVideoById("101");
        assertEquals("5", titan.categoryid);
        assertTrue(titan.isMale && titan.isFamous && !titan.isFeatured);
        assertEquals("iron-titan.mp3", titan.mediaName);
        assertEquals("Male SuperStars", CategoryDatabase.getInstance(app).categoryDao().findCategoryById(1).name);

        SharedPreferences preferences = app.getSharedPreferences("PriteRa", Context.MODE_PRIVATE);
        assertTrue(preferences.getBoolean("showvideo", false));
        assertFalse(preferences.getBoolean("showad", true));
        assertTrue(preferences.getBoolean("showimage", false));
        // The config node's time is stored as the Timestamp string, and the activity uses that
        // same string as the node it reads songs from.
        assertEquals("1700000000", preferences.getString("Timestamp", ""));
        assertEquals(Arrays.asList("key-one", "key-two"), AppConstants.apiKeys);
        assertEquals("1700000000", activity.getFirebaseNode());
    }

    @Test
    public void theMapFormFillsTheSameTables() throws Exception {
        // The property is set before the reset so the next getInstance loads the map-form file
        // instead of the list form.
        System.setProperty(FirebaseDatabase.DATA_PROPERTY, "stubs/data/database-map.json");
        FirebaseDatabase.resetForTests();
        startSynced();

        Video queen = CategoryDatabase.getInstance(app).categoryQueryDao().getVideoById("102");
        assertEquals("Storm Queen", queen.name);
        assertEquals(2, queen.priority);
        assertEquals("storm-queen.mp3", queen.mediaName);
        assertTrue(queen.isFamous && queen.isFeatured && !queen.isMale);
        // Categories may be written after the videos that startSynced waited for, so their count
        // is awaited separately.
        waitFor(() -> DatabaseTest.valueOf(CategoryDatabase.getInstance(app).categoryDao().getAll()).size() == 7);
    }

    @Test
    public void aSecondAnswerOfTheCategoryNodeReplacesTheCategoriesInsteadOfAddingThem() throws Exception {
        Main2Activity activity = startSynced();
        CategoryDatabase db = CategoryDatabase.getInstance(app);
        // The first category's catid is recorded: a replacing answer changes the first row's
        // catid, while an appending one grows the table past 7. The wait ends on either outcome,
        // and the assert below then rejects the append.
        int firstRow = DatabaseTest.valueOf(db.categoryDao().getAll()).get(0).catid;
        // A second listener on the category node makes the cloud answer again with the same
        // categories.
        activity.getFirebaseManager().listenCategory(new CategoryDataListener(activity));

        waitFor(() -> DatabaseTest.valueOf(db.categoryDao().getAll()).get(0).catid != firstRow
                || DatabaseTest.valueOf(db.categoryDao().getAll()).size() > 7);
        assertEquals(7, DatabaseTest.valueOf(db.categoryDao().getAll()).size());
    }

    @Test
    public void aChangedConfigTimeSyncsAgainAnUnchangedOneDoesNot() throws Exception {
        startSynced();
        // dataid is the local row id, so finding it unchanged later proves the videos were not
        // rewritten.
        int firstRow = CategoryDatabase.getInstance(app).categoryQueryDao().getVideoById("101").dataid;

        Map<String, Object> config = new HashMap<>();
        config.put("time", 1700000000L);
        config.put("showad", true);
        // The same time with showad now true only updates the preference; the wait ends on the
        // flag, and the video row keeps its dataid.
        FirebaseDatabase.getInstance().getReference("Version1").setValue(config, null);
        waitFor(() -> app.getSharedPreferences("PriteRa", Context.MODE_PRIVATE).getBoolean("showad", false));
        assertEquals(firstRow, CategoryDatabase.getInstance(app).categoryQueryDao().getVideoById("101").dataid);

        Map<String, Object> song = new HashMap<>();
        song.put("id", "201");
        song.put("name", "New Song");
        song.put("categoryid", "5");
        song.put("priority", 1L);
        song.put("mediaName", "new-song.mp3");
        // The new song list is written under the node named by the new time before the config
        // points to it, so the resync finds data there.
        FirebaseDatabase.getInstance().getReference("1800000000").setValue(Arrays.asList(song), null);
        config.put("time", 1800000000L);
        FirebaseDatabase.getInstance().getReference("Version1").setValue(config, null);

        // After the resync the table holds only the new song and "101" is gone, so a sync replaces
        // the stored videos rather than merging them.
        waitFor(() -> storedVideos().size() == 1);
        assertEquals("New Song", storedVideos().get(0).name);
        assertNull(CategoryDatabase.getInstance(app).categoryQueryDao().getVideoById("101"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSuperstarsMenuSendsARequestAndRejectsEmptyFields() throws Exception {
        Main2Activity activity = startSynced();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor(() -> true);
        // With page 1 of the view pager selected, the add action opens the request popup on the
        // song list fragment.
        shadowOf(activity).clickMenuItem(R.id.action_add);
        SongListFragment fragment = (SongListFragment) activity.getAllListFragmentKt();
        PopupWindow popup = fragment.popupWindow;
        assertTrue(popup.isShowing());
        View form = popup.getContentView();
        EditText name = form.findViewById(R.id.edttextname);
        EditText email = form.findViewById(R.id.edttextemail);

        // Empty name and then empty email are each rejected with a toast; the popup stays open and
        // nothing is written, so the node still reads null.
        form.findViewById(R.id.cardsubmit).performClick();
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        name.setText("  Iron Titan ");
        form.findViewById(R.id.cardsubmit).performClick();
        assertEquals("Please enter email", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        assertNull(cloudValue("AddSuperstar"));

        email.setText("fan@example.com");
        ((EditText) form.findViewById(R.id.edttextphone)).setText("555 0100");
        form.findViewById(R.id.cardsubmit).performClick();
        // A valid submit closes the popup at once, but the "Submitted" toast appears only later,
        // so it is awaited.
        assertFalse(popup.isShowing());
        waitFor(() -> "Submitted".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> requests = (Map<String, Object>) cloudValue("AddSuperstar");
        assertEquals(1, requests.size());
        String key = requests.keySet().iterator().next();
        // Exactly one request is stored, under a generated 20-character key.
        assertEquals(20, key.length());
        Map<String, Object> request = (Map<String, Object>) requests.get(key);
        // The name is stored trimmed ("  Iron Titan " becomes "Iron Titan"), under the key spelled
        // "SupertarName".
        assertEquals("Iron Titan", request.get("SupertarName"));
        assertEquals("fan@example.com", request.get("Email"));
        assertEquals("555 0100", request.get("Phone"));
        waitFor(() -> fragment.requireView().findViewById(R.id.rldimed).getVisibility() == View.GONE);
    }
}

package com.pritera.freewrestlingsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.settings.AppSetting;

/**
 * J13: with "showad" off the next screen opens at once and the banner area hides; with it on the
 * interstitial, rewarded, banner and native ads fail and their StartApp fallbacks still open the
 * next screen or hide the area.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest extends AppTestSupport {

    private Main2Activity openHome() throws Exception {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        RecyclerView popular = home.findViewById(R.id.recycleviewPopular);
        RecyclerView categories = home.categoryFragment.requireView().findViewById(R.id.recycleview);
        waitFor(() -> popular.getChildCount() > 0 && categories.getChildCount() > 0);
        return home;
    }

    /** Taps the first category ("Male SuperStars") on the Category tab and opens the screen it starts. */
    private CategoryWiseListActivityKt openFirstCategory(Main2Activity home) throws Exception {
        RecyclerView categories = home.categoryFragment.requireView().findViewById(R.id.recycleview);
        categories.getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        CategoryWiseListActivityKt screen = Robolectric.buildActivity(CategoryWiseListActivityKt.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // every male video of the stand-in data is a row, though the list is wrapped in the native ads adapter
        waitFor(() -> list.getChildCount() == 5);
        return screen;
    }

    private static void assertOpened(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void adsOffOpensAtOnceAndHidesTheBanner() throws Exception {
        Main2Activity home = openHome();
        ((RecyclerView) home.findViewById(R.id.recycleviewPopular)).getChildAt(0).performClick();
        assertOpened(shadowOf(home).getNextStartedActivity(), PlayerActivityKt.class);

        CategoryWiseListActivityKt screen = openFirstCategory(home);
        assertEquals(View.GONE, screen.findViewById(R.id.rladdview).getVisibility());
        ((RecyclerView) screen.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        assertOpened(shadowOf(screen).getNextStartedActivity(), PlayerActivityKt.class);
    }

    @Test
    public void adsOnFallbacksStillOpenTheNextScreen() throws Exception {
        FirebaseDatabase.getInstance().getReference("Version1/showad").setValue(true, null);
        AppSetting.setShowAd(app, true);
        Main2Activity home = openHome();
        assertTrue(AppSetting.isAdEnabled(home));
        assertNotNull(home.getInterstitialAd());

        // interstitial not ready -> StartApp ad fails -> the player opens
        ((RecyclerView) home.findViewById(R.id.recycleviewPopular)).getChildAt(0).performClick();
        ShadowActivity shadowHome = shadowOf(home);
        assertNull(shadowHome.peekNextStartedActivity());
        waitFor(() -> shadowHome.peekNextStartedActivity() != null);
        assertOpened(shadowHome.getNextStartedActivity(), PlayerActivityKt.class);

        // banner fails -> native ad fails -> a StartApp banner, whose failure hides the area
        CategoryWiseListActivityKt screen = openFirstCategory(home);
        ViewGroup adArea = screen.findViewById(R.id.rladdview);
        waitFor(() -> adArea.getVisibility() == View.GONE);
        assertTrue(adArea.getChildAt(0) instanceof Banner);

        // no rewarded video -> StartApp rewarded fails -> the interstitial path -> the player opens
        ((RecyclerView) screen.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        ShadowActivity shadowScreen = shadowOf(screen);
        assertNull(shadowScreen.peekNextStartedActivity());
        waitFor(() -> shadowScreen.peekNextStartedActivity() != null);
        assertOpened(shadowScreen.getNextStartedActivity(), PlayerActivityKt.class);
    }
}

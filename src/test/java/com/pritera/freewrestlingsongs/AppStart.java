/*
 * Builds Main2Activity and waits until the popular list has data. It then prints the toolbar
 * title, every tab title with the current one in brackets, and the rows of the popular, recent and
 * featured lists on the current page, followed by every visible text on that page. Last, it draws
 * the window into an ARGB bitmap and saves it as PNG. The test fails only if the lists never fill
 * or compression fails.
 */
package com.pritera.freewrestlingsongs;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.main.core.MainPagerAdapter;

/**
 * The README's start command (not part of the test run): opens the launcher screen, Main2Activity,
 * under Robolectric with the stand-in data and servers, prints what the screen shows and writes it
 * to target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        RecyclerView popular = activity.findViewById(R.id.recycleviewPopular);
        // waitFor drives the main looper and background work until the adapter reports at least
        // one item, so the lists printed below have data.
        waitFor(() -> popular.getAdapter().getItemCount() > 0);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        MainPagerAdapter tabs = (MainPagerAdapter) pager.getAdapter();
        StringBuilder out = new StringBuilder("\n=== Main2Activity ===\nToolbar: " + toolbar.getTitle() + "\nTabs:");
        for (int i = 0; i < tabs.getCount(); i++) {
            // Example: three tabs with the second one current print as " Home [Category]
            // Favourite".
            out.append(i == pager.getCurrentItem() ? " [" + tabs.getPageTitle(i) + "]" : " " + tabs.getPageTitle(i));
        }
        // getItem returns the Fragment behind the current tab. requireView throws if that
        // fragment's view has not been created yet.
        View page = tabs.getItem(pager.getCurrentItem()).requireView();
        // The three lists are looked up inside the current page's view, not the activity, because
        // they belong to that fragment's layout.
        for (int id : new int[] {R.id.recycleviewPopular, R.id.recycleviewrecent, R.id.recycleviewfeatured}) {
            RecyclerView list = page.findViewById(id);
            out.append('\n').append(activity.getResources().getResourceEntryName(id)).append(':');
            for (String row : rowTexts(list)) {
                out.append("\n  ").append(row);
            }
        }
        List<String> shown = new ArrayList<>();
        collectTexts(page, shown);
        out.append("\nTexts on the page: ").append(shown);
        System.out.println(out);

        View decor = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height, so this relies on the
        // activity having been laid out by setup().
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/main.png");
        // Creates target/screenshots when it is missing. If that fails, the FileOutputStream below
        // throws.
        png.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG ignores the quality argument of 100. compress returns false when encoding fails,
            // and that fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}

/*
 * Tests MainActivity's bottom tabs with the ad config cleared. Each tab shows only its own
 * fragment while the other fragments stay alive. The tips tab renders rows from the asset file,
 * and the mine tab opens the about screen and two web pages. select() changes the tab and idles
 * the main looper so pending fragment transactions finish before the assertions.
 */
package com.garvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitra.ui.AboutUsActivity;
import com.garvitra.ui.MainActivity;
import com.garvitra.ui.TipsFragment;
import com.garvitra.ui.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    MainActivity main;

    @Before
    public void setUp() {
        // Cleared before the activity is built, so no ad zone is configured in these tests.
        GarviTraApplication.adConfig = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void select(int item) {
        main.navigation.setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTabShowsItsFragmentAndKeepsTheOthers() {
        // The testing fragment's view is captured first and must be the same instance after every
        // tab has been shown, so switching tabs does not recreate that view.
        View testingView = main.testingFragment.getView();
        int[] items = {R.id.navigation_investigation, R.id.navigation_tips, R.id.navigation_mine, R.id.navigation_change_focus};
        Fragment[] shown = {main.investigationFragment, main.tipsFragment, main.mineFragment, main.testingFragment};
        // For each tab, the only visible fragment in main.fragments is the one that tab maps to,
        // and that fragment also becomes currentFragment.
        for (int i = 0; i < items.length; i++) {
            select(items[i]);
            assertSame(shown[i], main.currentFragment);
            for (Fragment fragment : main.fragments) {
                assertEquals(fragment == shown[i], fragment.isVisible());
            }
        }
        assertSame(testingView, main.testingFragment.getView());
        // A denied permission is only logged.
        main.testingFragment.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(main.testingFragment.isVisible());
    }

    @Test
    public void tipsShowTitleNoteAndAssetImage() {
        select(R.id.navigation_tips);
        TipsFragment tips = main.tipsFragment;
        RecyclerView list = tips.recyclerView;
        Ui.layOut(list);
        // The asset yields four tips, and all four are laid out as children.
        assertEquals(4, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("留意朝向床和浴室的物品", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.note)).getText().toString().startsWith("电视机、烟感器"));
        ImageView image = first.findViewById(R.id.img_title);
        // The title image loads asynchronously, so the test waits until a drawable is set.
        Ui.until(() -> image.getDrawable() != null);
        Rect offsets = new Rect();
        // The first item decoration puts a bottom offset equal to the divide_line_normal dimension
        // under the row.
        list.getItemDecorationAt(0).getItemOffsets(offsets, first, list, new RecyclerView.State());
        assertEquals(main.getResources().getDimensionPixelSize(R.dimen.divide_line_normal), offsets.bottom);
        // Four tips do not turn paging on, so hasMore stays false.
        assertFalse(tips.adapter.hasMore);
    }

    @Test
    public void mineOpensAboutAndTheTwoPages() {
        select(R.id.navigation_mine);
        View mine = main.mineFragment.getView();
        // The about row starts AboutUsActivity; built from that intent, the screen shows the app
        // name with its version.
        Ui.click(mine.findViewById(R.id.about));
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutScreen = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("摄像头检测 v1.0", ((TextView) aboutScreen.findViewById(R.id.about_text)).getText().toString());

        // The agreement and privacy rows each start a page that carries a url extra.
        Ui.click(mine.findViewById(R.id.user_agreement));
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals("https://m.site.example/xieyi/xieyi.html", agreement.getStringExtra("url"));
        Ui.click(mine.findViewById(R.id.privacy_policy));
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // Built from the privacy intent, the page shows its title in the title view and loads that
        // url in its WebView.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals("隐私政策", page.titleView.getText().toString());
        assertEquals("https://m.site.example/xieyi/photo.html", shadowOf(page.webView).getLastLoadedUrl());
    }
}

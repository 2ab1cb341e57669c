/*
 * Robolectric tests for full-screen ads driven by the ad config. Setup installs a config whose
 * only entry is a shown full-screen zone. The first test checks that MainActivity preloads that
 * zone's ad, and the second that FullScreenVideoActivity loads, shows and releases one ad.
 */
package com.garvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvitra.bean.JsonRootBean;
import com.garvitra.ui.FullScreenVideoActivity;
import com.garvitra.ui.MainActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @Before
    public void settings() {
        // Runs before each test and replaces the static config, so both tests see the same single
        // zone with adId 946001.
        GarviTraApplication.adConfig = new Gson().fromJson("{\"code\":200,\"data\":["
                + "{\"zone\":\"garvitra_done\",\"adId\":\"946001\",\"showAd\":true,\"detail\":\"全屏\"}]}", JsonRootBean.class);
    }

    @Test
    public void mainPreloadsTheDoneZoneAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("946001", main.donePos);
        // Idling the main looper lets the posted ad load finish before the helper's fields are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.helper.fullScreenAd);
        assertEquals("946001", main.helper.codeId);
    }

    @Test
    public void adScreenLoadsAndShowsOnce() {
        FullScreenVideoActivity screen = Robolectric.buildActivity(FullScreenVideoActivity.class).setup().get();
        assertEquals("946001", screen.adCodeId);
        Ui.click(screen.findViewById(R.id.btn_load));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.fullScreenVideoAd);
        assertTrue(ShadowToast.showedToast("FullVideoAd loaded  广告类型：普通全屏视频"));
        // Showing uses up the loaded ad: the field is cleared at once and the close toast comes
        // only after the looper idles. A second show without a new load asks for loading first.
        Ui.click(screen.findViewById(R.id.btn_noop));
        Ui.click(screen.findViewById(R.id.btn_show));
        assertNull(screen.fullScreenVideoAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("FullVideoAd close", ShadowToast.getTextOfLatestToast());
        Ui.click(screen.findViewById(R.id.btn_show));
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast());
    }
}

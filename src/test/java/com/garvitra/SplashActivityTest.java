/*
 * Tests the launcher's consent and startup path against a local TLS settings server. Consent is
 * stored in prefs under "agree". Accepting fetches the ad settings once and opens MainActivity,
 * declining does nothing, and a splash zone in the reply shows an ad before main opens. Each test
 * starts with a cleared ad config and a fresh temp directory. serve() writes the reply file and
 * starts the server, and tearDown stops it if one was started.
 */
package com.garvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.garvitra.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import settings.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    Path settingsDir;
    SettingsServer server;

    @Before
    public void setUp() throws Exception {
        GarviTraApplication.adConfig = null;
        settingsDir = Files.createTempDirectory("settings");
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /**
     * Serves settingsDir on port 443 with the keystore path and password given as system
     * properties; garvitra.json holds the ad entries the server replies with.
     */
    void serve(String adEntries) throws Exception {
        Files.write(settingsDir.resolve("garvitra.json"), adEntries.getBytes(StandardCharsets.UTF_8));
        server = new SettingsServer(settingsDir, 443, Paths.get(System.getProperty("stub.tls.keystore")),
                System.getProperty("stub.tls.password").toCharArray()).start();
    }

    /** The launcher activity of the manifest, as the launcher starts it. */
    SplashActivity launch() throws Exception {
        GarviTraApplication app = (GarviTraApplication) RuntimeEnvironment.getApplication();
        // Resolving the launch intent through the package manager checks that the manifest names
        // SplashActivity as the launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Reads the stored consent flag, which is false when it was never written.
     */
    static boolean agreed() {
        return GarviTraApplication.prefsManager.prefs.getBoolean("agree", false);
    }

    static boolean opened(SplashActivity splash, Class<?> screen) {
        // Peeking leaves the intent queued, so repeated checks inside Ui.until still see it.
        Intent next = shadowOf(splash).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(screen.getName());
    }

    @Test
    public void acceptingConsentStoresItAndFetchesSettings() throws Exception {
        // With no stored consent, launch shows the privacy dialog. Accepting stores true and
        // dismisses it, then one request carrying channel, version name and app is sent before
        // main opens.
        serve("[]");
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Ui.click(dialog.findViewById(R.id.privacy_accept));
        assertTrue(agreed());
        assertFalse(dialog.isShowing());
        Ui.until(() -> opened(splash, MainActivity.class));
        assertEquals(1, server.requests.size());
        assertEquals("channel=official&versionName=1.0&app=garvitra", server.requests.get(0).getQuery());
        // The config is stored with code 200 even though the served file holds no entries.
        assertEquals(200, GarviTraApplication.adConfig.getCode());
    }

    @Test
    public void decliningConsentStartsNothing() throws Exception {
        serve("[]");
        SplashActivity splash = launch();
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.privacy_decline));
        // Declining leaves the flag false, never creates httpUtil, sends no request and starts
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(agreed());
        assertNull(splash.httpUtil);
        assertTrue(server.requests.isEmpty());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void aSplashZoneShowsTheAdThenOpensMain() throws Exception {
        serve("[{\"zone\":\"garvitra_splash\",\"adId\":\"887001\",\"showAd\":true,\"detail\":\"开屏\"}]");
        // commit writes synchronously, so the consent is stored before launch and the dialog is
        // skipped.
        GarviTraApplication.prefsManager.prefs.edit().putBoolean("agree", true).commit();
        SplashActivity splash = launch();
        // Once the splash ad view is attached, main has not opened yet; after three seconds of
        // looper time it opens and the splash finishes.
        Ui.until(() -> splash.mSplashContainer.getChildCount() == 1);
        assertEquals("887001", splash.splashCodeId);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(opened(splash, MainActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noSplashZoneOpensMain() throws Exception {
        // A splash zone with showAd false counts as no zone: no code id is kept, no ad view is
        // added, and main opens directly.
        serve("[{\"zone\":\"garvitra_splash\",\"adId\":\"887001\",\"showAd\":false,\"detail\":\"开屏\"}]");
        GarviTraApplication.prefsManager.prefs.edit().putBoolean("agree", true).commit();
        SplashActivity splash = launch();
        Ui.until(() -> opened(splash, MainActivity.class));
        assertNull(splash.splashCodeId);
        assertEquals(0, splash.mSplashContainer.getChildCount());
    }

    @Test
    public void anUnreadableReplyOpensMain() throws Exception {
        // An HTML reply cannot be parsed as settings, so the config stays null and main still
        // opens.
        serve("<html>");
        GarviTraApplication.prefsManager.prefs.edit().putBoolean("agree", true).commit();
        SplashActivity splash = launch();
        Ui.until(() -> opened(splash, MainActivity.class));
        assertNull(GarviTraApplication.adConfig);
    }

    @Test
    public void aFailedRequestOpensMain() throws Exception {
        // No server is started here, so the request fails; startup still reaches main and leaves
        // no config.
        GarviTraApplication.prefsManager.prefs.edit().putBoolean("agree", true).commit();
        SplashActivity splash = launch();
        Ui.until(() -> opened(splash, MainActivity.class));
        assertNull(GarviTraApplication.adConfig);
    }
}

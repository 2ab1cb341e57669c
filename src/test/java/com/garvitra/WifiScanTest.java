/*
 * Robolectric tests that drive the camera scan screen end to end. setUp writes a fake neighbour
 * table to the file named by IP_NEIGHBOR_FILE, installs an ad config and builds MainActivity.
 * connectWifi then fakes a connected Wi-Fi network whose own address is 127.0.0.5. scan waits on
 * the view model's result LiveData. The tests check the counts and rows, the result page and its
 * two exits, the no-Wi-Fi toast, pull to refresh, the vendor rules, and the JSON on the settings
 * screen.
 */
package com.garvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.camera.check.CameraCheckViewModel;
import app.camera.check.MacVendorTask;

import com.garvitra.bean.IpMacBean;
import com.garvitra.bean.JsonRootBean;
import com.garvitra.bean.TestingDetailBean;
import com.garvitra.bean.TestingResult;
import com.garvitra.ui.MainActivity;
import com.garvitra.ui.SettingActivity;
import com.garvitra.ui.TestingFragment;
import com.garvitra.ui.TestingResultActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiScanTest {

    /** What `ip neighbor` prints: a camera maker, a known maker, an unknown one, and a line without lladdr. */
    static final String NEIGHBOURS = "127.0.0.2 dev wlan0 lladdr 00:0b:ff:12:34:56 REACHABLE\n"
            + "127.0.0.3 dev wlan0 lladdr 60:8b:0e:aa:bb:cc STALE\n"
            + "127.0.0.4 dev wlan0 lladdr 12:34:56:78:9a:bc REACHABLE\n"
            + "127.0.0.9 dev wlan0  FAILED\n";

    /**
     * Rebuilt by setUp before every test, so no test sees another's activity, fragments or
     * results.
     */
    MainActivity main;
    TestingFragment testing;

    @Before
    public void setUp() throws Exception {
        // This zone has showAd true, so a finished scan goes through the ad before the result page
        // opens, and the first test checks that delay.
        GarviTraApplication.adConfig = new Gson().fromJson("{\"code\":200,\"data\":["
                + "{\"zone\":\"garvitra_done\",\"adId\":\"946001\",\"showAd\":true,\"detail\":\"全屏\"}]}", JsonRootBean.class);
        // The scan reads neighbours from this file. If the variable is unset, Paths.get gets null,
        // throws NullPointerException, and every test fails in setUp.
        Files.write(Paths.get(System.getenv("IP_NEIGHBOR_FILE")), NEIGHBOURS.getBytes(StandardCharsets.UTF_8));
        // setup() takes the activity through create, start and resume, so testingFragment and its
        // views exist when the test reads them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        testing = main.testingFragment;
    }

    void connectWifi() throws Exception {
        // Without this connected Wi-Fi NetworkInfo, the scan takes the no-Wi-Fi path tested in
        // withoutWifiNoScanStarts.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        WifiManager wifi = main.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // This own address becomes the first detail row, named 本机 and shown ahead of the
        // neighbours.
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.5"));
        // The same MAC in upper case is the own device in vendorRules, where it maps to the
        // TP-LINK manufacturer.
        shadowOf(info).setBSSID("d0:37:45:00:00:01");
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * Waits, up to Ui.until's 20 seconds, for a result that is not null and not the same object as
     * previous. Passing the last result therefore waits for a rescan, because a new object counts
     * even if its counts are equal.
     */
    TestingResult scan(TestingResult previous) {
        Ui.until(() -> testing.viewModel.resultLiveData.getValue() != null
                && testing.viewModel.resultLiveData.getValue() != previous);
        return testing.viewModel.resultLiveData.getValue();
    }

    @Test
    public void scanCountsTheNeighboursAndOpensTheResultPageAfterTheAd() throws Exception {
        connectWifi();
        Ui.click(testing.text_scan);
        TestingResult result = scan(null);
        assertEquals("已发现 1 台未知设备，排除 3 台设备", testing.text_scan_result.getText().toString());
        assertEquals(View.VISIBLE, testing.text_scan_go_result.getVisibility());
        List<TestingDetailBean> details = testing.viewModel.detailsLiveData.getValue();
        // Own device first, then neighbours in file order.
        assertEquals(Arrays.asList("127.0.0.5", "127.0.0.2", "127.0.0.3", "127.0.0.4"),
                Arrays.asList(details.get(0).getIp(), details.get(1).getIp(), details.get(2).getIp(), details.get(3).getIp()));
        assertEquals("本机", details.get(0).getDeviceName());
        assertEquals("Apple, Inc.", details.get(2).getDeviceName());

        // Flushes pending work so that the click below is the only new event.
        shadowOf(Looper.getMainLooper()).idle();
        testing.text_scan_go_result.performClick();
        // Nothing has started yet, because the stub ad posts its show and close callbacks rather
        // than calling them inside the click.
        assertNull(shadowOf(main).peekNextStartedActivity());
        // Runs the ad's show and close; only after close is the result page started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent resultPage = shadowOf(main).getNextStartedActivity();
        assertEquals(TestingResultActivity.class.getName(), resultPage.getComponent().getClassName());

        // Built from the captured intent, so the page sees exactly what the scan passed it.
        TestingResultActivity page = Robolectric.buildActivity(TestingResultActivity.class, resultPage).setup().get();
        assertEquals("1", page.doubtable.getText().toString());
        assertEquals("1", page.unkown.getText().toString());
        assertEquals("3", page.security.getText().toString());
        RecyclerView list = page.recyclerView;
        // Without a measure and layout pass the RecyclerView has no child rows, and getChildAt
        // would return null.
        Ui.layOut(list);
        // One row per detail: the own device plus the three neighbours.
        assertEquals(4, list.getChildCount());
        TextView own = list.getChildAt(0).findViewById(R.id.type);
        assertEquals("本机", own.getText().toString());
        assertEquals(page.getResources().getColor(R.color.text_6DD400), own.getCurrentTextColor());
        // The own device's row hides its arrow; the suspicious row below shows one.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.arrow).getVisibility());
        assertEquals("可疑设备", ((TextView) list.getChildAt(1).findViewById(R.id.type)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.arrow).getVisibility());

        Ui.click(page.findViewById(R.id.cancel));
        // Cancel ends the page with result code 102.
        assertEquals(102, shadowOf(page).getResultCode());
        // Delivering 102 to the activity starts a new scan, which scan(result) waits for. The
        // rescan keeps the same counts.
        shadowOf(main).receiveResult(resultPage, 102, shadowOf(page).getResultIntent());
        TestingResult again = scan(result);
        assertEquals(1, again.getDoubtable());
        assertEquals(3, again.getSecurity());
    }

    @Test
    public void confirmOnTheResultPageShowsTheInvestigationTab() {
        Intent request = new Intent(main, TestingResultActivity.class);
        // Records the request as started from the fragment, so receiveResult can match this intent
        // to it.
        testing.startActivityForResult(request, 1);
        TestingResultActivity page = Robolectric.buildActivity(TestingResultActivity.class, request).setup().get();
        Ui.click(page.findViewById(R.id.confirm));
        // Confirm ends the page with result code 101, which switches MainActivity to the
        // investigation tab.
        assertEquals(101, shadowOf(page).getResultCode());
        shadowOf(main).receiveResult(request, 101, shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(main.investigationFragment, main.currentFragment);
        assertEquals(R.id.navigation_investigation, main.navigation.getSelectedItemId());
        assertTrue(main.investigationFragment.isVisible());
        assertTrue(main.testingFragment.isHidden());
    }

    @Test
    public void withoutWifiNoScanStarts() {
        // A null Wi-Fi NetworkInfo stands for no Wi-Fi connection, so clicking scan only shows a
        // toast.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, null);
        Ui.click(testing.text_scan);
        assertEquals("请连接wifi", ShadowToast.getTextOfLatestToast());
        assertEquals(0.5f, testing.lottieAnimationView.getSpeed(), 0f);
    }

    @Test
    public void pullToRefreshClearsTheResult() throws Exception {
        connectWifi();
        Ui.click(testing.text_scan);
        scan(null);
        // SwipeRefreshLayout keeps its listener in a private field, so the test calls it through
        // reflection as a pull would. It breaks if androidx renames mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(testing.customRefreshLayout)).onRefresh();
        assertEquals(View.INVISIBLE, testing.text_scan_result.getVisibility());
        assertEquals("马上检测，找出摄像头", testing.text_scan.getText().toString());
    }

    /**
     * Runs MacVendorTask directly on the test thread with a fixed device list, with no scan file
     * and no Wi-Fi.
     */
    @Test
    public void vendorRules() {
        CameraCheckViewModel model = new CameraCheckViewModel();
        model.setActivity(main);
        // A lower-case version of this MAC is the BSSID in connectWifi; here the upper case still
        // has to match the TP-LINK manufacturer.
        List<IpMacBean> devices = Arrays.asList(
                new IpMacBean("127.0.0.5", "D0:37:45:00:00:01", "wlan0", "本机"),
                new IpMacBean("127.0.0.2", "00:0b:ff:12:34:56", "wlan0", "未知"),
                new IpMacBean("127.0.0.3", "00:0b", "wlan0", "未知"),
                new IpMacBean("127.0.0.4", "12:34:56:78:9a:bc", "wlan0", "未知"));
        // Two runs on one model must give equal results, so counts must not pile up from the first
        // run.
        for (int run = 0; run < 2; run++) {
            new MacVendorTask(model, devices).run();
            List<TestingDetailBean> details = model.detailsLiveData.getValue();
            assertEquals("本机", details.get(0).getDeviceName());
            assertEquals("TP-LINK TECHNOLOGIES CO.,LTD.", details.get(0).getManufacture());
            assertFalse(details.get(0).getDoubtable());
            assertEquals("Berkeley Camera Engineering", details.get(1).getDeviceName());
            assertTrue(details.get(1).getDoubtable());
            assertNull(details.get(2).getManufacture());
            assertEquals("未知", details.get(3).getDeviceName());
            TestingResult result = model.resultLiveData.getValue();
            // 1 doubtable, 2 unknown, 3 security, 4 in total for these four devices.
            assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(result.getDoubtable(), result.getUnkown(),
                    result.getSecurity(), result.getTotal()));
        }
    }

    @Test
    public void settingScreenShowsTheListAsJson() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        List<IpMacBean> list = Arrays.asList(new IpMacBean("127.0.0.2", "00:0b:ff:12:34:56", "wlan0", "未知"));
        // onResult is called by hand, so the screen's own fetch is not needed. The expected string
        // fixes both the key order and the escaping.
        screen.onResult(list);
        assertEquals("[{\"ip\":\"127.0.0.2\",\"mac\":\"00:0b:ff:12:34:56\",\"netCard\":\"wlan0\",\"deviceName\":\"未知\"}]",
                screen.text.getText().toString());
    }
}

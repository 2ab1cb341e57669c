/*
 * Turns a list of discovered devices into TestingDetailBean rows. It looks up each MAC's vendor in
 * a properties table loaded from a raw resource. It counts devices whose vendor mentions camera
 * and devices with no vendor. The work runs off the UI thread, then posts the rows and a
 * TestingResult to the owner's LiveData on the UI thread. The shared table lives in OuiLookup and
 * is loaded the first time any run needs it, under a lock on the OuiLookup instance.
 */
package app.camera.check;

import android.content.Context;
import android.text.TextUtils;

import app.ad.net.OuiLookup;

import com.garvitra.R;
import com.garvitra.bean.IpMacBean;
import com.garvitra.bean.TestingDetailBean;
import com.garvitra.bean.TestingResult;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class MacVendorTask implements Runnable {
        public final List<IpMacBean> devices; public final CameraCheckViewModel owner;
        public MacVendorTask(CameraCheckViewModel owner, List<IpMacBean> devices) {
            this.devices = devices; this.owner = owner;
        }
        @Override
        public void run() {

            // 生成 ipMacBean 到 TestingDetailBean 的映射
            final List<TestingDetailBean> details = new ArrayList<>();
            // Both counts start again with each run, so a rescan counts each device once.
            String vendor; owner.unknownCount = 0; owner.cameraCount = 0;
            boolean isCamera;
            for (IpMacBean device : devices) {
                isCamera = false;
                // Creates the shared instance on first use, checking again under the class lock.
                if (OuiLookup.instance == null) {
                    synchronized (OuiLookup.class) {
                        if (OuiLookup.instance == null) {
                            OuiLookup.instance = new OuiLookup();
                        }
                    }
                }
                OuiLookup lookup = OuiLookup.instance;
                String mac = device.getMac();
                Context context = owner.activity;
                vendor = null;
                // MACs shorter than eight characters skip the lookup and are counted as unknown.
                if (!TextUtils.isEmpty(mac) && mac.length() >= 8) {
                    String upperMac = mac.toUpperCase(Locale.US);
                    synchronized (lookup) {
                        loadVendor: {
                            // 首次使用时从 raw 资源加载 OUI 厂商表
                            if (OuiLookup.vendors == null) {
                                OuiLookup.vendors = new Properties();
                                // On a read failure this device is left unknown. The table object
                                // stays assigned, so later lookups use whatever was loaded and do
                                // not retry.
                                try (InputStream stream = context.getResources().openRawResource(R.raw.oui)) {
                                    OuiLookup.vendors.load(stream);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    break loadVendor;
                                }
                            }
                            // MAC 前三字节去掉分隔符作为 OUI 键
                            String oui = upperMac.substring(0, 2) + upperMac.substring(3, 5) + upperMac.substring(6, 8);
                            // For aa:bb:cc:11:22:33 the key is AABBCC; the characters at positions
                            // 2 and 5 are dropped as separators, whatever they are.
                            vendor = OuiLookup.vendors.getProperty(oui);
                            if (vendor != null) {
                                try {
                                    // Properties.load reads bytes as ISO-8859-1, so re-decoding
                                    // those bytes as UTF-8 restores vendor names stored in UTF-8.
                                    vendor = new String(vendor.getBytes("ISO8859-1"), "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                String deviceName = device.getDeviceName();
                // A device with no vendor found is counted in unknownCount and keeps its own name.
                if(vendor == null || "".equals(vendor)) {
                    owner.unknownCount += 1;
                } else {
                    // A device named 本机 keeps that name; every other matched device takes the
                    // vendor as its name.
                    if(!deviceName.equals("本机")) deviceName = vendor;
                    // A case-insensitive substring test, so any vendor containing Camera in any
                    // case counts.
                    if(vendor.toLowerCase().contains("camera")) {
                        isCamera = true;
                        owner.cameraCount += 1;
                    }
                }
                details.add(new TestingDetailBean(null, device.getIp(), device.getMac(),
                        device.getNetCard(), deviceName, vendor, isCamera, new Date()));
            }
            owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    owner.detailsLiveData.setValue(details);
                    // The third count is the total minus cameras, so 10 devices with 2 cameras
                    // gives 8, unknown devices included.
                    owner.resultLiveData.setValue(new TestingResult(null, owner.cameraCount, owner.unknownCount, devices.size() - owner.cameraCount, devices.size(), new Date()));
                }
            });
        }
    }

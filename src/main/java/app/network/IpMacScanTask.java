/*
 * Builds a list of devices on the local Wi‑Fi network and hands it to the scanner's listener. A
 * run clears scanner.results and refreshes the shared deviceInfo from the current Wi‑Fi
 * connection. It then waits two seconds, runs "ip neighbor" through a shell, and turns the output
 * into IpMacBean entries that follow one entry for the device itself. Nothing happens when no
 * listener is set.
 */
package app.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.garvitra.bean.IpMacBean;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.Objects;

public class IpMacScanTask implements Runnable {
    public final IpMacScanner scanner;

    public IpMacScanTask(IpMacScanner ipMacScanner) {
        scanner = ipMacScanner;
    }

    @Override
    public void run() {
        // The listener is handed this same list object, so a listener still holding it from an
        // earlier run sees it emptied and refilled.
        scanner.results.clear();
        if (scanner.listener != null) {
            // This check sits outside any try block, so a null deviceInfo ends the run with a
            // NullPointerException and the listener is never called.
            Objects.requireNonNull(scanner.deviceInfo);
            WifiManager wifiManager = null;
            try {
                wifiManager = (WifiManager) scanner.deviceInfo.context.getSystemService(Context.WIFI_SERVICE);
            } catch (Exception ignored) {
            }
            // Any failure while reading the Wi‑Fi state is swallowed, and deviceInfo keeps
            // whatever values it already had.
            try {
                if (wifiManager != null) {
                    if (wifiManager.isWifiEnabled()) {
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        // localAddress is rewritten only when the RSSI differs from -200.
                        // Otherwise it keeps its earlier value, which is then used by scanSubnet
                        // and by the own-device entry.
                        if (wifiInfo.getRssi() != -200) {
                            int ipAddress = wifiInfo.getIpAddress();
                            // This stays empty when the address is 0 or the conversion fails, so
                            // localAddress can become an empty string.
                            String localIp = "";
                            if (ipAddress != 0) {
                                // The int holds the address low byte first: 0x0101A8C0 yields
                                // bytes C0, A8, 01, 01, which is 192.168.1.1.
                                byte[] addressBytes = new byte[4];
                                addressBytes[0] = (byte) (ipAddress & 0xff);
                                addressBytes[1] = (byte) (ipAddress >> 8 & 0xff);
                                addressBytes[2] = (byte) (ipAddress >> 16 & 0xff);
                                addressBytes[3] = (byte) (ipAddress >> 24 & 0xff);
                                try {
                                    String hostAddress = InetAddress.getByAddress(addressBytes).toString();
                                    if (hostAddress.length() > 1) {
                                        // 去掉开头的 "/"
                                        localIp = hostAddress.substring(1, hostAddress.length());
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            scanner.deviceInfo.localAddress = localIp;
                        }
                        // SSID and BSSID are updated whenever Wi‑Fi is enabled, even when the RSSI
                        // check skipped the address update.
                        scanner.deviceInfo.ssid = wifiInfo.getSSID();
                        scanner.deviceInfo.bssid = wifiInfo.getBSSID();
                        scanner.deviceInfo.scanSubnet(scanner.deviceInfo.localAddress);
                    }
                }
            } catch (Exception ignored) {
            }
            Objects.requireNonNull(scanner.deviceInfo);
            try {
                // An interrupt is only printed here; the interrupt flag stays cleared and the scan
                // carries on.
                Thread.sleep(2000);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
            String[] commands = new String[1];
            commands[0] = "ip neighbor";
            BufferedReader inputReader = null;
            BufferedReader errorReader = null;
            DataOutputStream outputStream = null;
            Process process = null;
            StringBuilder output = null;
            StringBuilder errorOutput = null;
            try {
                // The commands go to a plain sh process on stdin, and the trailing exit lets the
                // shell end so waitFor returns.
                process = Runtime.getRuntime().exec("sh");
                outputStream = new DataOutputStream(process.getOutputStream());
                for (int i = 0; i < commands.length; i++) {
                    String command = commands[i];
                    if (command != null) {
                        outputStream.write(command.getBytes());
                        outputStream.writeBytes("\n");
                        outputStream.flush();
                    }
                }
                outputStream.writeBytes("exit\n");
                outputStream.flush();
                process.waitFor();
                output = new StringBuilder();
                errorOutput = new StringBuilder();
                inputReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while (true) {
                    String line = inputReader.readLine();
                    if (line == null) break;
                    output.append(line + "\n");
                }
                while (true) {
                    String line = errorReader.readLine();
                    if (line == null) break;
                    errorOutput.append(line);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputReader != null) {
                        inputReader.close();
                    }
                    if (errorReader != null) {
                        errorReader.close();
                    }
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
                if (process != null) {
                    process.destroy();
                }
            }
            // If the shell failed to start, output is still null and result stays empty. Splitting
            // that gives one blank line, so only the own-device entry is reported.
            String result = "";
            if (output != null) {
                result = output.toString();
            }
            // The device itself always comes first, with the BSSID as its MAC and a
            // fixed wlan0 interface.
            IpMacBean bean = new IpMacBean(scanner.deviceInfo.localAddress, scanner.deviceInfo.bssid, "wlan0", "本机");
            scanner.results.add(bean);
            // 每行格式: IP dev 网卡 lladdr MAC 状态
            String[] lines = result.split("\n");
            for (int i = 0; i < lines.length; ++i) {
                String[] columns = lines[i].split(" ");
                if (columns.length >= 4) {
                    if (columns[3].equals("lladdr")) {
                        IpMacBean scanBean = new IpMacBean(columns[0], columns[4], columns[2], "未知");
                        scanner.results.add(scanBean);
                    }
                }
            }
            // The listener is called on whatever thread runs this task.
            scanner.listener.onResult(scanner.results);
        }
    }
}

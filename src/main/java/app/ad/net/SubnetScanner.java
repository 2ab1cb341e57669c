/*
 * Probes every other address in the caller's subnet, one at a time.
 */
package app.ad.net;

import android.content.Context;

public class SubnetScanner {

    public Context context;

    public String ssid;

    public String localAddress;

    public String bssid;

    public SubnetScanner(Context context) {
        this.context = context;
    }

    // 向同一网段的其他地址逐个发送 NetBIOS 查询
    public final void scanSubnet(String address) {
        if(address.equals("")) return;
        String target = "";
        String prefix = address.substring(0, address.lastIndexOf(".") + 1);
        for(int i = 2; i < 255; i++) {
            target = prefix + i;
            if(target.equals(address)) continue;
            NetBiosProbe probe = new NetBiosProbe(target);
            try {
                probe.start();
                // join waits for each probe to finish before the next one starts, so the sends
                // happen one after another.
                probe.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Holds the state IpMacScanTask works on: device info built from the context, a results list the
 * task clears and refills, and the listener it reports to.
 */
package app.network;

import android.content.Context;

import app.ad.net.SubnetScanner;

import com.garvitra.bean.IpMacBean;

import java.util.ArrayList;
import java.util.List;

public class IpMacScanner implements Loader<IpMacBean> {
    public SubnetScanner deviceInfo;//本机信息
    public List<IpMacBean> results = new ArrayList<>();//局域网ip
    public Loader.ResultListener listener;//listener

    public IpMacScanner(Context context) {
        deviceInfo = new SubnetScanner(context);//数据
    }
}

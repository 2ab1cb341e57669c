/*
 * Carries the address details of one network device as four plain strings, with no checks on their
 * format. TestingDetailBean holds the same four fields and adds a manufacturer, a suspicious flag,
 * a creation time and an id. The four-argument constructor takes ip, mac, netCard and deviceName
 * in that order.
 */
package com.garvitra.bean;

public class IpMacBean {

    public String ip;//ip地址
    public String mac;//mac地址
    public String netCard;//网卡编号
    public String deviceName;//设备名称

    public IpMacBean() {
    }

    public IpMacBean(String ip, String mac, String netCard, String deviceName) {
        this.ip = ip;
        this.mac = mac;
        this.netCard = netCard;
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getNetCard() {
        return netCard;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNetCard(String netCard) {
        this.netCard = netCard;
    }
}

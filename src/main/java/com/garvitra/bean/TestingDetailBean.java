/*
 * Records one device found during a scan, stored as a row through TestingDetailBeanDao, which
 * GarviTraApplication registers with its session. It holds the same four address strings as
 * IpMacBean, plus the manufacturer, a suspicious flag, a creation time and an id. Values are
 * stored as given, with no checks.
 */
package com.garvitra.bean;

import java.util.Date;

public class TestingDetailBean {

    /**
     * Boxed Long, so unlike the primitive fields it can hold null.
     */
    public Long id;
    public String ip;//ip地址
    public String mac;//mac地址
    public String netCard;//网卡编号
    public String deviceName;//设备名称
    public String manufacture;//制造商
    public boolean doubtable;//是否可疑
    public Date createTime;//创建时间

    public TestingDetailBean() {
    }

    /**
     * Arguments follow the field order, with id first and createTime last. The five String
     * parameters sit next to each other, so mixing up their order still compiles and only shows up
     * in the stored data.
     */
    public TestingDetailBean(Long id, String ip, String mac, String netCard, String deviceName, String manufacture, boolean doubtable, Date createTime) {
        this.id = id;
        this.ip = ip;
        this.mac = mac;
        this.netCard = netCard;
        this.deviceName = deviceName;
        this.manufacture = manufacture;
        this.doubtable = doubtable;
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean getDoubtable() {
        return doubtable;
    }

    public Long getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getNetCard() {
        return netCard;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDoubtable(boolean doubtable) {
        this.doubtable = doubtable;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setNetCard(String netCard) {
        this.netCard = netCard;
    }
}

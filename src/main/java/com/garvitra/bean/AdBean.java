/*
 * Holds one ad placement from the settings reply: the zone it serves, its ad id, a detail text and
 * whether it is shown. getAdIdForZone matches on zone and showAd.
 */
package com.garvitra.bean;

public class AdBean {

    public String adId;
    public String detail;
    public boolean showAd;
    public String zone;

    public String getAdId() { return adId; }
    public String getDetail() { return detail; }
    public boolean getShowAd() { return showAd; }
    public String getZone() { return zone; }

    public void setAdId(String adId) { this.adId = adId; }
    public void setDetail(String detail) { this.detail = detail; }
    public void setShowAd(boolean showAd) { this.showAd = showAd; }
    public void setZone(String zone) { this.zone = zone; }
}

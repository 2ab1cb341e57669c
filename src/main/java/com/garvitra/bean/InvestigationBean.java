/*
 * Holds one entry of the device list stored through greenDAO: a title, two image resource ids, a
 * boolean status and a priority. On each start, GarviTraApplication inserts nine of these again
 * with status false and priorities 1 to 9. findInvestigationByTitle looks one up by its title.
 */
package com.garvitra.bean;

public class InvestigationBean {

    public String title;
    /**
     * In the seeded entries, each icon from R.mipmap is paired with a matching _bit image, which
     * is kept in bitResourceId.
     */
    public int iconResourceId;
    public int bitResourceId;
    public boolean status;
    public int priority;

    public InvestigationBean() {
    }

    public InvestigationBean(String title, int iconResourceId, int bitResourceId, boolean status, int priority) {
        this.title = title;
        this.iconResourceId = iconResourceId;
        this.bitResourceId = bitResourceId;
        this.status = status;
        this.priority = priority;
    }

    public int getBitResourceId() {
        return bitResourceId;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public int getPriority() {
        return priority;
    }

    public boolean getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setBitResourceId(int bitResourceId) {
        this.bitResourceId = bitResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

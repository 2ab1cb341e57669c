/*
 * Sums up one scan as counts of suspicious, unknown and safe devices plus a total, with a creation
 * time and an id. Rows are handled by TestingResultDao, which GarviTraApplication registers with
 * its session. Counts are stored as given: nothing here checks that the three parts add up to
 * total.
 */
package com.garvitra.bean;

import java.util.Date;

public class TestingResult {

    public Long id;
    public int doubtable;//可疑
    public int unkown;//未知
    public int security;//安全
    public int total;//总数
    public Date createTime;//创建时间

    public TestingResult() {
    }

    /**
     * Argument order is id, doubtable, unkown, security, total, createTime. The four int counts
     * can be swapped without any compile error.
     */
    public TestingResult(Long id, int doubtable, int unkown, int security, int total, Date createTime) {
        this.id = id;
        this.doubtable = doubtable;
        this.unkown = unkown;
        this.security = security;
        this.total = total;
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getDoubtable() {
        return doubtable;
    }

    public Long getId() {
        return id;
    }

    public int getSecurity() {
        return security;
    }

    public int getTotal() {
        return total;
    }

    public int getUnkown() {
        return unkown;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDoubtable(int doubtable) {
        this.doubtable = doubtable;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnkown(int unkown) {
        this.unkown = unkown;
    }
}

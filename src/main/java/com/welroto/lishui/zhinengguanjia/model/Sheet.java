/*
 * Holds one task sheet: ids, a title and subtitle, a type name, frequency and delay settings, int
 * flags, and start and end times, all behind plain getters and setters. The int fields whose names
 * begin with "is" hold flags as numbers, and no setter checks their range. Only the two renwu time
 * getters change what they return: each cuts the stored text at the first "T" and returns the part
 * before it, so "xTy" reads "x". Being Serializable lets an instance travel through Java
 * serialization.
 */
package com.welroto.lishui.zhinengguanjia.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Sheet implements Serializable {

    /**
     * An upper-case field with getID and setID; an unset id reads 0.
     */
    private int ID;
    private String typeName;    //任务名称(例如：深圳：日常检查)
    private int reportId;
    /**
     * Like isToShop, isNeedShop and isShowReport, this is an int flag, and any int is accepted.
     */
    private int isFrequency;
    /**
     * Nothing ties this to isFrequency; each is set independently.
     */
    private int frequencyTime;
    private int frequencyMonth;
    /**
     * Kept as text and returned unchanged, unlike the renwu times, which are cut at "T".
     */
    private String timeCreated;
    private int isToShop;
    private String title;
    private String subtitle;
    /**
     * Ids here are held as text, like departmentId and brandIds, unlike the int ID and reportId.
     */
    private String areaId;
    private String fullDay;
    private String typeStr;
    /**
     * Stored and returned as given, like delyHour; nothing here combines the two.
     */
    private int delyAddDay;
    private int delyHour;
    private int beforeDayOfMonth;
    private int isNeedShop;
    private String departmentId;
    private String brandIds;
    private int isShowReport;
    private int pjId;

    /**
     * Raw text; getRenwuStime trims it on read, while setRenwuStime stores it as given.
     */
    private String renwuStime;
    private String renwuEtime;

    /**
     * An int here, whereas AssistTaskBean holds a field of the same name as a String.
     */
    private int zhuangtai;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public int getFrequencyMonth() {
        return frequencyMonth;
    }

    public void setFrequencyMonth(int frequencyMonth) {
        this.frequencyMonth = frequencyMonth;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }

    public int getIsToShop() {
        return isToShop;
    }

    public void setIsToShop(int isToShop) {
        this.isToShop = isToShop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Returned exactly as stored, with no trimming.
     */
    public String getFullDay() {
        return fullDay;
    }

    public void setFullDay(String fullDay) {
        this.fullDay = fullDay;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public int getIsFrequency() {
        return isFrequency;
    }

    public void setIsFrequency(int isFrequency) {
        this.isFrequency = isFrequency;
    }

    public int getFrequencyTime() {
        return frequencyTime;
    }

    public void setFrequencyTime(int frequencyTime) {
        this.frequencyTime = frequencyTime;
    }

    public int getDelyAddDay() {
        return delyAddDay;
    }

    public void setDelyAddDay(int delyAddDay) {
        this.delyAddDay = delyAddDay;
    }

    public int getDelyHour() {
        return delyHour;
    }

    public void setDelyHour(int delyHour) {
        this.delyHour = delyHour;
    }

    public int getBeforeDayOfMonth() {
        return beforeDayOfMonth;
    }

    public void setBeforeDayOfMonth(int beforeDayOfMonth) {
        this.beforeDayOfMonth = beforeDayOfMonth;
    }

    public int getIsNeedShop() {
        return isNeedShop;
    }

    public void setIsNeedShop(int isNeedShop) {
        this.isNeedShop = isNeedShop;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }

    public int getIsShowReport() {
        return isShowReport;
    }

    public void setIsShowReport(int isShowReport) {
        this.isShowReport = isShowReport;
    }

    public int getPjId() {
        return pjId;
    }

    public void setPjId(int pjId) {
        this.pjId = pjId;
    }

    /**
     * Returns only the text before the first "T". Null or empty gives "", and so does a value
     * made only of "T" characters.
     */
    public String getRenwuStime() {
        String[] tempTimes;
        if (TextUtils.isEmpty(renwuStime)) {
            return "";
        } else {
            // Worked cases: "xTy" gives "x", "x" gives "x", and "Tx" gives "" because the first
            // part is empty.
            tempTimes = renwuStime.split("T");
            if (tempTimes.length != 0) {
                return tempTimes[0];
            }
        }
        // Reached only when the split returns no parts.
        return "";
    }

    public void setRenwuStime(String renwuStime) {
        this.renwuStime = renwuStime;
    }

    /**
     * Same rules as getRenwuStime, applied to renwuEtime.
     */
    public String getRenwuEtime() {
        String[] tempTimes;
        if (TextUtils.isEmpty(renwuEtime)) {
            return "";
        } else {
            tempTimes = renwuEtime.split("T");
            if (tempTimes.length != 0) {
                return tempTimes[0];
            }
        }
        return "";
    }

    /**
     * Stores the value as given; the cut at "T" happens only on read.
     */
    public void setRenwuEtime(String renwuEtime) {
        this.renwuEtime = renwuEtime;
    }

    public int getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(int zhuangtai) {
        this.zhuangtai = zhuangtai;
    }
}

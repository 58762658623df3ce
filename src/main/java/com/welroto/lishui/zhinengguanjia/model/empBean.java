/*
 * Plain mutable record for one employee, with a default constructor and one getter and setter per
 * field and no checks on the values set. Until a setter runs, int fields read as 0 and the other
 * fields as null.
 */
package com.welroto.lishui.zhinengguanjia.model;

/**
 * Plain holder for one employee record, with a getter and setter per field.
 */
public class empBean {

    /**
     * Left at 0 when never set, so an unset ID reads the same as an ID of 0. The same holds for
     * departmentId, positionId, parentId and levelNum.
     */
    private int ID;
    private String userNum;
    private String UserName;
    private String pwd;
    private String FirstName;
    /**
     * Typed Object, as are birthday, lastUpdate, empImage and pjId, so getters return whatever was
     * stored and callers must check the runtime type before casting.
     */
    private Object LastName;
    private Object birthday;
    private int departmentId;
    private String sex;
    private int positionId;
    /**
     * Kept as the raw string given to the setter; nothing here parses or checks its format.
     */
    private String timeCreated;
    private Object lastUpdate;
    private int parentId;
    private Object empImage;
    private String diqu;
    private String pathNameStr;
    private String pathIdStr;
    private int levelNum;
    private Object pjId;

    /**
     * Getter names follow the field names' capitals, so the fields ID, UserName and FirstName pair
     * with getID, getUserName and getFirstName.
     */
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * The parameter shares the field's name, so the this qualifier is what makes the assignment
     * reach the field rather than the parameter.
     */
    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public Object getLastName() {
        return LastName;
    }

    public void setLastName(Object LastName) {
        this.LastName = LastName;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }

    public Object getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Object lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public Object getEmpImage() {
        return empImage;
    }

    public void setEmpImage(Object empImage) {
        this.empImage = empImage;
    }

    public String getDiqu() {
        return diqu;
    }

    public void setDiqu(String diqu) {
        this.diqu = diqu;
    }

    public String getPathNameStr() {
        return pathNameStr;
    }

    public void setPathNameStr(String pathNameStr) {
        this.pathNameStr = pathNameStr;
    }

    public String getPathIdStr() {
        return pathIdStr;
    }

    public void setPathIdStr(String pathIdStr) {
        this.pathIdStr = pathIdStr;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public Object getPjId() {
        return pjId;
    }

    public void setPjId(Object pjId) {
        this.pjId = pjId;
    }
}

/*
 * Holds one revenue row as eight strings, fed by the activity's JSON response parsing and read
 * back by the list adapter. Every field has a plain getter and setter and no value is checked, so
 * null or empty strings pass through unchanged.
 */
package com.example.dms;

public class RevenueFinderClass {
    private String id;
    private String division;
    private String circle;
    private String area;
    private String bin_name;
    private String aMonth;
    private String bMonth;
    private String time;

    /**
     * Leaves all eight fields null until the setters are called.
     */
    public RevenueFinderClass(){

    }

    /**
     * Argument order must match the call in Revenue_Finder.retriveData: id, division, circle,
     * area, bin name, aMonth, bMonth, then time, each a raw JSON string value.
     */
    public RevenueFinderClass(String id, String division, String circle, String area, String bin_name, String aMonth, String bMonth,String time) {
        this.id = id;
        this.division = division;
        this.circle = circle;
        this.area = area;
        this.bin_name = bin_name;
        this.aMonth = aMonth;
        this.bMonth = bMonth;
        this.time=time;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBin_name() {
        return bin_name;
    }

    public void setBin_name(String bin_name) {
        this.bin_name = bin_name;
    }

    public String getaMonth() {
        return aMonth;
    }

    public void setaMonth(String aMonth) {
        this.aMonth = aMonth;
    }

    public String getbMonth() {
        return bMonth;
    }

    public void setbMonth(String bMonth) {
        this.bMonth = bMonth;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

/*
 * Holds one BIN row as four strings, id, division, circle and area, set once in the constructor
 * and read only through getters; MyAdapter shows each one in a list row.
 */
package com.example.dms;

public class Employee {
    private String id;
    private String division;
    private String circle;
    private String area;

    public Employee(String id, String division, String circle, String area) {
        this.id = id;
        this.division = division;
        this.circle = circle;
        this.area = area;
    }

    public String getId() {
        return id;
    }

    public String getDivision() {
        return division;
    }

    public String getCircle() {
        return circle;
    }

    public String getArea() {
        return area;
    }
}

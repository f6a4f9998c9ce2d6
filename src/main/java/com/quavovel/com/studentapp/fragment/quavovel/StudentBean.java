package com.quavovel.com.studentapp.fragment.quavovel;

/**
 * One item of the home tab's grid: its icon (a drawable id) and its name.
 */
public class StudentBean {

    private int icon;
    private String name;

    public StudentBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}

/*
 * Holds one advertised app entry as four strings (icon, program name, amount and action) with
 * plain getters and setters and no validation; fields left unset stay null.
 */
package com.calvomex.topnews.model;

public class Adicon {

    private String ICON;// 图标
    private String NAME;// 程序名
    private String MONEY;// 金额
    private String ACTION;// 应用动作


    public String getICON() {
        return ICON;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getMONEY() {
        return MONEY;
    }

    public void setMONEY(String MONEY) {
        this.MONEY = MONEY;
    }

    public String getACTION() {
        return ACTION;
    }

    public void setACTION(String ACTION) {
        this.ACTION = ACTION;
    }


}

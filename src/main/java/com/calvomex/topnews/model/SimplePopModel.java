/*
 * Wraps one string field, ispop, behind a getter and setter.
 */
package com.calvomex.topnews.model;

public class SimplePopModel {
    private String ispop;

    public String getIspop() {
        return ispop;
    }

    public void setIspop(String ispop) {
        this.ispop = ispop;
    }
}

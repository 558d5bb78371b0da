package com.calvomex.topnews.database;

import org.litepal.crud.DataSupport;

/**
 * LitePal model for one news column, also read from the server's column lists. Columns sort
 * ascending by orders (kept in "orders": ORDER is an SQL keyword); currentTime marks the save pass
 * that wrote the row.
 */
public class NewsColumnTable1 extends DataSupport implements Comparable<NewsColumnTable1> {

    //栏目id
    private int catid;

    //栏目名字
    private String catname;

    private String model;

    //栏目序号
    private int orders;

    //0 未选中   1 ： 选中   2 ： 已被服务器删除
    private int isSelect = 1;

    private String currentTime;

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getOrder() {
        return orders;
    }

    public void setOrder(int order) {
        this.orders = order;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public int compareTo(NewsColumnTable1 other) {
        return Integer.compare(orders, other.orders);
    }
}

/*
 * A LitePal-stored video category with an id, a name, a model string, a sort position and a
 * selected flag (1 by default). It implements Comparable, so sorting a list of these orders them
 * by their sort position.
 */
package com.calvomex.topnews.database;

import org.litepal.crud.DataSupport;

public class VideoColumnTable extends DataSupport implements Comparable {

    //栏目id
    private int catid;

    //栏目名字
    private String catname;

    private String model;

    //栏目序号
    private int orders;

    //0 未选中   1 ： 选中
    private int isSelect = 1;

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

    /**
     * The accessors are named getOrder/setOrder, while the stored field is orders.
     */
    public int getOrder() {
        return orders;
    }

    public void setOrder(int order) {
        this.orders = order;
    }

    @Override
    public int compareTo(Object other) {
        // Sorts in ascending order: order 2 against 5 gives -3, so 2 comes first. The other object
        // must be a VideoColumnTable, or the cast throws ClassCastException.
        return this.getOrder() - ((VideoColumnTable) other).getOrder();
    }
}

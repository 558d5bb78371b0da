package com.calvomex.topnews.model;

/**
 * One app of the /v3/appIndex list (AppListBean.content). The code reads none of its fields.
 */
public class AppDetailBean {
}

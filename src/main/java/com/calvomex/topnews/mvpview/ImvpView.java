/*
 * Empty interface extended by several of the list and page callback interfaces here.
 */
package com.calvomex.topnews.mvpview;

public interface ImvpView {
}

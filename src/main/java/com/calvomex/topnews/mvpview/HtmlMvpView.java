/*
 * Empty interface with no methods, so implementing it imposes no obligations.
 */
package com.calvomex.topnews.mvpview;

public interface HtmlMvpView {
}

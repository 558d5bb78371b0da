/*
 * Empty marker interface with no methods, so implementing it requires nothing.
 */
package com.calvomex.topnews.mvpview;

public interface BaseMvpView {
}

/*
 * Empty interface with no methods, so implementers take on no callbacks.
 */
package com.calvomex.topnews.mvpview;

public interface MessageMvpView {
}

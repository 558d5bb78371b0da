/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: why an ad request
 * gave no ad.
 */
package com.qq.e.comm.util;

public class AdError {

    public AdError(int errorCode, String errorMsg) {
    }
}

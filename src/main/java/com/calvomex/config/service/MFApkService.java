/*
 * Entry point that builds a config request from the given Context and sends it at once.
 */
package com.calvomex.config.service;

import android.content.Context;

import com.calvomex.config.req.ReqCommConfigToService;

public class MFApkService {

    public void oninit(Context context) {
        ReqCommConfigToService req = new ReqCommConfigToService(context);
        req.sendRequest();
    }
}

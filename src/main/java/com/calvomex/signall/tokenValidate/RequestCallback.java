/*
 * Callback giving a finished request's type, raw response text and parsed JSON.
 */
package com.calvomex.signall.tokenValidate;

import org.json.JSONObject;

public interface RequestCallback {
    void onRequestComplete(String requestType, String responseData, JSONObject responseJson);
}

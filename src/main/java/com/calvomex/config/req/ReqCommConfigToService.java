/*
 * Builds a common-config request from the app ids in the manifest meta-data, sends it as one
 * binary HTTP POST on a new thread, and stores the magic data of a matching, successful answer
 * through PromUtils. sendRequest numbers and wraps the request on the caller's thread. send then
 * loops over post and ByteSerializer, turning a wrong answer into an IOException so that it falls
 * under the same retry rule as a network failure. The serial counter is static, so every instance
 * draws from one sequence. A failed or refused request only logs, and stored data stays as it was.
 */
package com.calvomex.config.req;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.calvomex.config.contants.CommConstants;
import com.calvomex.config.protocol.GetCommonConfigReq;
import com.calvomex.config.protocol.GetCommonConfigResp;
import com.calvomex.config.serializer.AttributeUitl;
import com.calvomex.config.serializer.ByteSerializer;
import com.calvomex.config.serializer.MFCom_Message;
import com.calvomex.config.util.PromUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends the common-config request (the app's ids from the manifest meta-data) to the config server
 * and saves the magic data of its answer through PromUtils. The system property news.server (e.g.
 * http://127.0.0.1:18082) replaces the server's host, as for the news client.
 */
public class ReqCommConfigToService {
    private static final String TAG = "ReqCommConfig";

    public static final String CONFIG_HOST = "http://config.example:82";
    public static final String CONFIG_PATH = "/v3/getCommonConfig";

    /** Further tries after a failed send, for messages whose SignalCode allows retries. */
    private static final int MAX_RETRY = 2;

    /**
     * Shared by all instances; incrementAndGet gives the first request serial 1, the next 2, and
     * the answer must repeat the number it was sent.
     */
    private static final AtomicInteger mSerialNo = new AtomicInteger();

    private final Context mContext;

    public ReqCommConfigToService(Context context) {
        // The application context is kept, so the background thread holds no Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Sends on a background thread; a failed request leaves the saved magic data as it was.
     */
    public void sendRequest() {
        // Wrapping happens before the thread starts, so a body without SignalCode throws in the
        // caller, and each retry later reuses this same serial number.
        final MFCom_Message message = ByteSerializer.wrap(buildRequest(), mSerialNo.incrementAndGet());
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(message);
            }
        }, TAG).start();
    }

    private GetCommonConfigReq buildRequest() {
        // Stays null when the package is not found or has no meta-data; metaValue then turns every
        // id into "".
        Bundle meta = null;
        try {
            meta = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no application info", e);
        }
        GetCommonConfigReq req = new GetCommonConfigReq();
        req.appId = metaValue(meta, CommConstants.APPID_METADATA_KEY);
        req.channelId = metaValue(meta, CommConstants.CHANNELID_METADATA_KEY);
        req.cpId = metaValue(meta, CommConstants.CPID_METADATA_KEY);
        return req;
    }

    /** A meta-data value as text (aapt stores numeric values as numbers); "" when absent. */
    private static String metaValue(Bundle meta, String key) {
        // A numeric value such as 12345 comes back as an Integer and is sent as the text "12345".
        Object value = meta == null ? null : meta.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private void send(MFCom_Message message) {
        // This is never null, because wrap already refused a body whose class has no SignalCode;
        // the flag is read from the request's class, not the answer's.
        boolean autoRetry = AttributeUitl.getMessageAttribute(message.message.getClass()).autoRetry();
        while (true) {
            try {
                MFCom_Message answer = ByteSerializer.fromBytes(post(ByteSerializer.toBytes(message)));
                // A different message type or a different serial number is thrown as an
                // IOException, so it is retried like a lost connection.
                if (!(answer.message instanceof GetCommonConfigResp) || answer.head.serialNo != message.head.serialNo) {
                    throw new IOException("not the answer to request " + message.head.serialNo);
                }
                GetCommonConfigResp resp = (GetCommonConfigResp) answer.message;
                // A non-zero result or empty magic data is logged and ends the loop without a
                // retry, keeping whatever data was saved before.
                if (resp.result == GetCommonConfigResp.RESULT_OK && !TextUtils.isEmpty(resp.magicData)) {
                    PromUtils.getInstance(mContext).saveMagicData(resp.magicData);
                } else {
                    Log.w(TAG, "config server answered result " + resp.result);
                }
                return;
            } catch (IOException e) {
                // With MAX_RETRY 2 a message goes out at most three times: the first send, then
                // retryCount 0→1 and 1→2, and the third failure stops.
                if (!autoRetry || message.retryCount >= MAX_RETRY) {
                    Log.w(TAG, "config request failed", e);
                    return;
                }
                message.retryCount++;
            }
        }
    }

    private static String configUrl() {
        String base = System.getProperty("news.server");
        if (TextUtils.isEmpty(base)) {
            base = CONFIG_HOST;
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + CONFIG_PATH;
    }

    private static byte[] post(byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(configUrl()).openConnection();
        try {
            // Each try may wait up to 10 s to connect and 10 s per read, so three tries can block
            // this thread for a minute or more.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            // The body must be written and closed before getResponseCode, which is what sends the
            // request and waits for the status.
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            // Any status but 200 becomes an IOException and so goes through send's retry rule.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("config server answered HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the stream, which ends the loop; the answer is
            // gathered whole before it is decoded.
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return answer.toByteArray();
        } finally {
            // Runs on every path, including the throws above, so each try releases its connection.
            conn.disconnect();
        }
    }
}

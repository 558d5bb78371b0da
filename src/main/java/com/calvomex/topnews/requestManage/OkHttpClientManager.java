package com.calvomex.topnews.requestManage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.model.HtmlBean;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.UserConfig;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The news module's HTTP client (okhttp 2.7.5). Every call is asynchronous; its callback runs on
 * the main thread with the answer parsed by Gson into the callback's type (String: the body as
 * is; a failure, a non-2xx answer or an unreadable body: onError). A null callback sends the
 * request and ignores the answer.
 * <p>
 * With the system property news.server set (e.g. http://127.0.0.1:18082), every URL on one of the
 * app's hosts goes to that server instead, keeping its path and query (see serverUrl).
 */
public class OkHttpClientManager {

    public static final String SERVER_PROPERTY = "news.server";
    private static final String TAG = "OkHttpClientManager";

    private static OkHttpClientManager mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    private final Gson mGson;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(30, TimeUnit.SECONDS);
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    private static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    /**
     * Where a URL is really sent. The app's hosts are the ones its code names (api.example,
     * news.example, api.feedapp.example, news.sample-portal.example, astats.sample-portal.example),
     * i.e. every host under the reserved .example domain. With news.server set, such a URL becomes
     * that server followed by the URL's path and query as written; otherwise, or for other hosts,
     * the URL is unchanged.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server) || url == null) return url;
        int scheme = url.indexOf("://");
        if (scheme < 0) return url;
        int hostStart = scheme + 3;
        int hostEnd = hostStart;
        while (hostEnd < url.length() && "/?#".indexOf(url.charAt(hostEnd)) < 0) hostEnd++;
        String host = url.substring(hostStart, hostEnd);
        host = host.substring(host.lastIndexOf('@') + 1);
        if (host.indexOf(':') >= 0) host = host.substring(0, host.indexOf(':'));
        host = host.toLowerCase();
        if (!host.equals("example") && !host.endsWith(".example")) return url;
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        String rest = url.substring(hostEnd);
        return base + (rest.startsWith("/") ? rest : "/" + rest);
    }

    /** The one request builder: every call form gets its URL through serverUrl here. */
    private static Request.Builder request(String url) {
        return new Request.Builder().url(serverUrl(url));
    }

    /** GET with the user's token added (when logged in). */
    public static void getAsynFromServer(String url, ResultCallback<?> callback) {
        getInstance().enqueue(url, callback, true, null);
    }

    /** GET of the URL as given (the caller adds the token itself). */
    public static void getAsynFromServerNoToken(String url, ResultCallback<?> callback) {
        getInstance().enqueue(url, callback, false, null);
    }

    /** GET whose answer nobody reads (statistics). */
    public static void _getAsynFromServer(String url) {
        getInstance().enqueue(url, null, false, null);
    }

    /** Form POST. */
    public static void postAsyn(String url, ResultCallback<?> callback, Param... params) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        if (params != null) {
            for (Param param : params) {
                if (param != null && param.key != null) form.add(param.key, param.value == null ? "" : param.value);
            }
        }
        getInstance().enqueue(url, callback, false, form.build());
    }

    /** Form POST; null values are left out. */
    public static void postAsyn(String url, ResultCallback<?> callback, Map<String, String> params) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) form.add(entry.getKey(), entry.getValue());
            }
        }
        getInstance().enqueue(url, callback, false, form.build());
    }

    /** Multipart POST of the fields and file (under fileKey); a missing file is left out. */
    public static void postAsyn(String url, ResultCallback<?> callback, File file, String fileKey, Map<String, String> params) {
        MultipartBuilder body = multipart(params);
        addFile(body, fileKey, file);
        getInstance().enqueue(url, callback, false, body.build());
    }

    /**
     * Multipart POST of the fields, file (under fileKey) and files (files[i] under fileKeys[i]);
     * missing files are left out.
     */
    public static void postAsynWithFiles(String url, ResultCallback<?> callback, File file, String fileKey, List<File> files,
                                         String[] fileKeys, Map<String, String> params) throws IOException {
        MultipartBuilder body = multipart(params);
        addFile(body, fileKey, file);
        if (files != null && fileKeys != null) {
            for (int i = 0; i < files.size() && i < fileKeys.length; i++) addFile(body, fileKeys[i], files.get(i));
        }
        getInstance().enqueue(url, callback, false, body.build());
    }

    /** Multipart POST of the fields and bytes as the file fileName under fileKey (no bytes: no file). */
    public static void postStreamAsyn(String url, ResultCallback<?> callback, byte[] bytes, String fileName,
                                      String fileKey, Map<String, String> params) throws IOException {
        MultipartBuilder body = multipart(params);
        if (bytes != null && fileKey != null) {
            String name = fileName == null ? fileKey : fileName;
            body.addFormDataPart(fileKey, name, RequestBody.create(mediaType(name), bytes));
        }
        getInstance().enqueue(url, callback, false, body.build());
    }

    /** Downloads url into destDir, named after the URL's last path segment. */
    public static void downloadAsyn(String url, String destDir, ResultCallback<Uri> callback) {
        downloadAsyn(url, destDir, fileName(url), callback);
    }

    /**
     * Downloads url into destDir/fileName: onDownLoadProgress goes up to 100, then onResponse gets
     * the file's Uri.
     */
    public static void downloadAsyn(String url, String destDir, String fileName, ResultCallback<Uri> callback) {
        getInstance().download(url, new File(destDir, fileName), callback);
    }

    /**
     * Downloads each URL into destDir as img{i}.jpg (i its place in the list, so the digit before
     * the extension tells the order); onResponse is called once a file.
     */
    public static void downloadAsyn(List<String> urls, String destDir, ResultCallback<Uri> callback) {
        for (int i = 0; i < urls.size(); i++) {
            getInstance().download(urls.get(i), new File(destDir, "img" + i + ".jpg"), callback);
        }
    }

    private static MultipartBuilder multipart(Map<String, String> params) {
        MultipartBuilder body = new MultipartBuilder().type(MultipartBuilder.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        return body;
    }

    private static void addFile(MultipartBuilder body, String key, File file) {
        if (key != null && file != null && file.isFile()) {
            body.addFormDataPart(key, file.getName(), RequestBody.create(mediaType(file.getName()), file));
        }
    }

    private static MediaType mediaType(String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    private static String fileName(String url) {
        String path = url;
        int end = path.length();
        if (path.indexOf('?') >= 0) end = Math.min(end, path.indexOf('?'));
        if (path.indexOf('#') >= 0) end = Math.min(end, path.indexOf('#'));
        path = path.substring(0, end);
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? "download_" + System.currentTimeMillis() : name;
    }

    /** url plus the logged-in user's token: AES of {"mid":...}, as UserConfig builds it. */
    private static String withToken(String url) {
        if (MaiYaAppliaction.getContext() == null) return url;
        String mid = UserConfig.getConfig().getUserInfo().getMid();
        if (TextUtils.isEmpty(mid)) return url;
        HtmlBean bean = new HtmlBean();
        bean.setMid(mid);
        try {
            return url + MaiYaUtils.checkedPrifix(url) + "token=" + URLEncoder.encode(UserConfig.getConfig().BuidParam(bean), "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    private void enqueue(String url, final ResultCallback<?> callback, boolean token, RequestBody post) {
        send(url, token, post, callback, new Answer() {
            @Override
            public void read(Request request, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " from " + request.urlString());
                if (callback == null) return;
                Object result = callback.mType == String.class ? body : mGson.fromJson(body, callback.mType);
                if (result == null) throw new IOException("empty answer from " + request.urlString());
                sendSuccess(result, callback);
            }
        });
    }

    private void download(String url, final File file, final ResultCallback<Uri> callback) {
        send(url, false, null, callback, new Answer() {
            @Override
            public void read(Request request, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("HTTP " + response.code() + " from " + request.urlString());
                    }
                    File dir = file.getParentFile();
                    if (dir != null) dir.mkdirs();
                    long total = response.body().contentLength();
                    long done = 0;
                    int shown = -1;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != shown && progress < 100) sendProgress((shown = progress), callback);
                        }
                    }
                    sendProgress(100, callback);
                    sendSuccess(Uri.fromFile(file), callback);
                } catch (IOException | RuntimeException e) {
                    file.delete();
                    throw e;
                }
            }
        });
    }

    /** What is done with a call's answer; what it throws reaches the callback's onError. */
    private interface Answer {
        void read(Request request, Response response) throws IOException;
    }

    /** Builds and sends the request; a bad URL, a failed call and what answer throws reach sendFailed. */
    private void send(String url, boolean token, RequestBody post, final ResultCallback<?> callback, final Answer answer) {
        final Request request;
        try {
            Request.Builder builder = request(token ? withToken(url) : url);
            request = (post == null ? builder : builder.post(post)).build();
        } catch (RuntimeException e) {
            sendFailed(null, e, callback);
            return;
        }
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                sendFailed(failed, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    answer.read(request, response);
                } catch (IOException | RuntimeException e) {
                    sendFailed(request, e, callback);
                }
            }
        });
    }

    private void sendFailed(final Request request, final Exception e, final ResultCallback<?> callback) {
        Log.w(TAG, "request failed: " + (request == null ? "" : request.urlString()), e);
        if (callback == null) return;
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccess(final Object result, final ResultCallback<?> callback) {
        if (callback == null) return;
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                ((ResultCallback<Object>) callback).onResponse(result);
            }
        });
    }

    private void sendProgress(final int progress, final ResultCallback<?> callback) {
        if (callback == null) return;
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onDownLoadProgress(progress);
            }
        });
    }

    /** One form field. */
    public static class Param {
        public String key;
        public String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * What a request hands its answer to, on the main thread. T, the type argument of the
     * (anonymous) subclass, is what the body is parsed into.
     */
    public static abstract class ResultCallback<T> {

        final Type mType;

        public ResultCallback() {
            mType = typeArgument(getClass());
        }

        private static Type typeArgument(Class<?> subclass) {
            for (Class<?> c = subclass; c != ResultCallback.class; c = c.getSuperclass()) {
                Type superclass = c.getGenericSuperclass();
                if (superclass instanceof ParameterizedType
                        && ((ParameterizedType) superclass).getRawType() == ResultCallback.class) {
                    return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
                }
            }
            return String.class;
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);

        /** Download progress in percent; the last call is 100. */
        public void onDownLoadProgress(int progress) {
        }
    }
}

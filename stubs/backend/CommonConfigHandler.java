/*
 * Stand-in for the config server (config.example), which can't be had: answers the app's
 * common-config request (com.calvomex.config.req.ReqCommConfigToService, POST of a
 * GetCommonConfigReq in the ByteSerializer encoding) with a GetCommonConfigResp carrying magic
 * data that it makes on the first request of an app and channel and keeps for the later ones.
 * The backend replacement server registers it at ReqCommConfigToService.CONFIG_PATH.
 */
package backend;

import com.calvomex.config.protocol.GetCommonConfigReq;
import com.calvomex.config.protocol.GetCommonConfigResp;
import com.calvomex.config.serializer.ByteSerializer;
import com.calvomex.config.serializer.MFCom_Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class CommonConfigHandler implements HttpHandler {

    private final Map<String, String> magicData = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, new byte[0]);
                return;
            }
            MFCom_Message request;
            try {
                request = ByteSerializer.fromBytes(readAll(exchange.getRequestBody()));
            } catch (IOException e) {
                reply(exchange, 400, new byte[0]);
                return;
            }
            if (!(request.message instanceof GetCommonConfigReq)) {
                reply(exchange, 400, new byte[0]);
                return;
            }
            GetCommonConfigReq req = (GetCommonConfigReq) request.message;
            GetCommonConfigResp resp = new GetCommonConfigResp();
            resp.result = GetCommonConfigResp.RESULT_OK;
            resp.magicData = magicDataFor(req.appId, req.channelId);
            reply(exchange, 200, ByteSerializer.toBytes(ByteSerializer.wrap(resp, request.head.serialNo)));
        } finally {
            exchange.close();
        }
    }

    /** The magic data kept for an app and channel, made (32 hex digits) on its first request. */
    public synchronized String magicDataFor(String appId, String channelId) {
        String key = appId + "/" + channelId;
        String value = magicData.get(key);
        if (value == null) {
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            value = hex.toString();
            magicData.put(key, value);
        }
        return value;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }
}

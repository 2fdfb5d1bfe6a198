/**
 * Stand-in for the WeChat web API (sign-in server), for runs and tests: an HTTP server on 127.0.0.1 that answers
 * /sns/oauth2/access_token, /sns/auth, /sns/oauth2/refresh_token and /sns/userinfo from the request and the
 * tokens it has issued. Point the app at it with the system property wx.api.base. Not the real service.
 */
package com.tencent.mm.opensdk;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class WxApiServer implements HttpHandler {
    private final Map<String, String> accessTokens = new HashMap<String, String>(); // token -> openid
    private final Map<String, String> refreshTokens = new HashMap<String, String>(); // token -> openid
    private final Set<String> usedCodes = new HashSet<String>(); // an auth code serves once
    private HttpServer server;

    /** Starts on a free port and returns the base URL, "http://127.0.0.1:port". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        byte[] body = new JSONObject(answer(exchange.getRequestURI().getPath(), q)).toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private Map<String, Object> answer(String path, Map<String, String> q) {
        String openid = q.get("openid");
        if ("/sns/oauth2/access_token".equals(path)) {
            String code = q.get("code");
            if (code == null || code.isEmpty()) {
                return error(40029, "invalid code");
            }
            // The openid is built from the code, so each sign-in gets a new openid, whereas real
            // WeChat gives one user the same openid for an app; appid, secret and grant_type are
            // ignored here.
            return usedCodes.add(code) ? issue("o" + code, newToken()) : error(40163, "code been used");
        } else if ("/sns/oauth2/refresh_token".equals(path)) {
            String refresh = q.get("refresh_token");
            return refreshTokens.containsKey(refresh) ? issue(refreshTokens.get(refresh), refresh)
                    : error(40030, "invalid refresh_token");
        } else if ("/sns/auth".equals(path) || "/sns/userinfo".equals(path)) {
            if (openid == null || !openid.equals(accessTokens.get(q.get("access_token")))) {
                return error(40001, "invalid credential, access_token is invalid or not latest");
            }
            if ("/sns/auth".equals(path)) {
                return error(0, "ok");
            }
            // The real userinfo answer has more fields than this one, such as province, city,
            // country and privilege.
            Map<String, Object> info = new LinkedHashMap<String, Object>();
            info.put("openid", openid);
            info.put("nickname", "player_" + openid);
            info.put("sex", 0);
            info.put("headimgurl", "");
            return info;
        }
        return error(40066, "invalid url");
    }

    private Map<String, Object> issue(String openid, String refresh) {
        String token = newToken();
        accessTokens.put(token, openid);
        refreshTokens.put(refresh, openid);
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("access_token", token);
        // Tokens never expire here, though expires_in claims 7200 seconds as the real service
        // does.
        r.put("expires_in", 7200);
        r.put("refresh_token", refresh);
        r.put("openid", openid);
        r.put("scope", "snsapi_userinfo");
        return r;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("errcode", code);
        r.put("errmsg", msg);
        return r;
    }
}

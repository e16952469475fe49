/* Stand-in for the maker's shared library (not served here): only the members this service calls. */
package com.bravatec.common.encryption.utils;

import cn.hutool.crypto.digest.HMac;
import cn.hutool.crypto.digest.HmacAlgorithm;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import com.alibaba.fastjson.JSONObject;
import com.bravatec.common.encryption.entity.ReqCloudStackBean;
import com.bravatec.common.model.response.Result;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * 调用CloudStack API：带密钥时按CloudStack规则签名
 */
public final class ReqCloudStackUtils {

    private ReqCloudStackUtils() {
    }

    public static <T> Result<T> sendToCloudStackPost(ReqCloudStackBean bean) {
        return answer(HttpRequest.post(bean.getDeveloperServer()).form(new TreeMap<>(signedParams(bean))).execute());
    }

    public static <T> Result<T> sendToCloudStackGet(ReqCloudStackBean bean) {
        return answer(HttpRequest.get(bean.getDeveloperServer() + "?" + query(signedParams(bean))).execute());
    }

    private static Map<String, String> signedParams(ReqCloudStackBean bean) {
        Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (bean.getParams() != null) {
            params.putAll(bean.getParams());
        }
        params.put("command", bean.getCommand());
        params.put("response", "json");
        if (bean.getApiKey() != null && bean.getSecretKey() != null) {
            params.put("apikey", bean.getApiKey());
            HMac hmac = new HMac(HmacAlgorithm.HmacSHA1, bean.getSecretKey().getBytes(StandardCharsets.UTF_8));
            params.put("signature", hmac.digestBase64(query(params).toLowerCase(), false));
        }
        return params;
    }

    private static String query(Map<String, String> params) {
        return params.entrySet().stream().map(e -> e.getKey() + "=" + encode(e.getValue()))
                .collect(Collectors.joining("&"));
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /**
     * 取应答中"...response"包装内的对象
     */
    @SuppressWarnings("unchecked")
    private static <T> Result<T> answer(HttpResponse response) {
        String body = response.body();
        JSONObject inner = null;
        try {
            JSONObject json = JSONObject.parseObject(body);
            String key = json.keySet().stream().filter(k -> k.endsWith("response")).findFirst().orElse(null);
            inner = key == null ? null : json.getJSONObject(key);
        } catch (RuntimeException e) {
            // 非JSON应答，按原文返回错误
        }
        if (response.getStatus() == 200 && inner != null) {
            return Result.succeed((T) inner);
        }
        String text = inner != null && inner.containsKey("errortext") ? inner.getString("errortext") : body;
        return new Result<>(response.getStatus(), text, null);
    }
}

/*
 * Collects a URL, fields and local files through RequestBuilder, turns them into an OkHttp request
 * and queues it on CallServer under the builder's sign. getAsync puts the fields in the query
 * string, postAsync puts them in a form body, and uploadFiles puts them in a multipart body
 * together with the files. Only uploadFiles sends the files.
 */
package com.ixvera.network;

import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.core.ICallback;

import java.io.File;
import java.net.URLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request: ProRequest.get(sign).setUrl(url).addParam(..).build(), then getAsync (query
 * parameters), postAsync (form body) or uploadFiles (multipart with the files given by upLoadImage).
 * The sign is the Activity or Context the request belongs to (see CallServer.cancelBySign).
 */
public class ProRequest {
    private final Object sign;
    private final String url;
    private final Map<String, Object> params;
    private final List<Map.Entry<String, String>> files;

    /**
     * The builder's map and list are taken as they are, not copied.
     */
    private ProRequest(RequestBuilder builder) {
        this.sign = builder.sign;
        this.url = builder.url;
        this.params = builder.params;
        this.files = builder.files;
    }

    public static RequestBuilder get(Object sign) {
        return new RequestBuilder(sign);
    }

    public void getAsync(ICallback<?> callback) {
        // HttpUrl.get throws on a malformed URL, so the request fails before anything is queued.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), text(param.getValue()));
        }
        CallServer.getRequestInstance().add(sign, new Request.Builder().url(urlBuilder.build()).get(), callback);
    }

    public void postAsync(ICallback<?> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.add(param.getKey(), text(param.getValue()));
        }
        CallServer.getRequestInstance().add(sign, new Request.Builder().url(url).post(form.build()), callback);
    }

    public void uploadFiles(ICallback<?> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), text(param.getValue()));
        }
        for (Map.Entry<String, String> file : files) {
            File local = new File(file.getValue());
            // The content type is guessed from the file name's extension, e.g. photo.png gives
            // image/png; an unknown extension falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(local.getName());
            body.addFormDataPart(file.getKey(), local.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), local));
        }
        CallServer.getRequestInstance().add(sign, new Request.Builder().url(url).post(body.build()), callback);
    }

    /**
     * Null becomes an empty string, so a missing value still sends its key.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class RequestBuilder {
        private final Object sign;
        private String url;
        /**
         * Fields keep the order in which they were first added. Adding a key again replaces its
         * value in place, so addParam("page", 1) then addParam("page", 2) sends page=2 once.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        /**
         * A list rather than a map, so one field name may carry several files.
         */
        private final List<Map.Entry<String, String>> files = new ArrayList<>();

        RequestBuilder(Object sign) {
            this.sign = sign;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * Keys already present are overwritten, the same as with addParam.
         */
        public RequestBuilder addParams(Map<String, Object> params) {
            this.params.putAll(params);
            return this;
        }

        /**
         * Adds a local file, sent as the multipart part named field by uploadFiles.
         */
        public RequestBuilder upLoadImage(String field, String path) {
            files.add(new AbstractMap.SimpleEntry<>(field, path));
            return this;
        }

        /**
         * Adds every local file of each field, sent as multipart parts named by their field.
         */
        public RequestBuilder upLoadImages(Map<String, List<String>> paths) {
            // Each path becomes its own part under the field name; a field with three paths gives
            // three parts.
            for (Map.Entry<String, List<String>> field : paths.entrySet()) {
                for (String path : field.getValue()) {
                    upLoadImage(field.getKey(), path);
                }
            }
            return this;
        }

        public ProRequest build() {
            return new ProRequest(this);
        }
    }
}

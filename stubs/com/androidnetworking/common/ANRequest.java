// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which Maven
// Central does not serve. A small working replacement: each request is handed on to OkHttp and its
// answer delivered on the main thread, as the library does. Only the members the app calls.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Request request;

    private ANRequest(Request request) {
        this.request = request;
    }

    /** Sends the request; a 2xx or 3xx answer's body goes to onResponse, anything else to onError. */
    public void getAsString(StringRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(0, null, "connectionError", e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String body;
                try (Response r = response) {
                    body = r.body() == null ? "" : r.body().string();
                }
                if (code >= 400) {
                    main.post(() -> listener.onError(new ANError(code, body, "responseFromServerError", null)));
                } else {
                    main.post(() -> listener.onResponse(body));
                }
            }
        });
    }

    public static class PostRequestBuilder {
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();
        private JSONObject jsonObject;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            this.jsonObject = jsonObject;
            return this;
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }

        /** The tag only serves the library's cancelling by tag, which the app does not call. */
        public PostRequestBuilder setTag(Object tag) {
            return this;
        }

        /** OkHttp's dispatcher runs requests in the order they come, whatever their priority. */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        /** As the library: a JSON body, when there is one, is sent, and body parameters are not. */
        public ANRequest build() {
            RequestBody body;
            if (jsonObject != null) {
                body = RequestBody.create(jsonObject.toString(), JSON);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                bodyParameters.forEach(form::add);
                body = form.build();
            }
            Request.Builder request = new Request.Builder().url(url).post(body);
            headers.forEach(request::addHeader);
            return new ANRequest(request.build());
        }
    }
}

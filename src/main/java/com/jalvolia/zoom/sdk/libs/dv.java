package com.jalvolia.zoom.sdk.libs;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** HTTP request. */
public final class dv {
    final Request request;

    private dv(Request request) {
        this.request = request;
    }

    /** Request builder: POST when a body is set, GET otherwise (a GET drops an empty form). */
    public static final class V {
        private final Request.Builder builder = new Request.Builder();
        private RequestBody body;
        private boolean get;

        public V() {
        }

        /** Sets the URL. */
        public V ˏ(String url) {
            builder.url(url);
            return this;
        }

        /** Sets a form body. */
        public V ˊ(dp form) {
            this.body = form.isEmpty() && get ? null : form.body;
            return this;
        }

        public V json(String json) {
            this.body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
            return this;
        }

        public V asGet(boolean allowCache) {
            this.get = true;
            if (!allowCache) {
                builder.cacheControl(CacheControl.FORCE_NETWORK);
            }
            return this;
        }

        /** Builds the request. */
        public dv ˏ() {
            if (body != null) {
                builder.post(body);
            } else {
                builder.get();
            }
            return new dv(builder.build());
        }
    }
}

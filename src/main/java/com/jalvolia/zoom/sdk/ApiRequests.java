package com.jalvolia.zoom.sdk;

import com.jalvolia.zoom.sdk.libs.ah;
import com.jalvolia.zoom.sdk.libs.ao;
import com.jalvolia.zoom.sdk.libs.dv;

import java.util.List;

import okhttp3.HttpUrl;

/** Builds the SDK's HTTP requests; an unusable URL raises RequestException. */
final class ApiRequests {
    static final class RequestException extends Exception {
        RequestException(String message) {
            super(message);
        }
    }

    private ApiRequests() {
    }

    private static String checked(String url) throws RequestException {
        if (url == null || HttpUrl.parse(url) == null) {
            throw new RequestException("Invalid URL: " + url);
        }
        return url;
    }

    /** A GET builder; allowCache false forces a network answer. */
    static dv.V get(String url, Boolean allowCache) throws RequestException {
        return new dv.V().ˏ(checked(url)).asGet(allowCache != null && allowCache);
    }

    /** POST of a JSON object. */
    static dv post(String url, ao payload) throws RequestException {
        return new dv.V().ˏ(checked(url)).json(payload.toString()).ˏ();
    }

    /** A builder for url (POST once a body is set). */
    static dv.V newBuilder(String url) throws RequestException {
        return new dv.V().ˏ(checked(url));
    }

    /** POST of a list as a JSON array. */
    static dv newRequest(String url, List<?> items) throws RequestException {
        return new dv.V().ˏ(checked(url)).json(new ah().ˎ(items, List.class)).ˏ();
    }
}

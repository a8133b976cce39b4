/*
 * Wraps an OkHttpClient built through the nested B builder, which sets protocols and the TLS
 * socket factory before ˎ builds the client. The client then hands out C calls for dv requests and
 * a P view of its connection pool. C runs each call on OkHttp's dispatcher threads and passes the
 * outcome to a de callback.
 */
package com.jalvolia.zoom.sdk.libs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;

/** HTTP client (over OkHttp). */
public final class dq {
    private final OkHttpClient client;

    private dq(OkHttpClient client) {
        this.client = client;
    }

    /** Connection pool of this client. */
    public P ˋॱ() {
        return new P(client.connectionPool());
    }

    /** A call for the request; ॱ(de) runs it asynchronously. */
    public C ˎ(dv request) {
        return new C(client.newCall(request.request));
    }

    public static final class B {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public B() {
        }

        public B ˎ(List<dh> protocols) {
            // Each dh is unwrapped to the OkHttp Protocol it holds, keeping list order.
            List<Protocol> list = new ArrayList<>();
            for (dh p : protocols) {
                list.add(p.protocol);
            }
            builder.protocols(list);
            return this;
        }

        public B ˋ(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
            builder.sslSocketFactory(socketFactory, trustManager);
            return this;
        }

        public dq ˎ() {
            return new dq(builder.build());
        }
    }

    public static final class P {
        private final ConnectionPool pool;

        P(ConnectionPool pool) {
            this.pool = pool;
        }

        /** Closes idle connections. */
        public void ˊ() {
            // evictAll closes every idle pooled connection; connections in use stay open.
            pool.evictAll();
        }
    }

    public static final class C {
        private final Call call;

        C(Call call) {
            this.call = call;
        }

        /** Runs the call asynchronously and reports to callback. */
        public void ॱ(final de callback) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.ˊ(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The response is closed once the callback returns or throws, so the callback
                    // must read the body before returning; a dy kept afterwards has a closed body.
                    try {
                        callback.ˊ(new dy(response));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}

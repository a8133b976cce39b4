package com.jalvolia.zoom.sdk.libs;

import okhttp3.FormBody;

/** URL-encoded form body. */
public final class dp {
    final FormBody body;

    private dp(FormBody body) {
        this.body = body;
    }

    final boolean isEmpty() {
        return body.size() == 0;
    }

    public static final class Code {
        private final FormBody.Builder builder = new FormBody.Builder();

        public Code() {
        }

        /** Adds a field, encoding name and value. */
        public Code ˎ(String name, String value) {
            builder.add(name, value == null ? "" : value);
            return this;
        }

        /** Adds a field whose name and value are already encoded. */
        public Code ˋ(String name, String value) {
            builder.addEncoded(name, value == null ? "" : value);
            return this;
        }

        public dp ˎ() {
            return new dp(builder.build());
        }
    }
}

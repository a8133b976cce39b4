// Stand-in for the verification backend (part of the stand-in verification server, see
// VerificationServer): reads a multipart/form-data body into its parts, by field name (okhttp's MultipartReader).
package standin.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Buffer;

final class Multipart {

    /** One form field: a file part has a content type, a text field has none. */
    static final class Part {
        final String name;
        final String contentType;
        final byte[] bytes;

        Part(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private Multipart() {
    }

    /** Null when the content type is not multipart/form-data with a boundary or the body is cut short. */
    static Map<String, Part> parse(String contentType, byte[] body) {
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        if (type == null || !type.type().equals("multipart") || !type.subtype().equals("form-data")) return null;
        String boundary = type.parameter("boundary");
        if (boundary == null) return null;
        Map<String, Part> parts = new LinkedHashMap<>();
        try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String name = attribute(part.headers().get("Content-Disposition"), "name");
                if (name != null) parts.put(name, new Part(name, part.headers().get("Content-Type"), part.body().readByteArray()));
            }
        } catch (IOException e) {
            return null;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        if (header == null) return null;
        for (String param : header.split(";")) {
            String p = param.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }
}

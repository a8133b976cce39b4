// Stand-in for the verification backend (part of the stand-in verification server, see
// VerificationServer). PLAIN STAND-IN: reading a document image and comparing two faces are things no
// package here does, so this server does neither. Those answers are read from the data file the run
// names: the person's document fields per document type, whether the liveness check passes, whether
// the selfie matches the document portrait, and for selfie authentication each user's state and
// whether their selfie matches. The server itself still checks that every upload decodes.
package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

final class StandInData {
    private final JsonNode root;
    private final File dir;

    StandInData(File dataJson) throws IOException {
        root = new ObjectMapper().readTree(dataJson);
        dir = dataJson.getAbsoluteFile().getParentFile();
    }

    /** The fields printed on the person's document of this type ("PP", "NID", "DL"); null if they hold none. */
    ObjectNode document(String type) {
        JsonNode doc = root.path("documents").get(type);
        return doc instanceof ObjectNode ? ((ObjectNode) doc).deepCopy() : null;
    }

    /** The portrait on the document, a JPEG file named relative to the data file; null if none is named. */
    byte[] portrait() throws IOException {
        String name = root.path("portraitFile").asText(null);
        return name == null ? null : Files.readAllBytes(new File(dir, name).toPath());
    }

    boolean livenessPasses() {
        return root.path("livenessPasses").asBoolean(false);
    }

    boolean facesMatch() {
        return root.path("facesMatch").asBoolean(false);
    }

    /** The selfie-authentication user record ({active, livenessPasses, facesMatch}); null for an unknown user. */
    JsonNode user(String userId) {
        return root.path("users").get(userId);
    }
}

// Stand-in for the verification backend the SDK's client talks to (VerificationClient, ApiBase, the
// Api* classes, SupportApi) and for the analytics host of MixpanelEventTracker: a small working
// HTTPS server on 127.0.0.1 with real state, and a CONNECT tunnel to it for clients that call a
// fixed host name. Clients and secrets, token lifetime, process timeout,
// NFC / address-proofing states and the mobile-sdk/config answer come from the settings file; what
// no package here can do (read a document image, compare faces) comes from the data file
// (StandInData). Every upload is stored and checked: JPEGs must decode, a PDF must start with %PDF-,
// NFC data groups must parse with JMRTD.
package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import org.jmrtd.lds.SODFile;
import org.jmrtd.lds.icao.DG11File;
import org.jmrtd.lds.icao.DG12File;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.DG5File;
import org.jmrtd.lds.icao.DG7File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;

public class VerificationServer {

    /** One stored upload: the step it came with, its form field, content type and bytes. */
    public static final class Upload {
        public final String step;
        public final String field;
        public final String contentType;
        public final byte[] bytes;

        Upload(String step, Multipart.Part part) {
            this.step = step;
            this.field = part.name;
            this.contentType = part.contentType;
            this.bytes = part.bytes;
        }
    }

    private static final class Verification {
        final String id = UUID.randomUUID().toString();
        final String clientId;
        final Instant startTime = Instant.now();
        String status = "STARTED";
        final List<String> steps = new ArrayList<>();
        final List<Upload> uploads = new ArrayList<>();
        /** The document fields answered by the last document scan. */
        JsonNode document;

        Verification(String clientId) {
            this.clientId = clientId;
        }
    }

    /** An answer that is not 2xx, with the error body ApiBase.handleErrorResponse reads. */
    private static final class ApiError extends Exception {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static final ObjectMapper JSON = new ObjectMapper();

    private final JsonNode settings;
    private final StandInData data;
    private final Map<String, String> tokenClients = new HashMap<>();
    private final Map<String, Instant> tokenExpiry = new HashMap<>();
    private final Map<String, Verification> verifications = new LinkedHashMap<>();
    private final List<JsonNode> supportMessages = new ArrayList<>();
    private final List<JsonNode> selfieAuthentications = new ArrayList<>();
    private HttpsServer server;
    private ServerSocket tunnel;
    private ExecutorService executor;

    public VerificationServer(File settingsJson, File dataJson) throws IOException {
        settings = JSON.readTree(settingsJson);
        if (!settings.has("tokenTtlSeconds") || !settings.has("processTimeoutSeconds")) {
            throw new IOException(settingsJson + " must give tokenTtlSeconds and processTimeoutSeconds");
        }
        data = new StandInData(dataJson);
    }

    /** Listens on 127.0.0.1 at a free port, with the key of the PKCS12 file named by javax.net.ssl.trustStore. */
    public void start() throws Exception {
        String storeFile = System.getProperty("javax.net.ssl.trustStore");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        if (storeFile == null) throw new IllegalStateException("javax.net.ssl.trustStore names no key store");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(storeFile)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, new SecureRandom());

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters ssl = tls.getDefaultSSLParameters();
                // the client's RESTRICTED_TLS: TLS 1.3 / 1.2 with AEAD suites only
                ssl.setProtocols(new String[]{"TLSv1.3", "TLSv1.2"});
                ssl.setCipherSuites(Arrays.stream(ssl.getCipherSuites())
                        .filter(s -> s.startsWith("TLS_AES_") || s.startsWith("TLS_CHACHA20_")
                                || (s.startsWith("TLS_ECDHE_") && (s.endsWith("_GCM_SHA256") || s.endsWith("_GCM_SHA384")
                                || s.endsWith("_CHACHA20_POLY1305_SHA256"))))
                        .toArray(String[]::new));
                params.setSSLParameters(ssl);
            }
        });
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    /** A bare origin, e.g. https://127.0.0.1:40123: the form VerificationClient's serverEndpoint needs. */
    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Listens on 127.0.0.1 at a free port as an HTTP proxy that tunnels every CONNECT to this server, whatever host it
     * names: with the JVM's proxy setting (https.proxyHost 127.0.0.1, https.proxyPort this port) a client that calls a
     * fixed host, such as VerificationClient.DEFAULT_BASE_URL, reaches this server. Returns the port.
     */
    public int startTunnel() throws IOException {
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        ServerSocket listener = tunnel;
        executor.execute(() -> {
            while (!listener.isClosed()) {
                try {
                    Socket client = listener.accept();
                    executor.execute(() -> connect(client));
                } catch (IOException closed) {
                    return;
                }
            }
        });
        return listener.getLocalPort();
    }

    /** Reads the proxy request's head; a CONNECT is answered 200 and its bytes piped both ways until either side ends. */
    private void connect(Socket client) {
        try (Socket c = client; Socket upstream = new Socket(InetAddress.getByName("127.0.0.1"), server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.append((char) b);
            }
            OutputStream out = c.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            executor.execute(() -> {
                try {
                    in.transferTo(upstream.getOutputStream());
                    upstream.shutdownOutput();
                } catch (IOException closed) {
                    // the other direction ended first
                }
            });
            upstream.getInputStream().transferTo(out);
        } catch (IOException ended) {
            // either side closed the connection
        }
    }

    public void stop() {
        if (tunnel != null) {
            try {
                tunnel.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized List<String> verificationIds() {
        return new ArrayList<>(verifications.keySet());
    }

    /** STARTED, DOCUMENT_SCANNED, NFC_SCANNED, LIVENESS_CHECKED, FACE_MATCHED, FACE_MATCH_FAILED,
     *  ADDRESS_PROVIDED, FINISHED, RETRIED or CANCELLED; null for an unknown id. */
    public synchronized String status(String verificationId) {
        Verification v = verifications.get(verificationId);
        return v == null ? null : v.status;
    }

    /** The steps that succeeded, in the order they arrived, e.g. [document-scan, liveness-check, ...]. */
    public synchronized List<String> steps(String verificationId) {
        Verification v = verifications.get(verificationId);
        return v == null ? null : new ArrayList<>(v.steps);
    }

    public synchronized List<Upload> uploads(String verificationId) {
        Verification v = verifications.get(verificationId);
        return v == null ? null : new ArrayList<>(v.uploads);
    }

    public synchronized List<JsonNode> supportMessages() {
        return new ArrayList<>(supportMessages);
    }

    /** Each selfie-authentication attempt: {userId, sessionId, result} with result OK or the error code. */
    public synchronized List<JsonNode> selfieAuthentications() {
        return new ArrayList<>(selfieAuthentications);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        int status;
        JsonNode answer;
        try {
            synchronized (this) {
                answer = route(exchange, body);
            }
            status = 200;
        } catch (ApiError e) {
            ObjectNode error = JSON.createObjectNode();
            if (e.code != null) error.put("errorCode", e.code);
            error.put("errorMessage", e.getMessage());
            answer = error;
            status = e.status;
        } catch (Exception e) {
            ObjectNode error = JSON.createObjectNode();
            error.put("errorMessage", "stand-in server failure: " + e);
            answer = error;
            status = 500;
        }
        byte[] out = JSON.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonNode route(HttpExchange exchange, byte[] body) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String[] segments = path.replaceAll("^/+|/+$", "").split("/");
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");

        if (path.equals("/track") || path.equals("/track/")) {
            requireMethod(method, "GET");
            return track(exchange.getRequestURI().getRawQuery());
        }
        if (path.equals("/oauth/token")) {
            requireMethod(method, "POST");
            return issueToken(exchange.getRequestHeaders().getFirst("Authorization"), Multipart.parse(contentType, body));
        }
        String clientId = authorize(exchange.getRequestHeaders().getFirst("Authorization"));

        if (path.equals("/mobile-sdk/config")) {
            requireMethod(method, "GET");
            return config();
        }
        if (path.equals("/v2/support")) {
            requireMethod(method, "POST");
            return support(clientId, body);
        }
        if (path.equals("/verifications")) {
            requireMethod(method, "POST");
            return startVerification(clientId, body);
        }
        if (segments.length == 3 && segments[0].equals("verifications")) {
            requireMethod(method, "POST");
            return verificationStep(clientId, segments[1], segments[2], Multipart.parse(contentType, body));
        }
        if (segments.length == 3 && segments[0].equals("users") && segments[2].equals("selfie-authentication")) {
            requireMethod(method, "POST");
            return selfieAuthentication(segments[1], Multipart.parse(contentType, body));
        }
        throw new ApiError(404, null, "no such endpoint: " + path);
    }

    private static void requireMethod(String method, String expected) throws ApiError {
        if (!method.equals(expected)) throw new ApiError(405, null, "method " + method + " not allowed");
    }

    // ---- auth ----

    private JsonNode client(String clientId) {
        for (JsonNode c : settings.path("clients")) {
            if (c.path("clientId").asText().equals(clientId)) return c;
        }
        return null;
    }

    /** Client credentials: Basic base64(clientId:clientSecret), form fields grant_type and session_key. */
    private JsonNode issueToken(String authorization, Map<String, Multipart.Part> form) throws ApiError {
        if (authorization == null || !authorization.startsWith("Basic ")) throw new ApiError(401, null, "Basic credentials missing");
        String credentials;
        try {
            credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError(401, null, "Basic credentials malformed");
        }
        int colon = credentials.indexOf(':');
        JsonNode c = colon < 0 ? null : client(credentials.substring(0, colon));
        if (c == null || !c.path("clientSecret").asText().equals(credentials.substring(colon + 1))) {
            throw new ApiError(401, null, "unknown client or wrong secret");
        }
        // A standard OAuth 2.0 token endpoint takes grant_type in an
        // application/x-www-form-urlencoded body. This one reads it only from a
        // multipart/form-data body, so an urlencoded request parses to a null form and gets 400
        // here.
        if (form == null || form.get("grant_type") == null || !form.get("grant_type").text().equals("client_credentials")) {
            throw new ApiError(400, null, "grant_type must be client_credentials");
        }
        if (form.get("session_key") == null || form.get("session_key").text().isEmpty()) {
            throw new ApiError(400, null, "session_key missing");
        }
        String token = UUID.randomUUID().toString();
        long ttl = settings.path("tokenTtlSeconds").asLong();
        tokenClients.put(token, c.path("clientId").asText());
        tokenExpiry.put(token, Instant.now().plusSeconds(ttl));
        ObjectNode answer = JSON.createObjectNode();
        answer.put("access_token", token);
        answer.put("token_type", "Bearer");
        answer.put("expires_in", ttl);
        return answer;
    }

    /** The client id of a token this server issued and that has not expired; else 401. */
    private String authorize(String authorization) throws ApiError {
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        String clientId = tokenClients.get(token);
        if (clientId == null) throw new ApiError(401, null, "unknown token");
        if (Instant.now().isAfter(tokenExpiry.get(token))) throw new ApiError(401, null, "token expired");
        if (client(clientId).path("disabled").asBoolean(false)) {
            throw new ApiError(403, "AUTHENTICATED_CUSTOMER_DISABLED", "client " + clientId + " is disabled");
        }
        return clientId;
    }

    // ---- configuration, support, analytics ----

    private JsonNode config() {
        ObjectNode answer = settings.path("mobileSdkConfig").deepCopy();
        // a support path given relative to this server becomes a full address
        if (answer.path("supportUrl").asText("").startsWith("/")) answer.put("supportUrl", baseUrl() + answer.get("supportUrl").asText());
        return answer;
    }

    private JsonNode support(String clientId, byte[] body) throws ApiError {
        JsonNode message = readJson(body);
        if (message.path("message").asText("").isEmpty() || message.path("email").asText("").isEmpty()) {
            throw new ApiError(400, null, "email and message are required");
        }
        ObjectNode stored = message.deepCopy();
        stored.put("clientId", clientId);
        supportMessages.add(stored);
        return JSON.createObjectNode().put("received", supportMessages.size());
    }

    private JsonNode track(String rawQuery) throws ApiError {
        String json = null;
        for (String param : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (param.startsWith("data=")) json = URLDecoder.decode(param.substring(5), StandardCharsets.UTF_8);
        }
        if (json == null) throw new ApiError(400, null, "data missing");
        JsonNode event = readJson(json.getBytes(StandardCharsets.UTF_8));
        if (event.path("event").asText("").isEmpty()) throw new ApiError(400, null, "event name missing");
        return JSON.createObjectNode().put("status", 1);
    }

    // ---- verifications ----

    private JsonNode startVerification(String clientId, byte[] body) throws ApiError {
        JsonNode request = readJson(body);
        if (!request.path("platform").asText().equals("MOBILE") || request.path("deviceId").asText("").isEmpty()) {
            throw new ApiError(400, null, "platform MOBILE and deviceId are required");
        }
        Verification v = new Verification(clientId);
        verifications.put(v.id, v);
        ObjectNode answer = describe(v);
        answer.put("deviceId", request.path("deviceId").asText());
        answer.put("platform", request.path("platform").asText());
        answer.put("startTime", v.startTime.toString());
        answer.set("sessionId", request.get("sessionId"));
        answer.put("nfcScanningState", settings.path("nfcScanningState").asText("NEVER"));
        answer.put("addressProofingState", settings.path("addressProofingState").asText("NEVER"));
        return answer;
    }

    private ObjectNode describe(Verification v) {
        ObjectNode answer = JSON.createObjectNode();
        answer.put("id", v.id);
        answer.put("status", v.status);
        return answer;
    }

    private JsonNode verificationStep(String clientId, String id, String step, Map<String, Multipart.Part> form) throws Exception {
        Verification v = verifications.get(id);
        if (v == null || !v.clientId.equals(clientId)) throw new ApiError(404, "VERIFICATION_NOT_FOUND", "no verification " + id);
        if (form != null) form.values().forEach(p -> v.uploads.add(new Upload(step, p)));
        if (!step.equals("cancel")) {
            long timeout = settings.path("processTimeoutSeconds").asLong();
            if (Instant.now().isAfter(v.startTime.plusSeconds(timeout))) {
                throw new ApiError(410, "GLOBAL_PROCESS_TIMER_EXCEEDED", "verification older than " + timeout + " s");
            }
        }
        if (!allowed(v, step)) {
            throw new ApiError(409, "VERIFICATION_UNEXPECTED_STATUS", step + " not allowed in status " + v.status);
        }
        JsonNode answer;
        switch (step) {
            case "document-scan":
                answer = documentScan(v, form);
                v.status = "DOCUMENT_SCANNED";
                break;
            case "nfc-scan":
                answer = nfcScan(v, form);
                v.status = "NFC_SCANNED";
                break;
            case "liveness-check":
                requireFace(form, "LIVENESS_CHECK_FAILED", data.livenessPasses());
                v.status = "LIVENESS_CHECKED";
                answer = describe(v);
                break;
            case "face-match":
                if (!data.facesMatch()) {
                    v.status = "FACE_MATCH_FAILED";
                    throw new ApiError(400, "FACE_MATCH_FAILED", "the selfie does not match the document portrait");
                }
                v.status = "FACE_MATCHED";
                answer = describe(v);
                break;
            case "address-proof":
                Multipart.Part doc = form == null ? null : form.get("addressProofDocument");
                if (doc == null || !(startsWithPdf(doc.bytes) || decodes(doc.bytes))) {
                    throw new ApiError(400, "DOC_SCAN_FAILED", "addressProofDocument is neither a PDF nor an image");
                }
                v.status = "ADDRESS_PROVIDED";
                answer = describe(v);
                break;
            case "retry": // closes the verification; one whose face match failed as retried
                v.status = v.status.equals("FACE_MATCH_FAILED") ? "RETRIED" : "FINISHED";
                answer = describe(v);
                break;
            default: // cancel
                v.status = "CANCELLED";
                answer = describe(v);
        }
        v.steps.add(step);
        return answer;
    }

    /** The order: document-scan(s) -> [nfc-scan] -> liveness-check -> face-match -> [address-proof] -> retry; cancel anywhere. */
    private boolean allowed(Verification v, String step) throws ApiError {
        String s = v.status;
        String nfc = settings.path("nfcScanningState").asText("NEVER");
        String address = settings.path("addressProofingState").asText("NEVER");
        switch (step) {
            case "document-scan":
                return s.equals("STARTED") || s.equals("DOCUMENT_SCANNED");
            case "nfc-scan":
                return !isNever(nfc) && (s.equals("DOCUMENT_SCANNED") || s.equals("NFC_SCANNED"));
            case "liveness-check":
                return s.equals("NFC_SCANNED") || s.equals("LIVENESS_CHECKED") || (s.equals("DOCUMENT_SCANNED") && !nfc.equals("REQUIRED"));
            case "face-match":
                return s.equals("LIVENESS_CHECKED");
            case "address-proof":
                return !isNever(address) && (s.equals("FACE_MATCHED") || s.equals("ADDRESS_PROVIDED"));
            case "retry":
                return s.equals("ADDRESS_PROVIDED") || s.equals("FACE_MATCH_FAILED") || (s.equals("FACE_MATCHED") && !address.equals("REQUIRED"));
            case "cancel":
                return !(s.equals("FINISHED") || s.equals("RETRIED") || s.equals("CANCELLED"));
            default:
                throw new ApiError(404, null, "no such step: " + step);
        }
    }

    /** As the client reads it: anything but REQUIRED and OPTIONAL counts as NEVER. */
    private static boolean isNever(String state) {
        return !state.equals("REQUIRED") && !state.equals("OPTIONAL");
    }

    private JsonNode documentScan(Verification v, Map<String, Multipart.Part> form) throws Exception {
        String type = form == null || form.get("documentType") == null ? null : form.get("documentType").text();
        if (!"PP".equals(type) && !"NID".equals(type) && !"DL".equals(type)) {
            throw new ApiError(400, "DOC_UNSUPPORTED", "documentType must be PP, NID or DL");
        }
        Multipart.Part front = form.get("documentFrontImage");
        Multipart.Part back = form.get("documentBackImage");
        if (front == null || !decodes(front.bytes) || (back != null && !decodes(back.bytes))) {
            throw new ApiError(400, "DOC_SCAN_FAILED", "a document image is missing or does not decode");
        }
        ObjectNode document = data.document(type);
        if (document == null) throw new ApiError(400, "DOC_UNSUPPORTED", "the person holds no document of type " + type);
        if (document.path("documentNumber").asText("").isEmpty()) {
            throw new ApiError(400, "DOC_REQUIRED_FIELD_MISSING", "documentNumber missing");
        }
        String expiry = document.path("dateOfExpiry").asText(null);
        if (expiry != null && LocalDate.parse(expiry).isBefore(LocalDate.now())) {
            throw new ApiError(400, "DOC_EXPIRED", "the document expired on " + expiry);
        }
        document.put("documentType", type);
        if (!document.has("surnameAndGivenNames")) {
            document.put("surnameAndGivenNames", document.path("surname").asText() + " " + document.path("givenNames").asText());
        }
        byte[] portrait = data.portrait();
        if (portrait != null) document.putObject("faceImage").put("content", Base64.getEncoder().encodeToString(portrait));
        v.document = document;
        return document;
    }

    /** Each data group that arrived must parse with JMRTD; DG1 (the MRZ) gives the document fields. */
    private JsonNode nfcScan(Verification v, Map<String, Multipart.Part> form) throws ApiError {
        if (form == null || form.get("dg1") == null) throw new ApiError(400, "NFC_SCAN_INVALID_DATA", "dg1 missing");
        MRZInfo mrz;
        ObjectNode answer = JSON.createObjectNode();
        try {
            for (Multipart.Part p : form.values()) {
                InputStream in = new ByteArrayInputStream(p.bytes);
                switch (p.name) {
                    case "dg2":
                        for (FaceInfo info : new DG2File(in).getFaceInfos()) {
                            for (FaceImageInfo face : info.getFaceImageInfos()) {
                                if ("image/jpeg".equals(face.getMimeType()) && !answer.has("faceImage")) {
                                    answer.putObject("faceImage").put("content",
                                            Base64.getEncoder().encodeToString(face.getImageInputStream().readAllBytes()));
                                }
                            }
                        }
                        break;
                    case "dg5": new DG5File(in); break;
                    case "dg7": new DG7File(in); break;
                    case "dg11": new DG11File(in); break;
                    case "dg12": answer.put("dateOfIssue", new DG12File(in).getDateOfIssue()); break;
                    case "sod": new SODFile(in); break;
                    default: // dg1, read below
                }
            }
            mrz = new DG1File(new ByteArrayInputStream(form.get("dg1").bytes)).getMRZInfo();
        } catch (Exception e) {
            throw new ApiError(400, "NFC_SCAN_INVALID_DATA", "a data group does not parse: " + e.getMessage());
        }
        String code = mrz.getDocumentCode();
        String type = code.startsWith("P") ? "PP" : code.startsWith("I") || code.startsWith("A") || code.startsWith("C") ? "NID" : null;
        if (type == null) throw new ApiError(400, "NFC_SCAN_UNSUPPORTED", "document code " + code);
        String number = mrz.getDocumentNumber().replace("<", "");
        if (v.document != null && !v.document.path("documentNumber").asText().equals(number)) {
            throw new ApiError(400, "NFC_SCAN_MISMATCH", "the chip's document number differs from the scanned document");
        }
        answer.put("documentType", type);
        answer.put("documentNumber", number);
        answer.put("issuingCountry", mrz.getIssuingState().replace("<", ""));
        answer.put("surname", mrz.getPrimaryIdentifier().replace('<', ' ').trim());
        answer.put("givenNames", mrz.getSecondaryIdentifier().replace('<', ' ').trim().replaceAll(" +", " "));
        answer.put("nationality", mrz.getNationality().replace("<", ""));
        // the chip's six-digit dates with their century: a birth date is never in the future, an expiry date is in 20xx
        String born = "20" + mrz.getDateOfBirth();
        answer.put("dateOfBirth", born.compareTo(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)) > 0 ? "19" + mrz.getDateOfBirth() : born);
        answer.put("dateOfExpiry", "20" + mrz.getDateOfExpiry());
        answer.put("sex", mrz.getGender().name().equals("MALE") ? "M" : mrz.getGender().name().equals("FEMALE") ? "F" : "X");
        return answer;
    }

    // ---- selfie authentication (POST /users/{userId}/selfie-authentication, VerificationClient.uploadSelfieForUser) ----

    private JsonNode selfieAuthentication(String userId, Map<String, Multipart.Part> form) throws ApiError {
        ObjectNode attempt = JSON.createObjectNode().put("userId", userId);
        attempt.put("sessionId", form == null || form.get("sessionId") == null ? null : form.get("sessionId").text());
        selfieAuthentications.add(attempt);
        JsonNode user = data.user(userId);
        try {
            if (user == null) throw new ApiError(404, "USER_NOT_FOUND", "no user " + userId);
            if (!user.path("active").asBoolean(false)) throw new ApiError(403, "DEACTIVATED", "user " + userId + " is deactivated");
            Multipart.Part image = form == null ? null : form.get("faceImage");
            if (image == null || !decodes(image.bytes)) {
                throw new ApiError(400, "SELFIE_AUTHENTICATION_IMAGE_NOT_FOUND", "faceImage missing or not an image");
            }
            requireFace(form, "SELFIE_AUTHENTICATION_LIVENESS_FAILED", user.path("livenessPasses").asBoolean(false));
            if (!user.path("facesMatch").asBoolean(false)) {
                throw new ApiError(400, "SELFIE_AUTHENTICATION_FACEMATCH_FAILED", "the selfie does not match user " + userId);
            }
        } catch (ApiError e) {
            attempt.put("result", e.code);
            throw e;
        }
        attempt.put("result", "OK");
        return JSON.createObjectNode().put("userId", userId).put("authenticated", true);
    }

    // ---- checks ----

    /** A liveness upload: sessionId, a non-empty faceMap and a faceImage that decodes, and the data file's verdict. */
    private static void requireFace(Map<String, Multipart.Part> form, String code, boolean passes) throws ApiError {
        boolean complete = form != null && form.get("sessionId") != null && !form.get("sessionId").text().isEmpty()
                && form.get("faceMap") != null && form.get("faceMap").bytes.length > 0
                && form.get("faceImage") != null && decodes(form.get("faceImage").bytes);
        if (!complete || !passes) throw new ApiError(400, code, complete ? "the liveness check failed" : "sessionId, faceMap or faceImage missing or invalid");
    }

    private static boolean decodes(byte[] image) {
        try {
            return ImageIO.read(new ByteArrayInputStream(image)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean startsWithPdf(byte[] bytes) {
        return bytes.length >= 5 && new String(bytes, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-");
    }

    private static JsonNode readJson(byte[] body) throws ApiError {
        try {
            JsonNode node = JSON.readTree(body);
            if (node == null || !node.isObject()) throw new ApiError(400, null, "a JSON object is required");
            return node;
        } catch (IOException e) {
            throw new ApiError(400, null, "malformed JSON: " + e.getMessage());
        }
    }
}

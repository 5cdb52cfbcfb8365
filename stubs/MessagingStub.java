/*
 * Stand-in for the two outside messaging APIs the program calls, which cannot be reached here:
 * the ZeptoMail send-mail API (POST /zeptomail) and the WhatsApp OTP API (POST /whatsapp).
 * It listens on localhost, refuses a wrong key with 401, writes each message it takes to one file
 * in the outbox folder (recipient, subject and body; or mobile and OTP) and answers with a new request id.
 *
 * Run: java stubs/MessagingStub.java [port] [key] [outbox]   (defaults: 8025 stub-key stubs/outbox)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

public class MessagingStub {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8025;
        String key = args.length > 1 ? args[1] : "stub-key";
        Path outbox = Path.of(args.length > 2 ? args[2] : "stubs/outbox");
        Files.createDirectories(outbox);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/zeptomail", exchange -> handle(exchange, "Zoho-enczapikey " + key, outbox, json -> {
            String to = field(json.substring(json.indexOf("\"to\"")), "address");
            return "to: " + to + "\nsubject: " + field(json, "subject") + "\n\n" + field(json, "htmlbody") + "\n";
        }));
        server.createContext("/whatsapp", exchange -> handle(exchange, "Bearer " + key, outbox,
                json -> "mobile: " + field(json, "mobile") + "\notp: " + field(json, "otp") + "\n"));
        server.start();
        System.out.println("Messaging stand-in on localhost:" + port + ", outbox " + outbox.toAbsolutePath());
    }

    interface Message {
        String text(String json);
    }

    private static void handle(HttpExchange exchange, String authorization, Path outbox, Message message)
            throws IOException {
        String id = UUID.randomUUID().toString();
        int status;
        String answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            answer = "{\"error\":\"POST only\"}";
        } else if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            status = 401;
            answer = "{\"error\":\"invalid key\"}";
        } else {
            String json = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Files.writeString(outbox.resolve(System.currentTimeMillis() + "-" + id + ".txt"), message.text(json));
            status = 200;
            answer = "{\"request_id\":\"" + id + "\",\"message\":\"OK\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /* The first string value of "name" in a JSON text, with its escapes undone ("" when absent) */
    private static String field(String json, String name) {
        int at = json.indexOf("\"" + name + "\"");
        if (at < 0) {
            return "";
        }
        int i = json.indexOf('"', json.indexOf(':', at) + 1) + 1;
        StringBuilder value = new StringBuilder();
        for (char c; (c = json.charAt(i)) != '"'; i++) {
            if (c == '\\') {
                c = json.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(json.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if (c == 'n') {
                    c = '\n';
                } else if (c == 't') {
                    c = '\t';
                }
            }
            value.append(c);
        }
        return value.toString();
    }
}

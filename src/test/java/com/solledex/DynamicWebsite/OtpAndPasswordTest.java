/*
 * Runs the OTP and password endpoints end to end. An OTP is requested through an asynchronous send
 * endpoint, its six-digit code is read from message files under stubs/outbox, and the code is then
 * verified, used to reset a forgotten password, or refused after its database row has been aged by
 * SQL. Password change is tried with a wrong old password, then with a mismatched repeat, then
 * correctly, and each case is followed by logins with the new and old passwords.
 */
package com.solledex.DynamicWebsite;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class OtpAndPasswordTest extends ApiTestSupport {

    /* Sends through an async OTP endpoint and waits for its answer */
    private JsonNode callAsync(MockHttpServletRequestBuilder request, Object body) throws Exception {
        MvcResult started = mvc.perform(request.contentType("application/json").content(json.writeValueAsString(body)))
                .andReturn();
        // perform only starts the request. getAsyncResult waits up to 10 seconds for the result,
        // and asyncDispatch then replays it, so the body that is parsed is the final reply.
        started.getAsyncResult(10_000);
        return json.readTree(mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders
                .asyncDispatch(started)).andReturn().getResponse().getContentAsString());
    }

    /* The OTP of the newest message the stand-in wrote for this recipient (an email, or a mobile number) */
    private String otpFromOutbox(String recipient) throws Exception {
        // Polls up to 50 times with 100 ms pauses, about five seconds in all, which allows for the
        // file to appear after the send call has returned.
        for (int i = 0; i < 50; i++) {
            File[] files = new File("stubs/outbox").listFiles();
            if (files != null) {
                // Sorting by name in descending order puts the newest message first only if file
                // names sort by creation time. The first file whose header matches is used.
                Arrays.sort(files, Comparator.comparing(File::getName).reversed());
                for (File file : files) {
                    String text = Files.readString(file.toPath());
                    // A file counts only if its first line is exactly "to: <recipient>" or
                    // "mobile: <recipient>", so a recipient that appears only further down the
                    // text does not match.
                    if (text.startsWith("to: " + recipient + "\n") || text.startsWith("mobile: " + recipient + "\n")) {
                        // Takes the first standalone run of exactly six digits. The header
                        // "mobile: 9876501234" has ten digits between word boundaries, so it does
                        // not match.
                        Matcher otp = Pattern.compile("\\b\\d{6}\\b").matcher(text);
                        assertThat(otp.find()).isTrue();
                        return otp.group();
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message for " + recipient);
    }

    private JsonNode verify(String field, String identifier, String otp) throws Exception {
        return call(post("/api/otp/verify"), Map.of(field, identifier, "otp", otp));
    }

    @Test
    void otpByMailAndWhatsAppIsVerifiedOnce() throws Exception {
        JsonNode sent = callAsync(post("/api/otp/send"), Map.of("email", "otp1@mail.test"));
        assertThat(sent.path("status").asText()).isEqualTo("success");
        String otp = otpFromOutbox("otp1@mail.test");
        // Chooses a six-digit code that differs from the real one: 000000, or 111111 when the real
        // code is 000000.
        String wrong = otp.equals("000000") ? "111111" : "000000";
        assertThat(verify("email", "otp1@mail.test", wrong).path("status").asText()).isEqualTo("error");
        assertThat(verify("email", "otp1@mail.test", otp).path("status").asText()).isEqualTo("success");
        // A second verify with the correct code must fail, so a code is used up by its first
        // success.
        assertThat(verify("email", "otp1@mail.test", otp).path("status").asText()).isEqualTo("error");

        callAsync(post("/api/otp/send-whatsapp"), Map.of("mobile", "9876501234"));
        String whatsappOtp = otpFromOutbox("9876501234");
        assertThat(verify("mobile", "9876501234", whatsappOtp).path("status").asText()).isEqualTo("success");
        // A verify with neither email nor mobile must be refused with a message that names both.
        assertThat(call(post("/api/otp/verify"), Map.of("otp", otp)).path("message").asText())
                .startsWith("Email or mobile number is required");
    }

    @Test
    void expiredOtpIsRefused() throws Exception {
        callAsync(post("/api/otp/send"), Map.of("email", "otp2@mail.test"));
        String otp = otpFromOutbox("otp2@mail.test");
        // Moves the stored expires_at for this identifier one minute into the past, so the
        // otherwise correct code must be refused.
        sql(MASTER, "UPDATE otp SET expires_at = NOW() - INTERVAL 1 MINUTE WHERE identifier = 'otp2@mail.test'");
        assertThat(verify("email", "otp2@mail.test", otp).path("status").asText()).isEqualTo("error");
    }

    @Test
    void forgottenPasswordIsResetWithTheMailedOtp() throws Exception {
        register("erin", "erinsite", "old-pw");
        // An unregistered address is turned away with a message rather than sent a code.
        JsonNode unknown = call(post("/api/otp/forgotpassword"), Map.of("email", "ghost@mail.test"));
        assertThat(unknown.path("message").asText()).startsWith("You're not registered yet");

        assertThat(call(post("/api/otp/forgotpassword"), Map.of("email", "erin@mail.test")).path("status").asText())
                .isEqualTo("success");
        String otp = otpFromOutbox("erin@mail.test");
        String wrong = otp.equals("000000") ? "111111" : "000000";
        // The wrong code must fail with exactly "Invalid OTP", and the right code still works
        // afterwards, so a failed try does not use up the code.
        JsonNode refused = call(put("/api/password/forgetpassword"),
                Map.of("email", "erin@mail.test", "otp", wrong, "password", "new-pw"));
        assertThat(refused.path("message").asText()).isEqualTo("Invalid OTP");
        JsonNode reset = call(put("/api/password/forgetpassword"),
                Map.of("email", "erin@mail.test", "otp", otp, "password", "new-pw"));
        assertThat(reset.path("status").asText()).isEqualTo("success");
        assertThat(login("erin@mail.test", "new-pw")).isNotBlank();
    }

    @Test
    void passwordChangeChecksOldAndRepeatedPassword() throws Exception {
        register("fred", "fredsite", "old-pw");
        // Bearer is prefixed because login's result is put straight into the Authorization header.
        String token = "Bearer " + login("fred@mail.test", "old-pw");
        JsonNode wrongOld = call(post("/api/password/changepassword").header("Authorization", token),
                Map.of("oldPassword", "bad", "newPassword", "n1", "reenterPassword", "n1"));
        assertThat(wrongOld.path("message").asText()).isEqualTo("Old password is incorrect");
        JsonNode mismatch = call(post("/api/password/changepassword").header("Authorization", token),
                Map.of("oldPassword", "old-pw", "newPassword", "n1", "reenterPassword", "n2"));
        assertThat(mismatch.path("message").asText()).isEqualTo("New password and Re enter password do not match");
        JsonNode changed = call(post("/api/password/changepassword").header("Authorization", token),
                Map.of("oldPassword", "old-pw", "newPassword", "n1", "reenterPassword", "n1"));
        assertThat(changed.path("status").asText()).isEqualTo("success");
        assertThat(login("fred@mail.test", "n1")).isNotBlank();
        // After the change, the old password must no longer log in, which shows as login returning
        // an empty value.
        assertThat(login("fred@mail.test", "old-pw")).isEmpty();
    }
}

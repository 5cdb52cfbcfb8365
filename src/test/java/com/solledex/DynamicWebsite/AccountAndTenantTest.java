/*
 * Integration tests for account registration, login, profile reads and updates, and for how each
 * request picks its database. They go through ApiTestSupport's MockMvc helpers. The first two
 * tests register their own owners, while the tenant test reuses the cached site A and site B
 * owners. Tenant choice is checked by saving sidebar categories under token A, token B and no
 * token, then listing them by token, by url query or by neither.
 */
package com.solledex.DynamicWebsite;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;

class AccountAndTenantTest extends ApiTestSupport {

    @Test
    void registerAuthenticateAndProfile() throws Exception {
        // register returns the token from the registration response, so this owner can call
        // token-guarded endpoints right away.
        String token = register("carol", "carolsite", "pw1");
        // The login id is sent in the email field; the sidebar components returned are the list
        // given at registration, compared as raw JSON text.
        JsonNode byLoginId = call(put("/api/CMS/authenticate"), Map.of("email", "carol", "password", "pw1"));
        assertThat(byLoginId.path("data").path("sidebarcomponent").toString()).isEqualTo("[\"Blogs\"]");
        // The same account also logs in by its email address.
        assertThat(login("carol@mail.test", "pw1")).isNotBlank();

        JsonNode me = call(post("/api/CMS/getuserdetails").header("Authorization", "Bearer " + token));
        assertThat(me.path("data").path("email").asText()).isEqualTo("carol@mail.test");

        long id = me.path("data").path("id").asLong();
        JsonNode updated = call(post("/api/CMS/updatebyid?id=" + id), Map.of("companyName", "Carol Ltd"));
        assertThat(updated.path("data").path("companyName").asText()).isEqualTo("Carol Ltd");
        // The update response must not carry the password field.
        assertThat(updated.path("data").has("password")).isFalse();
        // An id with no account gives an error status rather than an empty success.
        assertThat(call(post("/api/CMS/updatebyid?id=99999"), Map.of()).path("status").asText()).isEqualTo("error");
    }

    @Test
    void registerRefusesDuplicatesAndLoginRefusesBadCredentials() throws Exception {
        register("dave", "davesite", "pw2");
        // The email matches dave's while the mobile differs, so only the email check can refuse
        // this registration.
        JsonNode sameEmail = call(put("/api/CMS/register"), Map.of("email", "dave@mail.test", "password", "x", "mobile", 1L));
        assertThat(sameEmail.path("message").asText()).contains("email ID is already present");
        // The mobile is derived exactly as register derives it (absolute hash of the login), so it
        // collides with dave's while the email is new.
        JsonNode sameMobile = call(put("/api/CMS/register"), Map.of("email", "new@mail.test", "password", "x",
                "mobile", Math.abs((long) "dave".hashCode())));
        assertThat(sameMobile.path("message").asText()).contains("mobile number is already present");

        JsonNode wrongPassword = call(put("/api/CMS/authenticate"), Map.of("email", "dave", "password", "bad"));
        assertThat(wrongPassword.path("message").asText()).isEqualTo("Authentication failed: invalid credentials");
        JsonNode unknownLogin = call(put("/api/CMS/authenticate"), Map.of("email", "nobody", "password", "bad"));
        assertThat(unknownLogin.path("message").asText()).isEqualTo("User not found with empcode: nobody");
        JsonNode unknownEmail = call(put("/api/CMS/authenticate"), Map.of("email", "nobody@mail.test", "password", "x"));
        assertThat(unknownEmail.path("status").asText()).isEqualTo("error");
        // Neither an email nor a login id is sent, only a password.
        JsonNode noIdentifier = call(put("/api/CMS/authenticate"), Map.of("password", "x"));
        assertThat(noIdentifier.path("message").asText()).isEqualTo("Invalid login request: no identifier provided");
    }

    @Test
    void tenantComesFromTokenThenUrlElseMaster() throws Exception {
        String tokenA = siteA();
        String tokenB = siteB();
        call(post("/api/sidebar/save").header("Authorization", "Bearer " + tokenA), Map.of("categoryname", "only in A"));
        // Token B is sent without the Bearer prefix; the later listing with the same bare header
        // expects this save to have landed in site B.
        call(post("/api/sidebar/save").header("Authorization", tokenB), Map.of("categoryname", "only in B"));
        // With no token and no url, the save goes to the master database.
        call(post("/api/sidebar/save"), Map.of("categoryname", "only in master"));

        // A url query alone, with no token, selects site A's database.
        assertThat(names(call(get("/api/sidebar/findall?url=ownera.test")))).contains("only in A")
                .doesNotContain("only in B", "only in master");
        assertThat(names(call(get("/api/sidebar/findall").header("Authorization", tokenB)))).contains("only in B")
                .doesNotContain("only in A");
        assertThat(names(call(get("/api/sidebar/findall")))).contains("only in master").doesNotContain("only in A");
        // an invalid token gives no tenant: the url decides, else the master
        assertThat(names(call(get("/api/sidebar/findall?url=ownerb.test").header("Authorization", "Bearer x.y.z"))))
                .contains("only in B");
        // Flips one character ten places from the end of token A: an 'A' becomes 'B' and any other
        // character becomes 'A'. The token's content is otherwise unchanged, and the read below
        // expects the altered token to be rejected and the master to be used.
        String forged = tokenA.substring(0, tokenA.length() - 10) + (tokenA.charAt(tokenA.length() - 10) == 'A' ? 'B' : 'A')
                + tokenA.substring(tokenA.length() - 9);
        assertThat(names(call(get("/api/sidebar/findall").header("Authorization", forged))))
                .contains("only in master");
    }

    /**
     * Returns the data array as JSON text, so contains checks match substrings of the whole
     * listing.
     */
    private String names(JsonNode response) {
        return response.path("data").toString();
    }
}

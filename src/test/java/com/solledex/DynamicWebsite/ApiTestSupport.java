/*
 * Shared base for the API integration tests. It runs one Spring context with MockMvc against a
 * MariaDB master database and provides JSON call helpers, owner registration and login, lazily
 * built site databases and a generic CRUD check. The static initializer drops the master and both
 * site databases and recreates only an empty master. Site A and site B are made on first use: an
 * owner registers, the site database is created, and the master is copied into it. Their tokens
 * are kept in static fields, so every later test class in the same JVM reuses the same sites.
 */
package com.solledex.DynamicWebsite;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/* One application context for every test class, on its own master database and site databases */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/" + ApiTestSupport.MASTER)
@AutoConfigureMockMvc
public abstract class ApiTestSupport {
    protected static final String MASTER = "dynamicwebsite_test";
    protected static final String SITE_A = "site_test_a";
    protected static final String SITE_B = "site_test_b";
    /**
     * Every database that a run may create, dropped together when the class initializes.
     */
    private static final String[] DATABASES = {MASTER, SITE_A, SITE_B};
    /**
     * Null until siteA or siteB first builds the site. Because they are static, they outlive each
     * test instance and are shared by all subclasses.
     */
    private static String tokenA;
    private static String tokenB;

    @Autowired
    protected MockMvc mvc;
    /**
     * A plain mapper used to write request bodies and parse responses; it does not share the
     * application's own Jackson settings.
     */
    protected final ObjectMapper json = new ObjectMapper();

    static {
        StringBuilder sql = new StringBuilder();
        for (String db : DATABASES) {
            sql.append("DROP DATABASE IF EXISTS ").append(db).append(";");
        }
        // Only the master is recreated here; each site database is made by makeSite, after its
        // owner registers.
        sql.append("CREATE DATABASE ").append(MASTER);
        // The empty name connects to the server without selecting a database, which DROP and
        // CREATE DATABASE need.
        sql("", sql.toString());
    }

    /**
     * allowMultiQueries lets one execute run several semicolon-separated statements. Any failure
     * is rethrown unchecked, so a failure during static setup stops the test class.
     */
    protected static void sql(String db, String statements) {
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://localhost:3306/" + db + "?allowMultiQueries=true",
                "dynamic", "dynamic"); Statement s = c.createStatement()) {
            s.execute(statements);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /* Calls the API and returns the ApplicationResponse as JSON */
    protected JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        // Parses the body whatever the HTTP status, so tests read the response's status and
        // message fields instead.
        return json.readTree(mvc.perform(request).andReturn().getResponse().getContentAsString());
    }

    protected JsonNode call(MockHttpServletRequestBuilder request, Object body) throws Exception {
        // Serializes the body to JSON and marks the request as JSON before sending.
        return call(request.contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body)));
    }

    /* Calls the API with the owner's token of site A */
    protected JsonNode site(MockHttpServletRequestBuilder request, Object body) throws Exception {
        return call(request.header("Authorization", siteA()), body);
    }

    protected JsonNode site(MockHttpServletRequestBuilder request) throws Exception {
        return call(request.header("Authorization", siteA()));
    }

    protected String register(String login, String dbName, String password) throws Exception {
        return call(put("/api/CMS/register"), Map.of("firstname", login, "email", login + "@mail.test",
                "password", password, "mobile", Math.abs((long) login.hashCode()), "loginid", login,
                "url", login + ".test", "dbName", dbName, "sidebarcomponents", List.of("Blogs")))
                .path("data").path("token").asText();
    }

    protected String login(String email, String password) throws Exception {
        return call(put("/api/CMS/authenticate"), Map.of("email", email, "password", password))
                .path("data").path("token").asText();
    }

    /* Makes a site the README's way: its owner registers, then the site database is a copy of the master */
    protected String makeSite(String login, String dbName) throws Exception {
        register(login, dbName, "secret");
        // The site database must exist before the copy below can load into it.
        sql("", "CREATE DATABASE " + dbName);
        // Pipes a dump of the master into the new site database through the shell; inheritIO shows
        // the tools' output in the test log.
        Process copy = new ProcessBuilder("sh", "-c", "mysqldump -udynamic -pdynamic " + MASTER
                + " | mariadb -udynamic -pdynamic " + dbName).inheritIO().start();
        // A nonzero exit from the pipeline means the copy failed, and every test that needs this
        // site would fail anyway.
        if (copy.waitFor() != 0) {
            throw new IllegalStateException("copy of the master database failed");
        }
        // The token returned comes from a fresh login by email, not from the registration
        // response.
        return login(login + "@mail.test", "secret");
    }

    /* The owner's token of site A (url ownera.test) */
    protected String siteA() throws Exception {
        if (tokenA == null) {
            tokenA = makeSite("ownera", SITE_A);
        }
        return tokenA;
    }

    /* The owner's token of site B (url ownerb.test) */
    protected String siteB() throws Exception {
        if (tokenB == null) {
            tokenB = makeSite("ownerb", SITE_B);
        }
        return tokenB;
    }

    /*
     * Creates two items with the site A token, lists them with ?url= of site A (and not in site B), reads the first,
     * updates it, deletes the second; returns the first item as read back after the update.
     */
    protected JsonNode crud(String base, Map<String, ?> first, Map<String, ?> second, Map<String, ?> update) throws Exception {
        // Both sites are built first, so ownerb.test exists for the isolation check below.
        String token = siteA();
        siteB();
        JsonNode created = call(post(base + "/save").header("Authorization", token), first);
        // as attaches the whole response to the failure message, which shows the server's error
        // text.
        assertThat(created.path("status").asText()).as(created.toString()).isEqualTo("success");
        long id = created.path("data").path("id").asLong();
        long secondId = call(post(base + "/save").header("Authorization", token), second).path("data").path("id").asLong();

        // Listing by url without a token must show both new items of site A.
        assertThat(ids(call(get(base + "/findall?url=ownera.test")))).contains(id, secondId);
        // Only the second item is checked as absent from site B.
        assertThat(ids(call(get(base + "/findall?url=ownerb.test")))).doesNotContain(secondId);
        assertThat(call(get(base + "/findbyid?id=" + id).header("Authorization", token)).path("data").path("id").asLong())
                .isEqualTo(id);

        JsonNode updated = call(post(base + "/updatebyid?id=" + id).header("Authorization", token), update);
        assertThat(updated.path("status").asText()).as(updated.toString()).isEqualTo("success");
        // The delete result is not read here; the token listing that follows confirms that the
        // item is gone.
        call(delete(base + "/deletebyid?id=" + secondId).header("Authorization", token));
        assertThat(ids(call(get(base + "/findall").header("Authorization", token)))).contains(id).doesNotContain(secondId);
        return call(get(base + "/findbyid?id=" + id).header("Authorization", token)).path("data");
    }

    /* The ids of the items of a listed response */
    protected static List<Long> ids(JsonNode list) {
        // A response without data gives an empty list, and an item without an id adds 0, since
        // path and asLong fall back instead of throwing.
        List<Long> ids = new ArrayList<>();
        list.path("data").forEach(item -> ids.add(item.path("id").asLong()));
        return ids;
    }
}

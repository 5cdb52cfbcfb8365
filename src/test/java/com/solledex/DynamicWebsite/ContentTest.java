/*
 * Exercises the site's content endpoints (banners, blogs, jobs, events, social links, team
 * members, testimonials, FAQ groups, carousels, clients, projects, media) over HTTP and checks the
 * JSON replies. Most tests give crud an endpoint base path and three bodies, then assert that the
 * node it returns shows the values of the third body. Other calls go through call with an
 * Authorization header from siteA(), or through site(...), and read the status, message and data
 * fields of each reply. The blog and job helpers build complete bodies, so each call differs only
 * in the fields being tested.
 */
package com.solledex.DynamicWebsite;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ContentTest extends ApiTestSupport {

    /**
     * Builds a full blog body in which blogurl is the title with spaces turned into hyphens, so
     * "older post" gives "older-post". Map.of rejects null values, so every argument must be
     * non-null.
     */
    private static Map<String, Object> blog(String title, String date) {
        return Map.of("title", title, "description", "text", "date", date, "authername", "Asha", "metetitle", "m",
                "metedescription", "md", "blogurl", title.replace(' ', '-'));
    }

    /**
     * Uses Map.ofEntries because this body has fifteen keys and Map.of accepts at most ten pairs.
     * jobid comes from the title length: "Developer" gives "J-9", "Tester" gives "J-6" and "Senior
     * developer" gives "J-16". Two titles of equal length therefore share a jobid.
     */
    private static Map<String, Object> job(String title, List<String> skills) {
        return Map.ofEntries(Map.entry("title", title), Map.entry("skills", skills), Map.entry("benifites", List.of("Health")),
                Map.entry("jobid", "J-" + title.length()), Map.entry("description", "Build APIs"), Map.entry("nationality", "Any"),
                Map.entry("location", "Chennai"), Map.entry("company", "Site One"), Map.entry("type", "Full time"),
                Map.entry("employmentStatus", "Open"), Map.entry("employmentType", "Permanent"), Map.entry("experience", "3"),
                Map.entry("gender", "Any"), Map.entry("degree", "BE"), Map.entry("positions", "2"));
    }

    @Test
    void banners() throws Exception {
        JsonNode banner = crud("/api/banner", Map.of("title", "Welcome", "description", "Hero"),
                Map.of("title", "Sale", "description", "Winter"), Map.of("title", "Welcome 2", "description", "Hero 2"));
        // The first body's title was "Welcome", so reading "Welcome 2" shows that the returned
        // node reflects the third body.
        assertThat(banner.path("title").asText()).isEqualTo("Welcome 2");
    }

    @Test
    void blogsNewestFirst() throws Exception {
        // The third body keeps the first body's date but changes the title, and the check below
        // expects the edited title to come back.
        JsonNode blog = crud("/api/blogs", blog("older post", "2026-01-01"), blog("newer post", "2026-02-01"),
                blog("older post edited", "2026-01-01"));
        assertThat(blog.path("title").asText()).isEqualTo("older post edited");
        // This post is dated after both others, so it comes first in the public findall only if
        // blogs are listed newest date first. That findall names the site by url and sends no
        // token.
        call(post("/api/blogs/save").header("Authorization", siteA()), blog("newest post", "2026-03-01"));
        assertThat(call(get("/api/blogs/findall?url=ownera.test")).path("data").get(0).path("title").asText())
                .isEqualTo("newest post");
    }

    @Test
    void jobPostings() throws Exception {
        JsonNode job = crud("/api/job", job("Developer", List.of("Java")), job("Tester", List.of("Selenium")),
                job("Senior developer", List.of("Java", "Kotlin")));
        // Skills are compared as serialized JSON, so both the order Java then Kotlin and the
        // growth from one entry to two are checked.
        assertThat(job.path("skills").toString()).isEqualTo("[\"Java\",\"Kotlin\"]");
    }

    @Test
    void events() throws Exception {
        // The third body keeps the title Launch but moves the date from 2026-12-20 to 2026-12-22
        // and changes evemtLink, and both changes must show in the result.
        JsonNode event = crud("/api/event",
                Map.of("title", "Launch", "description", "d", "date", "2026-12-20", "evemtLink", "https://meet.test/1"),
                Map.of("title", "Webinar", "description", "d", "date", "2027-01-05"),
                Map.of("title", "Launch", "description", "d", "date", "2026-12-22", "evemtLink", "https://meet.test/2"));
        assertThat(event.path("evemtLink").asText()).isEqualTo("https://meet.test/2");
        assertThat(event.path("date").asText()).isEqualTo("2026-12-22");
        // an update is checked as a create is
        long id = event.path("id").asLong();
        // A body without a title must get status error from updatebyid. The following read must
        // still show Launch, so a refused update leaves the stored record as it was.
        assertThat(site(post("/api/event/updatebyid?id=" + id), Map.of("description", "no title")).path("status").asText())
                .isEqualTo("error");
        assertThat(site(get("/api/event/findbyid?id=" + id)).path("data").path("title").asText()).isEqualTo("Launch");
    }

    @Test
    void socialMediaLinks() throws Exception {
        JsonNode link = crud("/api/socialmedia", Map.of("title", "Facebook", "url", "https://fb.test/a"),
                Map.of("title", "X", "url", "https://x.test/a"), Map.of("title", "Facebook", "url", "https://fb.test/b"));
        assertThat(link.path("url").asText()).isEqualTo("https://fb.test/b");
    }

    @Test
    void teamMembers() throws Exception {
        JsonNode member = crud("/api/teammembers", Map.of("name", "Asha", "designation", "CEO"),
                Map.of("name", "Ben", "designation", "CTO"), Map.of("name", "Asha", "designation", "Founder"));
        assertThat(member.path("designation").asText()).isEqualTo("Founder");
    }

    @Test
    void testimonials() throws Exception {
        // Neither earlier body had companyName, so this check shows that a field absent at
        // creation can be set by the later body.
        JsonNode testimonial = crud("/api/testimonial", Map.of("title", "Great", "clientName", "Ravi"),
                Map.of("title", "Good", "clientName", "Mia"), Map.of("title", "Great!", "clientName", "Ravi", "companyName", "Acme"));
        assertThat(testimonial.path("companyName").asText()).isEqualTo("Acme");
    }

    @Test
    void faqGroupsReplaceTheirFaqs() throws Exception {
        // The first body has two faqs and the third has only one. containsExactly("2 days")
        // therefore requires the faq list to be replaced rather than merged.
        JsonNode group = crud("/api/expandable",
                Map.of("name", "Shipping", "faqs", List.of(Map.of("title", "How long?", "description", "3 days"),
                        Map.of("title", "Cost?", "description", "Free"))),
                Map.of("name", "Returns", "faqs", List.of(Map.of("title", "Window?", "description", "30 days"))),
                Map.of("name", "Shipping", "faqs", List.of(Map.of("title", "How long?", "description", "2 days"))));
        assertThat(group.path("faqs").findValuesAsText("description")).containsExactly("2 days");
        // A findbyid for an id expected to match no group must answer with status error.
        assertThat(site(get("/api/expandable/findbyid?id=99999")).path("status").asText()).isEqualTo("error");
    }

    @Test
    void carouselsReplaceTheirItemsAndSwiper() throws Exception {
        // The third body sends one item where the first sent two, and a swiperDto with
        // slidesPerView 3 and no loopSlides. The checks require the items to be replaced and
        // slidesPerView to read 3.
        JsonNode carousel = crud("/api/carousel",
                Map.of("title", "Clients say", "testimonialItemsDtos", List.of(Map.of("title", "Great"), Map.of("title", "Nice")),
                        "swiperDto", Map.of("slidesPerView", 2, "loopSlides", true)),
                Map.of("title", "Logos", "testimonialItemsDtos", List.of(Map.of("title", "Acme"))),
                Map.of("title", "Clients say", "testimonialItemsDtos", List.of(Map.of("title", "Superb", "clientName", "Zoe")),
                        "swiperDto", Map.of("slidesPerView", 3)));
        assertThat(carousel.path("testimonialItemsDtos").findValuesAsText("title")).containsExactly("Superb");
        assertThat(carousel.path("swiperDto").path("slidesPerView").asInt()).isEqualTo(3);
        // The lookup of an unknown id is built by hand with siteA()'s header and must still answer
        // with status error.
        assertThat(call(get("/api/carousel/findbyid?id=99999").header("Authorization", siteA())).path("status").asText())
                .isEqualTo("error");
    }

    @Test
    void clients() throws Exception {
        JsonNode client = crud("/api/client", Map.of("name", "Acme", "image", "acme.png"), Map.of("name", "Globex"),
                Map.of("name", "Acme Corp", "image", "acme2.png"));
        assertThat(client.path("name").asText()).isEqualTo("Acme Corp");
    }

    @Test
    void projectsResolveClientAndCategoryNames() throws Exception {
        // The token is fetched once for the client save, and the client id and the category id
        // from crud are then put into every project body.
        String token = siteA();
        long client = call(post("/api/client/save").header("Authorization", token), Map.of("name", "Initech"))
                .path("data").path("id").asLong();
        // The category id is read from the node crud returns, so the project bodies refer to the
        // category after its edit to "Web apps".
        JsonNode category = crud("/api/projectcategory", Map.of("addCategory", "Web", "active", true),
                Map.of("addCategory", "Print", "active", true), Map.of("addCategory", "Web apps", "active", true));
        long categoryId = category.path("id").asLong();
        assertThat(category.path("addCategory").asText()).isEqualTo("Web apps");

        // Project bodies carry only clientid and categoryid. The checks below expect the reply to
        // resolve these to the names Initech and Web apps.
        JsonNode project = crud("/api/projects",
                Map.of("title", "Shop", "clientid", client, "categoryid", categoryId,
                        "imageDto", List.of(Map.of("imageUrl", "1.png"), Map.of("imageUrl", "2.png"))),
                Map.of("title", "App", "clientid", client, "categoryid", categoryId),
                Map.of("title", "Shop v2", "clientid", client, "categoryid", categoryId,
                        "imageDto", List.of(Map.of("imageUrl", "3.png"))));
        assertThat(project.path("clientName").asText()).isEqualTo("Initech");
        assertThat(project.path("category").asText()).isEqualTo("Web apps");
        // The third body sent one image in place of two, so only 3.png may remain.
        assertThat(project.path("imageDto").findValuesAsText("imageUrl")).containsExactly("3.png");

        // an image id of another project leaves that project's image alone
        long other = site(post("/api/projects/save"), Map.of("title", "Blog", "imageDto", List.of(Map.of("imageUrl", "4.png"))))
                .path("data").path("id").asLong();
        // The separate project's first image is read back to learn its generated id.
        long otherImage = site(get("/api/projects/findbyid?id=" + other)).path("data").path("imageDto").get(0).path("id").asLong();
        // This update sends that other project's image id with a new url. The check after it
        // requires the other project to still hold only 4.png.
        site(post("/api/projects/updatebyid?id=" + project.path("id").asLong()), Map.of("title", "Shop v3",
                "imageDto", List.of(Map.of("id", otherImage, "imageUrl", "5.png"))));
        assertThat(site(get("/api/projects/findbyid?id=" + other)).path("data").path("imageDto").findValuesAsText("imageUrl"))
                .containsExactly("4.png");
    }

    @Test
    void mediaImages() throws Exception {
        String token = siteA();
        // Media is saved and updated with an explicit token. Its update endpoint takes the id
        // inside the body rather than as an updatebyid query parameter.
        long id = call(post("/api/media/save").header("Authorization", token), Map.of("title", "Logo", "url", "u1"))
                .path("data").path("id").asLong();
        call(post("/api/media/save").header("Authorization", token), Map.of("title", "Hero", "url", "u2"));
        // contains rather than containsExactly, because the findall by site url may also list
        // media saved elsewhere.
        assertThat(call(get("/api/media/findall?url=ownera.test")).path("data").findValuesAsText("title")).contains("Logo", "Hero");
        call(post("/api/media/update").header("Authorization", token), Map.of("id", id, "title", "Logo dark", "url", "u3"));
        assertThat(call(get("/api/media/findbyid?id=" + id).header("Authorization", token)).path("data").path("url").asText())
                .isEqualTo("u3");
        // After the delete, the same findbyid that returned u3 must answer with status error.
        call(delete("/api/media/delete?id=" + id).header("Authorization", token));
        assertThat(call(get("/api/media/findbyid?id=" + id).header("Authorization", token)).path("status").asText())
                .isEqualTo("error");
    }

    @Test
    void requiredFieldsAreChecked() throws Exception {
        String token = siteA();
        // Each save leaves out one required field. endsWith fixes only the end of the message, so
        // any text the reply puts before it is allowed.
        assertThat(call(post("/api/banner/save").header("Authorization", token), Map.of("title", "No description"))
                .path("message").asText()).endsWith("Description is required");
        // The blog body has title, description and date but no author name, so the author check is
        // the one expected to fail.
        assertThat(call(post("/api/blogs/save").header("Authorization", token), Map.of("title", "t", "description", "d",
                "date", "2026-01-01")).path("message").asText()).endsWith("Author name is required");
        assertThat(call(post("/api/job/save").header("Authorization", token), Map.of("title", "t"))
                .path("message").asText()).endsWith("Skills are required");
        assertThat(call(post("/api/event/save").header("Authorization", token), Map.of("title", "t", "description", "d"))
                .path("message").asText()).endsWith("Date is required");
        assertThat(call(post("/api/socialmedia/save").header("Authorization", token), Map.of("url", "u"))
                .path("message").asText()).endsWith("title is required");
    }

    @Test
    void defaultImagesWhereNoneIsSent() throws Exception {
        String token = siteA();
        assertThat(call(post("/api/blogs/save").header("Authorization", token), blog("image less", "2026-01-01"))
                .path("data").path("uploadImage").asText()).startsWith("https://");
        assertThat(call(post("/api/event/save").header("Authorization", token), Map.of("title", "t", "description", "d",
                "date", "2026-01-01")).path("data").path("eventImage").asText()).startsWith("https://");
        assertThat(call(post("/api/socialmedia/save").header("Authorization", token), Map.of("title", "t"))
                .path("data").path("uploadIcons").asText()).startsWith("https://");
        assertThat(call(post("/api/testimonial/save").header("Authorization", token), Map.of("title", "t"))
                .path("data").path("uploadImage").asText()).startsWith("https://");
        assertThat(call(post("/api/client/save").header("Authorization", token), Map.of("name", "n"))
                .path("data").path("image").asText()).startsWith("https://");
        assertThat(call(post("/api/client/save").header("Authorization", token), Map.of("name", "n", "image", "own.png"))
                .path("data").path("image").asText()).isEqualTo("own.png");
    }
}

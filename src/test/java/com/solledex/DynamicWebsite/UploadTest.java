/*
 * Tests the upload endpoints by reading each stored file back from the FTP server on
 * localhost:2121 and comparing its bytes. The private endpoints take the site from the siteA()
 * Authorization value. The public PUT variants take it from the url parameter, after siteB() has
 * set up site B. Each uploadedUrl is cut down to a server path by stripping its host prefix, and
 * the first folder of that path must be the site's folder.
 */
package com.solledex.DynamicWebsite;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockMultipartFile;

class UploadTest extends ApiTestSupport {

    /**
     * The content is plain text, so the bytes read back can be compared as a String.
     */
    private final MockMultipartFile picture = new MockMultipartFile("file", "a.png", "image/png", "PNG-BYTES".getBytes());

    /* The bytes of a file on the FTP server */
    private String onFtp(String path) throws Exception {
        // Opens a new connection for each read and logs in with the test server's account.
        FTPClient ftp = new FTPClient();
        ftp.connect("localhost", 2121);
        ftp.login("dynamic", "dynamic");
        // Passive mode makes the client open the data connection for the transfer.
        ftp.enterLocalPassiveMode();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean found = ftp.retrieveFile(path, out);
        ftp.disconnect();
        // Returns null when the file cannot be retrieved, so the equality check fails instead of
        // matching empty content.
        return found ? out.toString() : null;
    }

    private String path(JsonNode answer) {
        // Removing the host prefix leaves the path under which the FTP server stores the file.
        return answer.path("uploadedUrl").asText().replace("https://storage.upload-host.example", "");
    }

    @Test
    void uploadsLandInTheSiteFolderFromTokenOrUrl() throws Exception {
        JsonNode multi = call(multipart("/api/upload/multi-photo").file(picture).header("Authorization", siteA()));
        assertThat(path(multi)).startsWith("/" + SITE_A + "/").endsWith(".png");
        // The multi upload also answers with a positive fileid.
        assertThat(multi.path("fileid").asLong()).isPositive();
        assertThat(onFtp(path(multi))).isEqualTo("PNG-BYTES");

        JsonNode single = call(multipart("/api/upload/single-photo").file(picture).header("Authorization", siteA()));
        assertThat(path(single)).startsWith("/" + SITE_A + "/");
        assertThat(onFtp(path(single))).isEqualTo("PNG-BYTES");

        siteB();
        // siteB() must run before this call: the public upload finds the site by url=ownerb.test,
        // and the file lands in site B's folder.
        JsonNode publicMulti = call(multipart(HttpMethod.PUT, "/api/upload/multi-photo-public?url=ownerb.test").file(picture));
        assertThat(path(publicMulti)).startsWith("/" + SITE_B + "/");
        assertThat(onFtp(path(publicMulti))).isEqualTo("PNG-BYTES");
        JsonNode publicSingle = call(multipart(HttpMethod.PUT, "/api/upload/single-photo-public?url=ownerb.test").file(picture));
        assertThat(onFtp(path(publicSingle))).isEqualTo("PNG-BYTES");
    }

    @Test
    void emptyFileAndUnknownSiteAreRefused() throws Exception {
        MockMultipartFile empty = new MockMultipartFile("file", "e.png", "image/png", new byte[0]);
        // An empty file is refused with HTTP 400 before anything is stored.
        var response = mvc.perform(multipart("/api/upload/single-photo").file(empty).header("Authorization", siteA()))
                .andReturn().getResponse();
        assertThat(response.getStatus()).isEqualTo(400);
        assertThat(response.getContentAsString()).contains("file cannot be empty");

        // no site for the url: nothing is stored in a shared folder
        for (String upload : List.of("/api/upload/multi-photo-public", "/api/upload/single-photo-public")) {
            // A url with no matching site gets 400 with a "no site found" message from both public
            // endpoints, rather than a file saved outside any site folder.
            response = mvc.perform(multipart(HttpMethod.PUT, upload + "?url=nosuch.test").file(picture)).andReturn().getResponse();
            assertThat(response.getStatus()).isEqualTo(400);
            assertThat(response.getContentAsString()).containsIgnoringCase("no site found");
        }
    }
}

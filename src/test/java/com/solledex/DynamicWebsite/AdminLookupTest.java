/*
 * Integration tests for the admin lookup and setup endpoints of site A: tracking scripts with
 * their type and placement lists, content categories, form definitions, product types, e-commerce
 * form templates and pincodes with bulk rate updates. Most tests run ApiTestSupport.crud, which
 * saves two items, checks that site B cannot see them, updates the first and deletes the second,
 * and then assert on the first item as read back. The fixed sizes expected of the type, placement
 * and state lists are what the site database copied from the master must already hold.
 */
package com.solledex.DynamicWebsite;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AdminLookupTest extends ApiTestSupport {

    /**
     * Lists the endpoint with site A's token and collects the item ids, in response order.
     */
    private List<Long> ids(String path) throws Exception {
        return ids(site(get(path)));
    }

    @Test
    void trackingScriptsResolveTypeAndPlacementNames() throws Exception {
        List<Long> types = ids("/api/trackingsripts/findall-type");
        List<Long> placements = ids("/api/trackingsripts/findall-placement");
        assertThat(types).hasSize(4);
        assertThat(placements).hasSize(3);
        // A second listing returns the same ids in the same order, so the list indexes used below
        // refer to fixed rows.
        assertThat(ids("/api/trackingsripts/findall-type")).isEqualTo(types);

        // The update keeps the first type but swaps the placements to the first and third, with
        // status false. The read expects one type name and the two placement names joined by " + "
        // in the order sent.
        JsonNode script = crud("/api/trackingsripts",
                Map.of("name", "GA4", "status", true, "script", "<script/>", "typeId", types.get(0),
                        "placementId", List.of(placements.get(0), placements.get(1))),
                Map.of("name", "Pixel", "typeId", types.get(1), "placementId", List.of(placements.get(2))),
                Map.of("name", "GA4", "status", false, "script", "<script/>", "typeId", types.get(0),
                        "placementId", List.of(placements.get(0), placements.get(2))));
        assertThat(script.path("typeName").asText()).isEqualTo("Analytics");
        assertThat(script.path("placementName").asText()).isEqualTo("Head + Footer");

        // An unknown type id refuses the save, and the message ends with the type lookup failure.
        JsonNode unknownType = call(post("/api/trackingsripts/save").header("Authorization", siteA()),
                Map.of("name", "x", "typeId", 9999, "placementId", List.of(placements.get(0))));
        assertThat(unknownType.path("message").asText()).endsWith("Type id is Not found");
    }

    @Test
    void categoriesKeepActive() throws Exception {
        // The update turns active from true to false.
        JsonNode category = crud("/api/category", Map.of("categoryname", "News", "active", true),
                Map.of("categoryname", "Offers", "active", false), Map.of("categoryname", "Latest", "active", false));
        assertThat(category.path("categoryname").asText()).isEqualTo("Latest");
        // The default of true means this passes only if active is present and false, not if it is
        // missing.
        assertThat(category.path("active").asBoolean(true)).isFalse();
        assertThat(category.path("active").isNull()).isFalse();
    }

    @Test
    void formDefinitionsReplaceTheirTags() throws Exception {
        // The update sends a single Email tag, and the read expects the earlier Topic and Name
        // tags, along with Topic's key value, to be gone.
        JsonNode form = crud("/api/formcreation",
                Map.of("formname", "Contact", "status", true, "formTags", List.of(
                        Map.of("label", "Topic", "keyValues", List.of(Map.of("keyname", "opt", "value", "Sales"))),
                        Map.of("label", "Name"))),
                Map.of("formname", "Newsletter", "formTags", List.of(Map.of("label", "Email"))),
                Map.of("formname", "Contact", "status", true, "formTags", List.of(
                        Map.of("label", "Email", "keyValues", List.of(Map.of("keyname", "type", "value", "email"))))));
        assertThat(form.path("formTags").findValuesAsText("label")).containsExactly("Email");
        assertThat(form.path("formTags").get(0).path("keyValues").get(0).path("value").asText()).isEqualTo("email");
        // An update that carries only the form name, with no tags, still succeeds.
        assertThat(site(post("/api/formcreation/updatebyid?id=" + form.path("id").asLong()), Map.of("formname", "Contact us"))
                .path("status").asText()).isEqualTo("success");
    }

    @Test
    void productTypes() throws Exception {
        JsonNode type = crud("/api/producttype", Map.of("name", "Simple"), Map.of("name", "Variable"),
                Map.of("name", "Simple product", "description", "one item"));
        assertThat(type.path("name").asText()).isEqualTo("Simple product");
    }

    @Test
    void ecommerceFormTemplates() throws Exception {
        JsonNode form = crud("/api/ecom/formcreation",
                Map.of("formname", "Extras", "formTags", List.of(Map.of("label", "Gift wrap"))),
                Map.of("formname", "Sizes", "formTags", List.of(Map.of("label", "Size"))),
                Map.of("formname", "Extras", "status", false, "formTags", List.of(Map.of("label", "Gift note",
                        "keyValues", List.of(Map.of("keyname", "max", "value", "200"))))));
        assertThat(form.path("formTags").findValuesAsText("label")).containsExactly("Gift note");
    }

    @Test
    void pincodesWithStatesAndBulkRates() throws Exception {
        // The state list must hold 28 entries in the copied site database.
        assertThat(call(get("/api/pincode/findall-state").header("Authorization", siteA())).path("data").size())
                .isEqualTo(28);
        // The pincode update sends an area, and country is never sent but is expected to read back
        // as INDIA.
        JsonNode pincode = crud("/api/pincode",
                Map.of("state", "Tamil Nadu", "pincode", "600001", "shippingRate", 40.0, "cartValue", 500.0),
                Map.of("state", "Kerala", "pincode", "682001", "shippingRate", 60.0),
                Map.of("state", "Tamil Nadu", "pincode", "600001", "area", "George Town", "shippingRate", 45.0));
        assertThat(pincode.path("country").asText()).isEqualTo("INDIA");
        assertThat(pincode.path("area").asText()).isEqualTo("George Town");

        long other = call(post("/api/pincode/save").header("Authorization", siteA()),
                Map.of("state", "Karnataka", "pincode", "560001", "shippingRate", 50.0, "cartValue", 600.0))
                .path("data").path("id").asLong();
        // The ids are passed comma-separated in one query parameter, and the body sets only the
        // shipping rate.
        call(post("/api/pincode/bulk-update?ids=" + pincode.path("id").asLong() + "," + other)
                .header("Authorization", siteA()), Map.of("shippingRate", 0.0));
        JsonNode otherAfter = call(get("/api/pincode/findbyid?id=" + other).header("Authorization", siteA())).path("data");
        // The second pincode's rate drops from 50.0 to 0.0, while its cart value of 600.0 is kept
        // because the bulk body did not include it.
        assertThat(otherAfter.path("shippingRate").asDouble()).isZero();
        assertThat(otherAfter.path("cartValue").asDouble()).isEqualTo(600.0);
        // No stored pincode matches the id, so the bulk update reports that instead of succeeding
        // with zero rows.
        assertThat(call(post("/api/pincode/bulk-update?ids=99999").header("Authorization", siteA()),
                Map.of("shippingRate", 1.0)).path("message").asText()).isEqualTo("No pincodes found for given ids");
    }
}

/*
 * Integration tests for the catalogue endpoints of site A: product and property category trees,
 * products, properties with units, amenities and images, and the e-commerce category tree and
 * products. Each tree test builds main, sub and sub-sub levels, partly through
 * ApiTestSupport.crud, and checks that parent names are resolved on read. It then checks that a
 * delete is refused while a child level, product or property still points at a category, and
 * allowed once that reference is gone. The item tests also attach page sections and check what
 * deleting the owner does to them. They check that an image id belonging to another item is left
 * alone by an update.
 */
package com.solledex.DynamicWebsite;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CatalogueTest extends ApiTestSupport {

    /**
     * Returns 0 when the response has no data id, for example after an error.
     */
    private long id(JsonNode response) {
        return response.path("data").path("id").asLong();
    }

    /* A page section of the given product or property */
    private void section(String owner, long ownerId) throws Exception {
        // owner is the JSON key, either productid or propertyId, so the same helper ties a section
        // to either kind of owner. The builder save takes a list and returns the saved slots, and
        // the first slot's id becomes the section id.
        long slot = site(post("/api/builder/save"), List.of(Map.of("component", "hero", owner, ownerId)))
                .path("data").get(0).path("id").asLong();
        // The title is owner plus " section", for example "productid section", which is what later
        // checks look up.
        site(post("/api/sectionimplementation/save"), Map.of("sectionid", slot, "component", "hero", owner, ownerId,
                "title", owner + " section"));
    }

    @Test
    void productCategoryTreeWithInUseChecks() throws Exception {
        // This main category is saved directly rather than through crud, so it is never deleted
        // and can parent the levels below.
        long main = id(site(post("/api/maincategory/save"), Map.of("mainCategoryName", "Furniture", "active", true)));
        // The update renames Chairs to Seats, and the read must resolve its parent's name,
        // Furniture.
        JsonNode sub = crud("/api/subcategory", Map.of("mainCategoryId", main, "subCategoryName", "Chairs"),
                Map.of("mainCategoryId", main, "subCategoryName", "Tables"), Map.of("mainCategoryId", main, "subCategoryName", "Seats"));
        assertThat(sub.path("maincategoryname").asText()).isEqualTo("Furniture");
        long subId = sub.path("id").asLong();
        JsonNode subSub = crud("/api/subsubcategory", Map.of("mainCategoryId", main, "subCategoryId", subId, "subSubCategoryName", "Office"),
                Map.of("mainCategoryId", main, "subCategoryId", subId, "subSubCategoryName", "Stools"),
                Map.of("mainCategoryId", main, "subCategoryId", subId, "subSubCategoryName", "Ergonomic"));
        // The sub-sub read resolves its parent sub category under its new name, Seats.
        assertThat(subSub.path("subcategoryname").asText()).isEqualTo("Seats");
        // A separate pair of main categories is used for the main-level CRUD check, leaving
        // Furniture and its children untouched.
        JsonNode mainRead = crud("/api/maincategory", Map.of("mainCategoryName", "Decor"), Map.of("mainCategoryName", "Lamps"),
                Map.of("mainCategoryName", "Home decor", "active", true));
        assertThat(mainRead.path("mainCategoryName").asText()).isEqualTo("Home decor");
        // The main listing nests sub-sub categories, so the renamed Ergonomic appears in it.
        assertThat(site(get("/api/maincategory/findall")).path("data").findValuesAsText("subSubCategoryName")).contains("Ergonomic");

        long product = id(site(post("/api/product/save"), Map.of("productName", "Aeron", "mainCategoryId", main,
                "subCategoryId", subId, "subSubCategoryId", subSub.path("id").asLong())));
        // Furniture still has children and a product, so its delete is refused.
        assertThat(site(delete("/api/maincategory/deletebyid?id=" + main)).path("status").asText()).isEqualTo("error");
        // The sub category still has a sub-sub category, and the refusal names that as the reason.
        assertThat(site(delete("/api/subcategory/deletebyid?id=" + subId)).path("message").asText()).contains("SubSubCategory exists");
        // The product still points at the sub-sub category, so its delete is refused.
        assertThat(site(delete("/api/subsubcategory/deletebyid?id=" + subSub.path("id").asLong())).path("status").asText())
                .isEqualTo("error");
        site(delete("/api/product/deletebyid?id=" + product));
        // Once the product is deleted, the same sub-sub delete succeeds.
        assertThat(site(delete("/api/subsubcategory/deletebyid?id=" + subSub.path("id").asLong())).path("status").asText())
                .isEqualTo("success");
    }

    @Test
    void productsWithImagesSectionsAndCategoryBrowsing() throws Exception {
        long main = id(site(post("/api/maincategory/save"), Map.of("mainCategoryName", "Bikes")));
        long sub = id(site(post("/api/subcategory/save"), Map.of("mainCategoryId", main, "subCategoryName", "Road")));
        long subSub = id(site(post("/api/subsubcategory/save"), Map.of("mainCategoryId", main, "subCategoryId", sub,
                "subSubCategoryName", "Carbon")));
        // Map.of is immutable, so it is copied into a HashMap; the other and update bodies below
        // are copies that change only the name.
        Map<String, Object> product = new HashMap<>(Map.of("productName", "Racer", "mainCategoryId", main, "subCategoryId", sub,
                "subSubCategoryId", subSub, "productImageDto", List.of(Map.of("imageUrl", "a.png")),
                "productMultipleImageDtos", List.of(Map.of("imageUrl", "m1.png"), Map.of("imageUrl", "m2.png"))));
        Map<String, Object> other = new HashMap<>(product);
        other.put("productName", "Tourer");
        Map<String, Object> update = new HashMap<>(product);
        update.put("productName", "Racer 2");
        JsonNode read = crud("/api/product", product, other, update);
        long id = read.path("id").asLong();
        assertThat(read.path("productName").asText()).isEqualTo("Racer 2");
        assertThat(read.path("subSubCategoryName").asText()).isEqualTo("Carbon");
        // Both additional images sent with the product are kept and read back.
        assertThat(read.path("productMultipleImageDtos").size()).isEqualTo(2);

        section("productid", id);
        // The product listing carries each product's sections, so the new section's title shows up
        // in it.
        JsonNode withSections = site(get("/api/product/findallproducts")).path("data");
        assertThat(withSections.findValuesAsText("title")).contains("productid section");
        // Only Racer 2 is left under the category, because crud deleted Tourer.
        assertThat(site(get("/api/product/findbyCategoryid?id=" + main)).path("data").findValuesAsText("productName")).containsExactly("Racer 2");
        assertThat(site(get("/api/product/findbySubCategoryid?id=" + sub)).path("data").size()).isEqualTo(1);
        assertThat(site(get("/api/product/findbySubSubCategoryid?id=" + subSub)).path("data").size()).isEqualTo(1);

        site(delete("/api/product/deletebyid?id=" + id));
        // Deleting the product also removes its sections, leaving an empty list for its id.
        assertThat(site(get("/api/sectionimplementation/findByProductId?id=" + id)).path("data").size()).isZero();
    }

    @Test
    void propertyCategoryTreeWithInUseChecks() throws Exception {
        long main = id(site(post("/api/properties/maincategory/save"), Map.of("mainCategoryName", "Farmland")));
        JsonNode sub = crud("/api/properties/subcategory", Map.of("mainCategoryId", main, "subCategoryName", "Coconut"),
                Map.of("mainCategoryId", main, "subCategoryName", "Mango"), Map.of("mainCategoryId", main, "subCategoryName", "Coconut groves"));
        assertThat(sub.path("maincategoryname").asText()).isEqualTo("Farmland");
        long subId = sub.path("id").asLong();
        JsonNode subSub = crud("/api/properties/subsubcategory",
                Map.of("mainCategoryId", main, "subCategoryId", subId, "subSubCategoryName", "Small"),
                Map.of("mainCategoryId", main, "subCategoryId", subId, "subSubCategoryName", "Large"),
                Map.of("mainCategoryId", main, "subCategoryId", subId, "subSubCategoryName", "Half acre"));
        assertThat(subSub.path("subcategoryname").asText()).isEqualTo("Coconut groves");
        JsonNode mainRead = crud("/api/properties/maincategory", Map.of("mainCategoryName", "Villas"),
                Map.of("mainCategoryName", "Plots"), Map.of("mainCategoryName", "Luxury villas"));
        assertThat(mainRead.path("mainCategoryName").asText()).isEqualTo("Luxury villas");
        assertThat(site(get("/api/properties/maincategory/findall")).path("data").findValuesAsText("subSubCategoryName"))
                .contains("Half acre");

        // This refusal comes before any property exists, so the sub-sub category alone blocks it.
        assertThat(site(delete("/api/properties/subcategory/deletebyid?id=" + subId)).path("message").asText())
                .contains("SubSubCategory exists");
        long property = id(site(post("/api/properties/save"), Map.of("projectName", "Green", "propertiesMainCategoryId", main,
                "propertiesSubCategoryId", subId, "propertiesSubSubCategoryId", subSub.path("id").asLong())));
        // The new property points at the sub-sub category, which blocks its delete.
        assertThat(site(delete("/api/properties/subsubcategory/deletebyid?id=" + subSub.path("id").asLong())).path("status").asText())
                .isEqualTo("error");
        assertThat(site(delete("/api/properties/maincategory/deletebyid?id=" + main)).path("status").asText()).isEqualTo("error");
        // After the property is gone, the sub-sub level must be deleted before its sub level,
        // since the sub delete is refused while a child exists.
        site(delete("/api/properties/deletebyid?id=" + property));
        assertThat(site(delete("/api/properties/subsubcategory/deletebyid?id=" + subSub.path("id").asLong())).path("status").asText())
                .isEqualTo("success");
        assertThat(site(delete("/api/properties/subcategory/deletebyid?id=" + subId)).path("status").asText()).isEqualTo("success");
    }

    @Test
    void propertiesWithUnitsImagesAndTheirOwnSections() throws Exception {
        long priceUnit = site(get("/api/properties/findall-priceunit")).path("data").get(0).path("id").asLong();
        JsonNode areaUnits = site(get("/api/properties/findall-areaunit")).path("data");
        assertThat(areaUnits.findValuesAsText("name")).contains("ACRE");
        // The second listed area unit is used, and the read later expects its name to be ACRE.
        long areaUnit = areaUnits.get(1).path("id").asLong();
        long main = id(site(post("/api/properties/maincategory/save"), Map.of("mainCategoryName", "Estates")));
        long sub = id(site(post("/api/properties/subcategory/save"), Map.of("mainCategoryId", main, "subCategoryName", "Tea")));
        long subSub = id(site(post("/api/properties/subsubcategory/save"), Map.of("mainCategoryId", main, "subCategoryId", sub,
                "subSubCategoryName", "Hill")));
        Map<String, Object> property = new HashMap<>(Map.of("projectName", "Green Acres", "priceUnitId", priceUnit,
                "areaUnitId", areaUnit, "propertiesMainCategoryId", main, "propertiesSubCategoryId", sub,
                "propertiesSubSubCategoryId", subSub, "amenitiesDto", Map.of("security", true, "cctvCamera", true),
                "propertiesMultipleImageDtos", List.of(Map.of("imageUrl", "g1.png"), Map.of("imageUrl", "g2.png"))));
        Map<String, Object> other = new HashMap<>(property);
        other.put("projectName", "Blue Hills");
        Map<String, Object> update = new HashMap<>(property);
        // The update sends one image, g3.png, and the read expects the two original images to be
        // replaced by it.
        update.put("propertiesMultipleImageDtos", List.of(Map.of("imageUrl", "g3.png")));
        JsonNode read = crud("/api/properties", property, other, update);
        long id = read.path("id").asLong();
        assertThat(read.path("areaUnit").asText()).isEqualTo("ACRE");
        assertThat(read.path("propertiesSubSubCategoryName").asText()).isEqualTo("Hill");
        assertThat(read.path("amenitiesDto").path("security").asBoolean()).isTrue();
        assertThat(read.path("propertiesMultipleImageDtos").findValuesAsText("imageUrl")).containsExactly("g3.png");

        // This update carries no image list at all, and the read expects the property's images to
        // end up empty.
        update.remove("propertiesMultipleImageDtos");
        update.put("projectName", "Green Acres II");
        assertThat(site(post("/api/properties/updatebyid?id=" + id), update).path("status").asText()).isEqualTo("success");
        JsonNode noImages = site(get("/api/properties/findbyid?id=" + id)).path("data");
        assertThat(noImages.path("projectName").asText()).isEqualTo("Green Acres II");
        assertThat(noImages.path("propertiesMultipleImageDtos").findValuesAsText("imageUrl")).isEmpty();
        // an image id of another property leaves that property's image alone
        JsonNode blue = site(post("/api/properties/save"), other).path("data");
        update.put("propertiesMultipleImageDtos", List.of(Map.of("id", blue.path("propertiesMultipleImages").get(0).path("id").asLong(),
                "imageUrl", "g4.png")));
        site(post("/api/properties/updatebyid?id=" + id), update);
        // Blue Hills keeps both of its images even though the update named one of their ids.
        assertThat(site(get("/api/properties/findbyid?id=" + blue.path("id").asLong())).path("data").path("propertiesMultipleImageDtos")
                .findValuesAsText("imageUrl")).containsExactly("g1.png", "g2.png");
        // Blue Hills is removed so the per-category listings below count only Green Acres.
        site(delete("/api/properties/deletebyid?id=" + blue.path("id").asLong()));
        // an unknown unit refuses the whole update
        update.put("projectName", "Renamed");
        // An unknown price unit id must fail the update. The read below expects the name change in
        // the same body to be rolled back as well, leaving Green Acres II.
        update.put("priceUnitId", 99999);
        assertThat(site(post("/api/properties/updatebyid?id=" + id), update).path("status").asText()).isEqualTo("error");
        assertThat(site(get("/api/properties/findbyid?id=" + id)).path("data").path("projectName").asText()).isEqualTo("Green Acres II");

        assertThat(site(get("/api/properties/findbymaincategoryid?id=" + main)).path("data").size()).isEqualTo(1);
        assertThat(site(get("/api/properties/findbysubcategoryid?id=" + sub)).path("data").size()).isEqualTo(1);
        assertThat(site(get("/api/properties/findbysubsubcategoryid?id=" + subSub)).path("data").size()).isEqualTo(1);

        // Two sections share the same owner number, one keyed as a property and one as a product.
        section("propertyId", id);
        section("productid", id);
        site(delete("/api/properties/deletebyid?id=" + id));
        // After the property is deleted, a lookup of its sections gives an error status, while the
        // product-keyed section with the same number survives.
        assertThat(site(get("/api/sectionimplementation/findbypropertyid?id=" + id)).path("status").asText()).isEqualTo("error");
        assertThat(site(get("/api/sectionimplementation/findByProductId?id=" + id)).path("data").findValuesAsText("title"))
                .containsExactly("productid section");
    }

    @Test
    void ecommerceCategoryTreeAndProducts() throws Exception {
        JsonNode main = crud("/api/ecom/maincategory", Map.of("name", "Clothing", "slug", "clothing"),
                Map.of("name", "Bags", "slug", "bags"), Map.of("name", "Apparel", "slug", "apparel"));
        long mainId = main.path("id").asLong();
        JsonNode sub = crud("/api/ecom/subcategory", Map.of("name", "Shirts", "ecomMainCategoryId", mainId),
                Map.of("name", "Pants", "ecomMainCategoryId", mainId), Map.of("name", "T-shirts", "ecomMainCategoryId", mainId));
        long subId = sub.path("id").asLong();
        // The sub category read resolves its parent under the main category's new name, Apparel.
        assertThat(sub.path("ecomMainCategoryname").asText()).isEqualTo("Apparel");
        JsonNode subSub = crud("/api/ecom/subsubcategory", Map.of("name", "Polo", "ecomMainCategoryId", mainId, "ecomSubCategoryId", subId),
                Map.of("name", "V-neck", "ecomMainCategoryId", mainId, "ecomSubCategoryId", subId),
                Map.of("name", "Polo shirts", "ecomMainCategoryId", mainId, "ecomSubCategoryId", subId));
        long subSubId = subSub.path("id").asLong();
        // The main listing nests sub-sub names, including the renamed Polo shirts.
        assertThat(site(get("/api/ecom/maincategory/findall")).path("data").findValuesAsText("name")).contains("Polo shirts");
        // The main category still has a sub category, so its delete is refused with that reason.
        assertThat(site(delete("/api/ecom/maincategory/deletebyid?id=" + mainId)).path("message").asText())
                .contains("assigned to an Ecom SubCategory");

        Map<String, Object> product = new HashMap<>(Map.of("title", "Polo tee", "price", 999.0, "status", "PUBLISHED",
                "ecomMainCategoryId", mainId, "ecomSubCategoryId", subId, "ecomSubSubCategoryId", subSubId,
                "productKeyValuesDtos", List.of(Map.of("keyName", "Size", "keyValue", "M"), Map.of("keyName", "Color", "keyValue", "Blue")),
                "ecomMultipleImageDtos", List.of(Map.of("imageUrl", "p1.png"))));
        Map<String, Object> other = new HashMap<>(product);
        other.put("title", "Plain tee");
        Map<String, Object> update = new HashMap<>(product);
        // The update replaces the two key values with a single Size L. Its image list repeats
        // p1.png without an id, and the read expects exactly one p1.png.
        update.put("productKeyValuesDtos", List.of(Map.of("keyName", "Size", "keyValue", "L")));
        JsonNode read = crud("/api/ecom/product", product, other, update);
        assertThat(read.path("ecomSubSubCategoryName").asText()).isEqualTo("Polo shirts");
        assertThat(read.path("productKeyValuesDtos").findValuesAsText("keyValue")).containsExactly("L");
        assertThat(read.path("ecomMultipleImageDtos").findValuesAsText("imageUrl")).containsExactly("p1.png");
        // A lowercase keyword with only a url, and no token, finds the title Polo tee, so the
        // search matches regardless of case.
        assertThat(call(get("/api/ecom/product/search?keyword=polo&url=ownera.test")).path("data").findValuesAsText("title"))
                .containsExactly("Polo tee");
        // a create that carries an existing id makes a new product
        Map<String, Object> copy = new HashMap<>(other);
        copy.put("id", read.path("id").asLong());
        assertThat(site(post("/api/ecom/product/save"), copy).path("data").path("id").asLong()).isNotEqualTo(read.path("id").asLong());
        assertThat(site(get("/api/ecom/product/findbyid?id=" + read.path("id").asLong())).path("data").path("title").asText())
                .isEqualTo("Polo tee");
        // an image id of another product leaves that product's image alone
        long otherImage = read.path("ecomMultipleImageDtos").get(0).path("id").asLong();
        JsonNode plain = site(post("/api/ecom/product/save"), other).path("data");
        update.put("ecomMultipleImageDtos", List.of(Map.of("id", otherImage, "imageUrl", "p2.png")));
        // The update targets the new Plain tee product but names Polo tee's image id.
        site(post("/api/ecom/product/updatebyid?id=" + plain.path("id").asLong()), update);
        assertThat(site(get("/api/ecom/product/findbyid?id=" + read.path("id").asLong())).path("data").path("ecomMultipleImageDtos")
                .findValuesAsText("imageUrl")).containsExactly("p1.png");
        // Deleting an unknown sub-sub category id gives an error status.
        assertThat(site(delete("/api/ecom/subsubcategory/deletebyid?id=99999")).path("status").asText()).isEqualTo("error");
    }
}

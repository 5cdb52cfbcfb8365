/*
 * Tests the page-building endpoints: menus with nested sub-menus and sub-sub-menus, builder slots,
 * the sections implemented in those slots, publishing per menu, section templates, per-page CSS
 * and meta data. Most calls go through site(...). menuTree makes a three-level menu, and builders
 * saves several slots in one call and returns their ids. A section implementation points at a slot
 * through sectionid and must name that slot's component. Published sections are read back through
 * public find calls that name the site by url. Deleting a menu is checked to remove the slots,
 * sections, published sections and CSS attached to it.
 */
package com.solledex.DynamicWebsite;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PageBuilderTest extends ApiTestSupport {

    /**
     * Saves one menu at position 1 with url "/" plus the title, one footer-link sub-menu and two
     * sub-sub-menus, of which only the first is a footer link. Returns the reply's data node,
     * whose nested subMenus and subSubMenus carry their ids.
     */
    private JsonNode menuTree(String title) throws Exception {
        return site(post("/api/menu/save"), Map.of("title", title, "position", 1, "active", true, "url", "/" + title,
                "subMenus", List.of(Map.of("title", "Sub", "url", "/sub", "footerLink", true,
                        "subSubMenus", List.of(Map.of("title", "SubSub", "url", "/subsub", "footerLink", true),
                                Map.of("title", "SubSub2", "url", "/subsub2")))))).path("data");
    }

    /**
     * Posts all slot maps as one JSON array. findValuesAsText gathers every "id" field at any
     * depth of the reply in document order, and each is parsed to a Long, so callers index slots
     * by the order they passed them.
     */
    private List<Long> builders(Map<String, ?>... slots) throws Exception {
        return site(post("/api/builder/save"), List.of(slots)).path("data").findValuesAsText("id").stream()
                .map(Long::valueOf).toList();
    }

    @Test
    void menuTreesSubMenusAndSubSubMenus() throws Exception {
        JsonNode menu = menuTree("home");
        long menuId = menu.path("id").asLong();
        JsonNode subMenu = menu.path("subMenus").get(0);
        assertThat(subMenu.path("footerLink").asBoolean()).isTrue();
        assertThat(subMenu.path("subSubMenus").get(0).path("footerLink").asBoolean()).isTrue();
        // The public findall lists titles from all levels, so the sub-sub-menu title "SubSub" is
        // found next to "home".
        assertThat(call(get("/api/menu/findall?url=ownera.test")).path("data").findValuesAsText("title")).contains("home", "SubSub");
        // The update body has no subMenus, yet the reply still has one sub-menu, so an update that
        // omits children keeps them.
        assertThat(site(post("/api/menu/updatebyid?id=" + menuId), Map.of("title", "start", "url", "/"))
                .path("data").path("subMenus").size()).isEqualTo(1);
        assertThat(site(get("/api/menu/findbyid?id=" + menuId)).path("data").path("title").asText()).isEqualTo("start");

        long subId = subMenu.path("id").asLong();
        // The sub-menu built by menuTree still has sub-sub-menus, and deleting it is refused.
        // otherSub below is deleted successfully only after its single sub-sub-menu is removed.
        assertThat(site(delete("/api/submenu/deletebyid?id=" + subId)).path("message").asText()).startsWith("Cannot delete SubMenu");
        long otherSub = site(post("/api/submenu/save"), Map.of("menuId", menuId, "title", "Web", "url", "/web"))
                .path("data").path("id").asLong();
        // what findbyid returns goes back as the update, parent included
        ObjectNode web = (ObjectNode) site(get("/api/submenu/findbyid?id=" + otherSub)).path("data");
        // ObjectNode.put changes the node in place and returns it, so the node that was read is
        // sent back with only its title changed.
        site(post("/api/submenu/updatebyid?id=" + otherSub), web.put("title", "Web design"));
        assertThat(site(get("/api/submenu/findbyid?id=" + otherSub)).path("data").path("title").asText()).isEqualTo("Web design");
        long subSub = site(post("/api/sub-submenu/save"), Map.of("subMenuId", otherSub, "title", "Shops", "url", "/shops"))
                .path("data").path("id").asLong();
        ObjectNode shops = (ObjectNode) site(get("/api/sub-submenu/findbyid?id=" + subSub)).path("data");
        site(post("/api/sub-submenu/updatebyid?id=" + subSub), shops.put("title", "E-shops"));
        // contains, because other tests may leave more sub-sub-menus in the same findall.
        assertThat(site(get("/api/sub-submenu/findall")).path("data").findValuesAsText("title")).contains("E-shops");
        site(delete("/api/sub-submenu/deletebyid?id=" + subSub));
        assertThat(site(delete("/api/submenu/deletebyid?id=" + otherSub)).path("status").asText()).isEqualTo("success");
        assertThat(site(get("/api/submenu/findbyid?id=" + otherSub)).path("status").asText()).isEqualTo("error");
    }

    @Test
    void deletingAMenuRemovesItsPageContent() throws Exception {
        // A slot, a section on it, a published page and a CSS rule are all tied to this menu
        // before it is deleted, and each read afterwards must be empty or answer with status
        // error.
        long menuId = menuTree("gone").path("id").asLong();
        long slot = builders(Map.of("component", "hero", "menuKey", menuId)).get(0);
        site(post("/api/sectionimplementation/save"), Map.of("sectionid", slot, "component", "hero", "menuKey", menuId));
        site(post("/api/sectionpublisher/save"), Map.of("menuKey", menuId));
        long css = site(post("/api/css-styling/save"), Map.of("content", ".a{}", "menuid", menuId)).path("data").path("id").asLong();

        assertThat(site(delete("/api/menu/deletebyid?id=" + menuId)).path("status").asText()).isEqualTo("success");
        assertThat(site(get("/api/menu/findbyid?id=" + menuId)).path("status").asText()).isEqualTo("error");
        assertThat(site(get("/api/sectionimplementation/findBymenuId?id=" + menuId)).path("data").size()).isZero();
        assertThat(site(get("/api/sectionpublisher/findbymenuid?id=" + menuId)).path("data").size()).isZero();
        assertThat(site(get("/api/builder/findbyid?id=" + slot)).path("status").asText()).isEqualTo("error");
        assertThat(site(get("/api/css-styling/getbyid?id=" + css)).path("status").asText()).isEqualTo("error");
    }

    @Test
    void builderSlots() throws Exception {
        // Each slot is tied to a different key (productid 701, propertyId 702, ecomProductId 703),
        // and each matching finder must return exactly that one slot.
        List<Long> slots = builders(Map.of("component", "hero", "productid", 701), Map.of("component", "text", "propertyId", 702),
                Map.of("component", "grid", "ecomProductId", 703));
        assertThat(slots).hasSize(3);
        assertThat(site(get("/api/builder/findall")).path("data").findValuesAsText("id")).contains(String.valueOf(slots.get(0)));
        assertThat(site(get("/api/builder/findbyproductid?id=701")).path("data").findValuesAsText("component")).containsExactly("hero");
        assertThat(site(get("/api/builder/findbypropertyid?id=702")).path("data").findValuesAsText("component")).containsExactly("text");
        assertThat(site(get("/api/builder/findbyecomproductid?id=703")).path("data").findValuesAsText("component")).containsExactly("grid");
        // position is sent as the string "2" and is read back as text.
        site(post("/api/builder/updatebyid?id=" + slots.get(1)), Map.of("component", "text", "propertyId", 702, "position", "2"));
        assertThat(site(get("/api/builder/findbyid?id=" + slots.get(1))).path("data").path("position").asText()).isEqualTo("2");
        site(delete("/api/builder/deletebyid?id=" + slots.get(2)));
        assertThat(site(get("/api/builder/findbyid?id=" + slots.get(2))).path("status").asText()).isEqualTo("error");
    }

    @Test
    void sectionsForBuilderSlots() throws Exception {
        long menuId = menuTree("sections").path("id").asLong();
        // All four slots use component hero, each with a different owner: menuKey, productid 801,
        // propertyId 802 and ecomProductId 803. One section per slot gives each finder exactly one
        // result.
        List<Long> slots = builders(Map.of("component", "hero", "menuKey", menuId), Map.of("component", "hero", "productid", 801),
                Map.of("component", "hero", "propertyId", 802), Map.of("component", "hero", "ecomProductId", 803));
        // A mutable HashMap copy is used because the same body is saved twice and later edited
        // with put for the update, which an immutable Map.of would reject.
        Map<String, Object> section = new HashMap<>(Map.of("sectionid", slots.get(0), "component", "hero", "menuKey", menuId,
                "title", "Welcome", "ctas", List.of(Map.of("name", "Contact", "url", "/contact")),
                "imageComponentdto", List.of(Map.of("fileid", 42, "imageurl", "a.png", "title", "A"))));
        long id = site(post("/api/sectionimplementation/save"), section).path("data").path("id").asLong();
        // Saving the same body for the same slot again must be refused with a message starting
        // "Builder Component already exists".
        assertThat(site(post("/api/sectionimplementation/save"), section).path("message").asText())
                .startsWith("Builder Component already exists");
        // This slot was created as hero, so a section naming text is refused with "Component name
        // mismatch".
        assertThat(site(post("/api/sectionimplementation/save"), Map.of("sectionid", slots.get(1), "component", "text"))
                .path("message").asText()).isEqualTo("Component name mismatch");
        site(post("/api/sectionimplementation/save"), Map.of("sectionid", slots.get(1), "component", "hero", "productid", 801));
        site(post("/api/sectionimplementation/save"), Map.of("sectionid", slots.get(2), "component", "hero", "propertyId", 802));
        site(post("/api/sectionimplementation/save"), Map.of("sectionid", slots.get(3), "component", "hero", "ecomProductId", 803));

        JsonNode read = site(get("/api/sectionimplementation/findbyid?id=" + id)).path("data");
        // fileid 42 and the CTA url come back unchanged, so the nested image and CTA lists are
        // stored with the section.
        assertThat(read.path("imageComponentdto").get(0).path("fileid").asLong()).isEqualTo(42);
        assertThat(read.path("ctas").findValuesAsText("url")).containsExactly("/contact");
        assertThat(site(get("/api/sectionimplementation/findBymenuId?id=" + menuId)).path("data").size()).isEqualTo(1);
        assertThat(site(get("/api/sectionimplementation/findByProductId?id=801")).path("data").size()).isEqualTo(1);
        assertThat(site(get("/api/sectionimplementation/findbypropertyid?id=802")).path("data").size()).isEqualTo(1);
        assertThat(site(get("/api/sectionimplementation/findbyecomproductid?id=803")).path("data").size()).isEqualTo(1);
        assertThat(site(get("/api/sectionimplementation/findall")).path("data").size()).isGreaterThanOrEqualTo(4);

        section.put("title", "Welcome back");
        site(post("/api/sectionimplementation/updatebyid?id=" + id), section);
        assertThat(site(get("/api/sectionimplementation/findbyid?id=" + id)).path("data").path("title").asText()).isEqualTo("Welcome back");
        site(delete("/api/sectionimplementation/deletebyid?id=" + id));
        assertThat(site(get("/api/sectionimplementation/findbyid?id=" + id)).path("status").asText()).isEqualTo("error");
    }

    @Test
    void publishedPagesAreReadByMenuSubMenuAndSubSubMenu() throws Exception {
        JsonNode menu = menuTree("published");
        long menuId = menu.path("id").asLong();
        long subId = menu.path("subMenus").get(0).path("id").asLong();
        // findValuesAsText searches the nested sub-sub-menu nodes in document order. Ids equal to
        // the menu id are dropped, the first remaining id is taken, and orElseThrow fails the test
        // if none is left.
        long subSubId = menu.path("subMenus").get(0).path("subSubMenus").findValuesAsText("id").stream()
                .map(Long::valueOf).filter(ss -> ss != menuId).findFirst().orElseThrow();
        // One slot sits directly under the menu, one under the sub-menu and one under the
        // sub-sub-menu. Each uses a different component so the find calls can be told apart.
        List<Long> slots = builders(Map.of("component", "hero", "menuKey", menuId),
                Map.of("component", "text", "menuKey", menuId, "subMenuKey", subId),
                Map.of("component", "grid", "menuKey", menuId, "subSubMenuKey", subSubId));
        site(post("/api/sectionimplementation/save"), Map.of("sectionid", slots.get(0), "component", "hero", "menuKey", menuId));
        site(post("/api/sectionimplementation/save"), Map.of("sectionid", slots.get(1), "component", "text", "menuKey", menuId,
                "subMenuKey", subId));
        site(post("/api/sectionimplementation/save"), Map.of("sectionid", slots.get(2), "component", "grid", "menuKey", menuId,
                "subSubMenuKey", subSubId));

        // Publishing the menu must return three entries, one for each section across the three
        // levels.
        assertThat(site(post("/api/sectionpublisher/save"), Map.of("menuKey", menuId)).path("data").size()).isEqualTo(3);
        // By menu the check expects hero and grid but not text. The text section is keyed by
        // sub-menu, while grid, keyed by sub-sub-menu, is still included.
        assertThat(call(get("/api/sectionpublisher/findbymenuid?url=ownera.test&id=" + menuId)).path("data")
                .findValuesAsText("component")).containsExactlyInAnyOrder("hero", "grid");
        assertThat(call(get("/api/sectionpublisher/findbysubmenuid?url=ownera.test&id=" + subId)).path("data")
                .findValuesAsText("component")).containsExactly("text");
        assertThat(call(get("/api/sectionpublisher/findbysubsubmenuid?url=ownera.test&id=" + subSubId)).path("data")
                .findValuesAsText("component")).containsExactly("grid");
        assertThat(call(get("/api/sectionpublisher/findall?url=ownera.test")).path("data").size()).isGreaterThanOrEqualTo(3);

        // a section whose builder is gone fails the publishing, and the published page stays as it was
        sql(SITE_A, "DELETE FROM builders WHERE id = " + slots.get(2));
        assertThat(site(post("/api/sectionpublisher/save"), Map.of("menuKey", menuId)).path("status").asText()).isEqualTo("error");
        // After the failed publish, the earlier result, grid included, must still be returned.
        assertThat(call(get("/api/sectionpublisher/findbymenuid?url=ownera.test&id=" + menuId)).path("data")
                .findValuesAsText("component")).containsExactlyInAnyOrder("hero", "grid");
    }

    @Test
    void sectionTemplatesKeepEveryField() throws Exception {
        // Long texts and four image urls check that list fields keep every entry exactly; the
        // second content line is compared in full below.
        List<String> content = List.of("Our company builds fast websites for small businesses across the whole region.",
                "We host, maintain and improve them every month so that owners can focus on their own work.", "Talk to us.");
        List<String> images = List.of("https://storage.upload-host.example/a/1.png", "https://storage.upload-host.example/a/2.png",
                "https://storage.upload-host.example/a/3.png", "https://storage.upload-host.example/a/4.png");
        Map<String, Object> template = Map.of("sectionname", "Hero", "component", "hero", "pointersKey", true, "title", "Welcome",
                "content", content, "image", images, "ctaName", List.of("Contact"), "ctaUrl", List.of("/contact"));
        // The third body turns on titlekey and buttonkey and sends a single image, and the checks
        // expect these on the returned node.
        JsonNode read = crud("/api/section", template, Map.of("sectionname", "Footer"),
                Map.of("sectionname", "Hero 2", "titlekey", true, "buttonkey", true, "title", "Hi", "image", List.of("x.png")));
        assertThat(read.path("sectionname").asText()).isEqualTo("Hero 2");
        assertThat(read.path("titlekey").asBoolean()).isTrue();
        assertThat(read.path("buttonkey").asBoolean()).isTrue();
        assertThat(read.path("title").asText()).isEqualTo("Hi");
        assertThat(read.path("image").get(0).asText()).isEqualTo("x.png");

        // The full template is saved again outside crud and read back by id, so pointersKey, the
        // title, all four images and the second content line are checked after a round trip.
        JsonNode created = site(post("/api/section/save"), template).path("data");
        JsonNode again = site(get("/api/section/findbyid?id=" + created.path("id").asLong())).path("data");
        assertThat(again.path("pointersKey").asBoolean()).isTrue();
        assertThat(again.path("title").asText()).isEqualTo("Welcome");
        assertThat(again.path("image").size()).isEqualTo(4);
        assertThat(again.path("content").get(1).asText()).isEqualTo(content.get(1));
    }

    @Test
    void cssStylingByPage() throws Exception {
        long menuId = menuTree("styled").path("id").asLong();
        // CSS rules are tied either to a menu or to product, property and ecom product ids 901,
        // 902 and 903. The menu-bound rule must report selectPageUrl "/styled", the url menuTree
        // gave that menu.
        long byMenu = site(post("/api/css-styling/save"), Map.of("content", ".m{}", "menuid", menuId)).path("data").path("id").asLong();
        long byProduct = site(post("/api/css-styling/save"), Map.of("content", ".p{}", "productid", 901)).path("data").path("id").asLong();
        site(post("/api/css-styling/save"), Map.of("content", ".q{}", "propertyId", 902));
        site(post("/api/css-styling/save"), Map.of("content", ".e{}", "ecomProductId", 903));
        assertThat(site(get("/api/css-styling/getbyid?id=" + byMenu)).path("data").path("selectPageUrl").asText()).isEqualTo("/styled");
        assertThat(site(get("/api/css-styling/findByProductId?id=901")).path("data").findValuesAsText("content")).containsExactly(".p{}");
        assertThat(site(get("/api/css-styling/findbypropertyid?id=902")).path("data").findValuesAsText("content")).containsExactly(".q{}");
        assertThat(site(get("/api/css-styling/findbyecomproductid?id=903")).path("data").findValuesAsText("content")).containsExactly(".e{}");
        // This update takes the id inside the body, and productid is sent again along with the new
        // content.
        site(post("/api/css-styling/update"), Map.of("id", byProduct, "content", ".p{margin:0}", "productid", 901));
        assertThat(site(get("/api/css-styling/getbyid?id=" + byProduct)).path("data").path("content").asText()).isEqualTo(".p{margin:0}");
        assertThat(site(get("/api/css-styling/findall")).path("data").size()).isGreaterThanOrEqualTo(4);
        site(delete("/api/css-styling/delete?id=" + byProduct));
        assertThat(site(get("/api/css-styling/getbyid?id=" + byProduct)).path("status").asText()).isEqualTo("error");
    }

    @Test
    void globalAndPageMetaResolveThePageUrl() throws Exception {
        long menuId = menuTree("meta").path("id").asLong();
        // For both global and page meta, the first and third bodies carry menuId. The checks
        // expect selectPageUrl "/meta", the url of the menu built from the title meta.
        JsonNode global = crud("/api/globalmeta", Map.of("ogTitle", "Site", "menuId", menuId), Map.of("ogTitle", "Other"),
                Map.of("ogTitle", "Site home", "menuId", menuId));
        assertThat(global.path("ogTitle").asText()).isEqualTo("Site home");
        assertThat(global.path("selectPageUrl").asText()).isEqualTo("/meta");

        JsonNode meta = crud("/api/meta", Map.of("pageTitle", "Home", "menuId", menuId), Map.of("pageTitle", "Other"),
                Map.of("pageTitle", "Home page", "menuId", menuId, "metaKeyword", "web"));
        assertThat(meta.path("pageTitle").asText()).isEqualTo("Home page");
        assertThat(meta.path("selectPageUrl").asText()).isEqualTo("/meta");
    }
}

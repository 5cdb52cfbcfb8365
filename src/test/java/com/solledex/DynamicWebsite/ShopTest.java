/*
 * Drives the shop endpoints of site A end to end: customer sign-up and profile, address defaults,
 * cart arithmetic, wishlist access by token, checkout and payment. Each shop call first runs
 * siteA() and adds url=ownera.test, so the site is picked by its url rather than by an admin
 * token. Catalogue setup instead sends the value siteA() returns as the Authorization header. The
 * helpers customer, product and order build fixtures in that order of dependency. customer stores
 * each login token in a static map keyed by customer id, so later steps can act as that customer.
 */
package com.solledex.DynamicWebsite;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/* The shop side calls with ?url= of site A, as the site's pages do */
class ShopTest extends ApiTestSupport {

    /**
     * Static, so the counter keeps rising across every test in the run even though JUnit makes a
     * new instance per test. Each customer() call takes the next value (7000000000, then
     * 7000000001, and so on), which keeps fixture registrations clear of the duplicate-mobile
     * check.
     */
    private static long nextMobile = 7000000000L;
    /**
     * Maps customer id to login token and is filled by customer(). It is static so it outlives the
     * per-test instance, and the wishlist test reads it to send a customer's own token.
     */
    private static final Map<Long, String> customerTokens = new HashMap<>();

    /**
     * Runs siteA() before every shop call and tags the request with url=ownera.test. The url
     * parameter is how these endpoints choose the site's database; the same request without it is
     * answered with an error, as customerSignUpLoginAndProfile checks.
     */
    private JsonNode shop(MockHttpServletRequestBuilder request, Object body) throws Exception {
        siteA();
        return call(request.param("url", "ownera.test"), body);
    }

    /**
     * Bodyless form of the same call, for GET, DELETE and parameter-only POST requests.
     */
    private JsonNode shop(MockHttpServletRequestBuilder request) throws Exception {
        siteA();
        return call(request.param("url", "ownera.test"));
    }

    /* Registers a customer of site A and returns its customer id */
    private long customer(String name) throws Exception {
        // Email and password are both derived from the name, so every fixture needs a name not
        // used before in the run, or the duplicate-email check refuses it. The register reply is
        // not checked here.
        shop(put("/api/customer/register"), Map.of("name", name, "email", name + "@shop.test", "mobile", nextMobile++,
                "password", "pw-" + name, "dbName", SITE_A));
        // Logs in with the same derived credentials, because the customer id is only read back
        // through the token.
        String token = shop(put("/api/customer/authenticate"), Map.of("email", name + "@shop.test", "password", "pw-" + name))
                .path("data").path("token").asText();
        // getuserdetails takes the token as a Token request parameter. Its data.customerId is
        // distinct from data.id, the user id that update-userid expects.
        long customerId = shop(post("/api/customer/getuserdetails").param("Token", token)).path("data").path("customerId").asLong();
        customerTokens.put(customerId, token);
        return customerId;
    }

    /* An e-commerce product of site A, with one image */
    private long product(String title, double price, Double offerPrice) throws Exception {
        // Admin setup goes through call with the siteA() value as Authorization and no url
        // parameter. Every product() call saves a new "Shoes" main category, so cart items later
        // report that category name.
        long main = call(post("/api/ecom/maincategory/save").header("Authorization", siteA()), Map.of("name", "Shoes"))
                .path("data").path("id").asLong();
        // Copies into a HashMap because Map.of is immutable and rejects null values, so offerPrice
        // can only be added when one is given.
        Map<String, Object> product = new HashMap<>(Map.of("title", title, "price", price, "status", "PUBLISHED",
                "ecomMainCategoryId", main, "ecomMultipleImageDtos", List.of(Map.of("imageUrl", title + ".png"))));
        if (offerPrice != null) {
            product.put("offerPrice", offerPrice);
        }
        // Returns the new product's id, read from data.id of the save reply.
        return call(post("/api/ecom/product/save").header("Authorization", siteA()), product).path("data").path("id").asLong();
    }

    /**
     * Puts one unit in the cart and then checks out. The cart save must come first, since order
     * save works from the customer's cart and answers "Cart not found" without one.
     */
    private long order(long customerId, long productId) throws Exception {
        shop(post("/api/cart/save"), Map.of("customerId", customerId, "productId", productId, "quantity", 1));
        return shop(post("/api/ecom/order/save"), Map.of("customerId", customerId, "paymentType", "ONLINE",
                "paymentMethod", "UPI")).path("data").path("id").asLong();
    }

    @Test
    void customerSignUpLoginAndProfile() throws Exception {
        // Registration already answers with a token, before any login.
        JsonNode registered = shop(put("/api/customer/register"), Map.of("name", "ravi", "email", "ravi@shop.test",
                "mobile", 9111111111L, "password", "ravi-pw", "dbName", SITE_A));
        assertThat(registered.path("data").path("token").asText()).isNotBlank();
        // Same email with a new mobile is refused. This body leaves out dbName; the url parameter
        // alone still routes it to site A. Only the ending of the message is fixed.
        assertThat(shop(put("/api/customer/register"), Map.of("name", "x", "email", "ravi@shop.test", "mobile", 1L,
                "password", "x")).path("message").asText()).endsWith("This Email Id Already exists");
        // A new email with an existing mobile is refused the same way.
        assertThat(shop(put("/api/customer/register"), Map.of("name", "x", "email", "x@shop.test", "mobile", 9111111111L,
                "password", "x")).path("message").asText()).endsWith("This mobile number Already exists");
        // A wrong password gets a fixed failure message and no token.
        assertThat(shop(put("/api/customer/authenticate"), Map.of("email", "ravi@shop.test", "password", "bad"))
                .path("message").asText()).isEqualTo("Authentication failed: invalid credentials");

        String token = shop(put("/api/customer/authenticate"), Map.of("email", "ravi@shop.test", "password", "ravi-pw"))
                .path("data").path("token").asText();
        JsonNode me = shop(post("/api/customer/getuserdetails").param("Token", token)).path("data");
        assertThat(me.path("role").asText()).isEqualTo("CUSTOMER");
        // The customer view carries both customerId and id; this checks the first.
        assertThat(me.path("customerId").asLong()).isPositive();
        // the customer lives in the site's database, not in the master
        assertThat(call(post("/api/customer/getuserdetails").param("Token", token)).path("status").asText()).isEqualTo("error");

        // update-userid takes the user id (data.id), not the customer id.
        long userId = me.path("id").asLong();
        JsonNode updated = shop(post("/api/customer/update-userid?id=" + userId),
                Map.of("name", "Ravi K", "email", "ravi@shop.test", "mobile", 9111111111L));
        // The name field of the update is stored and returned as firstname.
        assertThat(updated.path("data").path("firstname").asText()).isEqualTo("Ravi K");
        // Makes a second customer whose email the next update tries to take.
        customer("taken");
        // Changing to an email held by another customer is refused.
        assertThat(shop(post("/api/customer/update-userid?id=" + userId),
                Map.of("name", "Ravi K", "email", "taken@shop.test", "mobile", 9111111111L)).path("message").asText())
                .endsWith("This email already exists");
    }

    @Test
    void customerAdministrationWithAddresses() throws Exception {
        long customerId = customer("admin-view");
        // The default address comes back as billingAddress in the customer view; the non-default
        // one is listed under shippingAddresses.
        long billing = shop(post("/api/address/address"), Map.of("customerId", customerId, "addressLine1", "1 Beach Rd",
                "city", "Chennai", "pincode", "600001", "isDefault", true)).path("data").path("id").asLong();
        shop(post("/api/address/address"), Map.of("customerId", customerId, "addressLine1", "2 Hill St", "city", "Ooty",
                "isDefault", false));
        JsonNode read = shop(get("/api/customer/findbyid?id=" + customerId)).path("data");
        assertThat(read.path("billingAddress").path("id").asLong()).isEqualTo(billing);
        // containsExactly also shows that the default address is not repeated among the shipping
        // addresses.
        assertThat(read.path("shippingAddresses").findValuesAsText("city")).containsExactly("Ooty");
        // ids, from ApiTestSupport, collects the ids in a list reply.
        assertThat(ids(shop(get("/api/customer/findall")))).contains(customerId);

        // updatebyid is the admin-style update and also sets lastName and status.
        shop(post("/api/customer/updatebyid?id=" + customerId), Map.of("name", "Admin View", "lastName", "Kumar",
                "email", "admin-view@shop.test", "status", true));
        assertThat(shop(get("/api/customer/findbyid?id=" + customerId)).path("data").path("lastName").asText()).isEqualTo("Kumar");
        assertThat(shop(delete("/api/customer/deletebyid?id=" + customerId)).path("status").asText()).isEqualTo("success");
        // After deletion the customer lookup answers with an error status.
        assertThat(shop(get("/api/customer/findbyid?id=" + customerId)).path("status").asText()).isEqualTo("error");
        // Deleting the customer also removed its addresses, so the billing address id is no longer
        // found.
        assertThat(shop(get("/api/address/findbyid?id=" + billing)).path("status").asText()).isEqualTo("error");
    }

    @Test
    void addressesKeepOneDefault() throws Exception {
        long customerId = customer("addr");
        long first = shop(post("/api/address/address"), Map.of("customerId", customerId, "addressLine1", "1 Beach Rd",
                "isDefault", true)).path("data").path("id").asLong();
        // Saving a second default address clears isDefault on the first, as the next line checks.
        long second = shop(post("/api/address/address"), Map.of("customerId", customerId, "addressLine1", "2 Hill St",
                "isDefault", true)).path("data").path("id").asLong();
        assertThat(shop(get("/api/address/findbyid?id=" + first)).path("data").path("isDefault").asBoolean()).isFalse();
        // Both addresses stay on the customer; only the flag moved.
        assertThat(shop(get("/api/address/findbycustomerid?customerId=" + customerId)).path("data").size()).isEqualTo(2);
        assertThat(ids(shop(get("/api/address/findall")))).contains(first, second);

        // An update with isDefault false changes the address line and leaves the second address as
        // the default.
        shop(post("/api/address/updatebyid?id=" + first), Map.of("customerId", customerId, "addressLine1", "1A Beach Rd",
                "isDefault", false));
        assertThat(shop(get("/api/address/findbyid?id=" + first)).path("data").path("addressLine1").asText()).isEqualTo("1A Beach Rd");
        // default-address marks the given id as default and clears the other address (second ->
        // false).
        shop(post("/api/address/default-address?id=" + first));
        assertThat(shop(get("/api/address/findbyid?id=" + first)).path("data").path("isDefault").asBoolean()).isTrue();
        assertThat(shop(get("/api/address/findbyid?id=" + second)).path("data").path("isDefault").asBoolean()).isFalse();
        shop(delete("/api/address/deletebyid?id=" + second));
        // Deleting one address leaves exactly one for the customer.
        assertThat(shop(get("/api/address/findbycustomerid?customerId=" + customerId)).path("data").size()).isEqualTo(1);
    }

    @Test
    void cartAddsRaisesChangesAndRemoves() throws Exception {
        long customerId = customer("cart");
        // Runner has an offer price (799 against 999); Trail has none, so it costs its list price.
        long runner = product("Runner", 999.0, 799.0);
        long trail = product("Trail", 1500.0, null);
        // The first save creates the cart and returns its id, which every later cart call uses.
        long cart = shop(post("/api/cart/save"), Map.of("customerId", customerId, "productId", runner, "quantity", 1))
                .path("data").path("id").asLong();
        // The same product again is merged into its existing line: quantity 1 + 2 = 3, still two
        // lines in all.
        shop(post("/api/cart/save"), Map.of("customerId", customerId, "productId", runner, "quantity", 2));
        shop(post("/api/cart/save"), Map.of("customerId", customerId, "productId", trail, "quantity", 1));
        // An unknown product id is refused and nothing is added.
        assertThat(shop(post("/api/cart/save"), Map.of("customerId", customerId, "productId", 99999, "quantity", 1))
                .path("status").asText()).isEqualTo("error");

        // Lines are read by position: Runner first, then Trail, in the order they were added.
        JsonNode items = shop(get("/api/cart/findbyid?id=" + cart)).path("data").path("cartItemDto");
        assertThat(items.size()).isEqualTo(2);
        JsonNode runnerItem = items.get(0);
        assertThat(runnerItem.path("quantity").asInt()).isEqualTo(3);
        // The unit price is the offer price when one is set, so 799 and not 999, and totalPrice =
        // 3 × 799 = 2397.
        assertThat(runnerItem.path("price").asDouble()).isEqualTo(799.0);
        assertThat(runnerItem.path("totalPrice").asDouble()).isEqualTo(2397.0);
        assertThat(runnerItem.path("productName").asText()).isEqualTo("Runner");
        assertThat(runnerItem.path("ecomMainCategoryName").asText()).isEqualTo("Shoes");
        // Each line carries the product's images copied into cartItemMultipleImageDtos.
        assertThat(runnerItem.path("cartItemMultipleImageDtos").findValuesAsText("imageUrl")).containsExactly("Runner.png");
        // Trail has no offer, so its line is priced at the list price of 1500.
        assertThat(items.get(1).path("price").asDouble()).isEqualTo(1500.0);

        // updatebyid sets the quantity instead of adding to it: 4 × 1500 = 6000, not 5 × 1500.
        shop(post("/api/cart/updatebyid?id=" + cart), Map.of("productId", trail, "quantity", 4));
        assertThat(shop(get("/api/cart/findbyid?id=" + cart)).path("data").path("cartItemDto").get(1).path("totalPrice").asDouble())
                .isEqualTo(6000.0);
        // Removing one product answers with the removed line, whose productId is checked.
        assertThat(shop(delete("/api/cart/deletebyproductid?id=" + cart + "&productId=" + trail)).path("data")
                .path("productId").asLong()).isEqualTo(trail);
        // findbycustomerid returns a list of carts; the first has only the Runner line left.
        assertThat(shop(get("/api/cart/findbycustomerid?customerId=" + customerId)).path("data").get(0).path("cartItemDto").size())
                .isEqualTo(1);
        assertThat(ids(shop(get("/api/cart/findall")))).contains(cart);
        // deletebyid removes the whole cart, after which the lookup answers with an error.
        shop(delete("/api/cart/deletebyid?id=" + cart));
        assertThat(shop(get("/api/cart/findbyid?id=" + cart)).path("status").asText()).isEqualTo("error");
    }

    @Test
    void wishlistRefusesASecondAdd() throws Exception {
        long customerId = customer("wish");
        long product = product("Sandal", 300.0, null);
        // Every wishlist call must carry this customer's own token as Authorization, on top of the
        // url parameter.
        String token = customerTokens.get(customerId);
        assertThat(shop(post("/api/wishlist/save?customerId=" + customerId + "&productId=" + product).header("Authorization", token))
                .path("status").asText()).isEqualTo("success");
        // A second add of the same product is refused with a message rather than making a
        // duplicate.
        assertThat(shop(post("/api/wishlist/save?customerId=" + customerId + "&productId=" + product).header("Authorization", token))
                .path("message").asText()).isEqualTo("Product already in wishlist");
        JsonNode list = shop(get("/api/wishlist/findall?customerId=" + customerId).header("Authorization", token)).path("data");
        // Wishlist entries expose the product's title and image url.
        assertThat(list.findValuesAsText("title")).containsExactly("Sandal");
        assertThat(list.findValuesAsText("imageUrl")).containsExactly("Sandal.png");

        // another customer's token, or none, reaches no wishlist of this customer
        String other = customerTokens.get(customer("wish-other"));
        // Another customer's token gets an error for this customer's wishlist.
        assertThat(shop(get("/api/wishlist/findall?customerId=" + customerId).header("Authorization", other)).path("status").asText())
                .isEqualTo("error");
        // A delete with no Authorization header is refused, and the next check shows the item is
        // still there.
        assertThat(shop(delete("/api/wishlist/deletebyid?customerId=" + customerId + "&productId=" + product)).path("status").asText())
                .isEqualTo("error");
        assertThat(shop(get("/api/wishlist/findall?customerId=" + customerId).header("Authorization", token)).path("data").size())
                .isEqualTo(1);

        // The owner's own token removes it, leaving an empty list.
        shop(delete("/api/wishlist/deletebyid?customerId=" + customerId + "&productId=" + product).header("Authorization", token));
        assertThat(shop(get("/api/wishlist/findall?customerId=" + customerId).header("Authorization", token)).path("data").size())
                .isZero();
    }

    @Test
    void checkoutTurnsTheActiveCartIntoAnOrder() throws Exception {
        long customerId = customer("buyer");
        long product = product("Boot", 2000.0, 1800.0);
        // This default address is the one the order is later shown to be delivered to.
        long home = shop(post("/api/address/address"), Map.of("customerId", customerId, "addressLine1", "1 Beach Rd",
                "isDefault", true)).path("data").path("id").asLong();
        // Two units at the offer price of 1800.
        shop(post("/api/cart/save"), Map.of("customerId", customerId, "productId", product, "quantity", 2));
        JsonNode order = shop(post("/api/ecom/order/save"), Map.of("customerId", customerId, "paymentType", "ONLINE",
                "paymentMethod", "UPI")).path("data");
        // totalAmount uses the offer price: 2 × 1800 = 3600, not 2 × 2000.
        assertThat(order.path("totalAmount").asDouble()).isEqualTo(3600.0);
        assertThat(order.path("orderStatus").asText()).isEqualTo("PLACED");
        // Order items copy the product images into orderMultipleImages.
        assertThat(order.path("orderItems").get(0).path("orderMultipleImages").findValuesAsText("imageUrl")).containsExactly("Boot.png");
        // Checkout consumes the cart, so the customer has none left.
        assertThat(shop(get("/api/cart/findbycustomerid?customerId=" + customerId)).path("data").size()).isZero();
        // A second checkout with no cart fails.
        assertThat(shop(post("/api/ecom/order/save"), Map.of("customerId", customerId)).path("message").asText())
                .isEqualTo("Error: Cart not found");
        // the order keeps the address it was placed with when the customer picks a new default
        shop(post("/api/address/address"), Map.of("customerId", customerId, "addressLine1", "2 Hill St", "isDefault", true));
        // The delivery address is still the first address, even though a newer one is now default.
        assertThat(shop(get("/api/ecom/order/findbyid?id=" + order.path("id").asLong())).path("data").path("deliveryAddress")
                .path("id").asLong()).isEqualTo(home);

        long id = order.path("id").asLong();
        assertThat(shop(get("/api/ecom/order/findbycustomerid?customerId=" + customerId)).path("data").size()).isEqualTo(1);
        // findbyid lists the lines under "items", while the save reply used "orderItems".
        assertThat(shop(get("/api/ecom/order/findbyid?id=" + id)).path("data").path("items").get(0).path("productName").asText())
                .isEqualTo("Boot");
        // findall is paged; page 0 holds the orders under data.orders.
        assertThat(shop(get("/api/ecom/order/findall?page=0")).path("data").path("orders").findValuesAsText("orderNumber"))
                .contains(order.path("orderNumber").asText());
        // The status update also takes a free-text description.
        shop(post("/api/ecom/order/updatebystatus?id=" + id), Map.of("orderStatus", "SHIPPED", "description", "by courier"));
        assertThat(shop(get("/api/ecom/order/findbyid?id=" + id)).path("data").path("orderStatus").asText()).isEqualTo("SHIPPED");
        // The status list includes values not used in this flow, such as OUT_FOR_DELIVERY.
        assertThat(shop(get("/api/ecom/order/findall-orderstatus")).path("data").toString()).contains("OUT_FOR_DELIVERY");
        // The payment-mode list includes UPI, the method used at checkout.
        assertThat(shop(get("/api/ecom/order/findall-paymentmode")).path("data").toString()).contains("UPI");
    }

    @Test
    void paymentConfirmsTheOrderOnce() throws Exception {
        long customerId = customer("payer");
        long product = product("Cap", 100.0, null);
        long order = order(customerId, product);
        // A new payment starts as PENDING and carries the transactionId that payment-success is
        // keyed on.
        JsonNode payment = shop(post("/api/payment/save"), Map.of("orderId", order, "paymentMode", "UPI")).path("data");
        assertThat(payment.path("paymentStatus").asText()).isEqualTo("PENDING");
        // payment-success marks the payment PAID.
        assertThat(shop(post("/api/payment/payment-success").param("transactionId", payment.path("transactionId").asText()))
                .path("data").path("paymentStatus").asText()).isEqualTo("PAID");
        JsonNode paid = shop(get("/api/ecom/order/findbyid?id=" + order)).path("data");
        assertThat(paid.path("paymentStatus").asText()).isEqualTo("PAID");
        // A successful payment also moves the order to PAID and CONFIRMED.
        assertThat(paid.path("orderStatus").asText()).isEqualTo("CONFIRMED");
        // A second payment for a paid order is refused.
        assertThat(shop(post("/api/payment/save"), Map.of("orderId", order, "paymentMode", "UPI")).path("message").asText())
                .isEqualTo("Payment already completed for this order");
        // The paid payment is listed among all payments.
        assertThat(ids(shop(get("/api/payment/findall")))).contains(payment.path("id").asLong());

        // an order the admin confirmed first: the payment is refused and stays pending
        long confirmed = order(customerId, product);
        // The payment is created while the order is still PLACED, and only then does the admin
        // confirm the order.
        JsonNode second = shop(post("/api/payment/save"), Map.of("orderId", confirmed, "paymentMode", "UPI")).path("data");
        shop(post("/api/ecom/order/updatebystatus?id=" + confirmed), Map.of("orderStatus", "CONFIRMED"));
        // payment-success is refused once the order was confirmed by the admin.
        assertThat(shop(post("/api/payment/payment-success").param("transactionId", second.path("transactionId").asText()))
                .path("message").asText()).isEqualTo("Order already confirmed");
        // The refused payment keeps its PENDING status.
        assertThat(shop(get("/api/payment/findbyid?id=" + second.path("id").asLong())).path("data").path("paymentStatus").asText())
                .isEqualTo("PENDING");
    }
}

/*
 * Exposes the wishlist REST endpoints under /api/wishlist for adding, listing and removing a
 * customer's products. Each handler first uses isOwnWishlist to check that the Authorization token
 * belongs to the user whose customer id equals the requested customerId. If it does not, the
 * handler answers with an error and never calls the service. Checked calls go to WishlistService,
 * and any exception it throws becomes an error ApplicationResponse instead of propagating.
 */
package com.solledex.DynamicWebsite.ecomWishlist;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.security.JwtService;
import com.solledex.DynamicWebsite.user.User;
import com.solledex.DynamicWebsite.user.UserDao;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/wishlist")
@AllArgsConstructor

public class WishlistController {

    private final WishlistService wishlistService;
    private final JwtService jwtService;
    private final UserDao userDao;

    // A customer reaches only its own wishlist: the token must be the one of that customer
    private boolean isOwnWishlist(String token, Long customerId) {
        try {
            // Removes one leading "Bearer " prefix and then trims, so "Bearer abc" and "abc" both
            // reach the JWT service as "abc".
            String email = jwtService.extractUsername(token.replaceFirst("^Bearer ", "").trim());
            // True only when a user exists for the extracted username and that user's customer id
            // equals the requested one.
            return userDao.findByEmail(email).map(User::getCustomerId).filter(customerId::equals).isPresent();
        } catch (Exception e) {
            // A missing header leaves token null, so replaceFirst throws and control lands here;
            // any other exception from extraction or lookup is also treated as not authorised.
            return false;
        }
    }

    @PostMapping("/save")
    private ApplicationResponse<Wishlist> createWishList(
            @RequestParam Long customerId,
            @RequestParam Long productId,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {

        // The check runs outside the try, so a rejected caller gets this fixed message and the
        // service is never reached.
        if (!isOwnWishlist(token, customerId)) {
            return ApplicationResponse.error("Only the token of this customer reaches its wishlist");
        }
        try {
            return wishlistService.createWishList(customerId, productId);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createWishList" + e.getMessage());
        }
    }

    @GetMapping("/findall")
    private ApplicationResponse<List<WishListDto>> findall(

            @RequestParam   Long customerId,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {

        if (!isOwnWishlist(token, customerId)) {
            return ApplicationResponse.error("Only the token of this customer reaches its wishlist");
        }
        try {
            // The service answers an empty wishlist with an error response whose message is
            // "Wishlist is empty".
            return wishlistService.findall(customerId);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findall" + e.getMessage());
        }
    }


    @DeleteMapping("/deletebyid")
    private ApplicationResponse<Wishlist> deleteById(    @RequestParam Long customerId,
                                                         @RequestParam Long productId,

                                                       @RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url) {

        if (!isOwnWishlist(token, customerId)) {
            return ApplicationResponse.error("Only the token of this customer reaches its wishlist");
        }
        try {
            // Removes the one entry matching both ids; the service reports an unknown pair as an
            // error response.
            return wishlistService.deleteById(customerId,productId);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleteById" + e.getMessage());
        }
    }
}

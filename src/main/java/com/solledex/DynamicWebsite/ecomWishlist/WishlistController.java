package com.solledex.DynamicWebsite.ecomWishlist;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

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

    @PostMapping("/save")
    private ApplicationResponse<Wishlist> createWishList(
            @RequestParam Long customerId,
            @RequestParam Long productId,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {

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

        try {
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

        try {
            return wishlistService.deleteById(customerId,productId);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleteById" + e.getMessage());
        }
    }
}

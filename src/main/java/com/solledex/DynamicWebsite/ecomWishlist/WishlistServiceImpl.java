/*
 * Implements the wishlist operations on top of three repositories. Wishlist entries store only a
 * customer id and a product id, and listing enriches each entry by looking up its product and its
 * customer. Adding rejects a pair that is already stored, listing treats an empty result as an
 * error, and deleting looks the entry up by the id pair before removing it. The three interface
 * operations catch exceptions and report them as an error ApplicationResponse carrying the
 * exception message.
 */
package com.solledex.DynamicWebsite.ecomWishlist;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.ecomCustomer.Customer;
import com.solledex.DynamicWebsite.ecomCustomer.CustomerRepository;
import com.solledex.DynamicWebsite.ecomProduct.EcomMultipleImageDto;
import com.solledex.DynamicWebsite.ecomProduct.EcomProduct;
import com.solledex.DynamicWebsite.ecomProduct.EcomProductRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class WishlistServiceImpl implements WishlistService {


    private final WishlistRepository wishlistRepository;
    private final EcomProductRepository ecomProductRepository;
    private final CustomerRepository customerRepository;

    @Override
    public ApplicationResponse<Wishlist> createWishList(Long customerId, Long productId) {
        try {
            // Check if wishlist already exists
            if (wishlistRepository.existsByCustomerIdAndProductId(customerId, productId)) {
                // A second add of the same product gets this error instead of creating a second
                // row.
                return ApplicationResponse.error("Product already in wishlist");
            }

            Wishlist wishlist = new Wishlist();
            wishlist.setCustomerId(customerId);
            wishlist.setProductId(productId);

            // The response data is the entity returned by save, not the unsaved instance built
            // above.
            Wishlist savedWishlist = wishlistRepository.save(wishlist);

            return ApplicationResponse.success("Successfully Add WishList", savedWishlist);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createWishList" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<WishListDto>> findall(Long customerId) {
        try {
            // Fetch wishlists for the customer
            List<Wishlist> wishlists = wishlistRepository.findByCustomerId(customerId);

            // Check if wishlist is empty
            if (wishlists.isEmpty()) {
                // An empty list is reported as an error, not as a success with no items.
                return ApplicationResponse.error("Wishlist is empty");
            }

            // Map each Wishlist entity to WishListDto
            List<WishListDto> wishListDtos = wishlists.stream()
                    .map(this::mapEntityToDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Successfully fetched Wishlist", wishListDtos);

        } catch (Exception e) {
            return ApplicationResponse.error("Error while fetching wishlist: " + e.getMessage());
        }
    }

    /**
     * Builds the DTO for one entry with two lookups, one for the product and one for the customer,
     * so listing n entries costs 2n lookups. A missing product leaves the title, type, prices and
     * image list null, and a missing customer leaves customerName null. Neither case makes the
     * mapping fail.
     */
    public WishListDto mapEntityToDto(Wishlist wishlist) {
        WishListDto dto = new WishListDto();
        dto.setId(wishlist.getId());
        dto.setCustomerId(wishlist.getCustomerId());
        dto.setProductId(wishlist.getProductId());

        // Fetch product details
        EcomProduct product = ecomProductRepository.findById(wishlist.getProductId()).orElse(null);
        if (product != null) {
            dto.setTitle(product.getTitle());
            dto.setProductType(product.getProductType());
            dto.setPrice(product.getPrice());
            dto.setOfferPrice(product.getOfferPrice());

            // Map multiple images
            List<EcomMultipleImageDto> multipleImageDtos = product.getEcomMultipleImages() == null
                    ? new ArrayList<>()
                    : product.getEcomMultipleImages().stream().map(img -> {
                EcomMultipleImageDto imageDto = new EcomMultipleImageDto();
                imageDto.setId(img.getId());
                imageDto.setImageUrl(img.getImageUrl());
                imageDto.setPosition(img.getPosition());
                imageDto.setVideoUrl(img.getVideoUrl());
                imageDto.setOriginalName(img.getOriginalName());
                imageDto.setFileType(img.getFileType());
                return imageDto;
            }).collect(Collectors.toList());

            // A product with a null image collection gets an empty list here, unlike a missing
            // product, whose list stays null.
            dto.setEcomMultipleImageDtos(multipleImageDtos);
        }

        Customer customer = customerRepository.findById(wishlist.getCustomerId()).orElse(null);
        if (customer != null) {
            dto.setCustomerName(customer.getName());
        }

        return dto;
    }

    @Override
    public ApplicationResponse<Wishlist> deleteById(Long customerId, Long productId) {
        // A pair with no entry throws inside the try and ends in the catch below; for example,
        // customerId 5 and productId 9 yield "Error while deleting wishlist: Wishlist not found
        // for customerId: 5 and productId: 9".
        try {
            // Find wishlist using customerId and productId
            Wishlist wishlist = wishlistRepository
                    .findByCustomerIdAndProductId(customerId, productId)
                    .orElseThrow(() -> new RuntimeException(
                            "Wishlist not found for customerId: " + customerId + " and productId: " + productId));

            // Delete it
            wishlistRepository.delete(wishlist);

            // Success carries no data, since the removed entity is not returned.
            return ApplicationResponse.success("Wishlist removed successfully", null);
        } catch (Exception e) {
            return ApplicationResponse.error("Error while deleting wishlist: " + e.getMessage());
        }
    }


}

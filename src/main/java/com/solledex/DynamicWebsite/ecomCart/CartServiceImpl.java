/*
 * Adding a product looks up the product, reuses or builds the customer's cart, then either raises
 * a matching line's quantity or appends a new line built from a product snapshot, and saves the
 * whole cart. All quantity changes pass through setQuantity, which keeps each line total equal to
 * stored unit price times quantity. Reads turn carts into DTOs and look up category names live for
 * each item. Every public method catches any exception and returns an error response instead of
 * throwing.
 */
package com.solledex.DynamicWebsite.ecomCart;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.ecomCustomer.CustomerRepository;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategory;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategoryRepository;
import com.solledex.DynamicWebsite.ecomProduct.EcomMultipleImage;
import com.solledex.DynamicWebsite.ecomProduct.EcomProduct;
import com.solledex.DynamicWebsite.ecomProduct.EcomProductRepository;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategory;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategoryRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/*
-- A customer has one ACTIVE cart; each item copies the product's name, type, price, categories and images
*/
@Service
@RequiredArgsConstructor
public class CartServiceImpl implements CartService {
    private final CartRepository cartRepository;
    /**
     * This repository is used only to fill in the customer name when a new cart is built without
     * one.
     */
    private final CustomerRepository customerRepository;
    private final EcomProductRepository ecomProductRepository;
    /**
     * The two category repositories are used only when mapping items to DTOs.
     */
    private final EcomMainCategoryRepository ecomMainCategoryRepository;
    private final EcomSubCategoryRepository ecomSubCategoryRepository;

    @Override
    @Transactional
    public ApplicationResponse<Cart> createCart(CartDto cartDto) {
        try {
            // The product is resolved first, so an unknown product id fails before any cart is
            // built.
            EcomProduct product = ecomProductRepository.findById(cartDto.getProductId())
                    .orElseThrow(() -> new RuntimeException("Product not found with ID: " + cartDto.getProductId()));
            // orElseGet builds a new cart only when none is ACTIVE, and that cart is written only
            // by the save at the end.
            Cart cart = cartRepository.findByCustomerIdAndCartStatus(cartDto.getCustomerId(), CartStatus.ACTIVE)
                    .orElseGet(() -> newCart(cartDto));
            // Lines are matched by product id, so adding the same product again raises that line
            // instead of creating a second one.
            Optional<CartItem> existing = findItem(cart, product.getId());
            if (existing.isPresent()) {
                setQuantity(existing.get(), existing.get().getQuantity() + cartDto.getQuantity());
            } else {
                cart.getCartItems().add(newItem(cart, product, cartDto.getQuantity()));
            }
            return ApplicationResponse.success("Product added to cart", cartRepository.save(cart));
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while add to cart " + e.getMessage());
        }
    }

    /**
     * Builds an unsaved ACTIVE cart; a name sent in the request wins, otherwise the stored
     * customer name is used, and an unknown customer id throws.
     */
    private Cart newCart(CartDto cartDto) {
        Cart cart = new Cart();
        cart.setCustomerId(cartDto.getCustomerId());
        cart.setCartStatus(CartStatus.ACTIVE);
        cart.setCustomerName(cartDto.getCustomerName() != null ? cartDto.getCustomerName()
                : customerRepository.findById(cartDto.getCustomerId())
                        .orElseThrow(() -> new RuntimeException("Customer not found with ID: " + cartDto.getCustomerId()))
                        .getName());
        return cart;
    }

    /**
     * Copies the product's current details into the line, so later edits to the product do not
     * change a line already in a cart.
     */
    private CartItem newItem(Cart cart, EcomProduct product, int quantity) {
        CartItem item = new CartItem();
        item.setCart(cart);
        item.setProductId(product.getId());
        item.setProductName(product.getTitle());
        item.setProductType(product.getProductType());
        // The offer price wins when set: price 100 with offer 80 stores 80, and price 100 with no
        // offer stores 100.
        item.setPrice(product.getOfferPrice() != null ? product.getOfferPrice() : product.getPrice());
        item.setEcomMainCategoryId(product.getEcomMainCategoryId());
        item.setEcomSubCategoryId(product.getEcomSubCategoryId());
        item.setUrl(product.getUrl());
        // Each product image becomes a new CartItemMultipleImage pointing back at this item, so
        // the item's cascade persists the copies with it.
        List<CartItemMultipleImage> images = new ArrayList<>();
        for (EcomMultipleImage image : product.getEcomMultipleImages()) {
            images.add(CartItemMultipleImage.builder().imageUrl(image.getImageUrl()).position(image.getPosition())
                    .videoUrl(image.getVideoUrl()).originalName(image.getOriginalName()).fileType(image.getFileType())
                    .cartItem(item).build());
        }
        item.setCartItemMultipleImages(images);
        // The quantity is set last because the total needs the price assigned above.
        setQuantity(item, quantity);
        return item;
    }

    /**
     * Keeps totalPrice equal to price times quantity, so price 80 and quantity 3 give 240.0; a
     * null price fails unboxing.
     */
    private void setQuantity(CartItem item, int quantity) {
        item.setQuantity(quantity);
        item.setTotalPrice(item.getPrice() * quantity);
    }

    private Optional<CartItem> findItem(Cart cart, Long productId) {
        // Long.equals compares ids by value, so ids outside the small boxed-value cache still
        // match, unlike ==.
        return cart.getCartItems().stream().filter(item -> item.getProductId().equals(productId)).findFirst();
    }

    @Override
    public ApplicationResponse<List<CartDto>> findAll() {
        try {
            // This lists every cart in the database, whatever its status.
            return ApplicationResponse.success("Successfully find all cart", cartRepository.findAll().stream().map(this::mapToDto).toList());
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all cart " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<CartDto> findById(Long id) {
        try {
            // The orElse argument is built even when the cart exists, but it is returned only for
            // a missing id.
            return cartRepository.findById(id)
                    .map(cart -> ApplicationResponse.success("Successfully find cart", mapToDto(cart)))
                    .orElse(ApplicationResponse.error("Cart not found"));
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find cart " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<CartDto>> findByCustomerId(Long customerId) {
        try {
            // This returns all of a customer's carts in any status, and an empty list still counts
            // as success.
            return ApplicationResponse.success("Successfully find cart by customer",
                    cartRepository.findByCustomerId(customerId).stream().map(this::mapToDto).toList());
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find cart by customer " + e.getMessage());
        }
    }

    @Override
    @Transactional
    public ApplicationResponse<Cart> updateById(CartDto cartDto, Long id) {
        try {
            Cart cart = cartRepository.findById(id).orElseThrow(() -> new RuntimeException("Cart not found"));
            CartItem item = findItem(cart, cartDto.getProductId())
                    .orElseThrow(() -> new RuntimeException("Product " + cartDto.getProductId() + " is not in the cart"));
            setQuantity(item, cartDto.getQuantity());
            return ApplicationResponse.success("Cart updated successfully", cartRepository.save(cart));
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update cart " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<Cart> deleteById(Long id) {
        try {
            Cart cart = cartRepository.findById(id).orElseThrow(() -> new RuntimeException("Cart not found"));
            cartRepository.delete(cart);
            return ApplicationResponse.success("Cart deleted successfully", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete cart " + e.getMessage());
        }
    }

    @Override
    @Transactional
    public ApplicationResponse<CartItemDto> deleteByProductId(Long id, Long productId) {
        try {
            Cart cart = cartRepository.findById(id).orElseThrow(() -> new RuntimeException("Cart not found"));
            CartItem item = findItem(cart, productId)
                    .orElseThrow(() -> new RuntimeException("Product " + productId + " is not in the cart"));
            cart.getCartItems().remove(item);
            cartRepository.save(cart);
            // The removed item object is still populated, so the response describes the deleted
            // line, including its id and images.
            return ApplicationResponse.success("Product removed from cart", mapItemToDto(item));
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while remove product from cart " + e.getMessage());
        }
    }

    /**
     * Customer, status and name are copied as-is, and each line is mapped through mapItemToDto.
     */
    private CartDto mapToDto(Cart cart) {
        return CartDto.builder()
                .id(cart.getId())
                .customerId(cart.getCustomerId())
                .cartStatus(cart.getCartStatus())
                .customerName(cart.getCustomerName())
                .cartItemDto(cart.getCartItems().stream().map(this::mapItemToDto).toList())
                .build();
    }

    private CartItemDto mapItemToDto(CartItem item) {
        // Category names are looked up for each item on every mapping, so a null or unknown
        // category id yields a null name.
        String mainCategoryName = item.getEcomMainCategoryId() == null ? null
                : ecomMainCategoryRepository.findById(item.getEcomMainCategoryId()).map(EcomMainCategory::getName).orElse(null);
        String subCategoryName = item.getEcomSubCategoryId() == null ? null
                : ecomSubCategoryRepository.findById(item.getEcomSubCategoryId()).map(EcomSubCategory::getName).orElse(null);
        return CartItemDto.builder()
                .id(item.getId())
                .productId(item.getProductId())
                .quantity(item.getQuantity())
                .price(item.getPrice())
                .totalPrice(item.getTotalPrice())
                .productType(item.getProductType())
                .url(item.getUrl())
                .productName(item.getProductName())
                .ecomMainCategoryId(item.getEcomMainCategoryId())
                .ecomSubCategoryId(item.getEcomSubCategoryId())
                .ecomMainCategoryName(mainCategoryName)
                .ecomSubCategoryName(subCategoryName)
                .cartItemMultipleImageDtos(item.getCartItemMultipleImages().stream().map(image -> CartItemMultipleImageDto.builder()
                        .id(image.getId()).imageUrl(image.getImageUrl()).position(image.getPosition())
                        .videoUrl(image.getVideoUrl()).originalName(image.getOriginalName()).fileType(image.getFileType())
                        .build()).toList())
                .build();
    }
}

/*
 * Spring Data repository for Wishlist rows keyed by Long id; its derived queries match on the
 * customer id alone or on the customer and product pair that picks out one entry.
 */
package com.solledex.DynamicWebsite.ecomWishlist;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface WishlistRepository extends JpaRepository<Wishlist,Long> {

    boolean existsByCustomerIdAndProductId(Long customerId, Long productId);

    List<Wishlist> findByCustomerId(Long customerId);

    Optional<Wishlist> findByCustomerIdAndProductId(Long customerId, Long productId);

}

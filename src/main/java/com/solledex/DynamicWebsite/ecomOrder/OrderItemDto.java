/*
 * Carries one order line as a plain Lombok data object, with quantity, unit and total price, image
 * entries and product and category details, buildable through a builder or either constructor.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class OrderItemDto {

    private Long id;
    private Long productId;
    private Integer quantity;
    private Double price;
    private Double totalPrice;

    private List<OrderMultipleImageDto> images;

    // Product info
    private String productType;
    private Long ecomMainCategoryId;
    private Long   ecomSubCategoryId;
    private String ecomMainCategoryName;
    private String ecomSubCategoryName;
    private String productName;
}

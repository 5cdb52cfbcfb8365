/*
 * Turns a customer's active cart into a persisted order and serves order reads and status changes
 * as DTOs. createOrder copies cart items and product images into order items, totals the item
 * prices, saves the order, writes a first tracking entry and deletes the cart, all within one
 * transactional method. Reads and updates go through mapToDto, which looks up category names and
 * resolves a delivery address, falling back to the customer's default or first address when the
 * order stores none. Every public method catches exceptions and returns an error response instead
 * of throwing.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.ecomCart.Cart;
import com.solledex.DynamicWebsite.ecomCart.CartItem;
import com.solledex.DynamicWebsite.ecomCart.CartRepository;
import com.solledex.DynamicWebsite.ecomCart.CartStatus;
import com.solledex.DynamicWebsite.ecomCustomer.Address;
import com.solledex.DynamicWebsite.ecomCustomer.AddressDto;
import com.solledex.DynamicWebsite.ecomCustomer.AddressRepository;
import com.solledex.DynamicWebsite.ecomCustomer.Customer;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategory;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategoryRepository;
import com.solledex.DynamicWebsite.ecomProduct.EcomMultipleImage;
import com.solledex.DynamicWebsite.ecomProduct.EcomMultipleImageRepository;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategory;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategoryRepository;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@RequiredArgsConstructor
public class OrderServiceImpl implements OrderService {

    /**
     * The repositories are injected through the Lombok-generated constructor over these final
     * fields.
     */
    private final OrderRepository orderRepository;
    private final EcomMultipleImageRepository ecomMultipleImageRepository;
    private final OrderTrackingRepository orderTrackingRepository;
    private final CartRepository cartRepository;
    private final EcomMainCategoryRepository ecomMainCategoryRepository;
    private final EcomSubCategoryRepository ecomSubCategoryRepository;
    private final AddressRepository addressRepository;

    /**
     * Needs an ACTIVE cart for the DTO's customer id; without one the thrown exception comes back
     * as "Error: Cart not found". From the DTO only customerId, deliveryDate, paymentType and
     * paymentMethod are read; everything else comes from the cart.
     */
    @Override
    @Transactional
    public ApplicationResponse<Order> createOrder(OrderDto orderDto) {
        try {
            Cart cart = cartRepository
                    .findByCustomerIdAndCartStatus(orderDto.getCustomerId(), CartStatus.ACTIVE)
                    .orElseThrow(() -> new RuntimeException("Cart not found"));

            // Checking for null as well as empty stops before anything is saved and keeps the item
            // loop from failing on a missing list.
            if (cart.getCartItems() == null || cart.getCartItems().isEmpty()) {
                return ApplicationResponse.error("Cart is empty");
            }

            // A new order always starts as PLACED with payment PENDING, dated with the server's
            // current date.
            Order order = new Order();
            order.setOrderNumber(OrderIdGenerator.generateOrderId());
            order.setCustomerId(cart.getCustomerId());
            order.setOrderStatus(OrderStatus.PLACED);
            order.setPaymentStatus(PaymentStatus.PENDING);
            order.setOrderDate(LocalDate.now());
            order.setDeliveryDate(orderDto.getDeliveryDate());
            order.setCustomerName(cart.getCustomerName());
            order.setPaymentType(orderDto.getPaymentType());
            order.setPaymentMethod(orderDto.getPaymentMethod());
            // the order keeps the address it is delivered to
            deliveryAddressOf(cart.getCustomerId()).ifPresent(addr -> order.setDeliveryAddressId(addr.getId()));
            // The total is the sum of each cart item's stored total price, not recomputed from
            // price times quantity; items with totals 200.0 and 150.5 give 350.5.
            double totalAmount = 0;
            List<OrderItem> orderItems = new ArrayList<>();

            for (CartItem cartItem : cart.getCartItems()) {
                OrderItem item = new OrderItem();
                // Each item points back to its order, and items and images are attached to the
                // order here rather than saved through their own repositories.
                item.setOrder(order);
                item.setProductId(cartItem.getProductId());
                item.setQuantity(cartItem.getQuantity());
                item.setPrice(cartItem.getPrice());
                item.setTotalPrice(cartItem.getTotalPrice());
                item.setProductName(cartItem.getProductName());
                item.setProductType(cartItem.getProductType());
                item.setEcomMainCategoryId(cartItem.getEcomMainCategoryId());
                item.setEcomSubCategoryId(cartItem.getEcomSubCategoryId());

                // Copy product images from EcomMultipleImage
                List<EcomMultipleImage> productImages =
                        ecomMultipleImageRepository.findByEcomProductId(cartItem.getProductId());

                // Product images are copied into new order image records (url, position, video,
                // name, type but not id), so the order holds its own copy of the image data; a
                // product with no images gives an item with an empty list.
                List<OrderMultipleImage> orderImages = new ArrayList<>();
                for (EcomMultipleImage img : productImages) {
                    OrderMultipleImage orderImg = new OrderMultipleImage();
                    orderImg.setImageUrl(img.getImageUrl());
                    orderImg.setPosition(img.getPosition());
                    orderImg.setVideoUrl(img.getVideoUrl());
                    orderImg.setOriginalName(img.getOriginalName());
                    orderImg.setFileType(img.getFileType());
                    orderImg.setOrderItem(item);
                    orderImages.add(orderImg);
                }
                item.setOrderMultipleImages(orderImages);
                totalAmount += cartItem.getTotalPrice();
                orderItems.add(item);
            }

            order.setTotalAmount(totalAmount);
            order.setOrderItems(orderItems);

            // The order is saved first so the tracking entry can refer to the persisted order.
            Order savedOrder = orderRepository.save(order);
            OrderTracking tracking = new OrderTracking();
            tracking.setOrder(savedOrder);
            // The tracking status is kept as the enum name string, so PLACED is stored as
            // "PLACED".
            tracking.setStatus(OrderStatus.PLACED.name());
            tracking.setRemarks("Order placed successfully");
            orderTrackingRepository.save(tracking);
            // Once the cart is deleted, a later createOrder for the same customer finds no active
            // cart until a new one exists.
            cartRepository.delete(cart);
            return ApplicationResponse.success(
                    "Order created successfully",
                    savedOrder);

        } catch (Exception e) {
            // Any failure is reported as an error response whose text is the exception message
            // after an "Error: " prefix.
            return ApplicationResponse.error(
                    "Error: " + e.getMessage());
        }
    }

    /**
     * Builds the outward view of an order, doing one main-category and one sub-category lookup per
     * item whose id is set, so n items cost up to 2n extra queries. A category id with no matching
     * row gives a null name rather than an error.
     */
    private OrderDto mapToDto(Order order) {
        List<OrderItemDto> orderItemDtos = order.getOrderItems().stream()
                .map(item -> {
                    EcomMainCategory ecomMainCategory = null;
                    if (item.getEcomMainCategoryId() != null) {
                        ecomMainCategory = ecomMainCategoryRepository
                                .findById(item.getEcomMainCategoryId())
                                .orElse(null);
                    }

                    EcomSubCategory ecomSubCategory = null;
                    if (item.getEcomSubCategoryId() != null) {
                        ecomSubCategory = ecomSubCategoryRepository
                                .findById(item.getEcomSubCategoryId())
                                .orElse(null);
                    }

                    // A null image list maps to an empty list, so callers get an empty list rather
                    // than null.
                    List<OrderMultipleImageDto> orderMultipleImageDtos = item.getOrderMultipleImages() == null ? new ArrayList<>() :
                            item.getOrderMultipleImages().stream()
                                    .map(img -> {
                                        // Unlike the copy made in createOrder, the DTO keeps the
                                        // image record's own id.
                                        OrderMultipleImageDto imageDto = new OrderMultipleImageDto();
                                        imageDto.setId(img.getId());
                                        imageDto.setImageUrl(img.getImageUrl());
                                        imageDto.setPosition(img.getPosition());
                                        imageDto.setVideoUrl(img.getVideoUrl());
                                        imageDto.setOriginalName(img.getOriginalName());
                                        imageDto.setFileType(img.getFileType());
                                        return imageDto;
                                    })
                                    .collect(Collectors.toList());

                    OrderItemDto orderItemDto = new OrderItemDto();
                    orderItemDto.setId(item.getId());
                    orderItemDto.setProductId(item.getProductId());
                    orderItemDto.setQuantity(item.getQuantity());
                    orderItemDto.setPrice(item.getPrice());
                    orderItemDto.setTotalPrice(item.getTotalPrice());
                    orderItemDto.setEcomMainCategoryId(item.getEcomMainCategoryId());
                    orderItemDto.setEcomSubCategoryId(item.getEcomSubCategoryId());
                    orderItemDto.setEcomMainCategoryName(
                            ecomMainCategory != null ? ecomMainCategory.getName() : null
                    );
                    orderItemDto.setEcomSubCategoryName(
                            ecomSubCategory != null ? ecomSubCategory.getName() : null
                    );
                    orderItemDto.setProductName(item.getProductName());
                    orderItemDto.setProductType(item.getProductType());
                    orderItemDto.setImages(orderMultipleImageDtos);
                    return orderItemDto;
                })
                .collect(Collectors.toList());


        // A stored delivery address id takes priority; only orders without one fall back to the
        // customer's current default or first address, which can change as the customer edits
        // addresses. A stored id whose address row is gone yields null and does not use the
        // fallback.
        AddressDto deliveryAddress = null;
        if (order.getDeliveryAddressId() != null) {
            deliveryAddress = addressRepository.findById(order.getDeliveryAddressId()).map(this::mapAddressToDto).orElse(null);
        } else if (order.getCustomerId() != null) {
            deliveryAddress = deliveryAddressOf(order.getCustomerId()).map(this::mapAddressToDto).orElse(null);
        }

        return OrderDto.builder()
                .id(order.getId())
                .customerId(order.getCustomerId())
                .orderNumber(order.getOrderNumber())
                .orderDate(order.getOrderDate())
                .deliveryDate(order.getDeliveryDate())
                .orderStatus(order.getOrderStatus())
                .paymentStatus(order.getPaymentStatus())
                .totalAmount(order.getTotalAmount())
                .items(orderItemDtos)
                .customerName(order.getCustomerName())
                .description(order.getDescription())
                .deliveryAddress(deliveryAddress)
                .paymentMethod(order.getPaymentMethod())
                .paymentType(order.getPaymentType())
                .build();

    }

    // the customer's default address, else its first
    private Optional<Address> deliveryAddressOf(Long customerId) {
        // "First" follows the order the repository returns; with no addresses the result is empty
        // and createOrder leaves the delivery address id unset. Boolean.TRUE.equals treats a null
        // isDefault as not default; addresses A and B with B default give B, A and C with no
        // default give A.
        List<Address> addresses = addressRepository.findByCustomerId(customerId);
        return addresses.stream()
                .filter(addr -> Boolean.TRUE.equals(addr.getIsDefault()))
                .findFirst()
                .or(() -> addresses.stream().findFirst());
    }

    /**
     * Customer fields are filled only when the address has a linked customer; otherwise they stay
     * null in the DTO.
     */
    private AddressDto mapAddressToDto(Address address) {

        Customer customer = address.getCustomer();

        return AddressDto.builder()
                .id(address.getId())
                .addressLine1(address.getAddressLine1())
                .addressLine2(address.getAddressLine2())
                .city(address.getCity())
                .state(address.getState())
                .country(address.getCountry())
                .pincode(address.getPincode())
                .isDefault(address.getIsDefault())
                .customerId(customer != null ? customer.getId() : null)
                .customerName(customer != null ? customer.getName() : null)
                .lastName(customer != null ? customer.getLastName() : null)
                .email(customer != null ? customer.getEmail() : null)
                .mobile(customer != null ? customer.getMobile() : null)
                .status(customer != null ? customer.getStatus() : null)
                .build();
    }


    /**
     * A customer with no orders is reported as an error response, not as a successful empty list.
     */
    @Override
    public ApplicationResponse<List<OrderDto>> findByCustomerId(Long customerId) {
        try {

            List<Order> orders = orderRepository.findByCustomerId(customerId);

            if (orders == null || orders.isEmpty()) {
                return ApplicationResponse.error(
                        "No orders found for customer id: " + customerId);
            }

            List<OrderDto> orderDtos = orders
                    .stream()
                    .map(this::mapToDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success(
                    "Successfully fetched customer orders", orderDtos);

        } catch (Exception e) {
            return ApplicationResponse.error(
                    "Error occurred while fetching orders: " + e.getMessage());
        }
    }

    /**
     * An unknown id throws inside the try and comes back as an error response ending in "Order not
     * found".
     */
    @Override
    public ApplicationResponse<OrderDto> findById(Long id) {
        try{
            Order order=orderRepository.findById(id).orElseThrow(()-> new RuntimeException("Order not found"));
            OrderDto orderDto=mapToDto(order);
            return ApplicationResponse.success("Successfully find order",orderDto);
        }
        catch(Exception e)
        {
            return ApplicationResponse.error("Error occurred while findById orders: " + e.getMessage());
        }
    }

    /**
     * Pages are zero-based, ten per page, highest id first, so page 0 holds the ten newest ids. A
     * page past the end or an empty table returns success with an empty map that lacks the totals
     * keys.
     */
    @Override
    public ApplicationResponse<Map<String, Object>> findAll(int page) {

        try {
            if (page < 0) {
                return ApplicationResponse.error(
                        "Page number cannot be negative");
            }

            int pageSize = 10;
            Pageable pageable = PageRequest.of(page, pageSize, Sort.by("id").descending());

            Page<Order> orderPage = orderRepository.findAll(pageable);

            if (orderPage.isEmpty()) {
                return ApplicationResponse.success(
                        "No orders found",
                        new HashMap<>());
            }

            List<OrderDto> orderDtos = orderPage.getContent()
                    .stream()
                    .map(this::mapToDto)
                    .collect(Collectors.toList());

            // totalOrders is the overall count and currentPage echoes the request; 23 orders give
            // totalPages 3, with page 2 holding the last 3.
            Map<String, Object> response = new HashMap<>();
            response.put("totalOrders", orderPage.getTotalElements());
            response.put("totalPages", orderPage.getTotalPages());
            response.put("currentPage", page);
            response.put("orders", orderDtos);

            return ApplicationResponse.success(
                    "Orders fetched successfully",response);

        } catch (Exception e) {
            return ApplicationResponse.error(
                    "Error fetching orders: " + e.getMessage());
        }
    }

    /**
     * Status is required; the description is overwritten even when null, while payment type and
     * method change only when supplied. Each successful call saves a new tracking entry whose
     * remarks repeat the description.
     */
    @Override
    public ApplicationResponse<OrderDto> updateOrderStatus(Long id, OrderDto orderDto) {
        try{
            // The order is looked up before the status check, so an unknown id reports "Order not
            // found" even when the status is also null.
            Order order=orderRepository.findById(id).orElseThrow(()-> new RuntimeException("Order not found"));
            OrderStatus status=orderDto.getOrderStatus();
            if (status == null) {
                return ApplicationResponse.error("Status cannot be null");
            }
            order.setOrderStatus(status);
            order.setDescription(orderDto.getDescription());
            if (orderDto.getPaymentType() != null) {
                order.setPaymentType(orderDto.getPaymentType());
            }
            if (orderDto.getPaymentMethod() != null) {
                order.setPaymentMethod(orderDto.getPaymentMethod());
            }
            orderRepository.save(order);

            OrderTracking tracking = new OrderTracking();
            // The tracking entry refers to the order loaded above, which has already been saved by
            // this point.
            tracking.setOrder(order);
            tracking.setStatus(status.name());
            tracking.setRemarks(orderDto.getDescription());
            orderTrackingRepository.save(tracking);
            return ApplicationResponse.success("Order status updated",mapToDto(order));
        }catch (Exception e) {
            return ApplicationResponse.error("Error updating status: " + e.getMessage());
        }
    }
}

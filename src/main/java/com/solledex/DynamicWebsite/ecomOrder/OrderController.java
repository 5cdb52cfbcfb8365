/*
 * Exposes order operations over HTTP under /api/ecom/order. Saving, lookup by customer or id,
 * paged listing and status updates are handed to OrderService, while the two enum endpoints answer
 * directly from OrderStatus and PaymentMode. Every handler wraps its work in a try block and turns
 * any thrown exception into an ApplicationResponse error, whose text is a fixed prefix followed by
 * the exception message. The Authorization header and url parameter are declared optional, so
 * requests that omit them still bind.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/ecom/order")
@RequiredArgsConstructor
public class OrderController {

    /**
     * Lombok generates a constructor taking every final field, so Spring injects the service
     * through it.
     */
    private final OrderService orderService;

    @PostMapping("/save")
    public ApplicationResponse<Order> createOrder(
            @RequestBody OrderDto orderDto,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url
    ) {
        // The service builds the whole ApplicationResponse, including success messages and data;
        // this method only translates exceptions.
        try {
            return orderService.createOrder(orderDto);
        } catch (Exception e) {
            // If the exception has no message, string concatenation appends the word null.
            return ApplicationResponse.error("An error occurred while createOrder" + e.getMessage());
        }
    }

    @GetMapping("/findbycustomerid")
    public ApplicationResponse<List<OrderDto>> findByCustomerId(
            @RequestParam Long customerId,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url
    ) {
        try {
            return orderService.findByCustomerId(customerId);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findByCustomerId" + e.getMessage());
        }
    }

    /**
     * Unlike the other handlers, this one declares no Authorization header or url parameter.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<OrderDto> findById(
            @RequestParam Long id
    ) {
        try {
            return orderService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById" + e.getMessage());
        }
    }

    /**
     * page falls back to 0 when absent; OrderService.findAll decides which slice of orders it
     * selects.
     */
    @GetMapping("/findall")
    public ApplicationResponse<Map<String, Object>> findAll(
            @RequestParam(defaultValue = "0") int page,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url
    ) {
        try {
            return orderService.findAll(page);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
        }
    }

    /**
     * The query-string id selects the order and the body carries the new values; updateOrderStatus
     * decides which fields are applied.
     */
    @PostMapping("/updatebystatus")
    public ApplicationResponse<OrderDto> updateStatus(
            @RequestParam Long id,
            @RequestBody OrderDto orderDto,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url
    ) {
        try {
            return orderService.updateOrderStatus(id, orderDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while updateStatus" + e.getMessage());
        }
    }

    @GetMapping("/findall-orderstatus")
    public ApplicationResponse<List<OrderStatus>> findAllOrderStatus(
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url
    ) {
        try {
            // Arrays.asList over values() gives a fixed-size list in the enum's declaration order,
            // which is the order clients receive.
            List<OrderStatus> orderStatusList = Arrays.asList(OrderStatus.values());
            return ApplicationResponse.success("Order status list fetched successfully", orderStatusList);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while fetching order status: " + e.getMessage());
        }
    }

    @GetMapping("/findall-paymentmode")
    public ApplicationResponse<List<PaymentMode>> findAllPaymentMode(
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url
    ) {
        try {
            // Same pattern as the status list: every PaymentMode constant, in declaration order.
            List<PaymentMode> paymentModeList = Arrays.asList(PaymentMode.values());
            return ApplicationResponse.success("PaymentMode list fetched successfully", paymentModeList);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while fetching PaymentMode: " + e.getMessage());
        }
    }
}

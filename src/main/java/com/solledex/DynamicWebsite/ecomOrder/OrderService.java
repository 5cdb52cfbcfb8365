/*
 * Contract for order operations: placing an order from a cart, looking orders up by customer or
 * id, paging through all of them and changing an order's status, with every result wrapped in an
 * ApplicationResponse.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Map;

public interface OrderService {

    ApplicationResponse<Order> createOrder(OrderDto orderDto);

    ApplicationResponse<List<OrderDto>> findByCustomerId(Long customerId);

    ApplicationResponse<OrderDto> findById(Long id);

    ApplicationResponse<Map<String,Object>> findAll(int page);

    ApplicationResponse<OrderDto> updateOrderStatus(Long id, OrderDto orderDto);
}

/*
 * Creates pending payments for orders and returns payments as DTOs. On success, it marks a payment
 * and its order as paid and confirmed, and records a tracking entry. Every public method catches
 * any exception and returns an error response instead of throwing, so callers read failures from
 * the ApplicationResponse. addPayment must run first to give a payment its transaction id, which
 * paymentSuccess later uses to find it.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@AllArgsConstructor
public class PaymentServiceImpl implements PaymentService{


    private final PaymentRepository paymentRepository;
    private final OrderRepository orderRepository;
    private final OrderTrackingRepository orderTrackingRepository;

    @Override
    public ApplicationResponse<Payment> addPayment(PaymentDto paymentDto) {
        try {
            // A missing order throws here, and the catch below turns that into an error response
            // with the exception message appended.
            Order order = orderRepository.findById(paymentDto.getOrderId())
                    .orElseThrow(() -> new RuntimeException("Order not found"));
            // Only a PAID payment blocks a new one; PENDING or FAILED payments for the same order
            // still allow another attempt, and each attempt gets its own record.
            if (paymentRepository.existsByOrderIdAndPaymentStatus(order.getId(), PaymentStatus.PAID)) {
                return ApplicationResponse.error("Payment already completed for this order");
            }
            Payment payment = new Payment();
            payment.setOrderId(order.getId());
            payment.setPaymentMode(paymentDto.getPaymentMode());
            // New payments always start as PENDING whatever status the DTO carries; the DTO's id
            // and transactionId are ignored too.
            payment.setPaymentStatus(PaymentStatus.PENDING);
            payment.setTransactionId(generateTransactionId());
            Payment savedPayment = paymentRepository.save(payment);
            return ApplicationResponse.success("Payment initiated successfully", savedPayment);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while addPayment"+e.getMessage());
        }
    }

    /**
     * Builds TXN, then the local time as yyyyMMdd-HHmmss, a hyphen, and a random int from 0 to
     * 999999 with no zero padding; for example, Math.random() of 0.0421 gives the suffix 42100.
     */
    private String generateTransactionId() {
        return "TXN"
                + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss"))
                + "-"
                + (int) (Math.random() * 1_000_000);
    }

    @Override
    public ApplicationResponse<List<PaymentDto>> findAll() {
        try {
            List<Payment> payments=paymentRepository.findAll();
            // An empty table is reported as an error, not as a success with an empty list.
            if (payments.isEmpty()){
                return ApplicationResponse.error("Payment not found");
            }
            List<PaymentDto> paymentDtos= payments.stream()
                    .map(this::mapToDto)
                    .collect(Collectors.toList());
            return ApplicationResponse.success("Successfully findAll Payment", paymentDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll Payment"+e.getMessage());
        }
    }

    /**
     * Copies all five fields one to one; findAll and findById both use it.
     */
    private PaymentDto mapToDto(Payment payment) {
        return PaymentDto.builder()
                .id(payment.getId())
                .orderId(payment.getOrderId())
                .paymentMode(payment.getPaymentMode())
                .paymentStatus(payment.getPaymentStatus())
                .transactionId(payment.getTransactionId())
                .build();
    }

    @Override
    public ApplicationResponse<PaymentDto> findById(Long id) {
        try {
            Payment payment=paymentRepository.findById(id)
                    .orElseThrow(()->new RuntimeException("Payment not found"));
            PaymentDto paymentDto=mapToDto(payment);
            return ApplicationResponse.success("Successfully find Payment", paymentDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while addPayment"+e.getMessage());
        }
    }

    /**
     * The order loaded inside this transaction is a managed entity, so its setter changes are
     * written at commit even though it is never saved explicitly.
     */
    @Transactional
    @Override
    public ApplicationResponse<Payment> paymentSuccess(String transactionId) {
        try {
            Payment payment= paymentRepository.findByTransactionId(transactionId)
                    .orElseThrow(()->new RuntimeException("Payment not found"));
            // This check comes before the order lookup, so a repeated success call for the same
            // transaction returns this error and changes nothing.
            if(payment.getPaymentStatus()==PaymentStatus.PAID){
                return ApplicationResponse.error("Payment already marked as PAID");
            }
            Order order = orderRepository.findById(payment.getOrderId())
                    .orElseThrow(() -> new RuntimeException("Order not found"));
            // A confirmed order also blocks the update, which covers the case where another
            // payment for the same order already succeeded through this method.
            if (order.getOrderStatus() == OrderStatus.CONFIRMED) {
                return ApplicationResponse.error("Order already confirmed");
            }
            payment.setPaymentStatus(PaymentStatus.PAID);
            order.setPaymentStatus(PaymentStatus.PAID);
            order.setOrderStatus(OrderStatus.CONFIRMED);
            // Each successful payment adds one tracking row with status CONFIRMED and a fixed
            // remark.
            OrderTracking tracking = new OrderTracking();
            tracking.setOrder(order);
            tracking.setStatus(OrderStatus.CONFIRMED.name());
            tracking.setRemarks("Payment successful");
            orderTrackingRepository.save(tracking);
            Payment savedPayment=paymentRepository.save(payment);
            return ApplicationResponse.success("Payment successful and order confirmed", savedPayment);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while addPayment"+e.getMessage());
        }
    }
}

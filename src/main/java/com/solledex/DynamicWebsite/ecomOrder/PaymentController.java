/*
 * Exposes payment operations over HTTP under /api/payment, passing each request straight to
 * PaymentService and returning its response unchanged. Each handler declares an optional
 * Authorization header and an optional url query parameter. Any exception from the service is
 * caught and turned into an error response whose text puts the exception message directly after a
 * fixed prefix, with no separator.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/payment")
@RequiredArgsConstructor
public class PaymentController {

    private final PaymentService paymentService;

    /**
     * POST /api/payment/save takes a JSON PaymentDto body and returns the Payment entity from the
     * service, not a DTO.
     */
    @PostMapping("/save")
    public ApplicationResponse<Payment> addPayment
            ( @RequestBody PaymentDto paymentDto,
                    @RequestHeader(value = "Authorization", required = false)
                           String token,
                    @RequestParam(value = "url", required = false)
                           String url ){
        try{
            return paymentService.addPayment(paymentDto);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while addPayment"+e.getMessage());
        }
    }

    /**
     * GET /api/payment/findall returns all payments as DTOs in one list, with no paging
     * parameters.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<PaymentDto>> findAll
            ( @RequestHeader(value = "Authorization", required = false)
                      String token,
                    @RequestParam(value = "url", required = false)
                      String url) {
        try{
            return paymentService.findAll();
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAll"+e.getMessage());
        }
    }

    /**
     * GET /api/payment/findbyid needs the id query parameter; Spring rejects a request without it
     * before this handler runs, so that case never reaches the catch below.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<PaymentDto> findById
            (@RequestParam Long id,
             @RequestHeader(value = "Authorization", required = false)
                      String token,
             @RequestParam(value = "url", required = false)
                      String url )
    {
        try{
            return paymentService.findById(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findById"+e.getMessage());
        }
    }

    /**
     * POST /api/payment/payment-success takes a required transactionId query parameter and hands
     * it to PaymentService.paymentSuccess, returning the resulting Payment.
     */
    @PostMapping("/payment-success")
    public ApplicationResponse<Payment> paymentSuccess
            ( @RequestParam String transactionId,
              @RequestHeader(value = "Authorization", required = false)
              String token,
              @RequestParam(value = "url", required = false)
              String url) {
        try{
            return paymentService.paymentSuccess(transactionId);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while updateById"+e.getMessage());
        }
    }
}

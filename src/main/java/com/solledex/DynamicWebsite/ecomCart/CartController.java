/*
 * Exposes cart operations over HTTP under /api/cart. Each handler passes its request body or query
 * parameters straight to CartService and returns the service's ApplicationResponse unchanged. Any
 * exception thrown by the service is caught in the handler and turned into
 * ApplicationResponse.error, made of a fixed description followed directly by the exception
 * message, so clients get an error response instead of the framework's error handling. Create,
 * update and delete answer with the Cart entity, while reads answer with CartDto objects.
 */
package com.solledex.DynamicWebsite.ecomCart;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/cart")
@RequiredArgsConstructor
public class CartController {

    /**
     * Injected through the Lombok constructor generated for final fields; the controller holds no
     * other state.
     */
    private final CartService cartService;

    @PostMapping("/save")
    public ApplicationResponse<Cart> createCart(@RequestBody CartDto cartDto, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try{
            return cartService.createCart(cartDto);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while createCart"+e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<CartDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try{
            return cartService.findAll();
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAll Cart"+e.getMessage());
        }
    }

    @GetMapping("/findbyid")
    public ApplicationResponse<CartDto> findById(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try{
            return cartService.findById(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findById Cart"+e.getMessage());
        }

    }

    @PostMapping("/updatebyid")
    public ApplicationResponse<Cart> updateById(@RequestBody CartDto cartDto, @RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try{
            return cartService.updateById(cartDto, id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while updateById Cart"+e.getMessage());
        }
    }

    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Cart> deleteById(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try{
            return cartService.deleteById(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while deleteById Cart"+e.getMessage());
        }
    }

    @GetMapping("/findbycustomerid")
    public ApplicationResponse<List<CartDto>> findByCustomerId(@RequestParam Long customerId, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try{
            return cartService.findByCustomerId(customerId);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findByCustomerId"+e.getMessage());
        }
    }

    @DeleteMapping("/deletebyproductid")
    public ApplicationResponse<CartItemDto> deleteByProductId(@RequestParam Long id, @RequestParam Long productId, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try{
            return cartService.deleteByProductId(id, productId);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while deleteByProductId Cart"+e.getMessage());
        }
    }

}

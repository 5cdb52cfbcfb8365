/*
 * Exposes product-type CRUD over HTTP under /api/producttype and hands every request straight to
 * ProductTypeService, returning its ApplicationResponse as the body. Each handler wraps the call
 * in try/catch, so an exception becomes an error response with a fixed message instead of reaching
 * Spring's error handling. Create, update and delete return the entity type, while the two reads
 * return ProductTypeDto.
 */
package com.solledex.DynamicWebsite.ecomProductType;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@AllArgsConstructor
@RestController
@RequestMapping("/api/producttype")
public class ProductTypeController {

    /**
     * Injected through the Lombok-generated constructor; it is the only state the controller
     * holds.
     */
    private final ProductTypeService productTypeService;

    @PostMapping("/save")
    public ApplicationResponse<ProductType> createProductType(@RequestBody ProductTypeDto productTypeDto) {
        // ProductTypeServiceImpl already catches exceptions inside its own methods, so this catch
        // is reached only by failures outside those blocks.
        try {
            return productTypeService.createProductType(productTypeDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createProductType");
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<ProductTypeDto>> findAll() {
        try {
            return productTypeService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll");
        }
    }

    @GetMapping("/findbyid")
    public ApplicationResponse<ProductTypeDto> findById(@RequestParam Long id) {
        try {
            return productTypeService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById");
        }
    }

    @PostMapping("/updatebyid")
    public ApplicationResponse<ProductType> updateById(@RequestBody ProductTypeDto productTypeDto, @RequestParam Long id) {
        try {
            return productTypeService.updateById(productTypeDto, id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while updateById");
        }
    }

    @DeleteMapping("/deletebyid")
    public ApplicationResponse<ProductType> deleteById(@RequestParam Long id) {
        try {
            return productTypeService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleteById");
        }
    }

}

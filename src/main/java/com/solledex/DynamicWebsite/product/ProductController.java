/*
 * REST endpoints under /api/product for creating, listing, filtering, reading, updating and
 * deleting products. Each handler passes its inputs straight to ProductService and returns the
 * service's ApplicationResponse unchanged. Any exception thrown below is caught and turned into
 * ApplicationResponse.error, so a failure still reaches the client in the same response envelope.
 * The controller keeps no state of its own beyond the injected service.
 */
package com.solledex.DynamicWebsite.product;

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
@RequestMapping("/api/product")
@RequiredArgsConstructor
public class ProductController {

	/**
	 * Filled in through the constructor that Lombok's RequiredArgsConstructor generates for this
	 * final field.
	 */
	private final ProductService productService;

	@PostMapping("/save")
	public ApplicationResponse<Product> createProduct(@RequestBody ProductDto productDto,
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url) {
		try {

			return productService.createProduct(productDto);
		} catch (Exception e) {
			// The exception message is appended directly to a fixed prefix, so the client gets a
			// readable error envelope instead of an unhandled server error.
			return ApplicationResponse.error("An error occurred while createProduct" + e.getMessage());
		}
	}

	@GetMapping("/findall")
	public ApplicationResponse<List<ProductDto>> findAll(
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url) {
		try {
			// Goes to the service's findAll, while the findallproducts endpoint below calls a
			// different service method, findAllByProduct, so the two routes can return different
			// lists.
			return productService.findAll();
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
		}
	}
	
	
	@GetMapping("/findallproducts")
	public ApplicationResponse<List<ProductDto>> findallproducts(
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url) {
		try {
			return productService.findAllByProduct();
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
		}
	}

	/**
	 * The required id query parameter is matched against a product's main category id by the
	 * service; requests without it are rejected by Spring before this method runs.
	 */
	@GetMapping("/findbyCategoryid")
	public ApplicationResponse<List<ProductDto>> findbyCategoryid(@RequestParam Long id,
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url) {
		try {
			return productService.findbyCategoryid(id);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
		}
	}

	/**
	 * Same pattern as the main category lookup, one level down, using the service's sub-category
	 * query.
	 */
	@GetMapping("/findbySubCategoryid")
	public ApplicationResponse<List<ProductDto>> findbySubCategoryid(@RequestParam Long id,
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url) {
		try {
			return productService.findbySubCategoryid(id);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
		}
	}

	/**
	 * Third category level, again delegating the id unchanged to the service.
	 */
	@GetMapping("/findbySubSubCategoryid")
	public ApplicationResponse<List<ProductDto>> findbySubSubCategoryid(@RequestParam Long id,
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url) {
		try {
			return productService.findbySubSubCategoryid(id);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
		}
	}
	

	/**
	 * Returns a single ProductDto; what happens for an id with no product is decided by the
	 * service.
	 */
	@GetMapping("/findbyid")
	public ApplicationResponse<ProductDto> findById(@RequestParam Long id,
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url) {
		try {
			return productService.findById(id);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while findById" + e.getMessage());
		}
	}

	

	/**
	 * Updates go through POST: the id comes from the query string and the new values come from the
	 * JSON body.
	 */
	@PostMapping("/updatebyid")
	public ApplicationResponse<Product> updateById(@RequestBody ProductDto productDto, @RequestParam Long id,
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url) {
		try {
			return productService.updateById(productDto, id);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while updateById" + e.getMessage());
		}
	}

	

	/**
	 * The id is a required query parameter, and the response is typed as Product, whatever the
	 * service puts in it.
	 */
	@DeleteMapping("/deletebyid")
	public ApplicationResponse<Product> deleteById(@RequestParam Long id,
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url) {
		try {
			return productService.deleteById(id);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while deleteById" + e.getMessage());
		}
	}
	
	
	

}

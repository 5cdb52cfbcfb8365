/*
 * Serves banner CRUD over REST under /api/banner, forwarding each request to BannerService and
 * returning its ApplicationResponse. Every handler wraps the service call in a try/catch that
 * turns any exception into an error response, so clients get an ApplicationResponse rather than a
 * raw server error. Save and update take a BannerDto body, and find-by-id, update and delete
 * select the banner with an id query parameter.
 */
package com.solledex.DynamicWebsite.bannerPage;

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
@RequestMapping("/api/banner")
@RequiredArgsConstructor
public class BannerController {

	private final BannerService bannerService;
	
	@PostMapping("/save")
	public ApplicationResponse<Banner> createBanner(@RequestBody BannerDto bannerDto, 
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url) {
		try {
			return bannerService.createBanner(bannerDto);
		}
		catch (Exception e) {
			// The exception message is appended directly after the fixed text with no separator.
			// For example, a message "boom" yields "...create bannerboom", and a null message
			// appends "null".
			return ApplicationResponse.error("An error occurred while create banner" + e.getMessage());
		}
	}
	
	@GetMapping("/findall")
	public ApplicationResponse<List<Banner>>findAll(@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url){
		try {
			return bannerService.findAll();
		}
		catch (Exception e) {
			return ApplicationResponse.error("An error occurred while find all banner" + e.getMessage());
		}
	}
	
	/**
	 * Uses a wildcard payload type, which leaves the response's data type to BannerService.
	 */
	@GetMapping("/findbyid")
	public ApplicationResponse<?>findById(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url){
		try {
			return bannerService.findById(id);
		}
		catch (Exception e) {
			return ApplicationResponse.error("An error occurred while find by banner id" + e.getMessage());
		}
	}
	
	@PostMapping("/updatebyid")
	public ApplicationResponse<Banner>updateById(@RequestParam Long id, @RequestBody BannerDto bannerDto, 
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url) {
		try {
			// The service takes the DTO first and the id second, the reverse of this handler's
			// parameter order.
			return bannerService.updateById(bannerDto, id);
		}
		catch (Exception e) {
			return ApplicationResponse.error("An error occurred while update by banner id" + e.getMessage());
		}
	}
	
	@DeleteMapping("/deletebyid")
	public ApplicationResponse<Banner> deleteById(@RequestParam Long id,
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url){
		try {
			return bannerService.deleteById(id);
		}
		catch (Exception e) {
			return ApplicationResponse.error("An error occurred while delete by banner id" + e.getMessage());
		}
	}
	
}

/*
 * REST endpoints under /api/section that pass each request to SectionService and return its
 * ApplicationResponse as it is. Each handler wraps the call in try/catch, so an exception thrown
 * by the service becomes an error response with the exception message appended. Ids arrive as
 * query parameters, e.g. /api/section/findbyid?id=3, and section data arrives as a JSON SectionDto
 * body.
 */
package com.solledex.DynamicWebsite.sectionPage;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/section")

@RequiredArgsConstructor
public class SectionController {
	
	private final SectionService sectionService;
	
	@PostMapping("/save")
	public ApplicationResponse<SectionStructure> createSection(@RequestBody SectionDto sectionDto){
		try {
			return sectionService.createSection(sectionDto);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while create Section " + e.getMessage());
		}
	}
	
	@GetMapping("/findall")
	public ApplicationResponse<List<SectionDto>> findAll(){
		try {
			return sectionService.findAll();
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while find all Section " + e.getMessage());
		}
	}
	
	@GetMapping("/findbyid")
	public ApplicationResponse<SectionDto> findById(@RequestParam Long id){
		try {
			return sectionService.findById(id);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while find by Section id " + e.getMessage());
		}
	}
	
	/**
	 * Update is mapped as a POST. It takes the target id from the query string and the new values
	 * from the JSON body, and passes them to the service in (dto, id) order.
	 */
	@PostMapping("/updatebyid")
	public ApplicationResponse<SectionStructure> updateById(@RequestParam Long id, @RequestBody SectionDto sectionDto ) {
		try {
			return sectionService.updateById(sectionDto, id);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while update by Section id " + e.getMessage());
		}
	}
	
	@DeleteMapping("/deletebyid")
	public ApplicationResponse<SectionStructure> deleteById(@RequestParam Long id) {
		try {
			return sectionService.deleteById(id);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while delete by Section id " + e.getMessage());
		}
	}

}

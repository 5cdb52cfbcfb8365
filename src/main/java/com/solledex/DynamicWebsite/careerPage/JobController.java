/*
 * Maps HTTP requests under /api/job to JobService, with one endpoint each for save, list, lookup
 * by id, update and delete. Every handler forwards to the service and returns its
 * ApplicationResponse as it comes back. Only an exception thrown by the service is turned into an
 * error response, which carries the exception message.
 */
package com.solledex.DynamicWebsite.careerPage;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Lombok generates the constructor through which Spring injects the final jobService.
 */
@RestController
@RequestMapping("/api/job")
@AllArgsConstructor
public class JobController {
    private final JobService jobService;
    /**
     * The job is read from the JSON request body and handed to createJob unchanged.
     */
    @PostMapping("/save")
    public ApplicationResponse<Job> createJob(@RequestBody JobDto jobDto, @RequestHeader(value = "Authorization",required = false) String token, @RequestParam(value = "url",required = false) String url){
        try{
          return jobService.createJob(jobDto);

        }
        catch (Exception e){
            return ApplicationResponse.error("An error occurred while create job "+e.getMessage());
        }
    }

    /**
     * Returns the service's list response without any filtering or paging in the controller.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<Job>> findAll(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url",required = false) String url){
        try{
            return  jobService.findAll();
        }
        catch (Exception e){
            return ApplicationResponse.error("An error occurred while find all job "+e.getMessage());
        }
    }

    /**
     * The id is a required query parameter. The wildcard return type lets the service's response
     * pass through whatever its payload type.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<?> findById(@RequestParam Long id,@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url",required = false) String url){
        try{
            return jobService.findById(id);
        }
        catch (Exception e){
            return ApplicationResponse.error("An error occurred while find by job id "+e.getMessage());
        }
    }

    /**
     * Updates are sent with POST. The service takes the DTO first and the id second, the reverse
     * of this method's parameter order.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Job> updateById(@RequestParam Long id,@RequestBody JobDto jobDto,@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url",required = false) String url){
        try{
            return jobService.updateById(jobDto,id);
        }
        catch (Exception e){
            return ApplicationResponse.error("An error occurred while update by job id "+e.getMessage());
        }
    }

    /**
     * Deletion uses the required id query parameter, and the response is returned exactly as the
     * service builds it.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Job> deleteById(@RequestParam Long id,@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url",required = false) String url){
        try{
            return jobService.deleteById(id);
        }
        catch (Exception e){
            return ApplicationResponse.error("An error occurred while delete by job id "+e.getMessage());
        }
    }
}

/*
 * Exposes create, read, update and delete operations on builder records, and every public method
 * wraps its outcome in an ApplicationResponse instead of letting exceptions escape. Requests
 * arrive as BuildersDto objects, are copied field by field into Builders entities and saved
 * through BuildersDao. Reads go the other way, mapping each entity back to a DTO. Deleting a
 * single builder also uses SectionImplDao and ImageComponentDao to remove the section stored under
 * the same id, and that section's image components, before the builder itself. Lookups that match
 * nothing return an error response rather than an empty success.
 */
package com.solledex.DynamicWebsite.builders;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.sectionimpl.ImageComponent;
import com.solledex.DynamicWebsite.sectionimpl.ImageComponentDao;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplDao;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplementation;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

/**
 * Spring registers this as a service bean, and Lombok's all-args constructor lets the three final
 * DAOs be injected through the constructor.
 */
@Service
@AllArgsConstructor
public class BuildersServiceImpl implements BuildersService{

    private final BuildersDao buildersDao;
    private final SectionImplDao sectionImplDao;
    private final ImageComponentDao imageComponentDao;

    /**
     * Saves the DTOs one at a time in list order and collects whatever the DAO returns from each
     * save. If any save throws, the catch returns an error carrying the exception message, and the
     * list built so far is discarded.
     */
    @Override
    public ApplicationResponse<List<Builders>> createBuilder(List<BuildersDto> buildersDtoList) {
        try {
           List<Builders> savedBuildersList = new ArrayList<>();
           for(BuildersDto dto : buildersDtoList){
               Builders builder = mapRequestToEntity(dto);
               Builders savedBuilder = buildersDao.createBuilder(builder);
               savedBuildersList.add(savedBuilder);
           }
           return ApplicationResponse.success("Successfully created builders",savedBuildersList);
        }
        catch (Exception e){
            return ApplicationResponse.error("An error occurred while creating builders: " + e.getMessage());
        }
    }
    /**
     * Copies the eight request fields and leaves id unset.
     */
    private Builders mapRequestToEntity(BuildersDto buildersDto){
      return Builders.builder()
              .component(buildersDto.getComponent())
              .menuKey(buildersDto.getMenuKey())
              .subMenuKey(buildersDto.getSubMenuKey())
              .subSubMenuKey(buildersDto.getSubSubMenuKey())
              .position(buildersDto.getPosition())
              .productid(buildersDto.getProductid())
              .propertyId(buildersDto.getPropertyId())
              .ecomProductId(buildersDto.getEcomProductId())
              .build();
    }

    /**
     * Returns the mapped DTO when the id exists. An absent id produces an error response rather
     * than an exception.
     */
    @Override
    public ApplicationResponse<BuildersDto> findById(Long id) {
        try{
            Optional<Builders> optional = buildersDao.findById(id);
            if(optional.isPresent()){
                BuildersDto buildersDto = mapEntityToDto(optional.get());
                return ApplicationResponse.success("Successfully find by builers id",buildersDto);
            }
            else{
                return ApplicationResponse.error("Buildres id is not found");
            }
        }
        catch (Exception e){
            return ApplicationResponse.error("An error occurred while find by Builder id" + e.getMessage());
        }

    }

    /**
     * An empty match is returned as an error response, not as a success with an empty list.
     */
    @Override
    public ApplicationResponse<List<BuildersDto>> findByProductId(Long id) {
        try{
            List<Builders> buildersList = buildersDao.findByProductId(id);
            if(!buildersList.isEmpty()){
                List<BuildersDto> buildersDtos = buildersList.stream()
                        .map(this::mapEntityToDto)
                        .collect(Collectors.toList());
                return ApplicationResponse.success("Successfully found builders by product ID", buildersDtos);


            } else {
                return ApplicationResponse.error("Builders not found for the given product ID");
            }
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while finding builders by product ID: " + e.getMessage());

        }
    }


    /**
     * Mirrors mapRequestToEntity but also copies the id.
     */
    private BuildersDto mapEntityToDto(Builders builders){
      return  BuildersDto.builder()
                .id(builders.getId())
                .component(builders.getComponent())
                .productid(builders.getProductid())
                .menuKey(builders.getMenuKey())
                .position(builders.getPosition())
                .subMenuKey(builders.getSubMenuKey())
                .subSubMenuKey(builders.getSubSubMenuKey())
                .propertyId(builders.getPropertyId())
                .ecomProductId(builders.getEcomProductId())
                .build();

    }

    /**
     * Loads the existing entity, overwrites its fields from the DTO and saves it through
     * createBuilder, the same DAO call used for inserts. When the id is missing, optional.get()
     * throws NoSuchElementException, and the catch turns that into an error response.
     */
    @Override
    public ApplicationResponse<Builders> updateById(BuildersDto buildersDto,Long id) {
        try{
            Optional<Builders> optional =  buildersDao.findById(id);
            Builders builders = optional.get();
            updateRequestToEntity(builders,buildersDto);

            Builders saveBuilders = buildersDao.createBuilder(builders);
         return ApplicationResponse.success("Successfully update by builers id", saveBuilders);

        }
        catch(Exception e){
            return ApplicationResponse.error("An error occurred while update by Builder id" + e.getMessage());
        }
    }
    /**
     * Every field is set unconditionally, so a null in the DTO replaces the stored value instead
     * of leaving it unchanged. The id is never touched.
     */
    private void updateRequestToEntity(Builders builders,BuildersDto buildersDto){
         builders.setComponent(buildersDto.getComponent());
         builders.setProductid(buildersDto.getProductid());
         builders.setMenuKey(buildersDto.getMenuKey());
         builders.setSubMenuKey(buildersDto.getSubMenuKey());
         builders.setSubSubMenuKey(buildersDto.getSubSubMenuKey());
         builders.setPosition(buildersDto.getPosition());
         builders.setPropertyId(buildersDto.getPropertyId());
         builders.setEcomProductId(buildersDto.getEcomProductId());
    }

    /**
     * Deletes dependents before the builder. For example, deleting builder 5 works like this: it
     * first checks that builder 5 exists, then looks up a section whose sectionid is 5, and
     * deletes each of that section's image components by the component's own id. It then deletes
     * the section by the section's own id and finally deletes builder 5.
     */
    @Override
    public ApplicationResponse<Builders> deleteByid(Long id) {
        try {
            Optional<Builders> existBuilders = buildersDao.findById(id);
            if (existBuilders.isEmpty()) {
                return ApplicationResponse.error("Builder not found for ID: " + id);
            }
            // The section is looked up by the builder's id, so a builder with no matching section
            // goes straight to its own deletion.
            Optional<SectionImplementation> sectionOpt = sectionImplDao.findBySectionid(id);
            if (sectionOpt.isPresent()) {
                SectionImplementation section = sectionOpt.get();

                // A null component list and an empty one are both skipped. Each component is
                // deleted individually, and always before its section.
                if (section.getImageComponent() != null && !section.getImageComponent().isEmpty()) {
                    for (ImageComponent component : section.getImageComponent()) {
                        imageComponentDao.deleteById(component.getId());
                    }
                }

                sectionImplDao.deleteById(section.getId());
                System.out.println("Section deleted successfully for ID: " + id);
            } else {
                System.out.println("Section not found with ID: " + id + ". Proceeding to builder deletion.");
            }

            // The builder is deleted last, whether or not a section existed.
            buildersDao.deleteByid(id);

            return ApplicationResponse.success("Section  and associated image components deleted, and builder deleted successfully", null);

        } catch (Exception e) {
            String errorDetails = "Error deleting Section or Builder with ID " + id + ": " + e.getMessage();
            // Besides returning the error response, the method prints the stack trace to standard
            // error.
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }


    /**
     * Finds every builder under the given menu key and deletes each one through
     * buildersDao.deleteByid. Unlike deleteByid in this class, it does no section or image
     * component lookup. An empty match throws a RuntimeException, which the catch turns into an
     * error response, so the thrown text appears inside errorDetails.
     */
    @Override
    public ApplicationResponse<Builders> deleteByMenuid(Long id) {
        try {
            List<Builders> builders = buildersDao.findByMenuId(id);
            if (builders.isEmpty()) {
                throw new RuntimeException("No Builders found with menuKey: " + id);
            }
            builders.forEach(builder -> buildersDao.deleteByid(builder.getId()));
            return ApplicationResponse.success("All sections and associated image components deleted successfully for menuKey: " + id,null);
        } catch (Exception e) {
            String errorDetails = "Error deleting sections with menuKey " + id + ": " + e.getMessage();
            e.printStackTrace();

            return ApplicationResponse.error(errorDetails);
        }
    }

    /**
     * An empty table is reported as an error, matching the lookup methods.
     */
    @Override
    public ApplicationResponse<List<BuildersDto>> findAll() {
        try{
            List<Builders> builders = buildersDao.findAll();
            if(builders.isEmpty()){
                return ApplicationResponse.error("Buildres id is not found");

            } else {
                List<BuildersDto> buildersDto = builders.stream().map(this::mapEntityToDto).collect(Collectors.toList());
                return ApplicationResponse.success("Successfully fetched all builders",buildersDto);
            }

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all Builder" + e.getMessage());
        }
    }

    /**
     * Follows the same shape as findByProductId, matching on property id instead.
     */
    @Override
    public ApplicationResponse<List<BuildersDto>> findByPropertyId(Long id) {
        try{
            List<Builders> builders = buildersDao.findByPropertyId(id);
            if(!builders.isEmpty()){
                List<BuildersDto> buildersDtos = builders.stream()
                        .map(this::mapEntityToDto)
                        .collect(Collectors.toList());
                return ApplicationResponse.success("Successfully found builders by property ID", buildersDtos);


            } else {
                return ApplicationResponse.error("Builders not found for the given property ID");
            }
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while finding builders by property ID: " + e.getMessage());

        }
    }

    /**
     * Follows the same shape as findByProductId, matching on ecomProductId.
     */
    @Override
    public ApplicationResponse<List<BuildersDto>> findByEcomProductId(Long id) {
        try{
            List<Builders> builders = buildersDao.findByEcomProductId(id);
            if(!builders.isEmpty()){
                List<BuildersDto> buildersDtos = builders.stream()
                        .map(this::mapEntityToDto)
                        .collect(Collectors.toList());
                return ApplicationResponse.success("Successfully found builders by ecomProduct ID", buildersDtos);


            } else {
                return ApplicationResponse.error("Builders not found for the given ecomProduct ID");
            }
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while finding builders by ecomProduct ID: " + e.getMessage());

        }
    }
}

/*
 * Implements project create, read, update and delete by translating between ProjectsDto and the
 * Projects entity with its Image children. Writes map the DTO onto an entity, attach each image
 * with a back-reference to its project and persist through ProjectsDao. Reads map entities back to
 * DTOs and resolve the client name and category text from their ids through ClientDao and
 * ProjectCategoryDao. Every public method catches exceptions and returns them as error responses,
 * and it reports not-found cases the same way.
 */
package com.solledex.DynamicWebsite.projects;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.client.Client;
import com.solledex.DynamicWebsite.client.ClientDao;
import com.solledex.DynamicWebsite.projectCategory.ProjectCategory;
import com.solledex.DynamicWebsite.projectCategory.ProjectCategoryDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class ProjectsServiceImpl implements ProjectsService {

    /**
     * Every read and write of the Projects entity goes through this DAO.
     */
    private final ProjectsDao projectsDao;

    /**
     * Queried by categoryid in mapEntityToDto to fill the DTO's category text.
     */
    private final ProjectCategoryDao categoryDao;

    /**
     * Queried by clientid in mapEntityToDto to fill the DTO's client name.
     */
    private final ClientDao clientDao;

    /**
     * Builds a new entity from the DTO, attaches its images and then saves once; the DTO's own id
     * and image ids are not copied, so this call creates a new project and never updates an
     * existing one.
     */
    @Override
    public ApplicationResponse<Projects> createProjects(ProjectsDto projectsDto) {
        try {
            Projects projects = mapRequestToEntity(projectsDto);

            // A null image list leaves images as the null that mapRequestToEntity set; an empty
            // list stores an empty list.
            if (projectsDto.getImageDto() != null) {
                List<Image> images = new ArrayList<>();
                for (ImageDto imageDto : projectsDto.getImageDto()) {
                    Image image = new Image();
                    image.setImageDescription(imageDto.getImageDescription());
                    image.setImagePosition(imageDto.getImagePosition());
                    image.setImageUrl(imageDto.getImageUrl());
                    // Sets the image's side of the link to the project being created; without it
                    // the image would refer to no project.
                    image.setProjects(projects);
                    images.add(image);
                }
                projects.setImages(images);
            }

            // Saved only after the images are attached; the response carries the entity that save
            // returned, with its generated id.
            Projects savedProjects = projectsDao.createProjects(projects);
            return ApplicationResponse.success("Successfully created project", savedProjects);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while creating project: " + e.getMessage());
        }
    }

    //  Maps DTO to Entity
    private Projects mapRequestToEntity(ProjectsDto projectsDto) {
        // The id is left unset so that save treats the entity as new, and images start as null
        // because createProjects fills them from the DTO afterwards.
        return Projects.builder()
                .title(projectsDto.getTitle())
                .clientid(projectsDto.getClientid())
                .description(projectsDto.getDescription())
                .categoryid(projectsDto.getCategoryid())
                .hoverclass(projectsDto.getHoverclass())
                .sortDescription(projectsDto.getSortDescription())
                .mainImage(projectsDto.getMainImage())
                .images(null)
                .metaKeyword(projectsDto.getMetaKeyword())
                .metaTitle(projectsDto.getMetaTitle())
                .metaDescription(projectsDto.getMetaDescription())
                .build();
    }

    /**
     * Returns an error, not an empty success, when no projects exist.
     */
    @Override
    public ApplicationResponse<List<ProjectsDto>> findAll() {
        try {
            List<Projects> projects = projectsDao.findAll();
            if (projects.isEmpty()) {
                return ApplicationResponse.error("projects not found");
            }

            // Each project is mapped on its own, so n projects cost up to 2n extra lookups for
            // client and category names.
            List<ProjectsDto> projectsDtos = projects.stream()
                    .map(this::mapEntityToDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Successfully find all projects", projectsDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all projects" + e.getMessage());
        }
    }

    /**
     * A missing id gives a not-found error; a found project is mapped with the same resolved names
     * as in findAll.
     */
    @Override
    public ApplicationResponse<ProjectsDto> findById(Long id) {
        try {
            Optional<Projects> optional = projectsDao.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("projects not found");
            }

            ProjectsDto projectsDto = mapEntityToDto(optional.get());

            return ApplicationResponse.success("Successfully find by Projects", projectsDto);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while  find by Projects" + e.getMessage());
        }
    }

    // Maps entity to DTO, resolving client and category names
    private ProjectsDto mapEntityToDto(Projects projects) {

        // Starts as an empty list, so the DTO never gets a null image list, even when the entity's
        // images are null.
        List<ImageDto> imageDtos = new ArrayList<>();
        if (projects.getImages() != null) {
            for (Image image : projects.getImages()) {
                ImageDto imageDto = new ImageDto();
                imageDto.setId(image.getId());
                imageDto.setImageDescription(image.getImageDescription());
                imageDto.setImageUrl(image.getImageUrl());
                imageDto.setImagePosition(image.getImagePosition());
                imageDtos.add(imageDto);
            }
        }
        // Both lookups start empty, so a null clientid or categoryid skips the DAO call; a missing
        // or unresolved reference yields a null name rather than an exception.
        Optional<Client> optionalClient = Optional.empty();
        Optional<ProjectCategory> optionalCategory = Optional.empty();
        if (projects.getClientid() != null) {
            optionalClient = clientDao.findById(projects.getClientid());
        }
        if (projects.getCategoryid() != null) {
            optionalCategory = categoryDao.findById(projects.getCategoryid());
        }

        // Copies both the raw ids and the resolved names, so callers get categoryid alongside the
        // category text from getAddCategory.
        return ProjectsDto.builder()
                .id(projects.getId())
                .clientName(optionalClient.map(Client::getName).orElse(null))
                .categoryid(projects.getCategoryid())
                .title(projects.getTitle())
                .description(projects.getDescription())
                .clientid(projects.getClientid())
                .category(optionalCategory.map(ProjectCategory::getAddCategory).orElse(null))
                .sortDescription(projects.getSortDescription())
                .mainImage(projects.getMainImage())
                .imageDto(imageDtos)
                .hoverclass(projects.getHoverclass())
                .metaKeyword(projects.getMetaKeyword())
                .metaTitle(projects.getMetaTitle())
                .metaDescription(projects.getMetaDescription())
                .build();
    }

    // Updates project fields and replaces its images
    @Override
    public ApplicationResponse<Projects> updateProjects(ProjectsDto projectsDto, Long projectId) {
        try {
            // A missing project returns an error before any field or image is touched.
            Optional<Projects> optionalProject = projectsDao.findById(projectId);
            if (!optionalProject.isPresent()) {
                return ApplicationResponse.error("Project not found with ID: " + projectId);
            }

            Projects existingProject = optionalProject.get();

            // Every scalar field is overwritten, so a field left out of the request body becomes
            // null on the stored project.
            existingProject.setTitle(projectsDto.getTitle());
            existingProject.setClientid(projectsDto.getClientid());
            existingProject.setCategoryid(projectsDto.getCategoryid());
            existingProject.setDescription(projectsDto.getDescription());
            existingProject.setHoverclass(projectsDto.getHoverclass());
            existingProject.setSortDescription(projectsDto.getSortDescription());
            existingProject.setMainImage(projectsDto.getMainImage());
            existingProject.setMetaKeyword(projectsDto.getMetaKeyword());
            existingProject.setMetaTitle(projectsDto.getMetaTitle());
            existingProject.setMetaDescription(projectsDto.getMetaDescription());

            // Built in full before the existing collection is cleared, because the id lookup below
            // reads the old images. Example: with stored images 5 and 7 and request entries for id
            // 5 and for no id, image 5 is edited in place, a new Image is created, and image 7 is
            // left out.
            List<Image> updatedImages = new ArrayList<>();
            // A null image list leaves updatedImages empty, so the steps below remove every image
            // from the project.
            if (projectsDto.getImageDto() != null) {
                for (ImageDto imageDto : projectsDto.getImageDto()) {
                    // an id keeps one of this project's own images; any other entry is a new image
                    Image image = existingProject.getImages().stream()
                            .filter(old -> old.getId().equals(imageDto.getId())).findFirst().orElseGet(Image::new);
                    image.setImageDescription(imageDto.getImageDescription());
                    image.setImagePosition(imageDto.getImagePosition());
                    image.setImageUrl(imageDto.getImageUrl());
                    image.setProjects(existingProject);
                    updatedImages.add(image);
                }
            }

            // Edits the loaded collection in place instead of assigning a new list, so the entity
            // keeps the same collection object it was loaded with.
            existingProject.getImages().clear();
            existingProject.getImages().addAll(updatedImages);

            // save merges here because the project already has an id; the response carries the
            // entity that save returned.
            Projects updated = projectsDao.updateProjects(existingProject);
            return ApplicationResponse.success("Successfully updated project", updated);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while updating project: " + e.getMessage());
        }
    }
    /**
     * Copies the same ten scalar fields that updateProjects sets inline, and leaves the images
     * untouched.
     */
    private void updateRequestFromEntity(Projects projects, ProjectsDto projectsDto) {
        projects.setTitle(projectsDto.getTitle());
        projects.setClientid(projectsDto.getClientid());
        projects.setDescription(projectsDto.getDescription());
        projects.setCategoryid(projectsDto.getCategoryid());
        projects.setSortDescription(projectsDto.getSortDescription());
        projects.setMainImage(projectsDto.getMainImage());
        projects.setHoverclass(projectsDto.getHoverclass());
        projects.setMetaKeyword(projectsDto.getMetaKeyword());
        projects.setMetaTitle(projectsDto.getMetaTitle());
        projects.setMetaDescription(projectsDto.getMetaDescription());
    }

    /**
     * Checks that the project exists first, so an unknown id yields a not-found error instead of
     * depending on how the repository's deleteById treats a missing row.
     */
    @Override
    public ApplicationResponse<Projects> deleteById(Long id) {
        try {
            Optional<Projects> optionalProject = projectsDao.findById(id);
            if (optionalProject.isEmpty()) {
                return ApplicationResponse.error("Project with ID " + id + " not found");
            }

            // Deletes only the project row by id; whether its images are removed as well depends
            // on the entity mapping, not on this method.
            projectsDao.deleteById(id);
            return ApplicationResponse.success("Successfully deleted project and associated images", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleting project: " + e.getMessage());
        }
    }
}

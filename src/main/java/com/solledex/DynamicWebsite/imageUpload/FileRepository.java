/*
 * Spring Data JPA repository for FileModel, whose two declared lookups are derived queries built
 * from their method names.
 */
package com.solledex.DynamicWebsite.imageUpload;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface FileRepository extends JpaRepository <FileModel ,Long> {
    FileModel getByFileid(long fileid);

    List<FileModel> findBySectionimplid(Long sectionimplid);
}

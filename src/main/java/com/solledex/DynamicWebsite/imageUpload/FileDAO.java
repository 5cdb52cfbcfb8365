/*
 * Thin data-access layer over FileRepository: each method forwards its argument to the Spring Data
 * repository and returns the result unchanged, so callers such as the upload service store and
 * query file records without using the repository directly.
 */
package com.solledex.DynamicWebsite.imageUpload;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class FileDAO {
    @Autowired
    private FileRepository fileRepository;

    public FileModel save (FileModel file){
        return fileRepository.save(file) ;
    }

    public FileModel getByFileid(long fileid) {
        return fileRepository.getByFileid(fileid);
    }

    public String delete(FileModel file) {
        fileRepository.delete(file);
        // Returns a fixed confirmation text; any failure in the repository call is not caught and
        // propagates to the caller instead.
        return "DELETED SUCESSFULLY";
    }

    public List<FileModel> findall() {
        return fileRepository.findAll();
    }

    public Optional<FileModel> findById(Long fileid) {
        return fileRepository.findById(fileid);
    }

    public void deleteById(Long fileid) {
        fileRepository.deleteById(fileid);
    }
    public List<FileModel> findBySectionid(Long sectionimplid) {
        return fileRepository.findBySectionimplid(sectionimplid);
    }

}

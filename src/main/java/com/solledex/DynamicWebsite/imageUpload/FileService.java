/*
 * Contract for remote file storage: make sure a folder exists, upload a multipart file to a path,
 * and delete a path.
 */
package com.solledex.DynamicWebsite.imageUpload;

import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

public interface FileService {
    void delete(String remotePath) ;

    void createDirectoryIfNotExists(String folderPath) throws IOException;
    void upload(String remotePath, MultipartFile file);

}

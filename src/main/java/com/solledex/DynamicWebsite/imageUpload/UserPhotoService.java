/*
 * Stores an uploaded image in a per-site folder through FileService and returns its public URL.
 * Both entry points first resolve the site's database name from the token or the site URL, then
 * build a timestamped, randomized file name, ensure the folder exists and upload. addprofile
 * reports problems by throwing, while add also saves a FileModel and reports failures as HTTP
 * responses.
 */
package com.solledex.DynamicWebsite.imageUpload;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.authentication.AuthenticationService;
import com.solledex.DynamicWebsite.authentication.UserResponse;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
@RequiredArgsConstructor
public class UserPhotoService {

    @Value("${ftp.server}")
    private String ftpHost;
    @Value("${ftp.port}")
    private int ftpPort;
    @Value("${ftp.username}")
    private String ftpUsername;
    @Value("${ftp.password}")
    private String ftpPassword;
    private final FileService fileService;
    private final AuthenticationService authenticationService;
    private final FileDAO fileDAO;


    /**
     * Rejects an empty file before any lookup; bad input is rethrown as IllegalArgumentException
     * and every other failure as RuntimeException.
     */
    public ResponseBannerDto addprofile(MultipartFile file, String token, String url) {
        try {
            if (file.isEmpty()) {
                throw new IllegalArgumentException("file cannot be empty");
            }

            String dbName = dbNameString(token, url);
            if (dbName == null) {
                throw new IllegalArgumentException("no site found for this token or url");
            }

            // Seventeen digits: day, month, four-digit year, hour, minute, second, then
            // milliseconds.
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("ddMMyyyyHHmmssSSS");
            LocalDateTime current = LocalDateTime.now();

            String contentType = file.getContentType();
            // This checked exception is caught by the generic handler below and rethrown as a
            // RuntimeException.
            if (contentType == null) {
                throw new IllegalAccessException("Invalid file type");
            }

            // Takes the subtype after the last slash, so image/png gives png; with no slash
            // lastIndexOf returns -1 and the whole type is kept.
            String extension = contentType.substring(contentType.lastIndexOf("/") + 1);
            // Eight hex characters from a random UUID keep two uploads in one millisecond from
            // sharing a name.
            String fileName = dtf.format(current) + "-" + UUID.randomUUID().toString().substring(0, 8) + "." + extension;

            String folderPath = "/" + dbName + "/";
            String remotePath = folderPath + fileName;

            // The folder must exist before upload writes into it, so this comes first.
            fileService.createDirectoryIfNotExists(folderPath);
            fileService.upload(remotePath, file);
            String uploadedUrl = "https://storage.upload-host.example" + remotePath;
            return new ResponseBannerDto(uploadedUrl);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Error: " + e.getMessage());  // Specific exception for invalid arguments
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Error occurred while processing the file: " + e.getMessage());  // General runtime exception
        }
    }

    /**
     * Unlike addprofile, this does not reject an empty file, and each caught exception becomes a
     * 500 response instead of being thrown.
     */
    public ResponseEntity<?> add(MultipartFile file, String token, String url) {
        try {
            String dbName = dbNameString(token, url);
            if (dbName == null) {
                return ResponseEntity.status(HttpStatus.BAD_REQUEST).body("No site found for this token or url.");
            }

            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("ddMMyyyyHHmmssSSS");
            LocalDateTime current = LocalDateTime.now();

            String contentType = file.getContentType();
            if (contentType == null) {
                return ResponseEntity.status(HttpStatus.BAD_REQUEST).body("Invalid file type.");
            }

            String extension = contentType.substring(contentType.lastIndexOf("/") + 1);
            String fileName = dtf.format(current) + "-" + UUID.randomUUID().toString().substring(0, 8) + "." + extension;

            String folderPath = "/" + dbName + "/";
            String remotePath = folderPath + fileName;

            fileService.createDirectoryIfNotExists(folderPath);
            fileService.upload(remotePath, file);

            String uploadedUrl = "https://storage.upload-host.example" + remotePath;

            // Only filelink is set; sectionimplid stays null and fileid is assigned by the
            // database on save.
            FileModel fileModel = new FileModel();
            fileModel.setFilelink(uploadedUrl);
            fileModel = fileDAO.save(fileModel);

            ResponseBannerDto response = new ResponseBannerDto(fileModel.getFileid(), uploadedUrl);
            return ResponseEntity.ok(response);

        } catch (Exception e) {
            return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body("Error occurred: " + e.getMessage());
        }
    }


    /**
     * Returns the site's database name, trying the token first; a token that yields no user data
     * falls through to the url lookup, and null means neither matched.
     */
    private String dbNameString(String token, String url) {


        // Blank or whitespace-only values are skipped without calling the authentication service.
        if (token != null && !token.trim().isEmpty()) {
            ApplicationResponse<UserResponse> response = authenticationService.getUserDetails(token);
            if (response != null && response.getData() != null) {
                System.err.println("DbName from token: " + response.getData().getDbName());
                return response.getData().getDbName();
            }
        }

        if (url != null && !url.trim().isEmpty()) {
            ApplicationResponse<UserResponse> response = authenticationService.getUserByUrl(url);
            if (response != null && response.getData() != null) {
                System.err.println("DbName from url: " + response.getData().getDbName());
                return response.getData().getDbName();
            }
        }

        return null; // Return null if dbName is not found
    }

}

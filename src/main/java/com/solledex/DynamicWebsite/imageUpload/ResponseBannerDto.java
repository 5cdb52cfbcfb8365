/*
 * Response body carrying an uploaded file's public URL and, when a database record was created,
 * that record's id.
 */
package com.solledex.DynamicWebsite.imageUpload;

public class ResponseBannerDto {
    private Long fileid;
    private String uploadedUrl;

    /**
     * Used when no record is saved, so fileid stays null in the response.
     */
    public ResponseBannerDto(String uploadedUrl) {
        this.uploadedUrl = uploadedUrl;
    }

    public ResponseBannerDto(Long fileid, String uploadedUrl) {
        this.fileid = fileid;
        this.uploadedUrl = uploadedUrl;
    }

    public Long getFileid() {
        return fileid;
    }

    public void setFileid(Long fileid) {
        this.fileid = fileid;
    }

    public String getUploadedUrl() {
        return uploadedUrl;
    }

    public void setUploadedUrl(String uploadedUrl) {
        this.uploadedUrl = uploadedUrl;
    }
}

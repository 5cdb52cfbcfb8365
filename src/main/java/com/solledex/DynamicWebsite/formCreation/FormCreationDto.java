/*
 * Carries form data between the service and its callers: name, description, status, timestamps,
 * nested tags, a WhatsApp flag and a template name. Lombok generates accessors, a builder and both
 * constructors, so the flag has two getter and setter pairs over one field.
 */
package com.solledex.DynamicWebsite.formCreation;

import java.time.LocalDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FormCreationDto {
    private Long id;
    private String formname;
    private String description;
    private List<FormTagDto> formTags;
    private Boolean status;
    private LocalDateTime createdAt;
    private LocalDateTime lastModified;
    
    
    /**
     * Lombok's accessors and builder method for this field keep its spelling as it stands:
     * getIsWhatsppMessaing, setIsWhatsppMessaing and isWhatsppMessaing.
     */
    private Boolean isWhatsppMessaing;
    
    private String templateName; 
    public String getTemplateName() {
		return templateName;
	}
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
	// Correctly spelled accessors backed by the same WhatsApp flag field
	public Boolean getIsWhatsappMessaging() {
		return isWhatsppMessaing;
	}
	public void setIsWhatsappMessaging(Boolean isWhatsappMessaging) {
		isWhatsppMessaing = isWhatsappMessaging;
	}
}

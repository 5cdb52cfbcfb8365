/*
 * Spring service that turns product requests into Product entities with their image and media
 * children and stores them through ProductDao. It also turns stored products back into DTOs that
 * carry category names and, for most lookups, the product's section layouts. Create and update
 * build ProductImage and ProductMultipleImage children that point back at the owning product, then
 * save the product in one call. Reads resolve category ids through three repositories and sections
 * through SectionImplDao, with component image links looked up through FileDAO. Every public
 * method catches exceptions and reports the outcome as an ApplicationResponse success or error
 * rather than throwing.
 */
package com.solledex.DynamicWebsite.product;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.imageUpload.FileDAO;
import com.solledex.DynamicWebsite.imageUpload.FileModel;
import com.solledex.DynamicWebsite.productMainCategory.MainCategory;
import com.solledex.DynamicWebsite.productMainCategory.MainCategoryRepository;
import com.solledex.DynamicWebsite.productSubCategory.SubCategory;
import com.solledex.DynamicWebsite.productSubCategory.SubCategoryRepository;
import com.solledex.DynamicWebsite.productSubsubCategory.SubSubCategory;
import com.solledex.DynamicWebsite.productSubsubCategory.SubSubCategoryRepository;
import com.solledex.DynamicWebsite.sectionimpl.Cta;
import com.solledex.DynamicWebsite.sectionimpl.CtaDto;
import com.solledex.DynamicWebsite.sectionimpl.ImageComponent;
import com.solledex.DynamicWebsite.sectionimpl.ImageComponentDto;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplDao;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplService;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplementation;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplementationDto;

import jakarta.transaction.Transactional;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

/**
 * Lombok generates a constructor taking all seven final fields, and Spring injects the
 * collaborators through it, so a new dependency only needs a new final field.
 */
@Service
@AllArgsConstructor
public class ProductServiceImpl implements ProductService {

	/**
	 * The three category repositories are used only to turn stored ids into display names, and
	 * FileDAO only to turn an image component's file id into a link.
	 */
	private final ProductDao productDao;
	private final MainCategoryRepository mainCategoryRepository;
	private final SubCategoryRepository subCategoryRepository;
	private final SubSubCategoryRepository subSubCategoryRepository;
	private final SectionImplDao sectionImplDao;
	private final FileDAO fileDAO;
	private final SectionImplService sectionImplService;

	/**
	 * Builds the scalar part with mapRequestToEntity, then attaches child lists only when the
	 * request supplies non-empty ones. A null or empty list leaves that collection as the builder
	 * produced it. A failure anywhere, including in the DAO save, becomes an error response
	 * carrying the exception message.
	 */
	@Override
	public ApplicationResponse<Product> createProduct(ProductDto productDto) {
		try {
			Product product = mapRequestToEntity(productDto);

			// Map ProductImageDto to ProductImage
			if (productDto.getProductImageDto() != null && !productDto.getProductImageDto().isEmpty()) {
				// A fresh list is built and set on the product, so no collection from the request
				// is shared with the entity.
				List<ProductImage> productImages = new ArrayList<>();

				for (ProductImageDto productImageDto : productDto.getProductImageDto()) {
					ProductImage image = new ProductImage();
					image.setImageUrl(productImageDto.getImageUrl());
					image.setDescription(productImageDto.getDescription());
					image.setPosition(productImageDto.getPosition());
					image.setSolidColor(productImageDto.getSolidColor());
					image.setLaminatedColor(productImageDto.getLaminatedColor());
					image.setSize(productImageDto.getSize());
					// Every child is pointed at the same unsaved parent instance that is later
					// passed to createProduct, which links the image rows to the product being
					// created.
					image.setProduct(product);
					productImages.add(image);
				}
				product.setProductImages(productImages);
			}
			// Map ProductMultipleImageDto to ProductMultipleImage
			if (productDto.getProductMultipleImageDtos() != null
					&& !productDto.getProductMultipleImageDtos().isEmpty()) {
				List<ProductMultipleImage> productMultipleImages = new ArrayList<>();

				for (ProductMultipleImageDto productMultipleImageDto : productDto.getProductMultipleImageDtos()) {
					ProductMultipleImage multipleImage = new ProductMultipleImage();
					multipleImage.setImageUrl(productMultipleImageDto.getImageUrl());
					multipleImage.setPosition(productMultipleImageDto.getPosition());
					multipleImage.setVideoUrl(productMultipleImageDto.getVideoUrl());
					multipleImage.setOriginalName(productMultipleImageDto.getOriginalName());
					multipleImage.setFileType(productMultipleImageDto.getFileType());
					// Same back-reference as for plain images: each media entry refers to the
					// product instance that is about to be saved.
					multipleImage.setProduct(product);
					productMultipleImages.add(multipleImage);
				}
				product.setProductMultipleImages(productMultipleImages);
			}
			// The response carries the entity returned by the DAO, not the DTO, so callers see
			// whatever the DAO's save produced.
			Product savedProduct = productDao.createProduct(product);
			return ApplicationResponse.success("Successfully created product", savedProduct);
		} catch (Exception e) {
			e.printStackTrace(); // Log the exception details
			return ApplicationResponse.error("An error occurred while creating product: " + e.getMessage());
		}
	}

	/**
	 * Copies the ten scalar fields only. The DTO's id, its image lists and its category names are
	 * ignored, so a client cannot choose the id of a new product here.
	 */
	private Product mapRequestToEntity(ProductDto productDto) {
		return Product.builder()
				.productName(productDto.getProductName())
				.mainCategoryId(productDto.getMainCategoryId())
				.productCode(productDto.getProductCode())
				.mainbanner(productDto.getMainbanner())
				.subSubCategoryId(productDto.getSubSubCategoryId())
				.subCategoryId(productDto.getSubCategoryId())
				.metaDescription(productDto.getMetaDescription())
				.metaTitle(productDto.getMetaTitle())
				.url(productDto.getUrl())
				.metaKeyword(productDto.getMetaKeyword())
				.build();
	}

	/**
	 * Lists products without sections. An empty table is reported as an error rather than as
	 * success with an empty list. If any product points at a missing category, the mapper throws
	 * inside the stream and the whole call returns an error instead of a partial list.
	 */
	@Override
	public ApplicationResponse<List<ProductDto>> findAll() {
		try {
			List<Product> products = productDao.findAll();
			if (products.isEmpty()) {
				return ApplicationResponse.error("Product not found");
			}
			List<ProductDto> productDtos = products.stream()
					.map(this::mapEntityToDto)
					.collect(Collectors.toList());
			return ApplicationResponse.success("Successfully found all products", productDtos);
		} catch (Exception e) {
			e.printStackTrace();
			return ApplicationResponse.error("An error occurred while finding all products: " + e.getMessage());
		}
	}

	/**
	 * Each non-null category id costs one repository lookup per product, so N products can cause
	 * up to 3N lookups. For example, with mainCategoryId 5 and a null subCategoryId, only category
	 * 5 is fetched, mainCategoryName is taken from it and subCategoryName stays null. An id with
	 * no matching row throws a RuntimeException naming that id.
	 */
	private ProductDto mapEntityToDto(Product product) {

		MainCategory mainCategory = null;
		SubCategory subCategory = null;
		SubSubCategory subSubCategory = null;

		if (product.getMainCategoryId() != null) {
			mainCategory = mainCategoryRepository.findById(product.getMainCategoryId())
					.orElseThrow(() -> new RuntimeException(
							"MainCategory not found with ID: " + product.getMainCategoryId()));
		}

		if (product.getSubCategoryId() != null) {
			subCategory = subCategoryRepository.findById(product.getSubCategoryId())
					.orElseThrow(() -> new RuntimeException(
							"SubCategory not found with ID: " + product.getSubCategoryId()));
		}

		if (product.getSubSubCategoryId() != null) {
			subSubCategory = subSubCategoryRepository.findById(product.getSubSubCategoryId())
					.orElseThrow(() -> new RuntimeException(
							"SubSubCategory not found with ID: " + product.getSubSubCategoryId()));
		}

		ProductDto productDto = new ProductDto();
		productDto.setId(product.getId());
		productDto.setProductName(product.getProductName());
		productDto.setMainCategoryId(product.getMainCategoryId());
		productDto.setSubCategoryId(product.getSubCategoryId());
		productDto.setSubSubCategoryId(product.getSubSubCategoryId());
		productDto.setMainbanner(product.getMainbanner());
		productDto.setProductCode(product.getProductCode());
		productDto.setMetaDescription(product.getMetaDescription());
		productDto.setMetaTitle(product.getMetaTitle());
		// The ternary repeats the null check made before the lookup, so getMainCategoryName is
		// only called on an entity that was actually found; a null id gives a null name.
		productDto.setMainCategoryName((product.getMainCategoryId() != null) ? mainCategory.getMainCategoryName() : null);
		productDto.setSubCategoryName((product.getSubCategoryId() != null) ? subCategory.getSubCategoryName() : null);
		productDto.setUrl(product.getUrl());
		productDto.setMetaKeyword(product.getMetaKeyword());
		productDto.setSubSubCategoryName((product.getSubSubCategoryId() != null) ? subSubCategory.getSubSubCategoryName() : null);

		// Map ProductImage entities to ProductImageDto
		if (product.getProductImages() != null && !product.getProductImages().isEmpty()) {
			// Each image is copied field by field with its id, but without its reference back to
			// the product.
			List<ProductImageDto> imageDtos = product.getProductImages().stream()
					.map(image -> {
						ProductImageDto dto = new ProductImageDto();
						dto.setId(image.getId());
						dto.setImageUrl(image.getImageUrl());
						dto.setDescription(image.getDescription());
						dto.setPosition(image.getPosition());
						dto.setSolidColor(image.getSolidColor());
						dto.setLaminatedColor(image.getLaminatedColor());
						dto.setSize(image.getSize());
						return dto;
					}).collect(Collectors.toList());
			productDto.setProductImageDto(imageDtos);
		}
		// Map ProductMultipleImage entities to ProductMultipleImageDto
		if (product.getProductMultipleImages() != null && !product.getProductMultipleImages().isEmpty()) {
			// Media entries keep their stored order and position value; nothing here sorts them by
			// position.
			List<ProductMultipleImageDto> multipleImageDtos = product.getProductMultipleImages().stream()
					.map(multipleImage -> {
						ProductMultipleImageDto multipleImageDto = new ProductMultipleImageDto();
						multipleImageDto.setId(multipleImage.getId());
						multipleImageDto.setImageUrl(multipleImage.getImageUrl());
						multipleImageDto.setPosition(multipleImage.getPosition());
						multipleImageDto.setVideoUrl(multipleImage.getVideoUrl());
						multipleImageDto.setOriginalName(multipleImage.getOriginalName());
						multipleImageDto.setFileType(multipleImage.getFileType());

						return multipleImageDto;
					}).collect(Collectors.toList());
			productDto.setProductMultipleImageDtos(multipleImageDtos);
		}
		return productDto;
	}

	/**
	 * Same flow as findAll but uses the section-aware mapper, so each product also costs one
	 * section query plus one file lookup per image component.
	 */
	@Override
	public ApplicationResponse<List<ProductDto>> findAllByProduct() {
		try {
			List<Product> products = productDao.findAll();
			if (products.isEmpty()) {
				return ApplicationResponse.error("Product not found");
			}
			List<ProductDto> productDtos = products.stream()
					.map(this::mapEntityToDtoWithSection)
					.collect(Collectors.toList());
			return ApplicationResponse.success("Successfully found all products", productDtos);
		} catch (Exception e) {
			e.printStackTrace();
			return ApplicationResponse.error("An error occurred while finding all products: " + e.getMessage());
		}
	}

	/**
	 * Produces the same fields as mapEntityToDto and then appends the product's sections. Category
	 * lookups fail the same way, throwing a RuntimeException that the public caller turns into an
	 * error response.
	 */
	private ProductDto mapEntityToDtoWithSection(Product product) {
		MainCategory mainCategory = null;
		SubCategory subCategory = null;
		SubSubCategory subSubCategory = null;

		if (product.getMainCategoryId() != null) {
			mainCategory = mainCategoryRepository.findById(product.getMainCategoryId())
					.orElseThrow(() -> new RuntimeException(
							"MainCategory not found with ID: " + product.getMainCategoryId()));
		}

		if (product.getSubCategoryId() != null) {
			subCategory = subCategoryRepository.findById(product.getSubCategoryId())
					.orElseThrow(() -> new RuntimeException(
							"SubCategory not found with ID: " + product.getSubCategoryId()));
		}

		if (product.getSubSubCategoryId() != null) {
			subSubCategory = subSubCategoryRepository.findById(product.getSubSubCategoryId())
					.orElseThrow(() -> new RuntimeException(
							"SubSubCategory not found with ID: " + product.getSubSubCategoryId()));
		}

		ProductDto productDto = new ProductDto();
		productDto.setId(product.getId());
		productDto.setProductCode(product.getProductCode());
		productDto.setProductName(product.getProductName());
		productDto.setMainCategoryId(product.getMainCategoryId());
		productDto.setSubCategoryId(product.getSubCategoryId());
		productDto.setSubSubCategoryId(product.getSubSubCategoryId());
		productDto.setMainbanner(product.getMainbanner());
		productDto.setMainCategoryName((product.getMainCategoryId() != null) ? mainCategory.getMainCategoryName() : null);
		productDto.setSubCategoryName((product.getSubCategoryId() != null) ? subCategory.getSubCategoryName() : null);
		productDto.setMetaDescription(product.getMetaDescription());
		productDto.setMetaTitle(product.getMetaTitle());
		productDto.setUrl(product.getUrl());
		productDto.setMetaKeyword(product.getMetaKeyword());
		productDto.setSubSubCategoryName((product.getSubSubCategoryId() != null) ? subSubCategory.getSubSubCategoryName() : null);

		// Map ProductImage entities to ProductImageDto
		if (product.getProductImages() != null && !product.getProductImages().isEmpty()) {
			List<ProductImageDto> imageDtos = product.getProductImages().stream()
					.map(image -> {
						ProductImageDto dto = new ProductImageDto();
						dto.setId(image.getId());
						dto.setImageUrl(image.getImageUrl());
						dto.setDescription(image.getDescription());
						dto.setPosition(image.getPosition());
						dto.setSolidColor(image.getSolidColor());
						dto.setLaminatedColor(image.getLaminatedColor());
						dto.setSize(image.getSize());
						return dto;
					}).collect(Collectors.toList());
			productDto.setProductImageDto(imageDtos);
		}

		// Map ProductMultipleImage entities to ProductMultipleImageDto
		if (product.getProductMultipleImages() != null && !product.getProductMultipleImages().isEmpty()) {
			List<ProductMultipleImageDto> multipleImageDtos = product.getProductMultipleImages().stream()
					.map(multipleImage -> {
						ProductMultipleImageDto multipleImageDto = new ProductMultipleImageDto();
						multipleImageDto.setId(multipleImage.getId());
						multipleImageDto.setImageUrl(multipleImage.getImageUrl());
						multipleImageDto.setPosition(multipleImage.getPosition());
						multipleImageDto.setVideoUrl(multipleImage.getVideoUrl());
						multipleImageDto.setOriginalName(multipleImage.getOriginalName());
						multipleImageDto.setFileType(multipleImage.getFileType());
						return multipleImageDto;
					}).collect(Collectors.toList());
			productDto.setProductMultipleImageDtos(multipleImageDtos);
		}

		// Sections are matched by this product's id and kept in the order the DAO returns them.
		// Their position field is copied but not used for sorting.
		List<SectionImplementation> sectionList = sectionImplDao.findByProductid(product.getId());
		List<SectionImplementationDto> sectionDtoList = sectionList.stream()
				.map(this::mapToEntityDto)
				.collect(Collectors.toList());
		productDto.setSectionImplementationDtos(sectionDtoList);

		return productDto;
	}

	/**
	 * Converts one section and its image components. A null CTA list or a null component list
	 * becomes an empty list in the DTO, never null. Each CTA becomes a new name and URL pair, so
	 * later changes to the DTO do not touch the entity.
	 */
	private SectionImplementationDto mapToEntityDto(SectionImplementation section) {

		List<CtaDto> sectionCtas = new ArrayList<>();
		if (section.getCtas() != null) {
			for (Cta cta : section.getCtas()) {
				sectionCtas.add(new CtaDto(cta.getName(), cta.getUrl()));
			}
		}
		List<ImageComponentDto> imageComponentDtoList = new ArrayList<>();
		if (section.getImageComponent() != null) {
			for (ImageComponent component : section.getImageComponent()) {
				// Each component gets its own CTA list, built the same way as the section-level
				// one, so CTAs of different components never mix.
				List<CtaDto> imageCtas = new ArrayList<>();
				if (component.getCtas() != null) {
					for (Cta cta : component.getCtas()) {
						imageCtas.add(new CtaDto(cta.getName(), cta.getUrl()));
					}
				}
				// Resolve the image link from the referenced file; empty when there is none
				String imageUrl = "";
				if (component.getFileid() != null) {
					// A missing file record is not an error here: orElse(null) keeps the link
					// empty and the section is still returned.
					FileModel imgFile = fileDAO.findById(component.getFileid()).orElse(null);
					if (imgFile != null) {
						imageUrl = imgFile.getFilelink();
					}
				}
				// The component's image URL comes from the resolved file record, not from any
				// value stored on the component itself.
				ImageComponentDto imageDto = ImageComponentDto.builder()
						.id(component.getId())
						.title(component.getTitle())
						.imageurl(imageUrl)
						.content(component.getContent())
						.ctas(imageCtas)
						.altName(component.getAltName())
						.build();
				imageComponentDtoList.add(imageDto);
			}
		}

		// Unlike its components, the section's own imageurl is copied as stored, with no FileDAO
		// lookup. Only the CTAs and image components are rebuilt; every other field is passed
		// through unchanged.
		return SectionImplementationDto.builder()
				.id(section.getId())
				.sectionid(section.getSectionid())
				.formTitle(section.getFormTitle())
				.component(section.getComponent())
				.menuKey(section.getMenuKey())
				.count(section.getCount())
				.limited(section.getLimited())
				.formContent(section.getFormContent())
				.ctas(sectionCtas)
				.altName(section.getAltName())
				.position(section.getPosition())
				.imageurl(section.getImageurl())
				.imageComponentdto(imageComponentDtoList)
				.columnLeft(section.getColumnLeft())
				.columnRight(section.getColumnRight())
				.productid(section.getProductid())
				.headingTag(section.getHeadingTag())
				.alignment(section.getAlignment())
				.bgcolor(section.getBgcolor())
				.bgimage(section.getBgimage())
				.imageCount(section.getImageCount())
				.companyname(section.getCompanyname())
				.clientname(section.getClientname())
				.classname(section.getClassname())
				.carouselId(section.getCarouselId())
				.title(section.getTitle())
				.content(section.getContent())
				.videoUrl(section.getVideoUrl())
				.sectionui(section.getSectionui())
				.build();
	}

	/**
	 * Returns one product with its sections. An absent id gives an error response. A missing
	 * category or a failing section query also ends in an error response, and here nothing is
	 * printed to the console.
	 */
	@Override
	public ApplicationResponse<ProductDto> findById(Long id) {
		try {
			Optional<Product> optional = productDao.findById(id);
			if (optional.isPresent()) {
				ProductDto productDto = this.mapEntityToDtoWithSection(optional.get());
				return ApplicationResponse.success("successfully find by Product id", productDto);
			}
			return ApplicationResponse.error("Product is not found");
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while find by Product id" + e.getMessage());
		}
	}

	/**
	 * Loads the managed product, overwrites its scalar fields, then replaces both child
	 * collections with new instances built from the request. The image lists are not null-checked
	 * before clear, so a loaded product is expected to already hold list instances. Runs in one
	 * transaction, so the scalar changes and the collection changes are saved together.
	 */
	@Transactional
	@Override
	public ApplicationResponse<Product> updateById(ProductDto productDto, Long id) {
		try {
			Optional<Product> optional = productDao.findById(id);
			if (!optional.isPresent()) {
				return ApplicationResponse.error("Product not found with ID: " + id); // Handle not found case
			}
			Product product = optional.get();
			this.updateEntityFromRequest(product, productDto);

			// Update ProductImage entities
			List<ProductImage> images = product.getProductImages();
			// The entity's own list is cleared and refilled in place rather than swapped for a new
			// list. An image left out of the request is therefore dropped, and a null request list
			// leaves the product with no images. For example, stored images 1, 2 and 3 updated
			// with a request holding id 2 and one entry without id leave two entries: one carrying
			// id 2, and one with no id.
			images.clear();
			if (productDto.getProductImageDto() != null) {
				for (ProductImageDto dto : productDto.getProductImageDto()) {
					ProductImage image = new ProductImage();
					if (dto.getId() != null) {
						// Only the id is carried over; every other field of an existing image is
						// rebuilt from the request, so omitted fields become null.
						image.setId(dto.getId());
					}
					image.setImageUrl(dto.getImageUrl());
					image.setDescription(dto.getDescription());
					image.setPosition(dto.getPosition());
					image.setSolidColor(dto.getSolidColor());
					image.setLaminatedColor(dto.getLaminatedColor());
					image.setSize(dto.getSize());
					image.setProduct(product);
					images.add(image);
				}
			}

			// Update ProductMultipleImage entities
			List<ProductMultipleImage> multiImages = product.getProductMultipleImages();
			// Same in-place replacement as for images: media entries missing from the request are
			// removed, and a null request list empties the collection.
			multiImages.clear();

			if (productDto.getProductMultipleImageDtos() != null) {
				for (ProductMultipleImageDto dto : productDto.getProductMultipleImageDtos()) {
					ProductMultipleImage img = new ProductMultipleImage();
					if (dto.getId() != null) {
						img.setId(dto.getId());
					}
					img.setImageUrl(dto.getImageUrl());
					img.setPosition(dto.getPosition());
					img.setVideoUrl(dto.getVideoUrl());
					img.setOriginalName(dto.getOriginalName());
					img.setFileType(dto.getFileType());
					img.setProduct(product);
					multiImages.add(img);
				}
			}

			// Saves the mutated entity and returns what the DAO returns. Any exception, including
			// a failed save, becomes an error response without a stack trace.
			Product savedProduct = productDao.updateById(product);
			return ApplicationResponse.success("Successfully updated Product with ID: " + id, savedProduct);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while updating Product: " + e.getMessage());
		}
	}

	/**
	 * Overwrites all ten scalar fields unconditionally, so this is a full replacement, not a
	 * partial patch. A field missing from the request becomes null on the product, while the
	 * product id is left untouched.
	 */
	private void updateEntityFromRequest(Product product, ProductDto productDto) {
		// Update fields from product details
		product.setProductName(productDto.getProductName());
		product.setMainbanner(productDto.getMainbanner());
		product.setProductCode(productDto.getProductCode());
		product.setMainCategoryId(productDto.getMainCategoryId());
		product.setSubCategoryId(productDto.getSubCategoryId());
		product.setSubSubCategoryId(productDto.getSubSubCategoryId());
		product.setMetaDescription(productDto.getMetaDescription());
		product.setMetaTitle(productDto.getMetaTitle());
		product.setUrl(productDto.getUrl());
		product.setMetaKeyword(productDto.getMetaKeyword());
	}

	/**
	 * Checks that the product exists first, so an unknown id gives an error without calling either
	 * delete. The product is deleted before its sections, and a successful response carries null
	 * data.
	 */
	@Override
	public ApplicationResponse<Product> deleteById(Long id) {
		try {
			Optional<Product> existProduct = productDao.findById(id);
			if (existProduct.isEmpty()) {
				return ApplicationResponse.error("Product is not found");
			}
			productDao.deleteById(id);
			// Sections are keyed by product id, so they are removed by that id once the product
			// itself has been deleted.
			sectionImplService.deleteByProductid(id);
			return ApplicationResponse.success("Successfully delete by Product id", null);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while delete by Product id" + e.getMessage());
		}
	}

	/**
	 * Filters by main category id and maps each match with its sections. No matches gives the same
	 * error as an empty table, so callers cannot tell an unknown category from an empty one.
	 */
	@Override
	public ApplicationResponse<List<ProductDto>> findbyCategoryid(Long id) {
		try {
			List<Product> products = productDao.findbyMainCategoryId(id);
			if (products.isEmpty()) {
				return ApplicationResponse.error("Product not found");
			}
			List<ProductDto> productDtos = products.stream()
					.map(this::mapEntityToDtoWithSection)
					.collect(Collectors.toList());
			return ApplicationResponse.success("Successfully found all products", productDtos);
		} catch (Exception e) {
			e.printStackTrace();
			return ApplicationResponse.error("An error occurred while finding all products: " + e.getMessage());
		}
	}

	/**
	 * Same flow as findbyCategoryid, but products are matched on subcategory id through the DAO's
	 * own query.
	 */
	@Override
	public ApplicationResponse<List<ProductDto>> findbySubCategoryid(Long id) {
		try {
			List<Product> products = productDao.findbySubCategoryId(id);
			if (products.isEmpty()) {
				return ApplicationResponse.error("Product not found");
			}
			List<ProductDto> productDtos = products.stream()
					.map(this::mapEntityToDtoWithSection)
					.collect(Collectors.toList());
			return ApplicationResponse.success("Successfully found all products", productDtos);
		} catch (Exception e) {
			e.printStackTrace();
			return ApplicationResponse.error("An error occurred while finding all products: " + e.getMessage());
		}
	}

	/**
	 * Same flow again, matching on sub-subcategory id. A missing category row for any matched
	 * product fails the whole list.
	 */
	@Override
	public ApplicationResponse<List<ProductDto>> findbySubSubCategoryid(Long id) {
		try {
			List<Product> products = productDao.findbySubSubCategoryId(id);
			if (products.isEmpty()) {
				return ApplicationResponse.error("Product not found");
			}
			List<ProductDto> productDtos = products.stream()
					.map(this::mapEntityToDtoWithSection)
					.collect(Collectors.toList());
			return ApplicationResponse.success("Successfully found all products", productDtos);
		} catch (Exception e) {
			e.printStackTrace();
			return ApplicationResponse.error("An error occurred while finding all products: " + e.getMessage());
		}
	}
}

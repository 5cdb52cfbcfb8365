/*
 * Wraps BannerRepository for the banner service, passing each call straight through to Spring
 * Data.
 */
package com.solledex.DynamicWebsite.bannerPage;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class BannerDao {

	private final BannerRepository bannerRepository;
	
	public Banner createBanner(Banner banner) {
		return bannerRepository.save(banner);
	}
	
	public List<Banner> findAll(){
		return bannerRepository.findAll();
	}
	
	/**
	 * Returns an empty Optional when no row has this id.
	 */
	public Optional<Banner> findById(Long id){
		return bannerRepository.findById(id);
	}
	
	/**
	 * Uses the same save as createBanner, and Spring Data merges rather than inserts when the
	 * Banner's id is non-null.
	 */
	public Banner updateById(Banner banner) {
		return bannerRepository.save(banner);
	}
	
	public void deleteById(Long id) {
		bannerRepository.deleteById(id);
	}
}

/*
 * Forwards each call to SectionRepository for SectionStructure entities and adds no logic of its
 * own. createSection and updateById both call the same save method, so they behave identically
 * here.
 */
package com.solledex.DynamicWebsite.sectionPage;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor

public class SectionDao {
	private final SectionRepository sectionRepository;
	
	public SectionStructure createSection(SectionStructure sectionStructure) {
		return sectionRepository.save(sectionStructure);
	}
	
	public Optional<SectionStructure> findById(Long id){
		return sectionRepository.findById(id);
	}
	
	public SectionStructure updateById(SectionStructure sectionStructure) {
		return sectionRepository.save(sectionStructure);
	}
    
	public void deleteById(Long id) {
		sectionRepository.deleteById(id);
	}
	
	public List<SectionStructure> findAll(){
		return sectionRepository.findAll();
	}

}

/*
 * Forwards each call unchanged to ImageComponentRepository, adding no checks or mapping.
 */
package com.solledex.DynamicWebsite.sectionimpl;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class ImageComponentDao {
private final ImageComponentRepository imageComponentRepository;
   public ImageComponent createimageComponent(ImageComponent component){
    return imageComponentRepository.save(component);
}
public List<ImageComponent> findAll(){
  return imageComponentRepository.findAll();
}
 public Optional<ImageComponent> findById(Long id){
     return imageComponentRepository.findById(id);
   }
   /**
    * This is the same save as create, so it inserts a new row when id is null and merges
    * otherwise.
    */
   public ImageComponent updateById(ImageComponent component){
     return imageComponentRepository.save(component);
   }
   public void deleteById(Long id){
    imageComponentRepository.deleteById(id);
   }
   /**
    * Removes all images of one section in a single bulk delete.
    */
   public void deleteByImplementationId(Long id){
   imageComponentRepository.deleteByImplementationId(id);
}
}

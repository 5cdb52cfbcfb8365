/*
 * Spring Data repository keyed by Long. findByIdIn derives a query selecting the categories whose
 * id appears in the given list.
 */
package com.solledex.DynamicWebsite.productMainCategory;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MainCategoryRepository extends JpaRepository<MainCategory,Long>{
    List<MainCategory>findByIdIn(List<Long> mainCategoryId);
}

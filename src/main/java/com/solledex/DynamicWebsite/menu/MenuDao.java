/*
 * Thin data-access layer for menus that forwards create, list, lookup and delete calls to
 * MenuRepository.
 */
package com.solledex.DynamicWebsite.menu;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class MenuDao {
    private final MenuRepository menuRepository;

    /**
     * save inserts when the id is null and merges otherwise, so this also serves updates.
     */
    public Menu createMenu(Menu menu) {
        return menuRepository.save(menu);
    }

    public List<Menu> findAll() {
        return menuRepository.findAll();
    }

    public Optional<Menu> findById(Long id) {
        return menuRepository.findById(id);
    }

    public void deleteById(Long id) {
        menuRepository.deleteById(id);
    }
}

/*
 * Thin data-access layer for events that forwards create, list, lookup and delete calls straight
 * to EventRepository.
 */
package com.solledex.DynamicWebsite.events;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class EventDao {
    private final EventRepository eventRepository;

    /**
     * Spring Data inserts when the id is null and merges into the existing row otherwise, so the
     * same call also updates.
     */
    public Event createEvent(Event event) {
        return eventRepository.save(event);
    }

    public List<Event> findAll() {
        return eventRepository.findAll();
    }

    /**
     * Empty Optional when no row has this id.
     */
    public Optional<Event> findById(Long id) {
        return eventRepository.findById(id);
    }

    public void deleteById(Long id) {
        eventRepository.deleteById(id);
    }
}

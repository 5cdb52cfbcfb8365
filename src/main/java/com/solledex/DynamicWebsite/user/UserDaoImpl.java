/*
 * Implements the user data-access contract by passing each call straight to the Spring Data user
 * repository, adding no logic of its own.
 */
package com.solledex.DynamicWebsite.user;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class UserDaoImpl implements UserDao {
    /**
     * Injected through the Lombok-generated constructor.
     */
    private final UserRepository userRepository;
    @Override
    public Optional<User> findByEmail(String email) {
        return userRepository.findByEmail(email);
    }

    @Override
    public Optional<User> findByMobile(Long mobile) {
        return userRepository.findByMobile(mobile);
    }

    @Override
    public void save(User user) {
        userRepository.save(user);
    }

    @Override
    public Optional<User> findByLoginCode(String code) {
        // The code is matched against the user's loginid field.
        return userRepository.findByLoginid(code);
    }

    @Override
    public Optional<User> findById(Long userId) {
        return userRepository.findById(userId);
    }

    @Override
    public int countByDbNameStartingWith(String baseName) {
        return userRepository.countByDbNameStartingWith(baseName);
    }

    @Override
    public Optional<User> findByURL(String urlParam) {
        return userRepository.findByUrl(urlParam);
    }

    @Override
    public User updateById(User user) {
        // Spring Data save merges when the user already has an id and inserts otherwise, returning
        // the managed instance.
        return userRepository.save(user);
    }
}

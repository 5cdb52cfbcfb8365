/*
 * Data-access contract for users: lookups by email, mobile, login code, id and URL, plus saving,
 * updating and counting users by database-name prefix.
 */
package com.solledex.DynamicWebsite.user;

import java.util.Optional;

public interface UserDao {
    public Optional<User> findByEmail(String email);
    public Optional<User> findByMobile(Long mobile);
    void save(User user);
    Optional<User> findByLoginCode(String code);
    Optional<User> findById(Long userId);
    int countByDbNameStartingWith(String baseName);
    Optional<User> findByURL(String urlParam);
    User updateById(User user);

}

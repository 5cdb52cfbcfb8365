/*
 * Spring Data repository for users whose lookups are derived from method names, except the prefix
 * count, which uses an explicit JPQL query.
 */
package com.solledex.DynamicWebsite.user;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends JpaRepository<User,Long> {
    public Optional<User> findByEmail(String email);
    public Optional<User> findByMobile(Long mobile);
    public Optional<User> findByLoginid(String loginid);
    /**
     * Counts users whose dbName starts with baseName; for example "shop" matches both "shop" and
     * "shop2".
     */
    @Query("SELECT COUNT(u) FROM User u WHERE u.dbName LIKE :baseName%")
    int countByDbNameStartingWith(@Param("baseName") String baseName);
    Optional<User> findByUrl(String Url);
}

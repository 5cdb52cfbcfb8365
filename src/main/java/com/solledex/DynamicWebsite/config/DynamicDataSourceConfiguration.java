/*
 * Builds and caches one JDBC DataSource per database name. Each one reuses the master connection's
 * username, password and host, and swaps only the database part of the URL.
 */
package com.solledex.DynamicWebsite.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.stereotype.Component;

@Component
public class DynamicDataSourceConfiguration {

    @Value("${spring.datasource.username}")
    private String masterDbUsername;

    @Value("${spring.datasource.password}")
    private String masterDbPassword;

    @Value("${spring.datasource.url}")
    private String masterDbUrl;

    // A Map to hold dynamic data sources
    private Map<String, DataSource> dataSources = new ConcurrentHashMap<>();

    public DataSource getDynamicDataSource(String userDbName) {
        // Check if the DataSource already exists in the Map
        if (dataSources.containsKey(userDbName)) {
            return dataSources.get(userDbName);
        }
        String dbUrl = masterDbUrl.replaceFirst("(//[^/]+/)[^?;]*", "$1" + userDbName);

        // DriverManagerDataSource opens a fresh connection on every getConnection call, with no
        // pooling.
        DriverManagerDataSource dataSource = new DriverManagerDataSource();
        dataSource.setUrl(dbUrl);
        dataSource.setUsername(masterDbUsername);
        dataSource.setPassword(masterDbPassword);
        dataSources.put(userDbName, dataSource);

        return dataSource;
    }
}

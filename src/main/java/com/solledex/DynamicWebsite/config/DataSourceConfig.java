/*
 * Registers a MultiTenantDataSource as the application's DataSource bean, so components that
 * Spring wires with a DataSource receive this instance.
 */
package com.solledex.DynamicWebsite.config;

import com.solledex.DynamicWebsite.DB.MultiTenantDataSource;

import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DataSourceConfig {
    @Bean
    public DataSource dataSource() {
        return new MultiTenantDataSource();
    }
}

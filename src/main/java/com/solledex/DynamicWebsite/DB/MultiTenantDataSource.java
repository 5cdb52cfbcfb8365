/*
 * Each time a connection is requested, the calling thread's tenant name decides where it comes
 * from: no name gives the master DriverManagerDataSource, built once at startup from the injected
 * URL, username and password, and any name is handed to DynamicDataSourceConfiguration for that
 * tenant's data source.
 */
package com.solledex.DynamicWebsite.DB;

import com.solledex.DynamicWebsite.config.DynamicDataSourceConfiguration;

import java.util.HashMap;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/*
-- Routes each connection to the master database, or to the site database named by TenantContext
*/
public class MultiTenantDataSource extends AbstractRoutingDataSource {

    @Autowired
    private DynamicDataSourceConfiguration dynamicDataSourceConfiguration;

    @Value("${spring.datasource.url}")
    private String masterDbUrl;

    @Value("${spring.datasource.username}")
    private String masterDbUsername;

    @Value("${spring.datasource.password}")
    private String masterDbPassword;

    private DataSource master;

    /**
     * The parent's afterPropertiesSet rejects a null target map, so an empty one is set here, even
     * though the target lookup below never reads it.
     */
    public MultiTenantDataSource() {
        setTargetDataSources(new HashMap<>());
    }

    @Override
    public void afterPropertiesSet() {
        // This is built here and not in the constructor because the @Value fields are injected
        // only after construction.
        master = new DriverManagerDataSource(masterDbUrl, masterDbUsername, masterDbPassword);
        // The default is set before the parent's initialisation so that the parent resolves the
        // master as its fallback.
        setDefaultTargetDataSource(master);
        super.afterPropertiesSet();
    }

    @Override
    protected Object determineCurrentLookupKey() {
        return TenantContext.getCurrentTenant();
    }

    @Override
    protected DataSource determineTargetDataSource() {
        String tenant = TenantContext.getCurrentTenant();
        // The tenant is read again on every call, so switching TenantContext on a thread changes
        // which database later connections use.
        return tenant == null ? master : dynamicDataSourceConfiguration.getDynamicDataSource(tenant);
    }
}

/*
 * Builds order numbers as OD, then the current epoch millisecond, then a five-digit random number.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import java.util.concurrent.ThreadLocalRandom;

public class OrderIdGenerator {

    private static final String PREFIX = "OD";

    public static String generateOrderId() {
        long timestamp = System.currentTimeMillis();
        // The upper bound is exclusive, so the suffix is 10000 to 99998; timestamp 1000 and 12345
        // give OD100012345.
        int random = ThreadLocalRandom.current().nextInt(10000, 99999);
        return PREFIX + timestamp + random;
    }
}

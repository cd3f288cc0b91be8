package com.ixravel.country;

/**
 * A country the app can be used in, as saved under "Country" (SessionCache.getCountry).
 */
public class SupportedCountry {
}

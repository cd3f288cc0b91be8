package com.peldalio.shared.util;

/**
 * The payment API a build talks to.
 */
public enum Environment {
    Staging, Production;

    /**
     * Where the payment API is: a setting, the system property "peldalio.api.url" at start or
     * whatever a test or the start command sets (the stand-in server on loopback).
     */
    public static String baseUrl = System.getProperty("peldalio.api.url", "http://localhost:8080/");
}

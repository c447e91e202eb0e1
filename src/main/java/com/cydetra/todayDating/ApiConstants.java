package com.cydetra.todayDating;

/**
 * Where the app finds its backend.
 */
public final class ApiConstants {

    /**
     * Base URL of the API, ending in '/'. Set by the system property "todayDating.api" (tests and
     * the start point it at the stub server), else the loopback default.
     */
    public static final String friendApiUrl = System.getProperty("todayDating.api", "http://127.0.0.1:8080/");
}

package com.cydetra.todayDating.conf;

/**
 * Values the app and its server agree on.
 */
public interface AppConf {

    /**
     * Gender codes: male, then female.
     */
    int[] genders = {1, 2};
}

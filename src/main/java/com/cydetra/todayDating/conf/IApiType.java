/*
 * Nests the user photo status enum: ENABLE, CHECK or DISABLE.
 */
package com.cydetra.todayDating.conf;

public interface IApiType {

    /**
     * 状态
     */
    public interface User {

        public enum PHOTO_STATUS{
            ENABLE, CHECK, DISABLE
        }
    }
}

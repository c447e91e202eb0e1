/*
 * Callback through which UserSearchCallback passes the first user found by a search to each
 * registered listener.
 */
package com.cydetra.todayDating.poll;

import com.cydetra.todayDating.model.UserInfo;

public interface UserInfoListener {

    public void onUserFound(UserInfo info);
}

package com.cydetra.todayDating.view;

/**
 * Callbacks that views hand back to their host screen.
 */
public interface ViewCallback extends OnSchemeLinkClickListener {
}

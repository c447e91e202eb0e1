package com.cydetra.todayDating.view;

/**
 * Marker interface without members.
 */
public interface ViewMarker {
}

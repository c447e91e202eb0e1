// Stands in for com.hannesdorfmann.swipeback.Position of the swipeback library (jcenter only, not served).
package com.hannesdorfmann.swipeback;

/**
 * The edge the swipe starts from.
 */
public enum Position {
    /**
     * Only LEFT here; the library also has the other edges.
     */
    LEFT
}

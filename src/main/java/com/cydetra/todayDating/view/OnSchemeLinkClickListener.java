package com.cydetra.todayDating.view;

/**
 * Receives the scheme of a link tapped in ClientSchemeLinkTextView.
 */
public interface OnSchemeLinkClickListener {

    /**
     * Receives pattern[1] of the tapped span, only while a listener is set.
     */
    void openSchema(String schema);
}

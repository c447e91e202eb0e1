package com.cydetra.todayDating.view;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link of a "#text~scheme#" segment; a tap passes the scheme to the text view's listener.
 */
final class SchemeLinkSpan extends ClickableSpan {

    final ClientSchemeLinkTextView textView;

    /**
     * Needs at least two entries, since every tap reads pattern[1].
     */
    final String[] pattern;

    SchemeLinkSpan(ClientSchemeLinkTextView textView, String[] pattern) {
        this.textView = textView;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View widget) {
        // With no listener set, a tap does nothing.
        if (textView.linkListener != null) {
            textView.linkListener.openSchema(pattern[1]);
        }
    }
}

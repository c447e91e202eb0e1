/*
 * TextView that turns #label~arg...# segments into link spans and leaves other text unchanged.
 * buildSchemeText scans the content with a regex and copies the plain text between matches. For
 * each match, it appends the label with a SchemeLinkSpan holding all the '~'-separated parts, then
 * returns the result for the caller to set. The LinkMovementMethod set in the constructor lets
 * those spans receive taps.
 */
package com.cydetra.todayDating.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns segments like #text~arg...# into clickable links showing "text";
 * the text outside such segments is kept as is.
 */
public class ClientSchemeLinkTextView extends TextView {

    /**
     * Matches a #, then one or more non-# characters that are not only whitespace, then a #;
     * neither "# #" nor "##" matches.
     */
    static final Pattern schemePattern = Pattern.compile("#(?!\\s*#)[^#]+#");

    protected OnSchemeLinkClickListener linkListener;

    protected float linkScale = 1.0f;

    public ClientSchemeLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setLinkScaled(float scale) {
        linkScale = scale;
    }

    public void setOnSchemeLinkClickListener(OnSchemeLinkClickListener listener) {
        linkListener = listener;
    }

    public final CharSequence buildSchemeText(String content) {
        // Index in the content just past the last converted segment; text from here on has not yet
        // been copied.
        int len = 0;
        String safeContent;
        if (content == null) {
            safeContent = "";
        } else {
            safeContent = content;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher schemeMatcher = schemePattern.matcher(safeContent);
        while (true) {
            if (schemeMatcher.find()) {
                String matchedText = schemeMatcher.group();
                if (!TextUtils.isEmpty(matchedText)) {
                    String[] pattern = matchedText.replaceAll("#", "").split("~");
                    // A segment without '~', such as "#tag#", is skipped and stays, hashes
                    // included, in the plain text copied later.
                    if (pattern.length > 1) {
                        if (len < schemeMatcher.start()) {
                            builder.append(safeContent.substring(len, schemeMatcher.start()));
                        }
                        // With "Hi #Bob~user~42# there": "Hi " is copied, len becomes 16, "Bob"
                        // gets the span, and " there" is added after the loop, giving "Hi Bob
                        // there".
                        len = schemeMatcher.end();
                        int start = builder.length();
                        builder.append(pattern[0]);
                        SchemeLinkSpan slLink = new SchemeLinkSpan(this, pattern);
                        builder.setSpan(slLink, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Any scale above 1 enlarges links to a fixed 1.2 times; the scale value
                        // itself acts only as a switch.
                        if (linkScale > 1.0f) {
                            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);
                            builder.setSpan(sizeSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            } else {
                //no target
                break;
            }
        }
        // When nothing was converted, the original string is returned without spans.
        if (builder.length() == 0) {
            return safeContent;
        }
        //保存 format : #...# 之后的文本，因为有可能两个 format 之间存在 “普通文字”
        if (safeContent.length() > len) {
            builder.append(safeContent.substring(len));
        }
        return builder;
    }
}

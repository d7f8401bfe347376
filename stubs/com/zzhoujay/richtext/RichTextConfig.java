/*
 * Stand-in for the RichText library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

/**
 * One HTML text being set up. into() renders it with Html.fromHtml; links are clickable unless
 * clickable(false), and a click goes to the urlClick listener first.
 */
public class RichTextConfig {

    private final String source;
    private boolean clickable = true;
    private OnUrlClickListener urlClickListener;

    RichTextConfig(String source) {
        this.source = source == null ? "" : source;
    }

    public RichTextConfig clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichTextConfig urlClick(OnUrlClickListener listener) {
        urlClickListener = listener;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        Spanned html = Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(source);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            if (clickable) {
                text.setSpan(new ClickableUrlSpan(span.getURL(), urlClickListener), start, end, flags);
            }
        }
        textView.setText(text);
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static class ClickableUrlSpan extends URLSpan {
        private final OnUrlClickListener listener;

        ClickableUrlSpan(String url, OnUrlClickListener listener) {
            super(url);
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null && listener.urlClicked(getURL())) {
                return;
            }
            try {
                super.onClick(widget);
            } catch (RuntimeException e) {
                // no app can open this link
            }
        }
    }
}

/*
 * Wraps text in a font tag with the given color and parses it with Html.fromHtml, so tags inside
 * text are parsed too.
 */
package com.milevan.bgy.util;

import android.text.Html;

public class HtmlUtils {
    public static CharSequence colorText(String text, String color) {
        String htmlText = "<font color=\"" + color + "\">" + text + "</font>";
      return Html.fromHtml(htmlText);
    }
}

/*
 * Shows a product's HTML introduction in a web view. loadContent sets the title from the Intent.
 * When HTML data is present, it places the data between the asset template and closing body and
 * html tags, then loads the page against the site base URL so relative links resolve there.
 */
package com.milevan.bgy.activity;

import android.text.TextUtils;

import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.util.StreamUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class GoodsIntroActivity extends WebViewActivity
{
    /**
     * Returns the template asset as text, or an empty string if reading fails, in which case the
     * data is loaded without it. The stream is closed in finally on both paths.
     */
    private String initWebView()
    {
        String template = "";
        InputStream stream = null;
        try {
            stream = getAssets().open("goods_intro_template.html");
            template = StreamUtils.readStreamToString(stream);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly((Closeable) stream);
        }
        return template;
    }

    @Override
    protected void loadContent()
    {
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        String data = getIntent().getStringExtra("EXTRA_WEBVIEW_DATA");
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        // With empty data nothing is loaded, and the web view keeps its current content.
        if (!TextUtils.isEmpty(data)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(initWebView()).append(data).append("</body>")
                .append("</html>");
            webView.loadDataWithBaseURL(AppConfig.siteBaseUrl,
                buffer.toString(), "text/html", "utf-8", "");
        }
    }
}

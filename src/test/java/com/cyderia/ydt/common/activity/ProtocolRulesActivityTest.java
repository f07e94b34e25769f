/*
 * Checks two document screens against the content the servers return. The login screen's help link
 * opens a web screen titled 使用帮助, and the address it loads must serve the help heading. The
 * trading-rules row of the protocol screen opens the PDF screen with an address that must serve a
 * one-page PDF. Both checks fetch the address themselves through read, because under Robolectric
 * the views only record what they were given.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class ProtocolRulesActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /**
     * Fetches an address and decodes its whole body as UTF-8; SignContractTest reads contract PDFs
     * through it too, and try-with-resources closes the stream even when reading throws.
     */
    static String read(String address) throws Exception {
        try (InputStream in = new URL(address).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theHelpPageAndTheTradingRulesShow() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // goHelp is called directly with no view instead of through a click.
        login.goHelp(null); // 使用帮助
        // The help screen is built from the intent the login screen started, so its title and
        // address come from that intent.
        WebActivity help = Robolectric.buildActivity(WebActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("使用帮助", help.viewFinder.titleView.getText().toString());
        // Robolectric records the address the web view loads; a device shows what it answers.
        assertTrue(read(shadowOf(help.viewFinder.webView).getLastLoadedUrl()).contains("<h1>使用帮助</h1>"));

        ProtocolRulesActivity rules = Robolectric.buildActivity(ProtocolRulesActivity.class).setup().get();
        rules.findViewById(R.id.layout_pt).performClick(); // 平台交易规则
        Intent opened = shadowOf(rules).getNextStartedActivity();
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, opened).setup().get();
        assertEquals("平台用户交易规则", pdf.viewFinder.titleView.getText().toString());
        // Robolectric has no PdfRenderer (it is native): the document the viewer is given is read here.
        String document = read(opened.getStringExtra("url"));
        // These three markers show a PDF header, a page object and a page count of one without
        // rendering the document.
        assertTrue(document.startsWith("%PDF-") && document.contains("/Type /Page ") && document.contains("/Count 1"));
    }
}

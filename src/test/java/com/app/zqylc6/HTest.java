/*
 * Calls H's static methods directly, without any screen, and compares the raw response text with
 * what the server should return. handler resets answer to null and fills it in either callback, so
 * await waits for whichever comes first, and a failure shows as failure plus the status code.
 */
package com.app.zqylc6;

import com.brimedor.utils.H;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cz.msebera.android.httpclient.Header;

import static org.junit.Assert.assertEquals;

public class HTest extends StubTest {

    private String answer;

    private AsyncHttpResponseHandler handler() {
        answer = null;
        return new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                answer = new String(responseBody, StandardCharsets.UTF_8);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                answer = "failure " + statusCode;
            }
        };
    }

    private String await() throws Exception {
        waitFor(() -> answer != null);
        return answer;
    }

    private static String entries(String name) throws Exception {
        // Reads an expected body from stubs/data/json/zqsq, relative to the working directory, as
        // UTF-8 text.
        return new String(Files.readAllBytes(new File("stubs/data/json/zqsq/" + name + ".json").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void homelistFetchesTheFileOfItsType() throws Exception {
        // Indexed by type minus 231, so type 231 expects og and 237 expects xj; 231 and 232 both
        // expect og.
        String[] files = {"og", "og", "zc", "sjb", "ozb", "yc", "xj"};
        for (int type = 231; type <= 237; type++) {
            H.homelist(type, handler());
            // handler() is called before each request and clears answer, so await cannot see the
            // previous type's body.
            assertEquals(entries(files[type - 231]), await());
        }
    }

    @Test
    public void tuKuAndBbsSendTheirParams() throws Exception {
        RequestParams params = new RequestParams("enews", "GetList", "classid", "234");
        H.TuKu(params, handler());
        assertEquals(entries("sjb"), await());
        H.BBS(new RequestParams("classid", "236"), handler());
        assertEquals(entries("yc"), await());
    }

    @Test
    public void userChecksThePassword() throws Exception {
        H.USER(new RequestParams("enews", "login", "username", "zqfan", "password", "123456"), handler());
        // The login answer is compared as exact text, key order and quoting included.
        assertEquals("{\"userid\":\"1\"}", await());
        H.USER(new RequestParams("enews", "login", "username", "zqfan", "password", "654321"), handler());
        assertEquals("{\"error\":\"用户名或密码错误\"}", await());
    }
}

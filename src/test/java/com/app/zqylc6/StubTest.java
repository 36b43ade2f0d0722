/*
 * Base for every Robolectric test here: before each test it starts a fresh StubServer on a free
 * local port and rewrites the Constants addresses to it, and after each test it stops that server.
 * Because the addresses are static fields, a test may overwrite one, and the next test's setup
 * restores it.
 */
package com.app.zqylc6;

import android.os.Looper;

import com.brimedor.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stub.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in for the app's servers and points every address of Constants at it, so
 * that no test reaches the hosts the app names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {

    protected StubServer server;

    @Before
    public void pointAtStub() throws Exception {
        server = new StubServer();
        String base = server.base;
        Constants.banner = base + "/appad/lgjysq/index.json";
        Constants.U1 = base + "/json/zqsq/og.json";
        Constants.U2 = base + "/json/zqsq/zc.json";
        Constants.U3 = base + "/json/zqsq/sjb.json";
        Constants.U4 = base + "/json/zqsq/ozb.json";
        Constants.U5 = base + "/json/zqsq/yc.json";
        Constants.U6 = base + "/json/zqsq/xj.json";
        Constants.LOGINURL = base + "/e/member/doaction.php";
        Constants.GetInfo = base + "/e/DoInfo/ecms.php";
        Constants.SQHomeUrl = base + "/e/DoInfo/ecms.php?enews=GetClassList&bclassid=37";
        Constants.SQHomeUrl1 = base + "/e/extend/newjson/json.php?enews=GetClassList&bclassid=231";
    }

    @After
    public void stopStub() {
        server.stop();
    }

    /** Runs the main looper, where the answers arrive, until done holds (5 s at most). */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        // Each round sleeps 20 ms so the HTTP thread can finish, then idles the main looper to
        // deliver queued callbacks; 250 rounds of 20 ms make the limit.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check makes a timeout fail the test instead of returning quietly.
        assertTrue(done.call());
    }
}

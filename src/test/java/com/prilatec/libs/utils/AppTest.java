/*
 * Tests App's HTTP helpers against the backend server. posts and postsHtml send a parameter map to
 * a path and hand back a JsonValue, and setLoginUser stores the user so later buildParams maps
 * carry its openid. A fail status, a non-JSON page and a dropped connection all arrive as a
 * JsonValue whose isFail is true, except that posts with an error callback sends a dropped
 * connection there instead.
 */
package com.prilatec.libs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.prilatec.linkgame.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void formPostAnswersAndTheUserIsKept() {
        Map<String, Object> params = App.buildParams();
        params.put("openid", "code-42");
        App.JsonValue[] answer = {null};
        App.postsHtml("/webview/login/code_openid", params, v -> answer[0] = v);
        TestBackend.waitFor("answer", () -> answer[0] != null);

        assertFalse(answer[0].isFail());
        App.JsonValue data = answer[0].obj("data");
        App.setLoginUser(context, data);
        assertEquals(data.value("openid"), App.getUserOpenid(context));
        assertEquals(data.value("id"), App.getUserId());
        // buildParams reads the stored openid, so after setLoginUser each new map already carries
        // it.
        assertEquals(App.getUserOpenid(context), App.buildParams().get("openid"));
        assertTrue(App.getUserOpenid(context).startsWith("o_"));
    }

    @Test
    public void failedAnswersNonJsonAndMissingFields() {
        App.JsonValue[] answers = {null, null};
        // a JSON post without a login code, and a page that isn't JSON
        App.posts("/webview/login/code_openid", App.buildParams(), v -> answers[0] = v);
        App.posts("/webview/login/login_hb", null, v -> answers[1] = v);
        TestBackend.waitFor("answers", () -> answers[0] != null && answers[1] != null);

        assertTrue(answers[0].isFail());
        assertFalse(answers[0].value("msg").isEmpty());
        // Missing keys and missing objects both read as empty strings, so chained obj().value()
        // calls need no null checks.
        assertEquals("", answers[0].obj("data").value("id"));
        assertEquals("", answers[0].obj("nothing").value("id"));
        assertTrue(answers[1].isFail());
    }

    @Test
    public void aFailedConnectionGoesToErrElseFailsTheAnswer() {
        // With the server stopped, both requests fail to connect.
        backend.server.stop();
        App.JsonValue[] ok = {null, null};
        String[] err = {null};
        App.posts("/api/ad/app_ad_reward", null, v -> ok[0] = v, e -> err[0] = e);
        App.postsHtml("/api/ad/app_ad_reward", null, v -> ok[1] = v);
        TestBackend.waitFor("failures", () -> err[0] != null && ok[1] != null);

        // When an error callback is given, the success callback must not be called.
        assertNull(ok[0]);
        assertTrue(ok[1].isFail());
    }
}

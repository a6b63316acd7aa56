/*
 * Checks the order in which AdShowRuleManager hands out ad codes from rules parsed by Gson out of
 * server-style JSON. rule() builds the rules, which are passed to updateRules; getNextAdCode is
 * then called repeatedly for one ad type to see the sequence. SpHelper is initialized on the test
 * application before each test.
 */
package com.rendatra.novel.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.rendatra.novel.utils.SpHelper;
import com.x.service.entity.AdShowRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs on a plain Application, so the app's own startup code does not run and only SpHelper is set
 * up by hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdShowRuleManagerTest {

    @Before
    public void setUp() {
        SpHelper.init(RuntimeEnvironment.getApplication(), "test", Context.MODE_PRIVATE);
    }

    private static AdShowRule rule(String json) {
        return new Gson().fromJson(json, AdShowRule.class);
    }

    @Test
    public void splashCodesRepeatByTimesAndRotate() {
        // Codes repeat as many times as their times value: A twice, X with times 0 never, B once,
        // then the list wraps back to A. An ad type with no rule, such as feed, gives null.
        AdShowRuleManager.updateRules(rule("{\"data\":[{\"ad_type\":\"kaiping\",\"strategy\":"
                + "[{\"times\":2,\"code\":\"A\"},{\"times\":0,\"code\":\"X\"},{\"times\":1,\"code\":\"B\"}]}]}"));
        assertEquals("A", AdShowRuleManager.getNextAdCode("kaiping"));
        assertEquals("A", AdShowRuleManager.getNextAdCode("kaiping"));
        assertEquals("B", AdShowRuleManager.getNextAdCode("kaiping"));
        assertEquals("A", AdShowRuleManager.getNextAdCode("kaiping"));
        assertNull(AdShowRuleManager.getNextAdCode("feed"));
    }

    @Test
    public void identicalSplashUpdateKeepsPosition() {
        String json = "{\"data\":[{\"ad_type\":\"kaiping\",\"strategy\":[{\"times\":1,\"code\":\"A\"},"
                + "{\"times\":1,\"code\":\"B\"}]}]}";
        // Passing identical rules again must not reset the rotation: after A, the next code is
        // still B, not A again.
        AdShowRuleManager.updateRules(rule(json));
        assertEquals("A", AdShowRuleManager.getNextAdCode("kaiping"));
        AdShowRuleManager.updateRules(rule(json));
        assertEquals("B", AdShowRuleManager.getNextAdCode("kaiping"));
    }
}

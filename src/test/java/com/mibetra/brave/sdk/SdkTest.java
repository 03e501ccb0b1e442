/*
 * Drives UcSdkManager's callbacks through the UCGameSDK stub and counts log lines to see which SDK
 * steps ran. INIT counts init calls, and LOGIN counts logins that returned code 0. The tests also
 * check the role info JSON sent to the stub and the stats reporter's mapping from short keys to
 * event names, which the UMGameAgent stub logs.
 */
package com.mibetra.brave.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCBindGuestResult;
import cn.uc.gamesdk.UCGameSDK;

import com.galvoria.brave.LoongActivity;
import com.galvoria.brave.Logs;
import com.galvoria.brave.callbacks.data.RoleInfo;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The SDK flows through UcSdkManager and the SDK stand-in, and the stats reporter. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    private static final String INIT = "初始化接口";
    private static final String LOGIN = "登录接口返回数据:code=0";

    @Before
    public void start() {
        Robolectric.setupActivity(LoongActivity.class);
        ShadowLog.clear();
    }

    @Test
    public void logoutNotificationsInitOrLogInAgain() {
        // Code 0 removes the float button and then logs in once.
        UCGameSDK.defaultSDK().logoutListener.callback(0, "");
        assertEquals("destoryFloatButton", Logs.messages("UCGameSDK-stub").get(0));
        assertEquals(1, Logs.count("UCGameSDK", LOGIN));

        // -10 starts init again, which leads to another login.
        UCGameSDK.defaultSDK().logoutListener.callback(-10, "");
        assertEquals(1, Logs.count("UCGameSDK", INIT));
        assertEquals(2, Logs.count("UCGameSDK", LOGIN));

        // -11 logs in again without a new init.
        UCGameSDK.defaultSDK().logoutListener.callback(-11, "");
        assertEquals(3, Logs.count("UCGameSDK", LOGIN));

        // -2 logs out; the SDK then tells the listener 0, which logs in again.
        UCGameSDK.defaultSDK().logoutListener.callback(-2, "");
        assertEquals(2, Logs.count("UCGameSDK-stub", "destoryFloatButton"));
        assertEquals(4, Logs.count("UCGameSDK", LOGIN));

        // Other codes are only logged.
        UCGameSDK.defaultSDK().logoutListener.callback(-5, "");
        assertEquals(1, Logs.count("UCGameSDK", INIT));
        assertEquals(4, Logs.count("UCGameSDK", LOGIN));
    }

    @Test
    public void initAndLoginCallbacksRetryInit() {
        UcSdkManager manager = UcSdkManager.getInstance();
        // An init answer of -100 starts init again, so INIT is now logged twice.
        new InitCallback(manager, new android.app.ProgressDialog(LoongActivity.instance)).callback(-100, "busy");
        assertEquals(2, Logs.count("UCGameSDK", INIT));

        // A login answer of -10 also goes back to init.
        new LoginCallback(new LoginRunnable(manager)).callback(-10, "expired");
        assertEquals(3, Logs.count("UCGameSDK", INIT));

        // Another failure ends the flow: no login follows.
        new InitCallback(manager, new android.app.ProgressDialog(LoongActivity.instance)).callback(-1, "failed");
        assertEquals(2, Logs.count("UCGameSDK", LOGIN));
    }

    @Test
    public void roleInfoIsSubmittedAsJson() {
        RoleInfo role = new RoleInfo();
        role.roleId = 7;
        role.roleName = "阿飞";
        role.level = 12;
        role.zoneId = 3;
        role.zoneName = "一区";
        UcSdkManager.submitRoleInfo(role);
        // Keys keep this order, and level is sent as roleLevel under the type loginGameRole.
        assertEquals("submitExtendData loginGameRole {\"roleId\":7,\"roleName\":\"阿飞\",\"roleLevel\":12,"
                + "\"zoneId\":3,\"zoneName\":\"一区\"}", Logs.messages("UCGameSDK-stub").get(0));
    }

    @Test
    public void registeredGuestBindingSucceeds() {
        // Startup registered this bind operation; it answers with success and the message
        // "success".
        UCBindGuestResult result = UCGameSDK.defaultSDK().bindOperation.bind("guest-1");
        assertTrue(result.isSuccess());
        assertEquals("success", result.getMsg());
    }

    @Test
    public void statsReportMappedEventNames() {
        // eventMap turns short keys into the names that are reported: ops into opening_start,
        // lotterybuy2 into lottery_buy_10 and ope into opening_end.
        String opening = (String) StatsRegistry.eventMap.get("ops");
        StatsRegistry.getReporter().onEvent(opening);
        StatsRegistry.getReporter().onEventWithParams((String) StatsRegistry.eventMap.get("lotterybuy2"), new HashMap());
        StatsRegistry.getReporter().onEventBegin(opening);
        StatsRegistry.getReporter().onEventEnd((String) StatsRegistry.eventMap.get("ope"));
        assertEquals("[onEvent opening_start, onEvent lottery_buy_10 {}, onEventBegin opening_start, "
                + "onEventEnd opening_end]", Logs.messages("UMGameAgent-stub").toString());
    }
}

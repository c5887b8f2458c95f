package com.quadatro.quadatro;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.quadatro.quadatro.acticity.base.UserManager;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop server for the tests, started once and set as the app's API base before the app reads
 * it, and the waiting that network answers need.
 */
public final class TestShop {
    public static final String DEMO_PHONE = "600000001";
    public static final String DEMO_PASSWORD = "12345678";
    private static ShopServer server;

    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("quadatro.request_url", server.baseUrl());
        }
        return server;
    }

    /** Signs the demo user in on the server and stores the token as the login screen does. */
    public static String loginDemo() {
        JsonObject body = new JsonObject();
        body.addProperty("type", "phone");
        body.addProperty("phone", DEMO_PHONE);
        body.addProperty("password", DEMO_PASSWORD);
        String token = (String) ((Map<?, ?>) server().shop.signIn(body)).get("access_token");
        UserManager.getInstance().saveToken(token);
        UserManager.getInstance().saveLogin(true);
        return token;
    }

    public static void logout() {
        UserManager.getInstance().saveToken("");
        UserManager.getInstance().saveLogin(false);
    }

    /** Runs the main looper until the condition holds, as answers arrive from the network threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }
}

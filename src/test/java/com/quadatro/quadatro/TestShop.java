package com.quadatro.quadatro;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadatro.quadatro.acticity.base.UserManager;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import shopserver.ShopServer;

import org.junit.Before;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base of the tests: the shop server, started once and set as the app's API base before the app reads
 * it, and the waiting that network answers need.
 */
public class TestShop {
    public static final String DEMO_PHONE = "600000001";
    public static final String DEMO_PASSWORD = "12345678";
    private static ShopServer server;

    /**
     * Every test class extends this, so the app is pointed at the server before it reads the setting.
     * Each graphics mode loads the classes afresh, with a server of its own, so the setting is made
     * again before every test.
     */
    @Before
    public void startShop() {
        System.setProperty("quadatro.request_url", server().baseUrl());
    }

    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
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

    /** Calls the server's API as the app does, and returns the answer's text. */
    public static String api(String method, String path, String token, String json) {
        Request.Builder request = new Request.Builder().url(server().baseUrl() + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("access-token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a new phone user through the server's SMS and sign-up endpoints; returns its token. */
    public static String registerPhone(String phone, String password) {
        String sent = api("POST", "sms/register", null, "{\"number\":\"" + phone + "\",\"number_extension\":\"34\"}");
        String requestId = new JsonParser().parse(sent).getAsJsonObject().get("request_id").getAsString();
        api("POST", "sms/verify_code", null, "{\"code\":\"" + server().shop.lastSmsCode(phone) + "\",\"request_id\":\"" + requestId + "\"}");
        String signed = api("POST", "auth", null, "{\"type\":\"phone\",\"phone\":\"" + phone + "\",\"password\":\"" + password
                + "\",\"request_id\":\"" + requestId + "\",\"country_extension\":\"34\"}");
        return new JsonParser().parse(signed).getAsJsonObject().get("access_token").getAsString();
    }

    /** The token the server gives this phone and password, or null when it refuses them. */
    public static String signIn(String phone, String password) {
        JsonObject answer = new JsonParser().parse(api("POST", "auth/sign_in", null,
                "{\"type\":\"phone\",\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}")).getAsJsonObject();
        return answer.has("access_token") ? answer.get("access_token").getAsString() : null;
    }

    public static boolean canSignIn(String phone, String password) {
        return signIn(phone, password) != null;
    }

    public static void logout() {
        UserManager.getInstance().saveToken("");
        UserManager.getInstance().saveLogin(false);
    }

    /** Taps a view as a user does: ButterKnife's click guard is let go again after every tap. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picture resource an ImageView shows: its image, or its background where it has none. */
    public static int shownPicture(View view) {
        ImageView image = (ImageView) view;
        return shadowOf(image.getDrawable() != null ? image.getDrawable() : image.getBackground()).getCreatedFromResId();
    }

    /** Row i as the list shows it, once the list has laid out that many rows. */
    public static View shownRow(ListView list, int i) {
        await(() -> list.getChildCount() > i - list.getFirstVisiblePosition());
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    /** Drags a finger over the view from its top (dy > 0) or its bottom (dy < 0) and lets go. */
    public static void drag(View view, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = dy > 0 ? 1 : view.getHeight() - 1;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the action while the server is down, then starts it again on its port with fresh state. */
    public static synchronized void offline(Runnable action) {
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/.*", "$1"));
        server.stop();
        try {
            action.run();
        } finally {
            try {
                server = ShopServer.start(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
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

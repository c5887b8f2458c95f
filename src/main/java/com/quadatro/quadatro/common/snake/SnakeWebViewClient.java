/*
 * Treats requests to the snakebridge host as commands: the query string is URL-decoded JSON
 * holding an action name and an args object. onPageStarted records the host of each page that
 * starts loading, and shouldInterceptRequest acts on a command only when that host equals
 * PAGE_HOST. Accepted actions go back through ActionDelegate, or they open, finish or relaunch
 * activities and send a local reload broadcast. Other URLs load normally.
 */
package com.quadatro.quadatro.common.snake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quadatro.quadatro.MainActivity;
import com.quadatro.quadatro.acticity.NoTabActivity;
import com.quadatro.quadatro.acticity.base.UserManager;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SnakeWebViewClient extends WebViewClient {
    public interface ActionDelegate {
        public void receiveAction(String actionName);
    }

    /** The host of the shop's own pages, the only ones that may use the bridge. */
    private static final String PAGE_HOST = "android.shop.example";

    /**
     * Receives device.endLoading; SnakeWebView passes itself here.
     */
    private ActionDelegate actionDelegate;
    /** Host of the page now shown; requests arrive on another thread, so it is kept here. */
    private volatile String pageHost;

    public SnakeWebViewClient(ActionDelegate actionDelegate) {
        this.actionDelegate = actionDelegate;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A URL without a host stores null, which never equals PAGE_HOST.
        pageHost = Uri.parse(url).getHost();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse webResourceResponse = null;
        if (url.startsWith("http://snakebridge/") || url.startsWith("https://snakebridge/")) {
            String reply = "hhh";
            // Commands from other pages get the same reply body but trigger nothing.
            if (!PAGE_HOST.equals(pageHost)) {
                return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(reply.getBytes()));
            }
            url = url.replace("http://snakebridge/?", "").replace("https://snakebridge/?", "");
            try {
                url = URLDecoder.decode(url, "utf-8");
                JSONObject jsonObject = new JSONObject(url);
                Log.e("action", jsonObject.getString("action"));
                // getJSONObject throws when args is absent, so every action, even
                // device.endLoading, needs an args object.
                JSONObject jsonObjectArgs = jsonObject.getJSONObject("args");
                String action = jsonObject.getString("action");
                switch (action) {
                    case "device.endLoading":
                        actionDelegate.receiveAction("device.endLoading");
                        break;
                    case "device.openH5View":
                        String fileURL = jsonObjectArgs.getString("url");
                        String title = jsonObjectArgs.optString("title", null);
                        // Requires an Activity context; otherwise the cast throws
                        // ClassCastException, which neither catch below handles.
                        Activity activity = (Activity) view.getContext();
                        Intent intent = new Intent(activity, NoTabActivity.class);
                        intent.putExtra("url", fileURL);
                        if (title != null) {
                            intent.putExtra("title", title);
                        }
                        try {
                            // getString throws when finish is absent, and the empty catch then
                            // just leaves that extra off.
                            String finish = jsonObjectArgs.getString("finish");
                            if (finish != null) {
                                intent.putExtra("finish", finish);
                            }
                        } catch (Exception e) {

                        }
                        activity.startActivity(intent);
                        break;
                    // The activity finishes and reload is broadcast before the token is read, so a
                    // missing access-token still closes the screen.
                    case "loginSuccess":
                        ((Activity) view.getContext()).finish();
                        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(new Intent("reload"));
                        String token = jsonObjectArgs.getString("access-token");
                        UserManager.getInstance().saveToken(token);
                        break;
                    case "closeAll":
                        MainActivity.launch(view.getContext());
                        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(new Intent("reload"));
                        break;
                }


            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Every bridge request, even one that ends in a parse error, gets this short reply, so
            // the WebView never fetches the snakebridge host.
            webResourceResponse = new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(reply.getBytes()));
        } else {
            webResourceResponse = super.shouldInterceptRequest(view, url);
        }
        return webResourceResponse;
    }

}

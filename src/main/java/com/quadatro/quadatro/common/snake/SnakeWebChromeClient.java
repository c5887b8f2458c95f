/*
 * Adds nothing to WebChromeClient; every callback keeps the platform's default behaviour.
 */
package com.quadatro.quadatro.common.snake;

import android.webkit.WebChromeClient;

public class SnakeWebChromeClient extends WebChromeClient {
}

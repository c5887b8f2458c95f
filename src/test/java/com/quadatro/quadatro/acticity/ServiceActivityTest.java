/*
 * Checks two behaviours of the service screen. A long press on the tvWeixin text shows a popup
 * whose copy button puts the trimmed text on the clipboard with a success toast. The title bar
 * shows the back icon, and clicking the left title area finishes the screen.
 */
package com.quadatro.quadatro.acticity;

import android.content.Context;
import android.text.ClipboardManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.quadatro.quadatro.R;

import com.quadatro.quadatro.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest extends TestShop {
    @Test
    public void longPressThenCopyPutsTrimmedTextOnClipboard() {
        ServiceActivity activity = Robolectric.setupActivity(ServiceActivity.class);
        // Two leading spaces and one trailing space are set so the clipboard value shows that
        // copying trims them.
        activity.tvWeixin.setText("  shop_service ");
        activity.tvWeixin.performLongClick();
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((Button) popup.getContentView().findViewById(R.id.copy_button)).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("shop_service", cm.getText().toString());
        assertEquals(activity.getString(R.string.copy_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTitleBarShowsTheBackArrowThatClosesTheScreen() {
        ServiceActivity activity = Robolectric.setupActivity(ServiceActivity.class);
        assertTrue(activity.findViewById(R.id.menu_top_left_ico).isShown());
        // The icon must show the back mipmap. The click goes to the left title layout, not the
        // icon, and must finish the screen.
        assertEquals(R.mipmap.back, shownPicture(activity.findViewById(R.id.menu_top_left_ico)));
        click(activity.findViewById(R.id.menu_topll_left));
        assertTrue(activity.isFinishing());
    }
}

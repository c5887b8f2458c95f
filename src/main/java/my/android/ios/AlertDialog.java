/*
 * Builds a simple dialog in code: an optional title, one caller-supplied content view, and a row
 * of buttons. builder must be called first, because it creates the views and the Dialog that the
 * setters and show use. After that, the setters can be chained before show. Each button runs its
 * listener and then dismisses the dialog.
 */
package my.android.ios;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a view of the caller's, and buttons that run their listener and close it.
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView title;
    private LinearLayout content, buttons;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before any setter or show, since title, content, buttons and dialog stay null until
     * here.
     */
    public AlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp of padding on every side, for example 32px at density 2.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextSize(18);
        // The title takes no space until setTitle makes it visible.
        title.setVisibility(View.GONE);
        content = new LinearLayout(context);
        buttons = new LinearLayout(context);
        root.addView(title);
        root.addView(content);
        root.addView(buttons);
        dialog = new Dialog(context);
        // Removes the window's own title bar so only the title view above is shown; this must
        // happen before setContentView.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCustomerView(View view) {
        // Calling it again replaces the earlier view instead of stacking views.
        content.removeAllViews();
        content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return addButton(text, listener, android.R.id.button1);
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return addButton(text, listener, android.R.id.button2);
    }

    /**
     * Each call adds a new button rather than replacing one, so buttons appear left to right in
     * the order they are set.
     */
    private AlertDialog addButton(String text, final View.OnClickListener listener, int id) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            // The listener must not be null, since it is called on every click; it runs before the
            // dialog is dismissed.
            listener.onClick(v);
            dialog.dismiss();
        });
        // Width 0 with weight 1 splits the row equally, for example two buttons get half each.
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    public void show() {
        dialog.show();
    }
}

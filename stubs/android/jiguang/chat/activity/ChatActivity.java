// Stand-in for the JChat UI module's chat screen: shows the conversation it was opened for and records it.
package jiguang.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

public class ChatActivity extends Activity {
    /** targetId to title of the conversations opened in this process, oldest first. */
    public static final LinkedHashMap<String, String> conversations = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("conv_title");
        String targetId = getIntent().getStringExtra("targetId");
        conversations.remove(targetId);
        conversations.put(targetId, title);
        setTitle(title);

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(this);
        titleView.setTextSize(20);
        titleView.setText(title);
        TextView targetView = new TextView(this);
        targetView.setText(targetId);
        root.addView(titleView);
        root.addView(targetView);
        setContentView(root);
    }
}

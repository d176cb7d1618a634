// Stand-in for the JChat UI module's conversation list: the conversations opened so far in this process.
package jiguang.chat.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jiguang.chat.activity.ChatActivity;

public class ConversationListFragment extends Fragment {
    private final List<Map.Entry<String, String>> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        FrameLayout root = new FrameLayout(context);
        ListView list = new ListView(context);
        TextView empty = new TextView(context);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Map.Entry<String, String> item = items.get(position);
            startActivity(new Intent(context, ChatActivity.class)
                    .putExtra("conv_title", item.getValue())
                    .putExtra("targetId", item.getKey()));
        });
        return root;
    }

    /**
     * Rebuilt on each resume, newest first, showing the title or else the target id. JChat's list
     * comes from the IM SDK's stored conversations instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        items.clear();
        items.addAll(ChatActivity.conversations.entrySet());
        Collections.reverse(items);
        adapter.clear();
        for (Map.Entry<String, String> item : items) {
            adapter.add(item.getValue() != null ? item.getValue() : item.getKey());
        }
    }
}

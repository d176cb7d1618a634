// Stand-in for SuspensionIndexBar V1.0.0 (com.mcxtzhang.indexlib.IndexBar.widget.IndexBar): pinyin-initial bar (pinyin4j) over a list.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.sourceforge.pinyin4j.PinyinHelper;

public class IndexBar extends View {
    private static final List<String> ALL = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexes = ALL;
    private final List<String> tags = new ArrayList<>();
    private boolean needRealIndex;
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // No XML attributes are read in this stub; IndexBar takes its text size and pressed
        // background from them, while here the size is a fixed 12sp and no pressed background is
        // drawn.
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        this.pressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        final Map<BaseIndexPinyinBean, String> pinyin = new HashMap<>();
        for (BaseIndexPinyinBean bean : sourceDatas) {
            pinyin.put(bean, toPinyin(bean.getTarget()));
        }
        Collections.sort(sourceDatas, (a, b) -> {
            String pa = pinyin.get(a);
            String pb = pinyin.get(b);
            int byTag = Integer.compare(ALL.indexOf(tagOf(pa)), ALL.indexOf(tagOf(pb)));
            return byTag != 0 ? byTag : pa.compareTo(pb);
        });
        tags.clear();
        for (BaseIndexPinyinBean bean : sourceDatas) {
            tags.add(tagOf(pinyin.get(bean)));
        }
        if (needRealIndex) {
            indexes = new ArrayList<>();
            for (String tag : tags) {
                if (!indexes.contains(tag)) {
                    indexes.add(tag);
                }
            }
        } else {
            indexes = ALL;
        }
        invalidate();
        return this;
    }

    private static String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : (text == null ? "" : text).toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            sb.append(readings != null && readings.length > 0 ? readings[0].replaceAll("[0-9]", "") : String.valueOf(c));
        }
        return sb.toString().toUpperCase(Locale.ROOT);
    }

    private static String tagOf(String pinyin) {
        String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
        return ALL.contains(first) ? first : "#";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexes.size(); i++) {
            float cy = getPaddingTop() + cell * i + cell / 2f;
            canvas.drawText(indexes.get(i), getWidth() / 2f, cy - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
                int i = (int) ((event.getY() - getPaddingTop()) / cell);
                String index = indexes.get(Math.max(0, Math.min(indexes.size() - 1, i)));
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(VISIBLE);
                    pressedShowTextView.setText(index);
                }
                int position = tags.indexOf(index);
                if (layoutManager != null && position >= 0) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
                return true;
            default:
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }
}

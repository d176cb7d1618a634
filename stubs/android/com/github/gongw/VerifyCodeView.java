// Stand-in for VerifyCodeView 1.0.2 (com.github.gongw.VerifyCodeView): a digit field drawn as vcTextCount boxes, filled from SMS too.
package com.github.gongw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import com.github.gongw.sms.SmsVerifyCodeFilter;

public class VerifyCodeView extends EditText {
    private int vcTextCount = 4;
    private OnAllFilledListener onAllFilledListener;
    private BroadcastReceiver smsReceiver;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnAllFilledListener {
        void onAllFilled(String text);
    }

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("vcTextCount".equals(attrs.getAttributeName(i))) {
                vcTextCount = attrs.getAttributeIntValue(i, vcTextCount);
            }
        }
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(vcTextCount)});
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == vcTextCount && onAllFilledListener != null) {
                    onAllFilledListener.onAllFilled(s.toString());
                }
            }
        });
    }

    public void setOnAllFilledListener(OnAllFilledListener listener) {
        this.onAllFilledListener = listener;
    }

    public void setVcText(String text) {
        setText(text);
    }

    public int getVcTextCount() {
        return vcTextCount;
    }

    public void startListen(final SmsVerifyCodeFilter filter) {
        if (smsReceiver != null) {
            getContext().unregisterReceiver(smsReceiver);
        }
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                StringBuilder body = new StringBuilder();
                for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                    body.append(message.getMessageBody());
                }
                if (filter.checkSmsBody(body.toString())) {
                    String code = filter.filterVerifyCode(body.toString());
                    if (code != null) {
                        setVcText(code);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            getContext().registerReceiver(smsReceiver, intentFilter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (smsReceiver != null) {
            getContext().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float box = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (vcTextCount - 1)) / vcTextCount;
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        CharSequence text = getText();
        for (int i = 0; i < vcTextCount; i++) {
            float x = left + i * (box + gap);
            boxPaint.setColor(getCurrentHintTextColor());
            canvas.drawRect(x, top, x + box, bottom, boxPaint);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, x + box / 2f, (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
            }
        }
    }
}

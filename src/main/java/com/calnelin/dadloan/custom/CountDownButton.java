/*
 * Wraps a CountDownTimer around a text view. start disables the view, each tick rewrites its text,
 * and the end of the count or stop enables it again. The listener can be set at any time before
 * the timer ends.
 */
package com.calnelin.dadloan.custom;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" button: while it runs the button is disabled and shows the remaining
 * seconds through the format text (one %d); at the end it is enabled and the listener told.
 */
public class CountDownButton {
    private final TextView view;
    private final String format;
    private final CountDownTimer timer;
    private OnFinishListener listener;

    public interface OnFinishListener {
        void finish();
    }

    public CountDownButton(TextView view, String format, int max, int interval) {
        this.view = view;
        this.format = format;
        // Seconds become milliseconds as long values, so a large max does not overflow an int.
        // With max 60 and interval 1, the timer ticks about once a second.
        timer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up: 59001 ms shows 60, and any leftover under one
                // second shows 1.
                CountDownButton.this.view.setText(String.format(CountDownButton.this.format, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                CountDownButton.this.view.setEnabled(true);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        view.setEnabled(false);
        timer.start();
    }

    /**
     * Cancels without calling the listener and leaves the last countdown text in place.
     */
    public void stop() {
        timer.cancel();
        view.setEnabled(true);
    }
}

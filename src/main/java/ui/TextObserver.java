package ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Shows the reminder's time (kind 0) or date (kind 1) text.
 */
public final class TextObserver implements Observer<String> {
    public final TextView textView;
    public final int kind;

    public TextObserver(TextView textView, int kind) {
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public void onChanged(String text) {
        // Shows the text as given; the formatting happens before the value is set.
        textView.setText(text);
    }
}

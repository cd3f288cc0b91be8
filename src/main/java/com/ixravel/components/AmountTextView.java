/*
 * Renders an Amount as styled text: the prefix and formatted value, then a space and the currency
 * when there is one. Each part uses its own typeface when one is set. Typefaces are read only
 * inside setAmount, so they must be set before it is called.
 */
package com.ixravel.components;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import amount.Amount;
import app.prefs.PriceFormatter;

/**
 * A price label: prefix and value in the amount typeface, then the currency in its own typeface.
 */
public class AmountTextView extends AppCompatTextView {
    private Typeface amountTypeface;
    private Typeface currencyTypeface;

    public AmountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAmountTypeface(Typeface typeface) {
        amountTypeface = typeface;
    }

    public void setCurrencyTypeface(Typeface typeface) {
        currencyTypeface = typeface;
    }

    public void setAmount(Amount amount) {
        SpannableStringBuilder text = new SpannableStringBuilder(amount.prefix + PriceFormatter.formatPrice(amount.value));
        // The span covers only the prefix and value, and it is exclusive at both ends, so the
        // currency appended later does not take this typeface.
        if (amountTypeface != null) text.setSpan(new TypefaceSpan(amountTypeface), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (amount.currency != null && !amount.currency.isEmpty()) {
            // Start skips the space. For example, "-10.00" has length 6, and appending " USD"
            // gives a value span over 0 to 6 and a currency span over 7 to 10.
            int start = text.length() + 1;
            text.append(' ').append(amount.currency);
            if (currencyTypeface != null) text.setSpan(new TypefaceSpan(currencyTypeface), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The text is rebuilt from scratch on every call, so earlier spans do not build up.
        setText(text);
    }
}

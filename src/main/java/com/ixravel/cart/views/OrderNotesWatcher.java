/*
 * Keeps cart notes saved as the user types: after each change the whole text goes, with the key
 * "CartNotes" and the session's preferences, to d_2.f. The other two hooks do nothing, and
 * CartFragment attaches it only after restoring notes.
 */
package com.ixravel.cart.views;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.activity.result.d_2;

import app.prefs.SessionCache;

public final class OrderNotesWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        SessionCache session = SessionCache.getInstance();
        String notes = editable.toString();
        d_2.f(session.preferences, "CartNotes", notes);
    }
}

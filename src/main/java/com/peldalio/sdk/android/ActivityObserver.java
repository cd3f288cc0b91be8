/*
 * Forwards each LiveData change to the activity it was built with. Type 0 hands the value to
 * PaymentActivity.handlePaymentStatus as a PaymentStatus, and every other type hands it to
 * ImagePickerActivity.P2 as a Result.
 */
package com.peldalio.sdk.android;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.nguyenhoanglam.imagepicker.model.Result;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

public final class ActivityObserver implements Observer {
    public final int type;
    public final AppCompatActivity activity;

    public ActivityObserver(AppCompatActivity componentActivity, int typeOfObservable) {
        this.type = typeOfObservable;
        this.activity = componentActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Both casts assume the activity and value fit the type, so a type-0 observer on any other
        // activity throws ClassCastException at its first change.
        switch (this.type) {
            case 0:
                PaymentActivity.handlePaymentStatus((PaymentActivity) this.activity, (PaymentStatus) value);
                return;
            default:
                ImagePickerActivity.P2((ImagePickerActivity) this.activity, (Result) value);
        }
    }
}

/*
 * Edits the customer's curbside car: plate number, car maker name and a colour chosen from
 * swatches. onCreate fills the fields from the car saved in SessionCache, makes each swatch choose
 * its tag as the colour, and labels the screen from translations. Close uses ActionClickListener
 * action 4 and save uses MultiActionClickListener action 7. onCarSaved stores the car, returns
 * RESULT_OK and finishes.
 */
package com.ixravel.curbside;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.exit.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import app.prefs.SessionCache;
import app.textfield.ActionClickListener;
import app.textfield.MultiActionClickListener;

/**
 * The car a curbside customer waits in: its colour, maker and plate number, saved for the order
 * (prefilled with the car saved before). A signed-out customer signs in first.
 */
public class CurbsideActivity extends BaseActivity {
    public EditText plateNumberText;
    /**
     * The tag of the swatch at full opacity. It is set in onCreate by clicking one swatch.
     */
    public String selectedColor;
    /**
     * Set only from the saved car. Editing the maker text does not change it.
     */
    public String carMakerId;
    /**
     * Follows the maker field through the text watcher.
     */
    public String carMakerName;
    public CurbsidePresenter presenter;
    public ActivityResultLauncher<Intent> signInLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curbside);
        presenter = new CurbsidePresenter(this);
        // Registered in onCreate because result launchers must be registered before the activity
        // starts. Its result callback does nothing.
        signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        plateNumberText = findViewById(R.id.plate_number);
        ViewGroup colors = findViewById(R.id.color);
        EditText makerText = findViewById(R.id.car_maker);
        CustomerCar car = SessionCache.getInstance().getCurbsideCar();
        if (car != null) {
            plateNumberText.setText(car.attributes.plateNumber);
            makerText.setText(car.attributes.carMakerName);
            // Without a saved car, the plate and maker fields stay empty and carMakerId stays
            // null.
            carMakerId = car.attributes.carMakerId;
        }
        // A swatch gives its hex colour; the others fade. The car's colour is chosen first, else the first swatch.
        for (int i = 0; i < colors.getChildCount(); i++)
            colors.getChildAt(i).setOnClickListener(swatch -> {
                // Each swatch's tag must be a String, or this cast throws when it is tapped.
                selectedColor = (String) swatch.getTag();
                // The tapped swatch goes to full opacity and the others fade. For example, tapping
                // the second of three gives 0.3, 1 and 0.3.
                for (int j = 0; j < colors.getChildCount(); j++) colors.getChildAt(j).setAlpha(colors.getChildAt(j) == swatch ? 1f : 0.3f);
            });
        // findViewWithTag returns null for a null tag, so with no saved car, or no matching
        // colour, the first swatch is clicked instead.
        View chosen = colors.findViewWithTag(car != null ? car.attributes.color : null);
        (chosen != null ? chosen : colors.getChildAt(0)).performClick();
        // The watcher is added after the prefill, so the earlier setText did not reach it.
        makerText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable text) { carMakerName = text.toString(); }
        });
        // Copies the prefilled text, since the watcher only sees later edits.
        carMakerName = makerText.getText().toString();
        ((TextView) findViewById(R.id.title)).setText(SessionCache.getInstance().translateOrDefault("car_details", "Car details"));
        ((TextView) findViewById(R.id.save)).setText(SessionCache.getInstance().translateOrDefault("save_caps", "SAVE"));
        makerText.setHint(SessionCache.getInstance().translateOrDefault("car_maker", "Car maker"));
        plateNumberText.setHint(SessionCache.getInstance().translateOrDefault("plate_number", "Plate number"));
        findViewById(R.id.close).setOnClickListener(new ActionClickListener(this, 4));
        findViewById(R.id.save).setOnClickListener(new MultiActionClickListener(this, 7));
    }

    public void onCloseClicked() {
        finish();
    }

    /** The car is saved: the cart shows it. */
    public void onCarSaved(CustomerCar car) {
        hideLoading();
        // The car is stored before finishing, so the cart finds it in the session when the result
        // comes back.
        SessionCache.getInstance().saveCurbsideCar(car);
        setResult(RESULT_OK);
        finish();
    }
}

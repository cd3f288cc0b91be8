/*
 * Full-screen picker for saved cards, with a selection mode and an edit mode that the edit button
 * toggles. cards is the list handed to the adapter when it is first created, and DeleteCardAction
 * changes it along with selectedCard, applyButton and the loadingDialog and alertDialog fields.
 * showAlertDialog and dismissDialogs close both auxiliary dialogs before a new alert appears, and
 * resetToSelectMode undoes what the edit button sets up. listener must be a
 * PaymentActivity.SavedCardsHostImpl, since cancelling and editing cast it.
 */
package app.payment.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.DimenUtils;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;
import app.textfield.MultiActionClickListener;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.f_2;
import com.ixravel.payment.savedcards.adapter.SavedCardsAdapter;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import ui.ButtonStyler;

import java.util.ArrayList;
import java.util.List;

import ui.WindowUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.core.content.ContextCompat;

public class SavedCardsDialog extends DialogFragment implements SavedCardsAdapter.Listener{
    public SavedCardsAdapter adapter;
    /**
     * The same instance is passed to SavedCardsAdapter on first creation. DeleteCardAction removes
     * from it by index and re-serializes it into the session cache.
     */
    public List<CustomerCard> cards = new ArrayList<>();
    /**
     * null means no card is chosen. resetToSelectMode then tints applyButton with secondary_text
     * instead of the theme colour.
     */
    public CustomerCard selectedCard;
    /**
     * Must be a PaymentActivity.SavedCardsHostImpl, which onCancel, the edit button and
     * DeleteCardAction all cast it to.
     */
    public SavedCardsHost listener;
    public TextView useNewCardButton;
    public TextView titleView;
    public TextView applyButton;
    public TextView editButton;
    /**
     * true while in edit mode. The edit button reads it to choose between entering edit mode and
     * calling resetToSelectMode.
     */
    public boolean isEditing;
    public MaterialButton backButton;
    public AlertDialog alertDialog;
    /**
     * Set by DeleteCardAction while a delete request runs, and closed by dismissDialogs.
     */
    public AlertDialog loadingDialog;
    /**
     * DeleteCardAction dismisses this on both close and delete.
     */
    public DeleteCardDialog deleteDialog;


    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        // The activity is told the picker closed before its savedCardsDialog field is dismissed.
        PaymentActivity.SavedCardsHostImpl host = (PaymentActivity.SavedCardsHostImpl) listener;
        host.activity.onSavedCardsClosed();
        host.activity.savedCardsDialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Unlike the other card dialogs, the height passed here is also MATCH_PARENT, so the
            // picker fills the screen.
            androidx.activity.e.b(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            TypedValue typedValue = new TypedValue();
            WindowUtils.addFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Disable Title bar
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_saved_cards, container, false);
        useNewCardButton = view.findViewById(R.id.useNewCards);
        RecyclerView list_cards = view.findViewById(R.id.list_cards);
        titleView = view.findViewById(R.id.title);
        backButton = view.findViewById(R.id.back);
        TextView saved_cards = view.findViewById(R.id.saved_cards);
        editButton = view.findViewById(R.id.editOrDone);
        applyButton = view.findViewById(R.id.apply_changes);


        ButtonStyler.setTranslatedText("saved_cards", "Saved Cards", saved_cards);
        ButtonStyler.setTranslatedText( "choose_card_caps", "CHOOSE CARD", titleView);
        ButtonStyler.setTranslatedText("use_new_cards_caps","USE NEW CARD",useNewCardButton);
        ButtonStyler.setTranslatedText("proceed_with_this_card_caps", "PROCEED WITH THIS CARD", applyButton);
        ButtonStyler.setTranslatedText("edit_caps", "EDIT", editButton);
        ButtonStyler.setTranslatedText("close","Close",backButton);

        applyButton.setOnClickListener(new MultiActionClickListener(this, 9));

        backButton.setOnClickListener(new f_2(this, 12));

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit mode is applied through the host activity's savedCardsDialog field rather
                // than this instance. The adapter switches to edit rows, the back and new-card
                // buttons are hidden, and the apply button takes the theme colour and the SAVE
                // CHANGES label.
                if (!isEditing) {
                    SavedCardsDialog saved_dialog = ((PaymentActivity.SavedCardsHostImpl) listener).activity.savedCardsDialog;
                    saved_dialog.adapter.editMode = true;
                    saved_dialog.isEditing = true;
                    saved_dialog.adapter.notifyDataSetChanged();
                    saved_dialog.backButton.setVisibility(View.GONE);
                    saved_dialog.useNewCardButton.setVisibility(View.GONE);
                    saved_dialog.titleView.setText(SessionCache.getInstance().translateOrDefault("edit_cards_caps", "EDIT CARDS"));
                    // The theme colour int is turned into a hex string by PriceFormatter, then
                    // parsed back with Color.parseColor for the tint.
                    String bgColor = PriceFormatter.toHexColor(DimenUtils.getThemeColor(saved_dialog.requireDialog().getContext()));
                    saved_dialog.applyButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(bgColor)));
                    ButtonStyler.setTranslatedText("save_changes", "SAVE CHANGES", saved_dialog.applyButton);
                    ButtonStyler.setTranslatedText("done_caps", "DONE", saved_dialog.editButton);
                }else{
                    // A second tap, with isEditing true, returns to selection mode.
                    resetToSelectMode();
                }
            }
        });

        useNewCardButton.setOnClickListener(new com.nguyenhoanglam.imagepicker.ui.imagepicker.d_2(this,7));

        // The adapter is created once and reused when the view is recreated, so it keeps its list
        // and edit state.
        if (adapter == null) {
            getActivity();
            adapter = new SavedCardsAdapter(cards, this);
        }

        list_cards.setAdapter(adapter);
        return view;
    }

    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Any open loading or alert dialog is closed first. The new alert is cancelable, has an empty
     * title and has a translated OK button handled by OkButtonListener.
     */
    public void showAlertDialog(final String s, String message) {
        try {
            dismissDialogs();
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setCancelable(true);
            builder.setTitle("");
            builder.setMessage(message);
            alertDialog = builder.create();
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, SessionCache.getInstance().translate("ok"), new OkButtonListener());

            // The button is styled in the show listener because AlertDialog creates its buttons
            // only on show, and getButton returns null before that.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);

                    // When the primary colour is exactly #FFFFFF (case ignored), the theme colour
                    // is not used for the OK label and primary_text is used instead.
                    if (!SessionCache.getInstance().getPrimaryColor().equalsIgnoreCase("#FFFFFF")) {
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(DimenUtils.getThemeColor(requireActivity()));
                    } else {
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireActivity(), R.color.primary_text));
                    }
                }
            });

            alertDialog.show();

        } catch (Exception e) {
            // Failures, such as requireActivity on a detached fragment, are only printed, and no
            // alert appears.
            e.printStackTrace();
        }
    }

    /**
     * Each dialog is checked for null and isShowing before dismissal, so calling this with nothing
     * open does nothing. DeleteCardAction calls it before showing its loading dialog and again in
     * both callbacks.
     */
    public void dismissDialogs() {
        try {

            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes the edit button's changes: the back and new-card buttons show again, and the title,
     * edit and apply labels are restored.
     */
    public void resetToSelectMode(){

        adapter.editMode = false;
        isEditing = false;
        backButton.setVisibility(View.VISIBLE);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        useNewCardButton.setVisibility(View.VISIBLE);

        ButtonStyler.setTranslatedText("choose_card_caps", "CHOOSE CARD", titleView);
        ButtonStyler.setTranslatedText("edit_caps", "EDIT", editButton);
        applyButton.setText(SessionCache.getInstance().translateOrDefault("proceed_with_this_card_caps", "PROCEED WITH THIS CARD"));

        // The apply tint depends on selectedCard: the theme colour when a card is chosen, the
        // secondary_text grey when none is.
        String bgColor = PriceFormatter.toHexColor(DimenUtils.getThemeColor(requireDialog().getContext()));
        if (selectedCard!=null){
            applyButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(bgColor)));
        }else{
            applyButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireDialog().getContext(), R.color.secondary_text)));
        }
    }

    /**
     * Has no methods. Callers cast it to PaymentActivity.SavedCardsHostImpl to reach the activity.
     */
    public interface SavedCardsHost {}

}

package popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.exit.android.R;

import app.prefs.PriceFormatter;
import app.textfield.MultiActionClickListener;
import ug.PopupData;

/**
 * Shows the stored server popup (argument "POPUP"). A tap on it hands the popup to the hosting
 * screen, which opens its link and closes it; the close button just closes it.
 */
public class PopupDialogFragment extends DialogFragment {

    /**
     * Told when the popup is tapped.
     */
    public interface Listener {
        void onPopupAction(PopupData popup);
    }

    /**
     * The screens that show the popup: they act on a tap under names of their own, and close() dismisses the popup and clears it.
     */
    public interface PopupListener extends Listener {
        @Override
        default void onPopupAction(PopupData popup) { handlePopupAction(popup); onSearchResultSelected(popup); }

        default void handlePopupAction(PopupData popup) { }

        default void onSearchResultSelected(PopupData popup) { }

        void close();
    }

    public Listener listener;
    public PopupData popup;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_popup, container, false);
        popup = (PopupData) requireArguments().getSerializable("POPUP");
        listener = (Listener) getParentFragment();
        TextView title = view.findViewById(R.id.popup_title);
        title.setText(popup.title);
        ImageView image = view.findViewById(R.id.popup_image);
        if (popup.image != null && !popup.image.isEmpty()) {
            Glide.with(this).load(PriceFormatter.resolveImageUrl(popup.image)).into(image);
        }
        image.setOnClickListener(new MultiActionClickListener(this, 11));
        view.findViewById(R.id.popup_close).setOnClickListener(v -> ((PopupListener) listener).close());
        return view;
    }
}

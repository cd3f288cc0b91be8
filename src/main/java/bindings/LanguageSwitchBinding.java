/*
 * Holds the views of the language switch layout: the root, the container, the segmented group, and
 * the Arabic and English buttons. The constructor only stores the references it is given and looks
 * nothing up.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

/** View binding of the language switch (layout_language_switch). */
public final class LanguageSwitchBinding {
    public final View root;
    public final SegmentedButton arabic;
    public final SegmentedButton english;
    public final ConstraintLayout languageContainer;
    public final SegmentedButtonGroup languageSegmented;

    public LanguageSwitchBinding(View root, SegmentedButton arabic, SegmentedButton english, ConstraintLayout languageContainer, SegmentedButtonGroup languageSegmented) {
        this.root = root;
        this.arabic = arabic;
        this.english = english;
        this.languageContainer = languageContainer;
        this.languageSegmented = languageSegmented;
    }
}

package app.textfield;

import com.google.android.material.textfield.a_2;

public final class PasswordToggleDelegate extends EndIconDelegate {
   public PasswordToggleDelegate(a_2 endLayout) {
      super(endLayout);
   }

   @Override
   public final void initState() {
      // This leaves endLayout.C null and no listener set on endLayout.w.
      this.endLayout.C = null;
      EndIconListeners.setListener(this.endLayout.w, null);
   }
}

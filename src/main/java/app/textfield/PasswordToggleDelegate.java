package app.textfield;


public final class PasswordToggleDelegate extends EndIconDelegate {
   public PasswordToggleDelegate(EndCompoundLayout endLayout) {
      super(endLayout);
   }

   @Override
   public final void initState() {
      // This leaves endLayout.endIconOnLongClickListener null and no listener set on endLayout.endIconView.
      this.endLayout.endIconOnLongClickListener = null;
      EndIconListeners.setListener(this.endLayout.endIconView, null);
   }
}

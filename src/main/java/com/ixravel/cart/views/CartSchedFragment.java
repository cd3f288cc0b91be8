/*
 * Dialog fragment that adds nothing to BaseDialogFragment; all of its behaviour comes from its
 * parent.
 */
package com.ixravel.cart.views;

import ui.BaseDialogFragment;

public class CartSchedFragment extends BaseDialogFragment {
}

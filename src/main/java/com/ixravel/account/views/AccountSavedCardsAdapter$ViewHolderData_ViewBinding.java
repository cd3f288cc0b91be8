/*
 * Fills the five view fields of an AccountSavedCardsAdapter.ViewHolderData from its row view. Each
 * field is found by id under source with Utils.findRequiredView, which throws if the id is absent.
 * Utils.castView then throws if the view is not the expected widget class. unbind does nothing, so
 * the holder keeps its view references.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;

import butterknife.internal.Utils;

public class AccountSavedCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public AccountSavedCardsAdapter$ViewHolderData_ViewBinding(
      AccountSavedCardsAdapter.ViewHolderData target, View source) {
    // The quoted field name is used only in the exception message when a lookup or cast fails.
    target.ivCard = Utils.castView(Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.number = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'number'"), R.id.tv_number, "field 'number'", TextView.class);
    target.ivSelected = Utils.castView(Utils.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'"), R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.main = Utils.castView(Utils.findRequiredView(source, R.id.main, "field 'main'"), R.id.main, "field 'main'", ConstraintLayout.class);
    target.btnDelete = Utils.castView(Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'", ImageView.class);
  }

    @Override
    public void unbind() {
    }
}

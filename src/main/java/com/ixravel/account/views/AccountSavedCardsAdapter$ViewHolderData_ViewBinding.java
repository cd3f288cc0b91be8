package com.ixravel.account.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;

import e2.c_2;

/**
 * Sets each bound field of a ViewHolderData from the view with the matching id in the row. The
 * quoted label names that field. Each assignment stands alone, so their order does not matter.
 */
public class AccountSavedCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public AccountSavedCardsAdapter$ViewHolderData_ViewBinding(
      AccountSavedCardsAdapter.ViewHolderData target, View source) {
    target.ivCard = c_2.a(c_2.b(source, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.number = c_2.a(c_2.b(source, R.id.tv_number, "field 'number'"), R.id.tv_number, "field 'number'", TextView.class);
    target.ivSelected = c_2.a(c_2.b(source, R.id.iv_selected, "field 'ivSelected'"), R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.main = c_2.a(c_2.b(source, R.id.main, "field 'main'"), R.id.main, "field 'main'", ConstraintLayout.class);
    target.btnDelete = c_2.a(c_2.b(source, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'", ImageView.class);
  }

    @Override
    public void unbind() {
    }
}

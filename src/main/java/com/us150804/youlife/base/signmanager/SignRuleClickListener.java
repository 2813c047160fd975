/*
 * Opens the sign-rule screen when the dialog's rule row is tapped, using the dialog's activity as
 * context.
 */
package com.us150804.youlife.base.signmanager;

import android.content.Intent;
import android.view.View;

import com.us150804.youlife.SignRuleActivity;

class SignRuleClickListener implements View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
        // The dialog is not dismissed, so it is still there when the user comes back from the
        // rules.
        Intent ruleIntent = new Intent(dialog.context, SignRuleActivity.class);
        dialog.context.startActivity(ruleIntent);
    }

    final SignDialog dialog;

    SignRuleClickListener(SignDialog signDialog) {
        this.dialog = signDialog;
    }
}

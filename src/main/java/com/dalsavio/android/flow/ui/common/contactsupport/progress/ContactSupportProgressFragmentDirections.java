/*
 * Supplies the two navigation actions leaving the contact-support progress screen, one for success
 * and one for failure. Each is an ActionOnlyNavDirections with only an action id from R and no
 * arguments.
 */
package com.dalsavio.android.flow.ui.common.contactsupport.progress;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.R;

public class ContactSupportProgressFragmentDirections {
    private ContactSupportProgressFragmentDirections() {
    }

    public static NavDirections toContactSupportSuccess() {
        return new ActionOnlyNavDirections(R.id.action_contactSupportSuccess);
    }

    public static NavDirections toContactSupportFailed() {
        return new ActionOnlyNavDirections(R.id.action_contactSupportFailed);
    }
}

/*
 * Declares an empty class that holds no constants or other members.
 */
package com.dalsavio.android.flow.ui.common.contactsupport

class ContactSupportConstants

/*
 * Carries the contact-support progress screen's one required argument: a Message stored under the
 * key "message". fromBundle rebuilds the holder from a Bundle and rejects a missing or null value,
 * and toBundle writes the value back. The nested builder assembles or changes an instance before
 * build(). Every construction path stores a non-null Message, so getMessage() can return it
 * unchecked.
 */
package com.dalsavio.android.flow.ui.common.contactsupport.progress;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.contactsupport.Message;

import java.io.Serializable;
import java.util.HashMap;

public class ContactSupportProgressFragmentArgs implements NavArgs {
    /**
     * Keyed by the string "message"; it is filled only by fromBundle and the private copy
     * constructor.
     */
    private final HashMap arguments = new HashMap();

    private ContactSupportProgressFragmentArgs() {
    }

    private ContactSupportProgressFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so later builder changes do not reach this instance; the
        // Message object itself is shared.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static ContactSupportProgressFragmentArgs fromBundle(Bundle bundle) {
        ContactSupportProgressFragmentArgs __result = new ContactSupportProgressFragmentArgs();
        // Sets this class's loader on the bundle before reading, so a Message written by the app
        // can be unmarshalled with the app's classes.
        bundle.setClassLoader(ContactSupportProgressFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("message")) {
            // Message must be Parcelable or Serializable for a Bundle to carry it; otherwise this
            // fails with UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(Message.class) && !Serializable.class.isAssignableFrom(Message.class)) {
                throw new UnsupportedOperationException(Message.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of another type under this key would make this cast throw
            // ClassCastException.
            Message message = (Message) bundle.get("message");
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("message", message);
            }
        } else {
            // There is no default, so a bundle without the key is rejected rather than giving an
            // empty holder.
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    
    public Message getMessage() {
        return (Message) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("message")) {
            Message message = (Message) arguments.get("message");
            // Uses putParcelable when Message is Parcelable, else putSerializable when it is
            // Serializable, so the entry can be read back by fromBundle's bundle.get.
            if (Parcelable.class.isAssignableFrom(Message.class) || message == null) {
                __result.putParcelable("message", Parcelable.class.cast(message));
            } else if (Serializable.class.isAssignableFrom(Message.class)) {
                __result.putSerializable("message", Serializable.class.cast(message));
            } else {
                throw new UnsupportedOperationException(Message.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ContactSupportProgressFragmentArgs that = (ContactSupportProgressFragmentArgs) object;
        // Equal only when both hold the key and their Messages match per Message.equals.
        if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, a Message whose hash is 7 gives 31 * 1 + 7 = 38. This matches equals,
        // which compares the same single value.
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContactSupportProgressFragmentArgs{" +
                "message=" + getMessage() +
                "}";
    }

    public static class ContactSupportProgressFragmentArgsBuilder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies an existing instance's entries, so editing the builder leaves the original
         * untouched.
         */
        public ContactSupportProgressFragmentArgsBuilder(ContactSupportProgressFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public ContactSupportProgressFragmentArgsBuilder(Message message) {
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("message", message);
        }

        public ContactSupportProgressFragmentArgs build() {
            // The new instance copies this map, so one builder can produce several independent
            // holders.
            ContactSupportProgressFragmentArgs result = new ContactSupportProgressFragmentArgs(arguments);
            return result;
        }

        
        public ContactSupportProgressFragmentArgsBuilder setMessage(Message message) {
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("message", message);
            return this;
        }

        
        public Message getMessage() {
            return (Message) arguments.get("message");
        }
    }
}

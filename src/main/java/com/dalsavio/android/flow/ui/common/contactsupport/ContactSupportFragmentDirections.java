/*
 * Describes the navigation action from the contact-support screen to its progress destination,
 * carrying one required Message argument. actionContactSupportProgress creates the action object.
 * Its getArguments packs the message into a Bundle under "message", and its getActionId names the
 * action in the navigation graph. equals and hashCode combine the message with the action id.
 */
package com.dalsavio.android.flow.ui.common.contactsupport;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.contactsupport.Message;

import java.io.Serializable;
import java.util.HashMap;

public class ContactSupportFragmentDirections {
    /**
     * Holds only static factory methods, so the constructor is private and the class is not
     * instantiated.
     */
    private ContactSupportFragmentDirections() {
    }

    @NonNull
    public static ActionContactSupportProgress actionContactSupportProgress(@NonNull Message message) {
        return new ActionContactSupportProgress(message);
    }

    @SuppressWarnings("unchecked")
    public static class ActionContactSupportProgress implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionContactSupportProgress(@NonNull Message message) {
            // Rejects null at construction because the argument is declared non-null; the
            // IllegalArgumentException surfaces the mistake before navigation starts.
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("message", message);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionContactSupportProgress setMessage(@NonNull Message message) {
            // Same null rule as the constructor, so the stored message stays non-null after a
            // replacement.
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("message", message);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("message")) {
                Message message = (Message) arguments.get("message");
                // The branch taken depends on whether Message is Parcelable or Serializable; a
                // type that is neither makes this method throw UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Message.class) || message == null) {
                    __result.putParcelable("message", (Parcelable) Parcelable.class.cast(message));
                } else if (Serializable.class.isAssignableFrom(Message.class)) {
                    __result.putSerializable("message", (Serializable) Serializable.class.cast(message));
                } else {
                    throw new UnsupportedOperationException(Message.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the action in the navigation graph; it is the same for every
            // instance.
            return R.id.action_contactSupportProgress;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Message getMessage() {
            return (Message) arguments.get("message");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionContactSupportProgress that = (ActionContactSupportProgress) object;
            // Key presence is compared before values, so an absent message never equals a present
            // one.
            if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
                return false;
            }
            // Messages are compared with Message.equals; two actions are equal only when their
            // messages match and their action ids agree.
            if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
            // Example: for a message whose hashCode is 5 and an action id A, result is 31 * (31 *
            // 1 + 5) + A = 1116 + A.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionContactSupportProgress(actionId=" + getActionId() + "){"
                    + "message=" + getMessage()
                    + "}";
        }
    }
}

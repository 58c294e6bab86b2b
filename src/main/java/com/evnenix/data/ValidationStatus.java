/*
 * Records one named validation result with a message. allValid ANDs every flag and returns true
 * for an empty argument list. invalidate clears the flag but keeps the first message, so
 * invalidate("a") then invalidate("b") leaves "a". A null message passed to create makes
 * invalidate throw NullPointerException.
 */
package com.evnenix.data;

public class ValidationStatus {

    public String name;
    public boolean valid;
    public String message;

    public static boolean allValid(ValidationStatus... statusList) {
        boolean valid = true;
        for (ValidationStatus status : statusList) {
            valid &= status.valid;
        }
        return valid;
    }

    /**
     * Starts with an empty message so the first invalidate call can set it.
     */
    public static ValidationStatus valid(String name) {
        return create(name, true, "");
    }

    public static ValidationStatus create(String name, boolean valid, String message) {
        ValidationStatus status = new ValidationStatus();
        status.name = name;
        status.valid = valid;
        status.message = message;
        return status;
    }

    public void invalidate(String message) {
        valid = false;
        if (this.message.isEmpty()) {
            this.message = message;
        }
    }
}

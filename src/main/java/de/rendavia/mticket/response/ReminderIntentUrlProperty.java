/*
 * Bound property reference for AppHomePreferences.reminderIntentUrl, passed as the KProperty to
 * the delegate; get() calls the getter.
 */
package de.rendavia.mticket.response;

final class ReminderIntentUrlProperty extends BoundPropertyReference {
    ReminderIntentUrlProperty(Object receiver) {
        super(receiver, AppHomePreferences.class, "reminderIntentUrl", "getReminderIntentUrl()Ljava/lang/String;", 0);
    }

    @Override
    public Object get() {
        return ((AppHomePreferences) this.receiver).getReminderIntentUrl();
    }
}

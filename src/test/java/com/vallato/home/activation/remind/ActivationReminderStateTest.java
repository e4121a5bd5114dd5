/*
 * Feeds events to ActivationReminderState.reduce, which returns the next state, and checks the
 * effect each step asks for. With notifications on, the steps are a scheduled reminder and then a
 * completion. With notifications off, the effect is the notification settings, and Reminded
 * without a chosen delay throws IllegalStateException.
 */
package com.vallato.home.activation.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.vallato.home.R;

import de.rendavia.mticket.response.ActivationReminderEvent;

import org.junit.Test;

/** The activation reminder: notifications decide between scheduling and the settings screen. */
public class ActivationReminderStateTest {

    @Test
    public void remindSchedulesWhenNotificationsAreOnAndCompletesWithTheDelaysTexts() {
        // Notifications are reported on before Remind, which is what makes the reminder get
        // scheduled.
        ActivationReminderState state = new ActivationReminderState(false, null, null)
                .reduce(new ActivationReminderEvent.NotificationsChecked(true))
                .reduce(new ActivationReminderEvent.Remind(RemindDelay.ThreeHours));
        // 10_800_000 ms is three hours (3 × 60 × 60 × 1000), the delay that the SetReminder effect
        // carries.
        assertEquals(new Effect.SetReminder(RemindDelay.ThreeHours, 10_800_000L), state.getEffect());

        // EffectHandled clears the pending effect.
        state = state.reduce(ActivationReminderEvent.EffectHandled.INSTANCE);
        assertNull(state.getEffect());
        // Reminded ends the flow with the title and subtitle strings of the chosen delay.
        assertEquals(new Effect.Complete(R.string.ACCOUNTS_ACTIVATE_REMINDER_THREE_HOURS_TITLE,
                        R.string.ACCOUNTS_ACTIVATE_REMINDER_THREE_HOURS_SUBTITLE),
                state.reduce(ActivationReminderEvent.Reminded.INSTANCE).getEffect());
    }

    @Test
    public void remindWithoutNotificationsOpensTheSettingsAndRemindedBeforeRemindThrows() {
        // With no NotificationsChecked(true) event, Remind leads to the settings screen instead of
        // a reminder and stores no reminder type.
        ActivationReminderState state = new ActivationReminderState(false, null, null)
                .reduce(new ActivationReminderEvent.Remind(RemindDelay.Tomorrow));
        assertSame(Effect.ShowNotificationSettings.INSTANCE, state.getEffect());
        assertNull(state.getReminderType());
        try {
            state.reduce(ActivationReminderEvent.Reminded.INSTANCE);
            // Reached only if reduce returns normally. AssertionError is not an
            // IllegalStateException, so the catch below does not swallow it.
            throw new AssertionError("Reminded without a reminder type must throw");
        } catch (IllegalStateException expected) {
            // Pins the exact message as well as the exception type.
            assertEquals("Reminder type must be set!", expected.getMessage());
        }
    }
}

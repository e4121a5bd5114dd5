/*
 * Full-screen, portrait-only activity that hosts a single ticket fragment. showTicket builds a
 * TicketReference from the identification and puts it into a new-task intent. onCreate initializes
 * the library, applies the resolved theme, and reads the reference back from the extras. It then
 * places the fragment in the container as a back stack entry, and finishes the activity once the
 * back stack leaves no fragments.
 */
package de.rendavia.mobileshop.ticketmanager.ticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketReference;
import de.rendavia.mobileshop.ticketkauf.mticket.receiver.ConnectivityChangeReceiver;
import de.rendavia.mobileshop.ticketmanager.TickeosLibrary;
import de.rendavia.mticket.response.ThemeResolver;
import de.tickeos.mobileshop.ticketmanager.R;

@SuppressLint("NewApi")
public class TickeosTicketActivity extends AppCompatActivity {
	private static final String TAG = TickeosTicketActivity.class.getSimpleName();

    /**
     * Extras key: showTicket stores the reference under it and getTicketIdentFromExtras reads it
     * back.
     */
    public static final String TICKET_REFERENCE = "ticket_reference";

	private TicketIdentification mTicketIdendtification;

	/**
	 * Returns the parcelable stored by showTicket. If the key is absent it throws a
	 * RuntimeException, which nothing in onCreate catches.
	 */
	private TicketIdentification getTicketIdentFromExtras() {
		final Bundle extras = getIntent().getExtras();
		if (extras.containsKey(TICKET_REFERENCE)) {
			return extras.getParcelable(TICKET_REFERENCE);
		} else {
			throw new RuntimeException("No ticket_id found. You have to provide this argument here.");
		}
	}

    /**
	 * Will create an Intent to start the {@link TickeosTicketActivity} with an
	 * internal {@link TickeosTicketFragment}
	 * 
	 * @param context
	 *            Context to start the activity
	 * @param ticketIdentification
	 *            Ticket identification to show its ticket.
	 */
	public static void showTicket(final Context context, final TicketIdentification ticketIdentification) throws TicketNotFoundException {		
		// Create the intent for the ticket activity
		final Intent i = new Intent(context, TickeosTicketActivity.class);
		// The caller's context need not be an Activity, and Android requires
		// FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		final TicketReference ref = new TicketReference(ticketIdentification);

		LogCat.e(TAG, "TicketRef.getHost: " + ref.getHost());

		i.putExtra(TICKET_REFERENCE, ref);
		context.startActivity(i);
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
        // Initialization comes first because ThemeResolver and the fragment lookup depend on the
        // backend and tenant setup.
        TickeosLibrary.initialize(this);
		final int theme = ThemeResolver.getThemeResId(this);
		// The theme must be set before super.onCreate so the window and its views are created with
		// it.
		setTheme(theme);
		super.onCreate(savedInstanceState);
		// Set orientation
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null && actionBar.isShowing()) {
			actionBar.hide();
		}
		mTicketIdendtification = getTicketIdentFromExtras();
        setContentView(R.layout.tickeos_ticket_activity_layout);

		try {
			// If this throws TicketNotFoundException, the catch block only logs. The activity then
			// stays open with an empty container and no back stack listener.
			TickeosTicketFragment ticketFragment = TickeosLibrary.getTicketFragment(this, mTicketIdendtification);
			FragmentManager fragmentManager = getSupportFragmentManager();
			final FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.replace(R.id.ticket_fragment_container, ticketFragment);
			// Because the first fragment is on the back stack, pressing Back pops it rather than
			// closing the activity. The listener below then finishes the activity, so one press
			// still closes the screen.
			ft.addToBackStack(TickeosTicketFragment.TAG);
			ft.commit();
			getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
				@Override
				public void onBackStackChanged() {
					// Zero fragments means the ticket fragment has just been popped off the back
					// stack.
					if (getSupportFragmentManager().getFragments().size() == 0)
						finish();
				}
			});
		} catch (TicketNotFoundException e) {
			LogCat.e(TAG, e.getMessage());
		}

		ConnectivityChangeReceiver reciever = ConnectivityChangeReceiver.getInstance();

		// Registered on the application context, so the registration is not bound to this
		// activity's lifecycle.
		this.getApplicationContext().registerReceiver(reciever, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

	public static class TicketNotFoundException extends Exception {

		private static final long serialVersionUID = 6103082174975999362L;

		/**
		 * The message embeds the given id, e.g. "Ticket with id 42 does not exist or has no
		 * template".
		 */
		TicketNotFoundException(String ticketId) {
			super("Ticket with id " + ticketId + " does not exist or has no template");
		}
	}
}

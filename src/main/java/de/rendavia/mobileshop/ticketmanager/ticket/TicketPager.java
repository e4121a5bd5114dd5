/*
 * Hosts a ViewPager of ticket pages with a circle page indicator. setTicket sets the template
 * background, creates or updates the TicketPagerAdapter, and shows the indicator only when there
 * is more than one page, coloured like the header background. The adapter is kept across calls: a
 * detach from the window removes it from the pager, and the next setTicket sets it again. The
 * click listener must be set before the first setTicket, since it reaches the adapter only when
 * the adapter is created.
 */
package de.rendavia.mobileshop.ticketmanager.ticket;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import de.rendavia.mobileshop.ticketkauf.mticket.backend.Backend;
import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentColor;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentGradient;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketTemplate;
import de.rendavia.mobileshop.ticketmanager.view.pageindicator.TickeosCirclePageIndicator;
import de.rendavia.mticket.response.BackendRegistry2;
import de.rendavia.mticket.response.ColorUtils3;
import de.rendavia.mticket.response.TicketCompilationProvider;
import de.rendavia.mticket.response.TicketPagerAdapter;
import de.tickeos.mobileshop.ticketmanager.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class TicketPager extends RelativeLayout {

	private static final String TAG = TicketPager.class.getSimpleName();
	/**
	 * Created from the inflated layout in initViews and used by every later call.
	 */
	private ViewPager viewPager;
	private TickeosCirclePageIndicator pageIndicator;
	private TicketPagerAdapter adapter;
	/**
	 * Handed to the adapter only when the adapter is first created; later changes do not reach an
	 * existing adapter.
	 */
	private OnClickListener clickListener;
	/**
	 * Replaced on each getColor call, so it always matches the ticket of the most recent
	 * setTicket.
	 */
	private TicketCompilationProvider compilationProvider;

	public TicketPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.tickeos_ticket_pager, this, true);
		viewPager = findViewById(R.id.tickeos_ticket_view_pager);
		pageIndicator = findViewById(R.id.tickeos_ticket_page_indicator);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			BackendRegistry2.getActiveBackend();
			Backend.enableLollipopFeatures();
		}
	}

	public final void setTicket(Activity activity, TicketMeta meta, TicketTemplate template,
			String displayableTicketCode) {
		// The background is reloaded on every call, and an existing adapter takes the meta, template
		// and ticket code given on later calls; it is then told to refresh, or set on the pager
		// again when a detach from the window took it off.
		viewPager.setBackgroundDrawable(loadBackground(template));
		if (adapter == null) {
			adapter = new TicketPagerAdapter(activity, meta, template, displayableTicketCode);
			adapter.setClickListener(clickListener);
			viewPager.setAdapter(adapter);
		} else if (viewPager.getAdapter() == null) {
			adapter.setTicket(meta, template, displayableTicketCode);
			viewPager.setAdapter(adapter);
		} else {
			adapter.setTicket(meta, template, displayableTicketCode);
			adapter.notifyDataSetChanged();
		}

		// The indicator is hidden for zero or one page; a ticket with two pages shows it with two
		// dots.
		if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 1) {
			pageIndicator.setVisibility(View.GONE);
		} else {
			pageIndicator.setVisibility(View.VISIBLE);
			// The indicator is attached to the pager on every call that shows it, after the
			// adapter is in place.
			pageIndicator.setViewPager(viewPager);
			pageIndicator.setFillColor(getColor(meta, template));
		}

	}

	/**
	 * The indicator colour follows the header background: a solid colour, or the first gradient
	 * colour, otherwise black. The provider is built for the ticket given on each call, so each
	 * ticket gets its own colour. An empty gradient list throws here.
	 */
	private int getColor(TicketMeta meta, TicketTemplate template) {
		int color = Color.BLACK;
		compilationProvider = new TicketCompilationProvider(getContext(), meta, template);
		if (compilationProvider.getCompilation().getBackground() instanceof TicketHeaderContentColor) {
			color = ColorUtils3.parseColor(((TicketHeaderContentColor) compilationProvider
					.getCompilation().getBackground()).getColor());
		}
		if (compilationProvider.getCompilation().getBackground() instanceof TicketHeaderContentGradient) {
			color = ColorUtils3.parseColor(((TicketHeaderContentGradient) compilationProvider
					.getCompilation().getBackground()).getColors().get(0));
		}
		return color;
	}

	@SuppressWarnings("deprecation")
	private Drawable loadBackground(TicketTemplate template) {
		Drawable drawable = (BitmapDrawable) getResources()
				.getDrawable(R.drawable.fallback_pixel);
		if (template.getContent().getBackgroundImage() != null) {
			try {
				InputStream bitmapStream = new ByteArrayInputStream(Base64.decode(
						template.getContent().getBackgroundImage(), Base64.DEFAULT));
				Bitmap bitmap = BitmapFactory.decodeStream(bitmapStream);
				drawable = new BitmapDrawable(getResources(), bitmap);

				bitmapStream.close();
			} catch (Exception e) {
				LogCat.stackTrace(TAG, e.getMessage(), e);
			}
		}
		return drawable;
	}

	public final void setClickListener(OnClickListener clickListener) {
		// Stored only; pass it before the first setTicket for it to take effect.
		this.clickListener = clickListener;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Only the pager's reference is cleared; the adapter field stays, so the next setTicket
		// finds the adapter missing from the pager and sets it again.
		if (viewPager != null) {
			viewPager.setAdapter(null);
		}
		super.onDetachedFromWindow();
	}

}

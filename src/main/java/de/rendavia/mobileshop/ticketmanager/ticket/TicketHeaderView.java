/*
 * Builds the header of a ticket screen from a ticket template. The constructor inflates the
 * subclass layout and records which of the five header areas it contains. setTicket stores the
 * meta and template, builds a compilation provider and calls the subclass populateHeader.
 * Subclasses turn each compilation entry into a view with createView and place it with
 * addChildToHeaderArea, which replaces whatever the area held. createView, getTicketHeader and
 * getCompilation read the template, meta or provider, so setTicket must run before them. Gyroscope
 * image views are kept so that stopTracking can stop them together with the header.
 */
package de.rendavia.mobileshop.ticketmanager.ticket;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.log.LogMessage;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeader;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderAnimationParamsCircular;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderAnimationParamsLinear;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderCompilation;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContent;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentAnalogClock;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentColor;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentCountDown;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentCountUp;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentGradient;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentImage;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentImageAnimated;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentImageGyroscope;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentSecurityDots;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentText;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketTemplate;
import de.rendavia.mticket.response.ColorUtils3;
import de.rendavia.mticket.response.GyroscopeView;
import de.rendavia.mticket.response.SecurityDotsView;
import de.rendavia.mticket.response.TicketCompilationProvider;
import de.rendavia.mticket.response.TicketDisplayLogger;
import de.rendavia.mticket.response.TicketHeaderAnimation;
import de.rendavia.mticket.response.TicketHeaderAnimationBase;
import de.rendavia.mticket.response.CircularTicketHeaderAnimation;
import de.rendavia.mticket.response.TicketHeaderAnalogClockView;
import de.rendavia.mticket.response.TicketCountDownContent;
import de.rendavia.mticket.response.TicketHeaderCountUpView;
import de.rendavia.mticket.response.ThemeResolver;
import de.rendavia.mticket.response.TrackingController;
import de.tickeos.mobileshop.ticketmanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TicketHeaderView extends RelativeLayout implements TrackingController {

	private static final String TAG = TicketHeaderView.class.getSimpleName();
	/**
	 * Area ids looked up in the inflated layout; a layout may lack any of them, and then
	 * headerAreas has no entry for that id.
	 */
	private static List<Integer> headerAreaIds = new ArrayList<Integer>(5);
	static {
		headerAreaIds.add(R.id.tickeos_ticket_header_background);
		headerAreaIds.add(R.id.tickeos_ticket_header_left);
		headerAreaIds.add(R.id.tickeos_ticket_header_right);
		headerAreaIds.add(R.id.tickeos_ticket_header_top);
		headerAreaIds.add(R.id.tickeos_ticket_header_bottom);
	}
	private ViewGroup rootView;
	private TicketCompilationProvider compilationProvider;
	private TicketMeta ticketMeta;
	private TicketTemplate ticketTemplate;
	/**
	 * Filled once in initLayout with only the areas found in the layout, so getHeaderArea returns
	 * null for the others.
	 */
	private HashMap<Integer, ViewGroup> headerAreas = new HashMap<Integer, ViewGroup>(5);
	/**
	 * Children that need stopTracking; only gyroscope views are added, and nothing here removes
	 * them, so views from earlier setTicket calls stay in the set.
	 */
	private Set<TrackingController> childListeners = new HashSet<TrackingController>();

	public TicketHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout is inflated in the constructor, before a ticket is set and before subclass
		// constructors finish, so getLayoutResId cannot rely on subclass fields.
		initLayout();
	}

	/**
	 * Maps one content entry to a view by its runtime type, testing subtypes before their base
	 * types, such as the animated and gyroscope images before the plain image. Returns null when
	 * no branch matches or when building throws; a failure is logged to LogCat and through
	 * TicketDisplayLogger with the ticket id. Callers must accept null, as addChildToHeaderArea
	 * does by leaving the area empty.
	 */
	public final View createView(TicketHeaderContent child) {
		View childView = null;
		try {
			// Countdown and count-up entries are passed to applyTextStyle, so they are text
			// entries too; they are tested before plain text, otherwise they would render as
			// static text.
			if (child instanceof TicketHeaderContentCountDown) {
				final TicketHeaderContentCountDown childCountDwon = (TicketHeaderContentCountDown) child;
				// The countdown target is the next period begin, computed with the header's warn
				// time as the pre-show period.
				final int preShowPeriod = ticketTemplate.getContent().getHeader().getWarnTime();
				final long dateFront = ticketMeta.getNextPeriodBegin(getContext(), preShowPeriod, true);
				TicketCountDownContent c = new TicketCountDownContent(getContext(), childCountDwon,
						dateFront);
				childView = c;
				applyTextStyle(c, childCountDwon);
			} else if (child instanceof TicketHeaderContentCountUp) {
				TicketHeaderContentCountUp childCountUp = (TicketHeaderContentCountUp) child;

				TicketHeaderCountUpView countUp = new TicketHeaderCountUpView(getContext(), childCountUp,
						ticketTemplate, ticketMeta);
				childView = countUp;
				applyTextStyle(countUp, childCountUp);
				// Counting starts as soon as the view is created, before it is attached to an
				// area.
				countUp.startCounting();
			} else if (child instanceof TicketHeaderContentText) {
				TicketHeaderContentText text = (TicketHeaderContentText) child;
				TextView tv = new TextView(getContext());
				childView = tv;
				tv.setText(text.getText());
				applyTextStyle(tv, text);
			} else if (child instanceof TicketHeaderContentColor) {
				TicketHeaderContentColor colorChild = (TicketHeaderContentColor) child;
				childView = new View(getContext());
				childView.setBackgroundColor(ColorUtils3.parseColor(colorChild.getColor()));
			} else if (child instanceof TicketHeaderContentGradient) {
				childView = createGradientView((TicketHeaderContentGradient) child);
			} else if (child instanceof TicketHeaderContentAnalogClock) {
				TicketHeaderAnalogClockView clockView = new TicketHeaderAnalogClockView(getContext(),
						ColorUtils3.parseColor(((TicketHeaderContentAnalogClock) child).getColor()));
				childView = clockView;
			} else if (child instanceof TicketHeaderContentImage) {
				if (child instanceof TicketHeaderContentImageAnimated) {
					TicketHeaderContentImageAnimated animationContainer = (TicketHeaderContentImageAnimated) child;
					// A key missing from the template yields the fallback pixel, so the drawable
					// is never left unset by a bad key.
					Drawable drawable = getDrawable(animationContainer.getKey());
					TicketHeaderAnimationBase animationView;
					if (animationContainer.getAnimation() instanceof TicketHeaderAnimationParamsLinear) {
						animationView = new TicketHeaderAnimation(getContext());
						((TicketHeaderAnimation) animationView)
								.setAnimationParams((TicketHeaderAnimationParamsLinear) animationContainer
										.getAnimation());
						animationView.setDrawable(drawable);

					} else {
						// Any animation params that are not linear are cast to the circular type;
						// a mismatch throws inside the try and ends in a null view.
						animationView = new CircularTicketHeaderAnimation(getContext());
						((CircularTicketHeaderAnimation) animationView)
								.setParams((TicketHeaderAnimationParamsCircular) animationContainer
										.getAnimation());
						animationView.setDrawable(drawable);
					}
					childView = animationView;
				} else if (child instanceof TicketHeaderContentImageGyroscope) {
					TicketHeaderContentImage image = (TicketHeaderContentImageGyroscope) child;
					Drawable drawable = getDrawable(image.getKey());
					GyroscopeView gyroscopeView = new GyroscopeView(getContext(), drawable);
					childView = gyroscopeView;
					// Registered so that stopTracking reaches this view.
					childListeners.add(gyroscopeView);
				} else {
					TicketHeaderContentImage image = (TicketHeaderContentImage) child;
					ImageView imageView = new ImageView(getContext());
					childView = imageView;
					Drawable drawable = getDrawable(image.getKey());
					imageView.setImageDrawable(drawable);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
			} else if (child instanceof TicketHeaderContentSecurityDots) {
				TicketHeaderContentSecurityDots dots = (TicketHeaderContentSecurityDots) child;
				// Security dots are sized from the header height given in the template.
				final int headerHeight = ticketTemplate.getContent().getHeader().getHeight();
				childView = new SecurityDotsView(getContext(), dots, headerHeight);
			}
		} catch (Exception exception) {
			// The message reads, for example, Creation of view "text" for Ticket 42 failed.
			// followed by the exception's simple class name and its message.
			String errorMessage = "Creation of view \"" + child.getType() + "\" for Ticket "
					+ ticketMeta.getTicketId() + " failed. ";
			errorMessage += exception.getClass().getSimpleName() + ": " + exception.getMessage();
			LogCat.e(TAG, "createView: " + errorMessage);
			final LogMessage message = TicketDisplayLogger.createFailureMessage(ticketMeta.getTicketId(),
					errorMessage);
			TicketDisplayLogger.log(getContext(), message);
		}

		return childView;
	}

	protected final ViewGroup getHeaderArea(int areaId) {
		return headerAreas.get(areaId);
	}

	protected final TicketHeader getTicketHeader() {
		return ticketTemplate.getContent().getHeader();
	}

	protected final TicketHeaderCompilation getCompilation() {
		return compilationProvider.getCompilation();
	}

	/**
	 * Colour is parsed from the entry's string and the size uses the TextView default unit, sp.
	 * Bold and italic are set in turn, and when both are set the last check replaces them with
	 * BOLD_ITALIC. Alignment is compared ignoring case: center and right map to their gravities,
	 * any other value to LEFT. Text is forced onto one line and cut with a trailing ellipsis.
	 */
	private static void applyTextStyle(TextView tv, TicketHeaderContentText child) {
		tv.setTextColor(ColorUtils3.parseColor(child.getColor()));
		tv.setTextSize(child.getSize());
		if (child.isBold()) {
			tv.setTypeface(null, Typeface.BOLD);
		}
		if (child.isItalic()) {
			tv.setTypeface(null, Typeface.ITALIC);
		}
		if (child.isBold() && child.isItalic()) {
			tv.setTypeface(null, Typeface.BOLD_ITALIC);
		}
		if (child.getAlignment().equalsIgnoreCase("center")) {
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
		} else if (child.getAlignment().equalsIgnoreCase("right")) {
			tv.setGravity(Gravity.RIGHT);
		} else {
			tv.setGravity(Gravity.LEFT);
		}
		tv.setSingleLine(true);
		tv.setLines(1);
		tv.setEllipsize(TextUtils.TruncateAt.END);
	}

	/**
	 * Builds a view whose only content is a gradient background. A direction of horizontal in any
	 * case runs left to right, any other value top to bottom. Only one to three colours are used;
	 * with 0 or 4 colours the count is logged and the view is returned with no background.
	 */
	private View createGradientView(TicketHeaderContentGradient child) {
		View view = new View(getContext());
		GradientDrawable.Orientation direction = child.getDirection().equalsIgnoreCase(
				"horizontal") ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM;
		final int colorCount = child.getColors().size();
		if (colorCount <= 0 || colorCount > 3) {
			LogCat.e(TAG, "Error in createGradientView: " + colorCount + " colors found.");
		} else {
			int[] colors = new int[colorCount];
			for (int i = 0; i < child.getColors().size(); i++) {
				colors[i] = ColorUtils3.parseColor(child.getColors().get(i));
			}
			GradientDrawable gradientDrawable = new GradientDrawable(direction, colors);
			view.setBackgroundDrawable(gradientDrawable);
		}
		return view;
	}

	/**
	 * Looks the key up in the template's image map and decodes the stored string as Base64 through
	 * ThemeResolver. A missing key is logged and reported through TicketDisplayLogger with the
	 * ticket id, and the fallback pixel drawable is returned instead.
	 */
	private Drawable getDrawable(String key) {
		Drawable drawable = null;
		if (ticketTemplate.getContent().getImages().containsKey(key)) {
			String path = ticketTemplate.getContent().getImages().get(key);
			drawable = ThemeResolver.decodeBase64Drawable(getContext(), path);
		} else {
			String message = "The image \"" + key + "\" could not be found. "
					+ "Probably the TicketTemplate is configured wrong. "
					+ "Using \"fallback_pixel\" image.";
			LogCat.e(TAG, "getDrawable(String): " + message);
			final LogMessage logMessage = TicketDisplayLogger.createFailureMessage(
					ticketMeta.getTicketId(), message);
			TicketDisplayLogger.log(getContext(), logMessage);
			drawable = getResources().getDrawable(R.drawable.fallback_pixel);
		}
		return drawable;
	}

	private void initLayout() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, inflate returns this view as the root, so the area lookups below
		// search the newly inflated children.
		rootView = (ViewGroup) inflater.inflate(getLayoutResId(), this, true);
		for (Integer viewId : headerAreaIds) {
			ViewGroup viewGroup = rootView.findViewById(viewId);
			if (viewGroup != null) {
				headerAreas.put(viewId, viewGroup);
			}
		}
	}

	abstract int getLayoutResId();

	abstract void populateHeader();

	/**
	 * The old children are removed even when the new child is null, so a null child leaves the
	 * area empty and logs at info level. An id not found in the layout only logs an error and
	 * changes nothing.
	 */
	protected final void addChildToHeaderArea(int viewId, View child) {
		ViewGroup parent = getHeaderArea(viewId);
		if (parent != null) {
			parent.removeAllViews();
			if (child != null) {
				parent.addView(child);
			} else {
				String resourceName = getResources().getResourceName(viewId);
				LogCat.i(TAG, "addChildToHeaderArea: child of area " + resourceName + " is null");
			}
		} else {
			LogCat.e(TAG, "addChildToHeaderArea: area with id " + viewId + " not found!");
		}
	}

	/**
	 * Each call replaces the template, meta and provider and fills all areas again through the
	 * subclass.
	 */
	public final void setTicket(TicketMeta meta, TicketTemplate template) {
		ticketMeta = meta;
		ticketTemplate = template;
		compilationProvider = new TicketCompilationProvider(getContext(), ticketMeta, ticketTemplate);
		populateHeader();
	}

	@Override
	public final void stopTracking() {
		if (childListeners != null) {
			for (TrackingController child : childListeners) {
				if (child != null) {
					child.stopTracking();
				}
			}
		}
	}

}

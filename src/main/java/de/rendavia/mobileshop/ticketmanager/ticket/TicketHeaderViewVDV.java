/*
 * Fills the VDV header layout. Left and right views keep their own size and sit at the left and
 * right edges, centred vertically. An optional bottom view is shown below them, and all areas are
 * sized in dp from the template's header height. Background, left and right areas keep their
 * previous children when the new view is null, because addChildToHeaderArea is called only for
 * non-null views.
 */
package de.rendavia.mobileshop.ticketmanager.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderCompilation;
import de.rendavia.mticket.response.ColorUtils3;
import de.tickeos.mobileshop.ticketmanager.R;

public class TicketHeaderViewVDV extends TicketHeaderView {

	public TicketHeaderViewVDV(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	final int getLayoutResId() {
		return R.layout.tickeos_ticket_header_vdv;
	}

	/**
	 * Sets the heights of the header areas according to the ticket template's header height. Distributes
	 * the child views appropriately.
	 */
	@Override
	final void populateHeader() {
		// Header height is in dp; setGroupHeight converts it to pixels.
		final int headerHeight = getTicketHeader().getHeight();
		TicketHeaderCompilation compilation = getCompilation();
		View bgView = createView(compilation.getBackground());
		View leftView = createView(compilation.getLeft());
		View rightView = createView(compilation.getRight());
		View bottomView = createView(compilation.getBottom());

		// Add the childs to their respective areas.

		if (bgView != null) {
			addChildToHeaderArea(R.id.tickeos_ticket_header_background, bgView);
		}

		if (leftView != null) {
			LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			leftLp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			leftView.setLayoutParams(leftLp);
			addChildToHeaderArea(R.id.tickeos_ticket_header_left, leftView);
		}

		if (rightView != null) {
			LinearLayout.LayoutParams rightLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			rightLp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			rightView.setLayoutParams(rightLp);
			addChildToHeaderArea(R.id.tickeos_ticket_header_right, rightView);
		}

		// The bottom area is hidden when there is no bottom view and shown again when a later call
		// brings one.
		int bottomAreaId = R.id.tickeos_ticket_header_bottom;
		ViewGroup bottomArea = getHeaderArea(bottomAreaId);
		if (bottomView == null) {
			bottomArea.setVisibility(GONE);
		}
		if (bottomView != null) {
			// A bottom view that is itself a ViewGroup also gets the header height as its own
			// height.
			if (bottomView instanceof ViewGroup) {
				ViewGroup bottomGroup = (ViewGroup) bottomView;
				setGroupHeight(bottomGroup, headerHeight);
			}
			addChildToHeaderArea(bottomAreaId, bottomView);
			bottomArea.setVisibility(VISIBLE);
		}

		setAreaHeight(R.id.tickeos_ticket_header_left, headerHeight);
		setAreaHeight(R.id.tickeos_ticket_header_right, headerHeight);
		setAreaHeight(bottomAreaId, headerHeight);

		// The background spans all rows: with a bottom view a 60 dp header gives 120 dp, without
		// one it stays 60 dp.
		if (bottomView == null) {
			setAreaHeight(R.id.tickeos_ticket_header_background, headerHeight);
		} else {
			setAreaHeight(R.id.tickeos_ticket_header_background, headerHeight * 2);
		}
	}

	private void setAreaHeight(int headerAreaId, int dp) {
		setGroupHeight(getHeaderArea(headerAreaId), dp);
	}

	/**
	 * Converts dp to pixels, writes the value into the group's current LayoutParams and requests a
	 * new layout; a null group is ignored.
	 */
	private void setGroupHeight(ViewGroup headerArea, int dp) {
		final int px = ColorUtils3.dpToPx(dp, getContext());
		if (headerArea != null) {
			headerArea.getLayoutParams().height = px;
			headerArea.requestLayout();
		}
	}
}

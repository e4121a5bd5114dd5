/*
 * Fills the standard header layout. For each of the five compilation entries it creates a view,
 * stretches it to its area and puts it there. A null view still clears its area, because
 * addChildToHeaderArea removes the old children before it checks for null.
 */
package de.rendavia.mobileshop.ticketmanager.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderCompilation;
import de.tickeos.mobileshop.ticketmanager.R;

public class TicketHeaderViewEos extends TicketHeaderView {

	@Override
	final int getLayoutResId() {
		return R.layout.tickeos_ticket_header;
	}

	@Override
	final void populateHeader() {
		TicketHeaderCompilation compilation = getCompilation();
		View bgView = createView(compilation.getBackground());
		setFullSize(bgView);
		addChildToHeaderArea(R.id.tickeos_ticket_header_background, bgView);

		View leftView = createView(compilation.getLeft());
		setFullSize(leftView);
		addChildToHeaderArea(R.id.tickeos_ticket_header_left, leftView);

		View topView = createView(compilation.getTop());
		setFullSize(topView);
		addChildToHeaderArea(R.id.tickeos_ticket_header_top, topView);

		View bottomView = createView(compilation.getBottom());
		setFullSize(bottomView);
		addChildToHeaderArea(R.id.tickeos_ticket_header_bottom, bottomView);

		View rightView = createView(compilation.getRight());
		setFullSize(rightView);
		addChildToHeaderArea(R.id.tickeos_ticket_header_right, rightView);
	}

	public TicketHeaderViewEos(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets MATCH_PARENT for width and height; null views are skipped, so a failed createView
	 * passes through to addChildToHeaderArea unchanged.
	 */
	private static void setFullSize(final View view) {
		if (view != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			view.setLayoutParams(lp);
		}
	}

}
